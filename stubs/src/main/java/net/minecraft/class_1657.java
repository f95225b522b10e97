// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

import java.util.*;

public class class_1657 extends class_1309 {
	public class_1799 mainHand = new class_1799(null), offHand = new class_1799(null);
	public final List<class_1293> effects = new ArrayList<>();
	public class_2561 overlay;

	public class_1657(class_1937 world, String name) { super(world, name); }

	public class_1799 method_6047() { return mainHand; }
	public class_1799 method_6079() { return offHand; }
	public void method_6092(class_1293 effect) { effects.add(effect); }

	public void method_7353(class_2561 message, boolean overlay) {
		if (overlay) this.overlay = message;
	}

	public void method_7324(class_1297 target) {
		class_1792 item = mainHand.method_7909();
		// Damage is only 1 plus a sword's attackDamage, with no cooldown, criticals or
		// enchantments as in Minecraft.
		float damage = 1 + (item instanceof class_1829 sword ? sword.attackDamage : 0);
		if (target instanceof class_1309 living) {
			living.health -= damage;
			if (item != null) item.method_7873(mainHand, living, this);
		}
	}
}
