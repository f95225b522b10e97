// Stand-in for the game: loads the mod, plays a scythedash once and prints what happened.
package host;

import java.util.*;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class Example {
	static final String MOD = "gemfrost-scytheblade-utl7hllg";

	public static void main(String[] args) throws Exception {
		Loader.run("main");
		Loader.run("client");
		class_1792 item = class_7923.field_41178.get(new class_2960(MOD, "zalveren"));
		System.out.println("item: " + item + "; sound: " + class_7923.field_41172.get(new class_2960(MOD, "gemfrost_scythe")));
		FabricItemGroupEntries combat = new FabricItemGroupEntries();
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).listeners.forEach(listener -> listener.modifyEntries(combat));
		class_304 key = KeyBindingHelper.REGISTERED.get(0);
		System.out.println("Combat tab: " + combat.items + "; key: " + key.translationKey + " " + key.code + " " + key.category);

		class_1937 world = new class_1937(false);
		class_1657 player = new class_1657(world, "Steve");
		player.mainHand = new class_1799(item);
		class_310 client = new class_310();
		client.field_1724 = new class_1657(new class_1937(true), "Steve");
		// Client packets go straight to the registered server receiver on this thread, with this
		// player, where the game would send them over a connection.
		ClientPlayNetworking.server = new MinecraftServer();
		ClientPlayNetworking.serverPlayer = player;
		for (long tick : new long[] {0, 100, 199, 200}) {
			world.time = tick;
			if (tick != 100) {
				int sounds = world.sounds.size();
				key.press();
				// End-of-tick listeners run once for each chosen tick here, while the game runs
				// them after every client tick.
				ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
				System.out.println("F at tick " + tick + ": " + (world.sounds.size() == sounds ? "refused" : "sound " + world.sounds.get(sounds)
						+ ", effect " + player.effects.get(player.effects.size() - 1) + ", overlay " + player.overlay.getString()));
			}
			if (tick <= 100) {
				class_1309 target = new class_1309(world, "Zombie");
				player.method_7324(target);
				System.out.println("attack at tick " + tick + ": " + (20 - target.health) + " damage");
			}
		}
		List<class_2561> tooltip = new ArrayList<>();
		item.method_7851(player.mainHand, world, tooltip, null);
		class_2680 block = new class_2680();
		System.out.println("tooltip: " + tooltip + "\nglint: " + item.method_7886(player.mainHand) + "; mines a block: "
				+ item.method_7856(block) + ", at speed " + item.method_7865(player.mainHand, block));
	}
}
