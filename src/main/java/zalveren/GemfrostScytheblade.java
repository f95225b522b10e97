/*
 * Registers the mod's sound and scytheblade item on startup, adds the item to a creative tab, and
 * runs the server side of Scythedash, a timed ability triggered by a client packet. The packet
 * receiver checks that the sender holds the scytheblade and enforces a cooldown. It then records
 * an expiry tick in SCYTHEDASH_ACTIVE and the activation tick in SCYTHEDASH_LAST_ACTIVATION before
 * applying sound, effect and message. isScythedashActive is the shared query that the attack mixin
 * also calls, so both maps hold world-tick values keyed by player UUID.
 */
package zalveren;

import zalveren.item.GemfrostScythebladeItem;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GemfrostScytheblade implements ModInitializer {

	public static final String MOD_ID = "gemfrost-scytheblade-utl7hllg";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Set only in onInitialize from the registry call's return value and read later by the
     * creative tab entries callback.
     */
    public static class_1792 GEMFROST_SCYTHEBLADE_ITEM;


    // Sound
    public static final class_2960 GEMFROST_SCYTHE_SOUND_ID =
            new class_2960(MOD_ID, "gemfrost_scythe");

    /**
     * Built from the same identifier that onInitialize registers it under, so the id and the sound
     * event must stay in step.
     */
    public static final class_3414 GEMFROST_SCYTHE_SOUND =
            class_3414.method_47908(GEMFROST_SCYTHE_SOUND_ID);


     // Scythedash
     public static final class_2960 SCYTHEDASH_PACKET_ID =
     new class_2960(MOD_ID, "scythedash_activate");


     /**
      * Maps player UUID to the world tick at which the dash ends; expired entries are removed
      * lazily by isScythedashActive, not on a timer.
      */
     public static final java.util.Map<java.util.UUID, Long> SCYTHEDASH_ACTIVE = new java.util.HashMap<>();

     public static final int SCYTHEDASH_DURATION_TICKS = 100; // 5 seconds (20 ticks/sec)

     /**
      * Returned by the attack mixin in place of the computed damage while a dash is active.
      */
     public static final float SCYTHEDASH_DAMAGE = 500.0f;

       /**
        * Maps player UUID to the world tick of the last successful activation; nothing in this
        * class removes entries.
        */
       public static final java.util.Map<java.util.UUID, Long> SCYTHEDASH_LAST_ACTIVATION = new java.util.HashMap<>();

        /**
         * Measured from activation, not from expiry: activating at tick 1000 blocks retries until
         * tick 1200, while the dash itself ends at 1100.
         */
        public static final int SCYTHEDASH_COOLDOWN_TICKS = 200;

        // Check if Scythedash is active for player
        public static boolean isScythedashActive(java.util.UUID playerUuid, long currentTime) {
            // Expiry is exclusive: an activation at tick 1000 stores 1100, so ticks 1000 to 1099
            // return true, and a call at 1100 or later drops the entry and returns false.
            Long expiry = SCYTHEDASH_ACTIVE.get(playerUuid);
            if (expiry == null) return false;
            if (currentTime < expiry) return true;
            SCYTHEDASH_ACTIVE.remove(playerUuid);
            return false;
        }

	@Override
	public void onInitialize() {

		LOGGER.info("Initializing Gemfrost Scytheblade Mod!");
        // Register sound
        class_2378.method_10230(
                class_7923.field_41172,
                GEMFROST_SCYTHE_SOUND_ID,
                GEMFROST_SCYTHE_SOUND
        );

		// Register Item

        class_2960 itemId = new class_2960(MOD_ID, "zalveren");
        // The registry call returns the registered item, which is kept in the static field so the
        // tab callback can add it.
        GEMFROST_SCYTHEBLADE_ITEM = class_2378.method_10230(
                class_7923.field_41178,
                itemId,
                new GemfrostScythebladeItem(new class_1792.class_1793() )
        );

        // Add to Combat Category

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202)
                .register(entries -> entries.method_45421(GEMFROST_SCYTHEBLADE_ITEM));

        // Scythedash

        ServerPlayNetworking.registerGlobalReceiver(SCYTHEDASH_PACKET_ID, (server, player, handler, buf, responseSender) -> {
            // The receiver is called off the server thread, so the body is queued onto it; this
            // keeps the plain HashMaps and player state touched from a single thread.
            server.execute(() -> {
                // Accepts the item in either hand; the damage mixin checks only the main hand.
                boolean hasScythe = player.method_6047().method_7909() instanceof GemfrostScythebladeItem
                        || player.method_6079().method_7909() instanceof GemfrostScythebladeItem;
                if (!hasScythe) return;

                // Uses the player's current world tick, the same clock the mixin passes to
                // isScythedashActive.
                long currentTime = player.method_37908().method_8510();
                java.util.UUID uuid = player.method_5667();

                // Check cooldown
                Long lastActivation = SCYTHEDASH_LAST_ACTIVATION.get(uuid);
                // A null entry means the player has never activated, so the first use skips the
                // cooldown.
                if (lastActivation != null) {
                    if (currentTime - lastActivation < SCYTHEDASH_COOLDOWN_TICKS) {
                        // Still on cooldown
                        return;
                    }
                }

                // Rejects a repeat while a dash is still running, so the stored expiry is not
                // extended.
                if (isScythedashActive(uuid, currentTime)) {
                        return;
                        }

                // Activate Scythedash
                SCYTHEDASH_ACTIVE.put(uuid, currentTime + SCYTHEDASH_DURATION_TICKS);
                SCYTHEDASH_LAST_ACTIVATION.put(uuid, currentTime);

                // Play sound on activation
                player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                        GEMFROST_SCYTHE_SOUND, class_3419.field_15248, 1.0f, 1.5f);

                // Speed boost effect
                player.method_6092(new class_1293(class_1294.field_5904,
                        SCYTHEDASH_DURATION_TICKS, 2, false, true, true));

                // Activation message
                player.method_7353(class_2561.method_43470("§d§l✦ SCYTHEDASH ACTIVATED! §r§b500 DMG for 5 seconds!"), true);

                        // Reached only after every check passes, so each log line marks one
                        // successful activation.
                        LOGGER.info("Scythedash activated for player: {}", player.method_5477().getString());
            });
        });
	}
}
