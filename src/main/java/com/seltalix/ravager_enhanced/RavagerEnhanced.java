/*
 * Strengthens every loaded entity of class_1584 on a Fabric server, and makes it break blocks
 * around itself in combat. When such an entity loads, it rewrites two attributes and applies three
 * effects that last Integer.MAX_VALUE ticks. Two ALLOW_DAMAGE listeners, one for when the entity
 * itself is hurt and one for when it hurts a player, both call destroySurroundingBlocks at its
 * position. Both listeners read and write the static lastExplosionTime map, so the two triggers
 * share one cooldown per entity. Both listeners always return true, so damage is never cancelled.
 */
package com.seltalix.ravager_enhanced;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1324;
import net.minecraft.class_1584;
import net.minecraft.class_1657;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RavagerEnhanced implements ModInitializer {
    public static final String MOD_ID = "ravager_enhanced";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Maps an entity UUID to the world time of its last block-breaking trigger; a
     * ConcurrentHashMap, shared by both damage listeners.
     */
    private static final Map<UUID, Long> lastExplosionTime = new ConcurrentHashMap<>();
    /**
     * Compared against differences of method_8510 world time. A trigger at 100 blocks one at 129
     * (29 < 30) but allows one at 130.
     */
    private static final long EXPLOSION_COOLDOWN = 30L;
    /**
     * Half-width of the box in x and z. A center x of 10.3 gives 7.8 to 12.8, which the loop
     * visits as block columns 7 through 12.
     */
    private static final double DESTROY_RADIUS = 2.5;

    @Override
    public void onInitialize() {
        LOGGER.info("劫掠兽强化模组已加载！");

        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            if (entity instanceof class_1584 ravager) {
                // 最大生命值设为300
                class_1324 healthAttr = ravager.method_5996(class_5134.field_23716);
                // Health is reset only when the base value differs, so an entity that is reloaded
                // after taking damage keeps its current health instead of being restored to 300.
                if (healthAttr != null && healthAttr.method_6201() != 300.0) {
                    healthAttr.method_6192(300.0);
                    ravager.method_6033(300.0f);
                }

                // 击退抗性设为1.0（完全免疫击退）
                class_1324 knockbackAttr = ravager.method_5996(class_5134.field_23718);
                if (knockbackAttr != null) {
                    // Set on every load without a check; writing the same value again changes
                    // nothing.
                    knockbackAttr.method_6192(1.0);
                }

                // 添加永久效果
                ravager.method_6092(new class_1293(class_1294.field_5904, Integer.MAX_VALUE, 1, false, true));
                ravager.method_6092(new class_1293(class_1294.field_5910, Integer.MAX_VALUE, 1, false, true));
                ravager.method_6092(new class_1293(class_1294.field_5918, Integer.MAX_VALUE, 0, false, true));
            }
        });

        // ========== 监听 1：劫掠兽受伤 → 方块破坏 ==========
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            if (entity instanceof class_1584 ravager) {
                class_1937 world = ravager.method_37908();
                // Cooldown tracking and block breaking run only on a class_3218 world; any other
                // world skips both.
                if (world instanceof class_3218 serverWorld) {
                    UUID id = ravager.method_5667();
                    long currentTime = serverWorld.method_8510();
                    Long last = lastExplosionTime.get(id);
                    // A null entry means this entity has never triggered, so it breaks blocks at
                    // once.
                    if (last == null || currentTime - last >= EXPLOSION_COOLDOWN) {
                        lastExplosionTime.put(id, currentTime);
                        destroySurroundingBlocks(serverWorld, ravager.method_19538());
                        LOGGER.info("劫掠兽受伤，触发破坏！");
                    }
                }
            }
            // Returning false would cancel the damage; this listener only reacts.
            return true;
        });

        // ========== 监听 2：劫掠兽攻击玩家 → 禁用盾牌 + 缓慢 + 虚弱 + 方块破坏 ==========
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            if (entity instanceof class_1657 player) {
                class_1297 sourceEntity = source.method_5526();
                // Only damage whose source entity is class_1584 counts; damage from other sources
                // leaves the player untouched.
                if (sourceEntity instanceof class_1584 ravager) {
                    // 缓慢
                    player.method_6092(new class_1293(
                            class_1294.field_5909, 20, 1, false, true));
                    // 虚弱
                    player.method_6092(new class_1293(
                            class_1294.field_5911, 20, 0, false, true));

                    // 格挡中的玩家：盾牌进入100刻冷却
                    if (player instanceof class_3222 serverPlayer) {
                        if (serverPlayer.method_6039()) {
                            // A 100-tick cooldown on the field_8255 item for this player, applied
                            // only while method_6039 reports true.
                            serverPlayer.method_7357().method_7906(class_1802.field_8255, 100);
                            LOGGER.info("劫掠兽攻击玩家 {}，盾牌被禁用！", player.method_5477().getString());
                        }
                    }

                    // 方块破坏
                    class_1937 world = ravager.method_37908();
                    if (world instanceof class_3218 serverWorld) {
                        UUID id = ravager.method_5667();
                        long currentTime = serverWorld.method_8510();
                        Long last = lastExplosionTime.get(id);
                        // Uses the same map and key as the first listener. An entity hurt at tick
                        // 100 that hits a player at tick 110 breaks no blocks the second time.
                        if (last == null || currentTime - last >= EXPLOSION_COOLDOWN) {
                            lastExplosionTime.put(id, currentTime);
                            destroySurroundingBlocks(serverWorld, ravager.method_19538());
                            LOGGER.info("劫掠兽攻击，触发破坏！");
                        }
                    }

                    LOGGER.info("劫掠兽攻击玩家 {}", player.method_5477().getString());
                }
            }
            return true;
        });

        LOGGER.info("劫掠兽强化完成！");
    }

    private void destroySurroundingBlocks(class_3218 world, class_243 center) {
        // The y range runs from one below the center to two above it. A center y of 64.0 gives
        // layers 63, 64, 65 and 66.
        class_238 area = new class_238(
                center.field_1352 - DESTROY_RADIUS, center.field_1351 - 1, center.field_1350 - DESTROY_RADIUS,
                center.field_1352 + DESTROY_RADIUS, center.field_1351 + 2, center.field_1350 + DESTROY_RADIUS
        );
        boolean anyDestroyed = false;

        // Stepping by 1.0 from the box's minimum corner and flooring each coordinate visits each
        // block position in range once.
        for (double x = area.field_1323; x <= area.field_1320; x += 1.0) {
            for (double y = area.field_1322; y <= area.field_1325; y += 1.0) {
                for (double z = area.field_1321; z <= area.field_1324; z += 1.0) {
                    class_2338 pos = new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
                    class_2680 state = world.method_8320(pos);

                    // 只破坏非空气、非完整方块
                    if (!state.method_26215() && !state.method_26234(world, pos)) {
                        world.method_22352(pos, true);
                        anyDestroyed = true;
                    }
                }
            }
        }

        // The sound plays at most once per call, and only if at least one block was broken.
        if (anyDestroyed) {
            // A null first argument plays the sound without excluding any player. The pitch is
            // drawn uniformly from 0.8 to 1.2.
            world.method_43128(null, center.field_1352, center.field_1351, center.field_1350,
                    class_3417.field_15026,
                    class_3419.field_15251, 1.0f, 0.8f + (float) Math.random() * 0.4f);
            LOGGER.info("播放方块破碎音效！");
        }
    }
}
