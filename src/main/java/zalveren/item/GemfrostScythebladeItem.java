/*
 * Defines the scytheblade as a sword subclass with fixed damage and speed, block-breaking
 * overrides, a hit sound and a three-line tooltip. Its Scythedash damage is not applied here but
 * by the attack mixin, which looks for this class in the main hand.
 */
package zalveren.item;

import zalveren.GemfrostScytheblade;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1834;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3419;

public class GemfrostScythebladeItem extends class_1829 {

    private static final int ATTACK_DAMAGE = 35;
    private static final float ATTACK_SPEED = 96f;

    public GemfrostScythebladeItem(class_1792.class_1793 settings) {
        // Both constants feed the superclass constructor together with the tool material; they are
        // not taken from settings, so every instance gets the same values.
        super(class_1834.field_22033, ATTACK_DAMAGE, ATTACK_SPEED, settings);
    }

    // --- Minecraft Item Property Implementation ---

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    @Override
    public boolean method_7856(class_2680 state) {
        return true;     // it can break any block
    }

    @Override
    public float method_7865(class_1799 stack, class_2680 state) {
        // The same mining speed is returned for every block state, whatever its type.
        return 50f;
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Only player attackers trigger the sound; any other attacker goes straight to the
        // superclass.
        if (attacker instanceof class_1657 player) {
            class_1937 world = player.method_37908();
            // The sound is played only where the world is not client-side, giving one play call
            // per hit.
            if (!world.field_9236) {
                // play sound on hit only
                world.method_43128(
                        null,
                        player.method_23317(),
                        player.method_23318(),
                        player.method_23321(),
                        GemfrostScytheblade.GEMFROST_SCYTHE_SOUND,
                        class_3419.field_15248,
                        0.6f,   // volume
                        1.0f    // normal pitch
                );
            }
        }
        // The superclass result is returned unchanged, so its hit handling still runs after the
        // sound.
        return super.method_7873(stack, target, attacker);
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {

        tooltip.add(class_2561.method_43470("A legendary scytheblade forged from gemfrost.")
                .method_27692(class_124.field_1076));

                tooltip.add(class_2561.method_43470("Press [F] to activate Scythedash!")
                        .method_27692(class_124.field_1075));

                // Hard-coded text: the 500 and 5 seconds mirror SCYTHEDASH_DAMAGE and
                // SCYTHEDASH_DURATION_TICKS and must be edited by hand if those change.
                tooltip.add(class_2561.method_43470("Scythedash boosts damage to 500 for 5 seconds.")
                        .method_27692(class_124.field_1062));


        // Custom lines are added before the superclass's, so they appear first.
        super.method_7851(stack, world, tooltip, context);
    }

}
