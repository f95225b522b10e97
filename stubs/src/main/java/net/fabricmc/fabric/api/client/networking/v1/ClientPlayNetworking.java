// Stand-in for Fabric API's ClientPlayNetworking, connected as a server's player.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class ClientPlayNetworking {
	public static MinecraftServer server;
	public static class_1657 serverPlayer;

	public static void send(class_2960 id, class_2540 buf) {
		ServerPlayNetworking.RECEIVERS.get(id).receive(server, serverPlayer, null, buf, null);
	}
}
