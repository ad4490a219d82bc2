// Plays the host's part: Fabric Loader starting the mod, then the server firing its events.
package example;

import com.google.gson.JsonParser;
import java.util.Map;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.*;

public class Host {
    public static void main(String[] args) throws Exception {
        var mod = JsonParser.parseString(new String(Host.class.getResourceAsStream("/fabric.mod.json").readAllBytes(), "UTF-8"));
        // Each entry is read as a class name string; Fabric Loader also accepts object entries
        // with an adapter and a value.
        for (var main : mod.getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(main.getAsString()).getConstructor().newInstance()).onInitialize();
        }

        class_3218 world = new class_3218();
        world.blocks.putAll(Map.of(new class_2338(1, 64, 0), new class_2680("grass", false),
                new class_2338(0, 63, 0), new class_2680("stone", true)));
        class_1584 ravager = new class_1584();
        ravager.world = world;
        ravager.pos = new class_243(0.5, 64, 0.5);
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(ravager, world);
        System.out.println("Ravager: health " + ravager.health + ", effects " + ravager.effects.values());
        ravager.attributes.forEach((name, attribute) -> System.out.println("Ravager " + name + ": " + attribute.base));

        var allowDamage = ServerLivingEntityEvents.ALLOW_DAMAGE.invoker();
        class_3222 player = new class_3222();
        allowDamage.allowDamage(ravager, new class_1282(player), 5);
        System.out.println("Ravager hurt: blocks left " + world.blocks + ", sounds " + world.sounds);

        world.time += 30;
        player.blocking = true;
        allowDamage.allowDamage(player, new class_1282(ravager), 12);
        System.out.println("Player hit: effects " + player.effects.values() + ", cooldowns " + player.cooldowns.ticks);
    }
}
