// Stand-in for net.minecraft.client.player.AbstractClientPlayer, written for this mod; not the real class.
package net.minecraft.client.player;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.MixinApplier;

public abstract class AbstractClientPlayer extends Player {
	private PlayerInfo playerInfo;

	protected AbstractClientPlayer(ClientLevel level, GameProfile profile) {
		super(level, profile);
	}

	/** getPlayerInfo(): what the client knows of this player. */
	protected PlayerInfo m_108558_() {
		if (playerInfo == null)
			playerInfo = new PlayerInfo(m_36316_());
		return playerInfo;
	}

	/** getModelName(): "default" (wide arms) or "slim"; the stand-in's default skin is wide. */
	public String m_108564_() {
		return "default";
	}

	/** getSkinTextureLocation() */
	public ResourceLocation m_108560_() {
		return new ResourceLocation("minecraft", "textures/entity/player/wide/steve.png");
	}

	/**
	 * getCloakTextureLocation(): the cape from the player's info. The mixins applied to this method
	 * (MixinApplier, as the mods' mixin configs say) run first and may answer instead.
	 */
	public ResourceLocation m_108561_() {
		CallbackInfoReturnable<ResourceLocation> callback = new CallbackInfoReturnable<>("m_108561_", true);
		MixinApplier.injectHead(AbstractClientPlayer.class, "m_108561_", this, callback);
		if (callback.isCancelled())
			return callback.getReturnValue();
		PlayerInfo info = m_108558_();
		return info == null ? null : info.getCapeLocation();
	}
}
