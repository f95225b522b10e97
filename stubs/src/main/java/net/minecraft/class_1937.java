// Stand-in for Minecraft's World: a tick counter and the sounds played.
package net.minecraft;

import java.util.*;

public class class_1937 {
	public final boolean field_9236;
	public long time;
	public final List<Sound> sounds = new ArrayList<>();

	public class_1937(boolean isClient) { field_9236 = isClient; }

	public long method_8510() { return time; }

	public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
		// Records every call and ignores except, which Minecraft uses to skip that player.
		sounds.add(new Sound(sound, category, volume, pitch, x, y, z));
	}

	public record Sound(class_3414 sound, class_3419 category, float volume, float pitch, double x, double y, double z) {}
}
