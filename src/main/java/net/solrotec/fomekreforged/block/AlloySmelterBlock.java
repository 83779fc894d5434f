/*
 * A machine block with its own block entity that, when a server-side player interacts with it,
 * opens the Alloy Smelter menu at the block's position. It shares the values 3 and 6 and the
 * m_60999_ call with the crusher, capacitor, furnace and generator blocks.
 */
package net.solrotec.fomekreforged.block;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;
import net.solrotec.fomekreforged.block.entity.AlloySmelterBlockEntity;
import net.solrotec.fomekreforged.world.inventory.AlloySmelterGuiMenu;

public class AlloySmelterBlock extends Block implements EntityBlock {
	public AlloySmelterBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(3f, 6f).m_60999_());
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new AlloySmelterBlockEntity(pos, state);
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// Only a ServerPlayer opens the menu; the fresh buffer built from pos feeds the server's
		// menu, and openScreen's pos argument goes to the client.
		if (entity instanceof ServerPlayer player)
			NetworkHooks.openScreen(player, new SimpleMenuProvider((id, inventory, p) -> new AlloySmelterGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos)), Component.m_237113_("Alloy Smelter")), pos);
		// SUCCESS on both sides marks the click as handled, so it goes no further.
		return InteractionResult.SUCCESS;
	}
}
