/*
 * Runs the mod's main and client entrypoints once, then drives the mod through the stub game.
 * pressF queues key presses and fires the client end-tick listeners. Their packets reach the
 * server handler through ClientPlayNetworking and run on a MinecraftServer that counts them in
 * packets. JUnit builds a fresh test instance per method, so each test gets new worlds at tick 0
 * and new players with random UUIDs. Entries left in the static SCYTHEDASH_ACTIVE map by earlier
 * tests therefore never match, while the item, the registries and the listeners stay shared.
 */
package zalveren;

import static org.junit.jupiter.api.Assertions.*;
import static zalveren.GemfrostScytheblade.*;

import java.util.*;

import host.Loader;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.itemgroup.v1.*;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.*;

class GemfrostScythebladeTest {
	static class_1792 item;
	class_1937 world = new class_1937(false);
	class_1657 player = new class_1657(world, "Steve");
	class_310 client = new class_310();
	int packets;

	{
		// The client's own player sits in a client world and holds nothing, yet presses still
		// activate, so in these tests the hand check depends only on player, the one that packets
		// act for.
		client.field_1724 = new class_1657(new class_1937(true), "Steve");
		player.mainHand = new class_1799(item);
		ClientPlayNetworking.serverPlayer = player;
		ClientPlayNetworking.server = new MinecraftServer() {
			public void execute(Runnable task) {
				packets++;
				task.run();
			}
		};
	}

	@BeforeAll
	static void load() throws Exception {
		Loader.run("main");
		Loader.run("client");
		item = class_7923.field_41178.get(new class_2960(MOD_ID, "zalveren"));
	}

	void pressF(int presses) {
		for (int i = 0; i < presses; i++) GemfrostScythebladeClient.SCYTHEDASH_KEY.press();
		ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
	}

	float attack() {
		class_1309 target = new class_1309(world, "Zombie");
		player.method_7324(target);
		// Targets start at 20 health, so the result is the damage dealt: 1 bare-handed, 40 with
		// the scytheblade, 500 during a dash.
		return 20 - target.health;
	}

	@Test
	void loadRegistersSoundItemAndCombatEntry() {
		FabricItemGroupEntries combat = new FabricItemGroupEntries();
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).listeners.forEach(listener -> listener.modifyEntries(combat));
		assertSame(GEMFROST_SCYTHE_SOUND, class_7923.field_41172.get(GEMFROST_SCYTHE_SOUND_ID));
		assertEquals(List.of(item), combat.items);
	}

	@Test
	void eachQueuedPressSendsAPacketWhileThereIsAPlayer() {
		// A press made while there is no client player sends nothing and is not kept: once the
		// player is back, a tick with no new press still sends no packet.
		client.field_1724 = null;
		pressF(1);
		client.field_1724 = player;
		pressF(0);
		assertEquals(0, packets);
		// Two presses in one tick give two packets but only one sound, because the second press
		// falls within the cooldown started by the first.
		pressF(2);
		assertEquals(2, packets);
		assertEquals(1, world.sounds.size());
	}

	@Test
	void activationNeedsAScythebladeInEitherHandAndRespectsTheCooldown() {
		player.offHand = player.mainHand;
		player.mainHand = new class_1799(null);
		pressF(1);
		assertEquals(List.of(new class_1937.Sound(GEMFROST_SCYTHE_SOUND, class_3419.field_15248, 1.0f, 1.5f, 0, 0, 0)), world.sounds);
		assertEquals(List.of(new class_1293(class_1294.field_5904, 100, 2, false, true, true)), player.effects);
		assertEquals("§d§l✦ SCYTHEDASH ACTIVATED! §r§b500 DMG for 5 seconds!", player.overlay.getString());
		// Activation at tick 0 blocks presses until tick 200, so the press at 199 is refused.
		world.time = 199;
		pressF(1);
		// Both hands are now empty, so the press at 200 is refused for want of a scytheblade, not
		// because of the cooldown; the next press passes once the item is back in the main hand.
		player.offHand = player.mainHand;
		world.time = 200;
		pressF(1);
		assertEquals(1, world.sounds.size());
		player.mainHand = new class_1799(item);
		pressF(1);
		assertEquals(2, world.sounds.size());
	}

	@Test
	void dashDeals500WithAMainHandScythebladeOnTheServerUntilItsEndTick() {
		pressF(1);
		assertEquals(500, attack());
		player.offHand = player.mainHand;
		player.mainHand = new class_1799(null);
		assertEquals(1, attack());
		player.mainHand = player.offHand;
		// The dash started at tick 0 ends at tick 100: the hit there deals the normal 40, and
		// afterwards the player's entry is gone.
		world.time = 100;
		assertEquals(40, attack());
		assertFalse(SCYTHEDASH_ACTIVE.containsKey(player.method_5667()));
		// On a player in a client world, even a live entry ending at 100 leaves the damage at 40.
		player = client.field_1724;
		player.mainHand = new class_1799(item);
		SCYTHEDASH_ACTIVE.put(player.method_5667(), 100L);
		assertEquals(40, attack());
	}

	@Test
	void itemPlaysHitSoundOnTheServerOnlyAndPutsItsTooltipFirst() {
		attack();
		// The hit sound uses volume 0.6 and pitch 1.0, against 1.0 and 1.5 for activation.
		assertEquals(List.of(new class_1937.Sound(GEMFROST_SCYTHE_SOUND, class_3419.field_15248, 0.6f, 1.0f, 0, 0, 0)), world.sounds);
		player = client.field_1724;
		player.mainHand = new class_1799(item);
		attack();
		assertTrue(player.method_37908().sounds.isEmpty());
		List<class_2561> tooltip = new ArrayList<>();
		item.method_7851(player.mainHand, world, tooltip, null);
		// The mod's three lines come before the damage line that the sword stub adds.
		assertEquals(List.of(new class_2561("A legendary scytheblade forged from gemfrost.", class_124.field_1076),
				new class_2561("Press [F] to activate Scythedash!", class_124.field_1075),
				new class_2561("Scythedash boosts damage to 500 for 5 seconds.", class_124.field_1062),
				new class_2561("40.0 Attack Damage", null)), tooltip);
	}
}
