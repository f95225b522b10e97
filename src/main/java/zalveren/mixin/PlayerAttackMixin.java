/*
 * Injects into the player attack method to replace the first stored float local, taken as the
 * attack damage, with SCYTHEDASH_DAMAGE. This happens only while the attacker holds the
 * scytheblade in the main hand and has an active Scythedash.
 */
package zalveren.mixin;

import zalveren.GemfrostScytheblade;
import zalveren.item.GemfrostScythebladeItem;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_1657.class)
public abstract class PlayerAttackMixin {

    /**
     * Ordinal 0 for both the STORE point and the local picks the first float local and its first
     * assignment; a change in the target method's locals would retarget this.
     */
    @ModifyVariable(
            method = "attack",
            at = @At(value = "STORE", ordinal = 0),
            ordinal = 0
    )
    private float modifyAttackDamage(float originalDamage) {
        // The mixin is merged into the player class, so this cast yields the attacking player.
        class_1657 player = (class_1657) (Object) this;
        class_1799 heldItem = player.method_6047();

        if (heldItem.method_7909() instanceof GemfrostScythebladeItem) {

                    // Only process on server
                    if (player.method_37908().field_9236) return originalDamage;

                    long currentTime = player.method_37908().method_8510();

                    // Check if Scythedash is active for this player
                    if (GemfrostScytheblade.isScythedashActive(player.method_5667(), currentTime)) {
                        // The original value is ignored rather than added to, so the result is a
                        // flat 500.
                        return GemfrostScytheblade.SCYTHEDASH_DAMAGE;
                    }

        }

        return originalDamage;
    }



}
