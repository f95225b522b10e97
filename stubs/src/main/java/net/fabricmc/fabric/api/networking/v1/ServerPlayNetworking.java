// Stand-in for Fabric API's ServerPlayNetworking.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class ServerPlayNetworking {
	public static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

	/**
	 * A second handler for the same id silently replaces the first; Fabric API keeps the first and
	 * returns false.
	 */
	public static void registerGlobalReceiver(class_2960 id, PlayChannelHandler handler) { RECEIVERS.put(id, handler); }

	public interface PlayChannelHandler {
		void receive(MinecraftServer server, class_1657 player, Object handler, class_2540 buf, Object responseSender);
	}
}
