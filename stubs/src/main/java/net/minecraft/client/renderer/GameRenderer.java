// Stand-in for net.minecraft.client.renderer.GameRenderer, written for this mod; not the real class.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderArmEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderHighlightEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;

/** Draws the frames. The stand-in draws no pixels: a frame tells what it drew instead. */
public class GameRenderer {
	private static final int FULL_BRIGHT = 15 << 20 | 15 << 4;
	private static final double REACH = 4.5;
	private final Minecraft minecraft;

	public GameRenderer(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	/**
	 * One frame: the client level's entities (the player itself only seen from behind), the outline
	 * of the block the player looks at, the bare main arm in first person, then the HUD layers. Each
	 * thing drawn is one line: "texture <id>" for every texture a model was drawn with, "outline x y
	 * z", "arm left|right", "overlay <id>".
	 */
	public List<String> renderFrame() {
		List<String> drawn = new ArrayList<>();
		LocalPlayer player = minecraft.f_91074_;
		if (minecraft.f_91073_ == null || player == null)
			return drawn;
		MultiBufferSource buffers = type -> {
			drawn.add("texture " + type.texture());
			return new VertexConsumer() {
			};
		};
		boolean firstPerson = minecraft.f_91066_.getCameraType() == CameraType.FIRST_PERSON;
		for (Entity entity : minecraft.f_91073_.getAllEntities())
			if (entity != player || !firstPerson)
				renderEntity(entity, buffers);
		BlockHitResult hit = pick(minecraft.f_91073_, player);
		if (hit != null && !MinecraftForge.EVENT_BUS.post(new RenderHighlightEvent.Block(hit)))
			drawn.add("outline " + hit.m_82425_().m_123341_() + " " + hit.m_82425_().m_123342_() + " " + hit.m_82425_().m_123343_());
		if (firstPerson && player.m_21205_().m_41619_()) {
			HumanoidArm arm = minecraft.f_91066_.m_232107_().m_231551_();
			PoseStack pose = new PoseStack();
			if (!MinecraftForge.EVENT_BUS.post(new RenderArmEvent(pose, buffers, FULL_BRIGHT, player, arm))) {
				drawn.add("arm " + arm.name().toLowerCase(Locale.ROOT));
				((PlayerRenderer) minecraft.m_91290_().m_114382_(player)).renderHand(pose, buffers, FULL_BRIGHT, player, arm);
			}
		}
		for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values())
			if (!MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(overlay.type())))
				drawn.add("overlay " + overlay.type().id());
		return drawn;
	}

	private void renderEntity(Entity entity, MultiBufferSource buffers) {
		EntityRenderer<? super Entity> renderer = minecraft.m_91290_().m_114382_(entity);
		if (renderer != null)
			renderer.m_7392_(entity, entity.m_146908_(), 1.0F, new PoseStack(), buffers, FULL_BRIGHT);
	}

	/** The first block along the player's look, within reach, and the face the look enters it by. */
	private static BlockHitResult pick(Level level, Entity viewer) {
		double yaw = Math.toRadians(viewer.m_146908_()), pitch = Math.toRadians(viewer.m_146909_());
		double dx = -Math.sin(yaw) * Math.cos(pitch), dy = -Math.sin(pitch), dz = Math.cos(yaw) * Math.cos(pitch);
		Direction face = Math.abs(dy) >= Math.max(Math.abs(dx), Math.abs(dz)) ? (dy < 0 ? Direction.UP : Direction.DOWN)
				: Math.abs(dx) >= Math.abs(dz) ? (dx < 0 ? Direction.EAST : Direction.WEST) : (dz < 0 ? Direction.SOUTH : Direction.NORTH);
		for (double d = 0; d <= REACH; d += 0.05) {
			Vec3 at = new Vec3(viewer.m_20185_() + dx * d, viewer.m_20186_() + 1.62 + dy * d, viewer.m_20189_() + dz * d);
			BlockPos pos = BlockPos.m_274561_(at.f_82479_, at.f_82480_, at.f_82481_);
			if (!level.m_8055_(pos).m_60795_())
				return new BlockHitResult(at, face, pos, false);
		}
		return null;
	}
}
