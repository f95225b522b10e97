// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
	private final class_1937 world;
	private final String name;
	private final UUID uuid = UUID.randomUUID();
	public double x, y, z;

	public class_1297(class_1937 world, String name) {
		this.world = world;
		this.name = name;
	}

	public class_1937 method_37908() { return world; }
	public UUID method_5667() { return uuid; }
	public double method_23317() { return x; }
	public double method_23318() { return y; }
	public double method_23321() { return z; }
	/**
	 * Returns the constructor's name as literal text, not a translated type name.
	 */
	public class_2561 method_5477() { return class_2561.method_43470(name); }
}
