// Stand-in for Minecraft's SwordItem; its tooltip shows the attack damage.
package net.minecraft;

import java.util.List;

public class class_1829 extends class_1792 {
	public final float attackDamage;

	public class_1829(class_1834 material, int attackDamage, float attackSpeed, class_1793 settings) {
		super(settings);
		this.attackDamage = attackDamage + material.attackDamage;
	}

	public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
		// Minecraft's SwordItem adds no such line; here it shows 1 plus attackDamage.
		tooltip.add(class_2561.method_43470((1 + attackDamage) + " Attack Damage"));
	}
}
