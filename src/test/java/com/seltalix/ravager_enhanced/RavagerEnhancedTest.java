/*
 * Drives the mod through stubbed Fabric events: listeners are registered once, then tests fire
 * entity-load or allow-damage events at a stub world, a ravager at (0.5, 64, 0.5) and players, and
 * check the stubs' public fields.
 */
package com.seltalix.ravager_enhanced;

import static org.junit.Assert.*;

import java.util.*;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.*;
import org.junit.*;

public class RavagerEnhancedTest {
    private static final class_2680 GRASS = new class_2680("grass", false);
    private final class_3218 world = new class_3218();
    private final class_1584 ravager = new class_1584();

    {
        ravager.world = world;
        ravager.pos = new class_243(0.5, 64, 0.5);
    }

    /**
     * Runs once, since the events keep listeners in static lists; initializing before each test
     * would register them again and call the mod repeatedly.
     */
    @BeforeClass
    public static void load() { new RavagerEnhanced().onInitialize(); }

    /**
     * Fires a 5-point hit; true means every listener allowed it. A null attacker gives a source
     * with no attacking entity.
     */
    private boolean hurt(class_1297 entity, class_1297 attacker) {
        return ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(entity, new class_1282(attacker), 5);
    }

    @Test
    public void loadedRavagerIsStrengthened() {
        class_1297 other = new class_1297();
        var load = ServerEntityEvents.ENTITY_LOAD.invoker();
        for (class_1297 entity : List.of(ravager, other)) load.onLoad(entity, world);
        assertEquals(300, ravager.health, 0);
        assertEquals(300, ravager.attributes.get(class_5134.field_23716).base, 0);
        assertEquals(1, ravager.attributes.get(class_5134.field_23718).base, 0);
        assertEquals(Set.of(new class_1293(class_1294.field_5904, Integer.MAX_VALUE, 1, false, true),
                new class_1293(class_1294.field_5910, Integer.MAX_VALUE, 1, false, true),
                new class_1293(class_1294.field_5918, Integer.MAX_VALUE, 0, false, true)), Set.copyOf(ravager.effects.values()));
        assertTrue(other.effects.isEmpty());
        // A repeat load must leave health alone: 9 stays 9.
        ravager.health = 9;
        load.onLoad(ravager, world);
        assertEquals(9, ravager.health, 0);
    }

    @Test
    public void hurtRavagerBreaksNonFullBlocksInReachOncePerCooldown() {
        class_2338 under = new class_2338(0, 63, 0), outOfReach = new class_2338(4, 64, 0);
        world.blocks.putAll(Map.of(under, new class_2680("stone", true), outOfReach, GRASS));
        assertTrue(hurt(ravager, null));
        assertTrue(world.sounds.isEmpty());
        // (-2,63,-2) and (3,66,3) lie within three blocks of (0,64,0) on each axis; outOfReach is
        // four away on x.
        world.blocks.putAll(Map.of(new class_2338(-2, 63, -2), GRASS, new class_2338(3, 66, 3), GRASS));
        // At 29 nothing breaks, and at 30 both new grass blocks do, so breaking waits 30 ticks
        // after the hit at time 0.
        world.time = 29;
        hurt(ravager, null);
        assertEquals(4, world.blocks.size());
        world.time = 30;
        hurt(ravager, null);
        // The full stone under the ravager and the distant grass remain.
        assertEquals(Set.of(under, outOfReach), world.blocks.keySet());
        // Two blocks broke, but one sound played.
        assertEquals(1, world.sounds.size());
    }

    @Test
    public void ravagerHittingPlayerWeakensItAndDisablesBlockingShield() {
        class_3222 player = new class_3222(), idle = new class_3222(), hitByPlayer = new class_3222();
        player.blocking = true;
        world.blocks.put(new class_2338(1, 64, 0), GRASS);
        assertTrue(hurt(player, ravager));
        assertEquals(Set.of(new class_1293(class_1294.field_5909, 20, 1, false, true),
                new class_1293(class_1294.field_5911, 20, 0, false, true)), Set.copyOf(player.effects.values()));
        assertEquals(Map.of(class_1802.field_8255, 100), player.cooldowns.ticks);
        // The ravager's hit also broke the grass beside it.
        assertTrue(world.blocks.isEmpty());
        world.blocks.put(new class_2338(1, 64, 0), GRASS);
        hurt(idle, ravager);
        hurt(hitByPlayer, player);
        assertEquals(1, world.blocks.size());
        // The grass survives both hits, and a player who is not blocking gets no item cooldown.
        assertTrue(idle.cooldowns.ticks.isEmpty() && hitByPlayer.effects.isEmpty());
    }
}
