// Stand-in for net.minecraft.world.level.block.entity.BlockEntityType, written for this mod; not the real class.
package net.minecraft.world.level.block.entity;

public class BlockEntityType<T extends BlockEntity> {
}
