// Stand-in for Minecraft's server: runs its tasks at once.
package net.minecraft.server;

public class MinecraftServer {
	public void execute(Runnable task) { task.run(); }
}
