/*
 * Client-only setup for Scythedash: binds a key, F by default, and at the end of every client tick
 * sends one empty Scythedash packet to the server for each queued press while a player exists. The
 * server receiver alone decides whether a press has any effect.
 */
package zalveren;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class GemfrostScythebladeClient implements ClientModInitializer {

    // Scythedash

    public static class_304 SCYTHEDASH_KEY;

    @Override
    public void onInitializeClient() {
         SCYTHEDASH_KEY = KeyBindingHelper.registerKeyBinding(
                    new class_304(
                            "key.gemfrost-scytheblade-utl7hllg.scythedash", // translation key
                            class_3675.class_307.field_1668,
                            GLFW.GLFW_KEY_F, // default key: F
                            "category.gemfrost-scytheblade-utl7hllg.controls"
                    )
            );

            ClientTickEvents.END_CLIENT_TICK.register(client -> {
                // Looping drains every press queued since the last tick instead of only one; extra
                // sends are turned away by the server's cooldown and active checks.
                while (SCYTHEDASH_KEY.method_1436()) {
                    // Without a player there is no connection to send on, so presses are consumed
                    // and dropped.
                    if (client.field_1724 != null) {
                        ClientPlayNetworking.send(GemfrostScytheblade.SCYTHEDASH_PACKET_ID, PacketByteBufs.empty());
                    }
                }
            });
        }
}
