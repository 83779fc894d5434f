/*
 * Injects at the head of AbstractClientPlayer.m_108561_ and replaces its ResourceLocation result
 * with a CapeRegistry cape texture. A player with an ElytraItem in the chest slot, with no player
 * info, or with no profile keeps the original result. Otherwise the player's UUID selects "RGB",
 * their dye key, or "WHITE" when they have no entry. If CAPES has no texture for that key yet, for
 * example before the login event has generated the textures, the original method also runs
 * unchanged.
 */
package net.solrotec.fomekreforged.mixins;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ElytraItem;
import net.minecraft.world.item.ItemStack;
import net.solrotec.fomekreforged.CapeRegistry;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractClientPlayer.class)
public abstract class AbstractClientPlayerMixin {

    /**
     * Gives access to the target class's own m_108561_-independent m_108558_, whose result may be
     * null.
     */
    @Shadow
    @Nullable
    protected abstract PlayerInfo m_108558_();

    @Inject(method = "m_108561_", at = @At("HEAD"), cancellable = true)
    public void getCloakTextureLocation(CallbackInfoReturnable<ResourceLocation> cir) {
        AbstractClientPlayer player = (AbstractClientPlayer) (Object) this;
        ItemStack chestItem = player.m_6844_(EquipmentSlot.CHEST);

        if (chestItem.m_41720_() instanceof ElytraItem) return;

        PlayerInfo info = m_108558_();
        // The UUID comes from getId on m_105312_'s result, so both the info and that result must
        // be present.
        if (info == null || info.m_105312_() == null) return;

        UUID uuid = info.m_105312_().getId();
        CapeRegistry.CapeColorData data = CapeRegistry.PLAYER_CAPES.get(uuid);

        String key;
        // These keys match how CapeRegistry fills CAPES. Players missing from the file fall back
        // to the white cape.
        if (data != null && data.dynamic) key = "RGB";
        else if (data != null) key = data.color.m_41065_().toUpperCase();
        else key = "WHITE";

        ResourceLocation capeTexture = CapeRegistry.CAPES.get(key);
        if (capeTexture != null) {
            // Setting the return value and cancelling skips the rest of the original method.
            cir.setReturnValue(capeTexture);
            cir.cancel();
        }
    }
}
