/*
 * Turns a finished structure into a rift manipulator machine when a player right-clicks a
 * MACHINE_CORE while holding the HAMMER item. The core's facing picks one of four patterns
 * ("south", "north", "west" or "east") from the riftManipulator compound in the world's shared map
 * variables. Each pattern entry holds an x/y/z offset from the core and a block registry name. A
 * first pass needs every offset to hold its named block. Only then is the held stack processed,
 * each matching block replaced by a turned RIFT_MANIPULATOR_DUMMY that records the core and
 * machine coordinates, and a RIFT_MANIPULATOR_MACHINE placed one block below the core and one step
 * opposite its facing. The event handler and the public overload both lead into one private
 * routine that holds all four branches.
 */
package net.solrotec.fomekreforged.procedures;

import java.util.Locale;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.solrotec.fomekreforged.init.FomekreforgedModBlocks;
import net.solrotec.fomekreforged.init.FomekreforgedModItems;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

/**
 * The annotation registers the class on the Forge event bus, so the static handler below is found
 * with no manual registration. The class keeps no fields of its own; all state it reads or changes
 * lives in the world and in the shared map variables.
 */
@Mod.EventBusSubscriber public class ConstructRiftManipulatorProcedure {
	/**
	 * Handles block right-clicks. It passes the clicked position's coordinates, the state found
	 * there before anything changes, and the clicking player to the private routine.
	 */
	@SubscribeEvent public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		// Forge raises this event once for each hand. Only the event whose hand equals the
		// player's m_7655_ result goes on, so a single click cannot run the build through both
		// hands.
		if (event.getHand() != event.getEntity().m_7655_()) {
			return;
		}
		// The clicked state is read once, here. Every later direction test in execute uses this
		// captured state rather than reading the world again, even after blocks have been
		// replaced.
		execute(event, event.getLevel(), event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_(), event.getLevel().m_8055_(event.getPos()), event.getEntity());
	}

	/**
	 * Entry for callers that have no event. It passes null for the event and otherwise takes the
	 * same path as the handler.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, BlockState blockstate, Entity entity) {
		execute(null, world, x, y, z, blockstate, entity);
	}

	/**
	 * Runs the check and the build. Nothing happens for a null entity, for any block other than
	 * MACHINE_CORE, or when the held item is not the HAMMER. All four direction branches test the
	 * same unchanged blockstate, and one state gives one direction, so at most one branch does any
	 * work per call.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, BlockState blockstate, Entity entity) {
		if (entity == null)
			return;
		// Set true at the top of whichever branch matches and cleared by that branch's scan on the
		// first missing block; the build runs only while it is still true.
		boolean construction = false;
		// The held item comes from m_21205_ for living entities. Any other entity is tested
		// against the constant ItemStack.f_41583_, so the HAMMER comparison alone decides whether
		// it can build.
		if ((blockstate.m_60734_() == FomekreforgedModBlocks.MACHINE_CORE.get() && (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == FomekreforgedModItems.HAMMER.get())) {
			// Inline helper that reads a direction from a state. A "facing" direction property
			// gives its value directly. Otherwise, an "axis" property whose values are
			// Direction.Axis gives the Direction that m_122387_ returns for that axis with
			// POSITIVE. Anything else counts as NORTH, so a core that has neither property always
			// takes the north branch.
			if (new Object() {
				public Direction getDirection(BlockState _bs) {
					// The property is looked up by name through the block's state definition, so
					// any block with a "facing" DirectionProperty works, whatever class declares
					// it.
					Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_("facing");
					if (_prop instanceof DirectionProperty _dp)
						return _bs.m_61143_(_dp);
					_prop = _bs.m_60734_().m_49965_().m_61081_("axis");
					// The first listed value is checked to be a Direction.Axis before the cast, so
					// an "axis" property built over some other enum falls through to NORTH instead
					// of failing the cast.
					return _prop instanceof EnumProperty _ep && _ep.m_6908_().toArray()[0] instanceof Direction.Axis
							? Direction.m_122387_((Direction.Axis) _bs.m_61143_(_ep), Direction.AxisDirection.POSITIVE)
							: Direction.NORTH;
				}
			}.getDirection(blockstate) == Direction.SOUTH) {
				// Assumed complete until the scan below finds a mismatch.
				construction = true;
				// When the "south" entry is missing or is not a compound, an empty compound is
				// used instead. The scan then checks nothing, and the build still runs: the held
				// stack is processed and only the machine block is placed. m_6426_ is applied to
				// the stored entry before use.
				CompoundTag constructData = FomekreforgedModVariables.MapVariables.get(world).riftManipulator.m_128423_("south") instanceof CompoundTag _compoundTag ? _compoundTag.m_6426_() : new CompoundTag();
				CompoundTag blockData = new CompoundTag();
				// every stored block of the structure must be in place
				for (String keyiterator : constructData.m_128431_()) {
					// Each pattern value goes through m_6426_ when it is a compound. Any other
					// value becomes an empty compound, so all its offsets are 0.0 and it has no
					// "block" string.
					blockData = constructData.m_128423_(keyiterator) instanceof CompoundTag _compoundTag1 ? _compoundTag1.m_6426_() : new CompoundTag();
					// Offsets are added to the core's coordinates, and a coordinate that is
					// missing or not a DoubleTag adds 0.0. For example, offsets (1, -1, 0) from a
					// core at (10, 64, 20) test position (11, 63, 20). The block there is compared
					// with the registry entry named by "block", lower-cased with the English
					// locale.
					if (world.m_8055_(BlockPos.m_274561_(x + (blockData.m_128423_("x") instanceof DoubleTag _doubleTag ? _doubleTag.m_7061_() : 0.0), y + (blockData.m_128423_("y") instanceof DoubleTag _doubleTag1 ? _doubleTag1.m_7061_() : 0.0),
							z + (blockData.m_128423_("z") instanceof DoubleTag _doubleTag2 ? _doubleTag2.m_7061_() : 0.0))).m_60734_() != ForgeRegistries.BLOCKS
									.getValue(new ResourceLocation((blockData.m_128423_("block") instanceof StringTag _stringTag ? _stringTag.m_7916_() : "").toLowerCase(Locale.ENGLISH)))) {
						// One mismatch is enough to refuse the build, and nothing in the world has
						// been changed at this point.
						construction = false;
						break;
					}
				}
				// The world is changed only from here on, after the scan above saw every south
				// entry in place during this same call.
				if (construction) {
					{
						// The held stack is read again. m_220157_ gets amount 1, a new
						// RandomSource from m_216327_ and no player. Only when it returns true are
						// m_41774_(1) and then m_41721_(0) applied to that same stack.
						ItemStack _ist = entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21205_() : ItemStack.f_41583_;
						if (_ist.m_220157_(1, RandomSource.m_216327_(), null)) {
							_ist.m_41774_(1);
							_ist.m_41721_(0);
						}
					}
					// m_21011_ is called with MAIN_HAND and true only for living entities; other
					// entities skip this step but still build.
					if (entity instanceof LivingEntity _entity)
						_entity.m_21011_(InteractionHand.MAIN_HAND, true);
					// Second pass over the same pattern. Each entry is tested again before it is
					// replaced, so when two entries share one position, the later one no longer
					// matches once the first has become a dummy, and it is skipped unless its
					// stored block is the dummy.
					blockData = new CompoundTag();
					for (String keyiterator : constructData.m_128431_()) {
						blockData = constructData.m_128423_(keyiterator) instanceof CompoundTag _compoundTag1 ? _compoundTag1.m_6426_() : new CompoundTag();
						// Uses the same position and registry-name rule as the scan, so the two
						// passes agree on which entries match.
						if (world.m_8055_(BlockPos.m_274561_(x + (blockData.m_128423_("x") instanceof DoubleTag _doubleTag ? _doubleTag.m_7061_() : 0.0), y + (blockData.m_128423_("y") instanceof DoubleTag _doubleTag1 ? _doubleTag1.m_7061_() : 0.0),
								z + (blockData.m_128423_("z") instanceof DoubleTag _doubleTag2 ? _doubleTag2.m_7061_() : 0.0))).m_60734_() == ForgeRegistries.BLOCKS
										.getValue(new ResourceLocation((blockData.m_128423_("block") instanceof StringTag _stringTag ? _stringTag.m_7916_() : "").toLowerCase(Locale.ENGLISH)))) {
							// The matched block gets the default state of RIFT_MANIPULATOR_DUMMY
							// through m_7731_ with flag 3. The position is worked out again from
							// the entry each time it is needed.
							world.m_7731_(BlockPos.m_274561_(x + (blockData.m_128423_("x") instanceof DoubleTag _doubleTag3 ? _doubleTag3.m_7061_() : 0.0), y + (blockData.m_128423_("y") instanceof DoubleTag _doubleTag4 ? _doubleTag4.m_7061_() : 0.0),
									z + (blockData.m_128423_("z") instanceof DoubleTag _doubleTag5 ? _doubleTag5.m_7061_() : 0.0)), FomekreforgedModBlocks.RIFT_MANIPULATOR_DUMMY.get().m_49966_(), 3);
							{
								// The new dummy is turned to SOUTH. The state is read back from
								// the world first, because the dummy's properties decide which of
								// the two routes below applies.
								Direction _dir = Direction.SOUTH;
								BlockPos _pos = BlockPos.m_274561_(x + (blockData.m_128423_("x") instanceof DoubleTag _doubleTag6 ? _doubleTag6.m_7061_() : 0.0), y + (blockData.m_128423_("y") instanceof DoubleTag _doubleTag7 ? _doubleTag7.m_7061_() : 0.0),
										z + (blockData.m_128423_("z") instanceof DoubleTag _doubleTag8 ? _doubleTag8.m_7061_() : 0.0));
								BlockState _bs = world.m_8055_(_pos);
								Property<?> _property = _bs.m_60734_().m_49965_().m_61081_("facing");
								// A "facing" property is used only when its allowed values include
								// SOUTH; otherwise the axis route is tried.
								if (_property instanceof DirectionProperty _dp && _dp.m_6908_().contains(_dir))
									world.m_7731_(_pos, _bs.m_61124_(_dp, _dir), 3);
								else {
									// An "axis" property is set to SOUTH's axis from m_122434_
									// only if it allows that value. With neither property, the
									// dummy keeps its default state.
									_property = _bs.m_60734_().m_49965_().m_61081_("axis");
									if (_property instanceof EnumProperty _ap && _ap.m_6908_().contains(_dir.m_122434_()))
										world.m_7731_(_pos, _bs.m_61124_(_ap, _dir.m_122434_()), 3);
								}
							}
							// Each of the six guarded blocks below runs only when m_5776_ is
							// false. Each looks up the block entity at the dummy, writes one
							// double into its persistent data if there is one, and then calls
							// m_7260_ on a Level with the same state as both old and new value and
							// flag 3.
							if (!world.m_5776_()) {
								BlockPos _bp = BlockPos.m_274561_(x + (blockData.m_128423_("x") instanceof DoubleTag _doubleTag9 ? _doubleTag9.m_7061_() : 0.0), y + (blockData.m_128423_("y") instanceof DoubleTag _doubleTag10 ? _doubleTag10.m_7061_() : 0.0),
										z + (blockData.m_128423_("z") instanceof DoubleTag _doubleTag11 ? _doubleTag11.m_7061_() : 0.0));
								BlockEntity _blockEntity = world.m_7702_(_bp);
								BlockState _bs = world.m_8055_(_bp);
								// With no block entity, the write is skipped but the m_7260_ call
								// below still happens. The "x" key, and "y" and "z" in the next
								// two blocks, hold the core coordinates exactly as they were
								// passed to execute.
								if (_blockEntity != null)
									_blockEntity.getPersistentData().m_128347_("x", x);
								if (world instanceof Level _level)
									_level.m_7260_(_bp, _bs, _bs, 3);
							}
							// Same guard and lookup as the previous block, now storing the core's
							// y.
							if (!world.m_5776_()) {
								BlockPos _bp = BlockPos.m_274561_(x + (blockData.m_128423_("x") instanceof DoubleTag _doubleTag9 ? _doubleTag9.m_7061_() : 0.0), y + (blockData.m_128423_("y") instanceof DoubleTag _doubleTag10 ? _doubleTag10.m_7061_() : 0.0),
										z + (blockData.m_128423_("z") instanceof DoubleTag _doubleTag11 ? _doubleTag11.m_7061_() : 0.0));
								BlockEntity _blockEntity = world.m_7702_(_bp);
								BlockState _bs = world.m_8055_(_bp);
								if (_blockEntity != null)
									_blockEntity.getPersistentData().m_128347_("y", y);
								if (world instanceof Level _level)
									_level.m_7260_(_bp, _bs, _bs, 3);
							}
							// Stores the core's z, which completes the core coordinates on this
							// dummy.
							if (!world.m_5776_()) {
								BlockPos _bp = BlockPos.m_274561_(x + (blockData.m_128423_("x") instanceof DoubleTag _doubleTag9 ? _doubleTag9.m_7061_() : 0.0), y + (blockData.m_128423_("y") instanceof DoubleTag _doubleTag10 ? _doubleTag10.m_7061_() : 0.0),
										z + (blockData.m_128423_("z") instanceof DoubleTag _doubleTag11 ? _doubleTag11.m_7061_() : 0.0));
								BlockEntity _blockEntity = world.m_7702_(_bp);
								BlockState _bs = world.m_8055_(_bp);
								if (_blockEntity != null)
									_blockEntity.getPersistentData().m_128347_("z", z);
								if (world instanceof Level _level)
									_level.m_7260_(_bp, _bs, _bs, 3);
							}
							// midX, midY and midZ hold the machine's position. For the south
							// pattern that is the core's x, one block lower, and one step toward
							// negative z.
							if (!world.m_5776_()) {
								BlockPos _bp = BlockPos.m_274561_(x + (blockData.m_128423_("x") instanceof DoubleTag _doubleTag9 ? _doubleTag9.m_7061_() : 0.0), y + (blockData.m_128423_("y") instanceof DoubleTag _doubleTag10 ? _doubleTag10.m_7061_() : 0.0),
										z + (blockData.m_128423_("z") instanceof DoubleTag _doubleTag11 ? _doubleTag11.m_7061_() : 0.0));
								BlockEntity _blockEntity = world.m_7702_(_bp);
								BlockState _bs = world.m_8055_(_bp);
								if (_blockEntity != null)
									_blockEntity.getPersistentData().m_128347_("midX", x);
								if (world instanceof Level _level)
									_level.m_7260_(_bp, _bs, _bs, 3);
							}
							// midY is one below the core in every branch, matching the machine's
							// height.
							if (!world.m_5776_()) {
								BlockPos _bp = BlockPos.m_274561_(x + (blockData.m_128423_("x") instanceof DoubleTag _doubleTag9 ? _doubleTag9.m_7061_() : 0.0), y + (blockData.m_128423_("y") instanceof DoubleTag _doubleTag10 ? _doubleTag10.m_7061_() : 0.0),
										z + (blockData.m_128423_("z") instanceof DoubleTag _doubleTag11 ? _doubleTag11.m_7061_() : 0.0));
								BlockEntity _blockEntity = world.m_7702_(_bp);
								BlockState _bs = world.m_8055_(_bp);
								if (_blockEntity != null)
									_blockEntity.getPersistentData().m_128347_("midY", y - 1);
								if (world instanceof Level _level)
									_level.m_7260_(_bp, _bs, _bs, 3);
							}
							// midZ is z - 1 here. For a core at (10, 64, 20) the mid keys become
							// (10, 63, 19), the same spot where the machine is placed after this
							// loop.
							if (!world.m_5776_()) {
								BlockPos _bp = BlockPos.m_274561_(x + (blockData.m_128423_("x") instanceof DoubleTag _doubleTag9 ? _doubleTag9.m_7061_() : 0.0), y + (blockData.m_128423_("y") instanceof DoubleTag _doubleTag10 ? _doubleTag10.m_7061_() : 0.0),
										z + (blockData.m_128423_("z") instanceof DoubleTag _doubleTag11 ? _doubleTag11.m_7061_() : 0.0));
								BlockEntity _blockEntity = world.m_7702_(_bp);
								BlockState _bs = world.m_8055_(_bp);
								if (_blockEntity != null)
									_blockEntity.getPersistentData().m_128347_("midZ", z - 1);
								if (world instanceof Level _level)
									_level.m_7260_(_bp, _bs, _bs, 3);
							}
						}
					}
					// The machine is placed after all the dummies, so if the pattern includes this
					// position, the dummy there is overwritten. It sits at (x, y - 1, z - 1): one
					// below the core and one step opposite its SOUTH facing.
					world.m_7731_(BlockPos.m_274561_(x, y - 1, z - 1), FomekreforgedModBlocks.RIFT_MANIPULATOR_MACHINE.get().m_49966_(), 3);
					// The machine gets only the core's x, y and z, not the mid keys, under the
					// same m_5776_ guard and block-entity null check as the dummies.
					if (!world.m_5776_()) {
						BlockPos _bp = BlockPos.m_274561_(x, y - 1, z - 1);
						BlockEntity _blockEntity = world.m_7702_(_bp);
						BlockState _bs = world.m_8055_(_bp);
						if (_blockEntity != null)
							_blockEntity.getPersistentData().m_128347_("x", x);
						if (world instanceof Level _level)
							_level.m_7260_(_bp, _bs, _bs, 3);
					}
					// Core y for the machine; like every write here, it is skipped when there is
					// no block entity.
					if (!world.m_5776_()) {
						BlockPos _bp = BlockPos.m_274561_(x, y - 1, z - 1);
						BlockEntity _blockEntity = world.m_7702_(_bp);
						BlockState _bs = world.m_8055_(_bp);
						if (_blockEntity != null)
							_blockEntity.getPersistentData().m_128347_("y", y);
						if (world instanceof Level _level)
							_level.m_7260_(_bp, _bs, _bs, 3);
					}
					// Core z for the machine, the last of its three keys.
					if (!world.m_5776_()) {
						BlockPos _bp = BlockPos.m_274561_(x, y - 1, z - 1);
						BlockEntity _blockEntity = world.m_7702_(_bp);
						BlockState _bs = world.m_8055_(_bp);
						if (_blockEntity != null)
							_blockEntity.getPersistentData().m_128347_("z", z);
						if (world instanceof Level _level)
							_level.m_7260_(_bp, _bs, _bs, 3);
					}
					{
						// The machine is turned to SOUTH last, after its data is written, by the
						// same facing-then-axis rule the dummies use.
						Direction _dir = Direction.SOUTH;
						BlockPos _pos = BlockPos.m_274561_(x, y - 1, z - 1);
						BlockState _bs = world.m_8055_(_pos);
						// The state is read back fresh, because the placement above changed what
						// sits at this position.
						Property<?> _property = _bs.m_60734_().m_49965_().m_61081_("facing");
						if (_property instanceof DirectionProperty _dp && _dp.m_6908_().contains(_dir))
							world.m_7731_(_pos, _bs.m_61124_(_dp, _dir), 3);
						else {
							_property = _bs.m_60734_().m_49965_().m_61081_("axis");
							if (_property instanceof EnumProperty _ap && _ap.m_6908_().contains(_dir.m_122434_()))
								world.m_7731_(_pos, _bs.m_61124_(_ap, _dir.m_122434_()), 3);
						}
					}
				}
			}
			// North branch: the same steps using the "north" pattern, NORTH orientation, and the
			// machine at (x, y - 1, z + 1). It can only match when the south test above did not,
			// since both test the same captured state.
			if (new Object() {
				public Direction getDirection(BlockState _bs) {
					Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_("facing");
					if (_prop instanceof DirectionProperty _dp)
						return _bs.m_61143_(_dp);
					_prop = _bs.m_60734_().m_49965_().m_61081_("axis");
					return _prop instanceof EnumProperty _ep && _ep.m_6908_().toArray()[0] instanceof Direction.Axis
							? Direction.m_122387_((Direction.Axis) _bs.m_61143_(_ep), Direction.AxisDirection.POSITIVE)
							: Direction.NORTH;
				}
			}.getDirection(blockstate) == Direction.NORTH) {
				construction = true;
				// When there is no "north" compound, the scan is skipped and the build goes ahead
				// with only the machine.
				CompoundTag constructData = FomekreforgedModVariables.MapVariables.get(world).riftManipulator.m_128423_("north") instanceof CompoundTag _compoundTag ? _compoundTag.m_6426_() : new CompoundTag();
				CompoundTag blockData = new CompoundTag();
				// Same all-or-nothing scan as the south branch: offsets are relative to the core,
				// a missing coordinate adds 0.0, and the first mismatch stops the scan.
				for (String keyiterator : constructData.m_128431_()) {
					blockData = constructData.m_128423_(keyiterator) instanceof CompoundTag _compoundTag1 ? _compoundTag1.m_6426_() : new CompoundTag();
					if (world.m_8055_(BlockPos.m_274561_(x + (blockData.m_128423_("x") instanceof DoubleTag _doubleTag ? _doubleTag.m_7061_() : 0.0), y + (blockData.m_128423_("y") instanceof DoubleTag _doubleTag1 ? _doubleTag1.m_7061_() : 0.0),
							z + (blockData.m_128423_("z") instanceof DoubleTag _doubleTag2 ? _doubleTag2.m_7061_() : 0.0))).m_60734_() != ForgeRegistries.BLOCKS
									.getValue(new ResourceLocation((blockData.m_128423_("block") instanceof StringTag _stringTag ? _stringTag.m_7916_() : "").toLowerCase(Locale.ENGLISH)))) {
						// Clearing the flag here stops the block below, so the world is left
						// exactly as it was.
						construction = false;
						break;
					}
				}
				// Runs only after every north entry was found in place.
				if (construction) {
					{
						// The held stack is handled as in the south branch: the two follow-up
						// calls run only when m_220157_ returns true.
						ItemStack _ist = entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21205_() : ItemStack.f_41583_;
						if (_ist.m_220157_(1, RandomSource.m_216327_(), null)) {
							_ist.m_41774_(1);
							_ist.m_41721_(0);
						}
					}
					if (entity instanceof LivingEntity _entity)
						_entity.m_21011_(InteractionHand.MAIN_HAND, true);
					blockData = new CompoundTag();
					// Each entry is tested again before replacement, so an entry whose position
					// already became a dummy in this loop is skipped.
					for (String keyiterator : constructData.m_128431_()) {
						blockData = constructData.m_128423_(keyiterator) instanceof CompoundTag _compoundTag1 ? _compoundTag1.m_6426_() : new CompoundTag();
						if (world.m_8055_(BlockPos.m_274561_(x + (blockData.m_128423_("x") instanceof DoubleTag _doubleTag ? _doubleTag.m_7061_() : 0.0), y + (blockData.m_128423_("y") instanceof DoubleTag _doubleTag1 ? _doubleTag1.m_7061_() : 0.0),
								z + (blockData.m_128423_("z") instanceof DoubleTag _doubleTag2 ? _doubleTag2.m_7061_() : 0.0))).m_60734_() == ForgeRegistries.BLOCKS
										.getValue(new ResourceLocation((blockData.m_128423_("block") instanceof StringTag _stringTag ? _stringTag.m_7916_() : "").toLowerCase(Locale.ENGLISH)))) {
							// A matched north block becomes a default-state dummy before it is
							// turned and tagged.
							world.m_7731_(BlockPos.m_274561_(x + (blockData.m_128423_("x") instanceof DoubleTag _doubleTag3 ? _doubleTag3.m_7061_() : 0.0), y + (blockData.m_128423_("y") instanceof DoubleTag _doubleTag4 ? _doubleTag4.m_7061_() : 0.0),
									z + (blockData.m_128423_("z") instanceof DoubleTag _doubleTag5 ? _doubleTag5.m_7061_() : 0.0)), FomekreforgedModBlocks.RIFT_MANIPULATOR_DUMMY.get().m_49966_(), 3);
							{
								// NORTH shares the Z axis with SOUTH, so a dummy with only an
								// "axis" property ends up the same as in the south branch; only a
								// "facing" property tells them apart.
								Direction _dir = Direction.NORTH;
								BlockPos _pos = BlockPos.m_274561_(x + (blockData.m_128423_("x") instanceof DoubleTag _doubleTag6 ? _doubleTag6.m_7061_() : 0.0), y + (blockData.m_128423_("y") instanceof DoubleTag _doubleTag7 ? _doubleTag7.m_7061_() : 0.0),
										z + (blockData.m_128423_("z") instanceof DoubleTag _doubleTag8 ? _doubleTag8.m_7061_() : 0.0));
								BlockState _bs = world.m_8055_(_pos);
								Property<?> _property = _bs.m_60734_().m_49965_().m_61081_("facing");
								if (_property instanceof DirectionProperty _dp && _dp.m_6908_().contains(_dir))
									world.m_7731_(_pos, _bs.m_61124_(_dp, _dir), 3);
								else {
									_property = _bs.m_60734_().m_49965_().m_61081_("axis");
									if (_property instanceof EnumProperty _ap && _ap.m_6908_().contains(_dir.m_122434_()))
										world.m_7731_(_pos, _bs.m_61124_(_ap, _dir.m_122434_()), 3);
								}
							}
							// Server-guarded writes begin: the first three store the core's
							// coordinates on the dummy.
							if (!world.m_5776_()) {
								BlockPos _bp = BlockPos.m_274561_(x + (blockData.m_128423_("x") instanceof DoubleTag _doubleTag9 ? _doubleTag9.m_7061_() : 0.0), y + (blockData.m_128423_("y") instanceof DoubleTag _doubleTag10 ? _doubleTag10.m_7061_() : 0.0),
										z + (blockData.m_128423_("z") instanceof DoubleTag _doubleTag11 ? _doubleTag11.m_7061_() : 0.0));
								BlockEntity _blockEntity = world.m_7702_(_bp);
								BlockState _bs = world.m_8055_(_bp);
								if (_blockEntity != null)
									_blockEntity.getPersistentData().m_128347_("x", x);
								if (world instanceof Level _level)
									_level.m_7260_(_bp, _bs, _bs, 3);
							}
							if (!world.m_5776_()) {
								BlockPos _bp = BlockPos.m_274561_(x + (blockData.m_128423_("x") instanceof DoubleTag _doubleTag9 ? _doubleTag9.m_7061_() : 0.0), y + (blockData.m_128423_("y") instanceof DoubleTag _doubleTag10 ? _doubleTag10.m_7061_() : 0.0),
										z + (blockData.m_128423_("z") instanceof DoubleTag _doubleTag11 ? _doubleTag11.m_7061_() : 0.0));
								BlockEntity _blockEntity = world.m_7702_(_bp);
								BlockState _bs = world.m_8055_(_bp);
								if (_blockEntity != null)
									_blockEntity.getPersistentData().m_128347_("y", y);
								if (world instanceof Level _level)
									_level.m_7260_(_bp, _bs, _bs, 3);
							}
							if (!world.m_5776_()) {
								BlockPos _bp = BlockPos.m_274561_(x + (blockData.m_128423_("x") instanceof DoubleTag _doubleTag9 ? _doubleTag9.m_7061_() : 0.0), y + (blockData.m_128423_("y") instanceof DoubleTag _doubleTag10 ? _doubleTag10.m_7061_() : 0.0),
										z + (blockData.m_128423_("z") instanceof DoubleTag _doubleTag11 ? _doubleTag11.m_7061_() : 0.0));
								BlockEntity _blockEntity = world.m_7702_(_bp);
								BlockState _bs = world.m_8055_(_bp);
								if (_blockEntity != null)
									_blockEntity.getPersistentData().m_128347_("z", z);
								if (world instanceof Level _level)
									_level.m_7260_(_bp, _bs, _bs, 3);
							}
							// midX is the core's x here, because the north machine is moved only
							// along z.
							if (!world.m_5776_()) {
								BlockPos _bp = BlockPos.m_274561_(x + (blockData.m_128423_("x") instanceof DoubleTag _doubleTag9 ? _doubleTag9.m_7061_() : 0.0), y + (blockData.m_128423_("y") instanceof DoubleTag _doubleTag10 ? _doubleTag10.m_7061_() : 0.0),
										z + (blockData.m_128423_("z") instanceof DoubleTag _doubleTag11 ? _doubleTag11.m_7061_() : 0.0));
								BlockEntity _blockEntity = world.m_7702_(_bp);
								BlockState _bs = world.m_8055_(_bp);
								if (_blockEntity != null)
									_blockEntity.getPersistentData().m_128347_("midX", x);
								if (world instanceof Level _level)
									_level.m_7260_(_bp, _bs, _bs, 3);
							}
							// midY is one below the core, as in every branch.
							if (!world.m_5776_()) {
								BlockPos _bp = BlockPos.m_274561_(x + (blockData.m_128423_("x") instanceof DoubleTag _doubleTag9 ? _doubleTag9.m_7061_() : 0.0), y + (blockData.m_128423_("y") instanceof DoubleTag _doubleTag10 ? _doubleTag10.m_7061_() : 0.0),
										z + (blockData.m_128423_("z") instanceof DoubleTag _doubleTag11 ? _doubleTag11.m_7061_() : 0.0));
								BlockEntity _blockEntity = world.m_7702_(_bp);
								BlockState _bs = world.m_8055_(_bp);
								if (_blockEntity != null)
									_blockEntity.getPersistentData().m_128347_("midY", y - 1);
								if (world instanceof Level _level)
									_level.m_7260_(_bp, _bs, _bs, 3);
							}
							// midZ is z + 1, matching the machine's offset: a core at (10, 64, 20)
							// gives mid keys (10, 63, 21).
							if (!world.m_5776_()) {
								BlockPos _bp = BlockPos.m_274561_(x + (blockData.m_128423_("x") instanceof DoubleTag _doubleTag9 ? _doubleTag9.m_7061_() : 0.0), y + (blockData.m_128423_("y") instanceof DoubleTag _doubleTag10 ? _doubleTag10.m_7061_() : 0.0),
										z + (blockData.m_128423_("z") instanceof DoubleTag _doubleTag11 ? _doubleTag11.m_7061_() : 0.0));
								BlockEntity _blockEntity = world.m_7702_(_bp);
								BlockState _bs = world.m_8055_(_bp);
								if (_blockEntity != null)
									_blockEntity.getPersistentData().m_128347_("midZ", z + 1);
								if (world instanceof Level _level)
									_level.m_7260_(_bp, _bs, _bs, 3);
							}
						}
					}
					// The north machine goes one below the core and one step toward positive z,
					// opposite its NORTH facing. It is written after the dummies, so it replaces
					// any dummy at this spot.
					world.m_7731_(BlockPos.m_274561_(x, y - 1, z + 1), FomekreforgedModBlocks.RIFT_MANIPULATOR_MACHINE.get().m_49966_(), 3);
					// Only the core's coordinates are stored on the machine, and only when m_5776_
					// is false and a block entity exists.
					if (!world.m_5776_()) {
						BlockPos _bp = BlockPos.m_274561_(x, y - 1, z + 1);
						BlockEntity _blockEntity = world.m_7702_(_bp);
						BlockState _bs = world.m_8055_(_bp);
						if (_blockEntity != null)
							_blockEntity.getPersistentData().m_128347_("x", x);
						if (world instanceof Level _level)
							_level.m_7260_(_bp, _bs, _bs, 3);
					}
					if (!world.m_5776_()) {
						BlockPos _bp = BlockPos.m_274561_(x, y - 1, z + 1);
						BlockEntity _blockEntity = world.m_7702_(_bp);
						BlockState _bs = world.m_8055_(_bp);
						if (_blockEntity != null)
							_blockEntity.getPersistentData().m_128347_("y", y);
						if (world instanceof Level _level)
							_level.m_7260_(_bp, _bs, _bs, 3);
					}
					if (!world.m_5776_()) {
						BlockPos _bp = BlockPos.m_274561_(x, y - 1, z + 1);
						BlockEntity _blockEntity = world.m_7702_(_bp);
						BlockState _bs = world.m_8055_(_bp);
						if (_blockEntity != null)
							_blockEntity.getPersistentData().m_128347_("z", z);
						if (world instanceof Level _level)
							_level.m_7260_(_bp, _bs, _bs, 3);
					}
					{
						// The machine's orientation is set last, using NORTH or, failing a facing
						// property, NORTH's axis.
						Direction _dir = Direction.NORTH;
						BlockPos _pos = BlockPos.m_274561_(x, y - 1, z + 1);
						BlockState _bs = world.m_8055_(_pos);
						Property<?> _property = _bs.m_60734_().m_49965_().m_61081_("facing");
						if (_property instanceof DirectionProperty _dp && _dp.m_6908_().contains(_dir))
							world.m_7731_(_pos, _bs.m_61124_(_dp, _dir), 3);
						else {
							_property = _bs.m_60734_().m_49965_().m_61081_("axis");
							if (_property instanceof EnumProperty _ap && _ap.m_6908_().contains(_dir.m_122434_()))
								world.m_7731_(_pos, _bs.m_61124_(_ap, _dir.m_122434_()), 3);
						}
					}
				}
			}
			// West branch: uses the "west" pattern and moves along x instead of z. The machine and
			// the mid keys sit at (x + 1, y - 1, z).
			if (new Object() {
				public Direction getDirection(BlockState _bs) {
					Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_("facing");
					if (_prop instanceof DirectionProperty _dp)
						return _bs.m_61143_(_dp);
					_prop = _bs.m_60734_().m_49965_().m_61081_("axis");
					return _prop instanceof EnumProperty _ep && _ep.m_6908_().toArray()[0] instanceof Direction.Axis
							? Direction.m_122387_((Direction.Axis) _bs.m_61143_(_ep), Direction.AxisDirection.POSITIVE)
							: Direction.NORTH;
				}
			}.getDirection(blockstate) == Direction.WEST) {
				construction = true;
				// Missing or non-compound "west" data gives an empty compound, which passes the
				// scan with nothing checked.
				CompoundTag constructData = FomekreforgedModVariables.MapVariables.get(world).riftManipulator.m_128423_("west") instanceof CompoundTag _compoundTag ? _compoundTag.m_6426_() : new CompoundTag();
				CompoundTag blockData = new CompoundTag();
				for (String keyiterator : constructData.m_128431_()) {
					blockData = constructData.m_128423_(keyiterator) instanceof CompoundTag _compoundTag1 ? _compoundTag1.m_6426_() : new CompoundTag();
					// The same scan: every offset position must hold its named block, or nothing
					// below runs.
					if (world.m_8055_(BlockPos.m_274561_(x + (blockData.m_128423_("x") instanceof DoubleTag _doubleTag ? _doubleTag.m_7061_() : 0.0), y + (blockData.m_128423_("y") instanceof DoubleTag _doubleTag1 ? _doubleTag1.m_7061_() : 0.0),
							z + (blockData.m_128423_("z") instanceof DoubleTag _doubleTag2 ? _doubleTag2.m_7061_() : 0.0))).m_60734_() != ForgeRegistries.BLOCKS
									.getValue(new ResourceLocation((blockData.m_128423_("block") instanceof StringTag _stringTag ? _stringTag.m_7916_() : "").toLowerCase(Locale.ENGLISH)))) {
						// The first mismatch refuses the west build.
						construction = false;
						break;
					}
				}
				if (construction) {
					{
						// The held stack is processed only once the whole west pattern has
						// matched.
						ItemStack _ist = entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21205_() : ItemStack.f_41583_;
						if (_ist.m_220157_(1, RandomSource.m_216327_(), null)) {
							_ist.m_41774_(1);
							_ist.m_41721_(0);
						}
					}
					if (entity instanceof LivingEntity _entity)
						_entity.m_21011_(InteractionHand.MAIN_HAND, true);
					blockData = new CompoundTag();
					// The second pass tests each entry again, which keeps duplicate positions from
					// being replaced twice.
					for (String keyiterator : constructData.m_128431_()) {
						blockData = constructData.m_128423_(keyiterator) instanceof CompoundTag _compoundTag1 ? _compoundTag1.m_6426_() : new CompoundTag();
						if (world.m_8055_(BlockPos.m_274561_(x + (blockData.m_128423_("x") instanceof DoubleTag _doubleTag ? _doubleTag.m_7061_() : 0.0), y + (blockData.m_128423_("y") instanceof DoubleTag _doubleTag1 ? _doubleTag1.m_7061_() : 0.0),
								z + (blockData.m_128423_("z") instanceof DoubleTag _doubleTag2 ? _doubleTag2.m_7061_() : 0.0))).m_60734_() == ForgeRegistries.BLOCKS
										.getValue(new ResourceLocation((blockData.m_128423_("block") instanceof StringTag _stringTag ? _stringTag.m_7916_() : "").toLowerCase(Locale.ENGLISH)))) {
							// The matched block becomes the dummy's default state before it is
							// turned.
							world.m_7731_(BlockPos.m_274561_(x + (blockData.m_128423_("x") instanceof DoubleTag _doubleTag3 ? _doubleTag3.m_7061_() : 0.0), y + (blockData.m_128423_("y") instanceof DoubleTag _doubleTag4 ? _doubleTag4.m_7061_() : 0.0),
									z + (blockData.m_128423_("z") instanceof DoubleTag _doubleTag5 ? _doubleTag5.m_7061_() : 0.0)), FomekreforgedModBlocks.RIFT_MANIPULATOR_DUMMY.get().m_49966_(), 3);
							{
								// WEST lies on the X axis, so a dummy with only an "axis" property
								// gets X if that value is allowed.
								Direction _dir = Direction.WEST;
								BlockPos _pos = BlockPos.m_274561_(x + (blockData.m_128423_("x") instanceof DoubleTag _doubleTag6 ? _doubleTag6.m_7061_() : 0.0), y + (blockData.m_128423_("y") instanceof DoubleTag _doubleTag7 ? _doubleTag7.m_7061_() : 0.0),
										z + (blockData.m_128423_("z") instanceof DoubleTag _doubleTag8 ? _doubleTag8.m_7061_() : 0.0));
								BlockState _bs = world.m_8055_(_pos);
								Property<?> _property = _bs.m_60734_().m_49965_().m_61081_("facing");
								if (_property instanceof DirectionProperty _dp && _dp.m_6908_().contains(_dir))
									world.m_7731_(_pos, _bs.m_61124_(_dp, _dir), 3);
								else {
									_property = _bs.m_60734_().m_49965_().m_61081_("axis");
									if (_property instanceof EnumProperty _ap && _ap.m_6908_().contains(_dir.m_122434_()))
										world.m_7731_(_pos, _bs.m_61124_(_ap, _dir.m_122434_()), 3);
								}
							}
							// The first three guarded writes store the core's coordinates, as in
							// the other branches.
							if (!world.m_5776_()) {
								BlockPos _bp = BlockPos.m_274561_(x + (blockData.m_128423_("x") instanceof DoubleTag _doubleTag9 ? _doubleTag9.m_7061_() : 0.0), y + (blockData.m_128423_("y") instanceof DoubleTag _doubleTag10 ? _doubleTag10.m_7061_() : 0.0),
										z + (blockData.m_128423_("z") instanceof DoubleTag _doubleTag11 ? _doubleTag11.m_7061_() : 0.0));
								BlockEntity _blockEntity = world.m_7702_(_bp);
								BlockState _bs = world.m_8055_(_bp);
								if (_blockEntity != null)
									_blockEntity.getPersistentData().m_128347_("x", x);
								if (world instanceof Level _level)
									_level.m_7260_(_bp, _bs, _bs, 3);
							}
							if (!world.m_5776_()) {
								BlockPos _bp = BlockPos.m_274561_(x + (blockData.m_128423_("x") instanceof DoubleTag _doubleTag9 ? _doubleTag9.m_7061_() : 0.0), y + (blockData.m_128423_("y") instanceof DoubleTag _doubleTag10 ? _doubleTag10.m_7061_() : 0.0),
										z + (blockData.m_128423_("z") instanceof DoubleTag _doubleTag11 ? _doubleTag11.m_7061_() : 0.0));
								BlockEntity _blockEntity = world.m_7702_(_bp);
								BlockState _bs = world.m_8055_(_bp);
								if (_blockEntity != null)
									_blockEntity.getPersistentData().m_128347_("y", y);
								if (world instanceof Level _level)
									_level.m_7260_(_bp, _bs, _bs, 3);
							}
							if (!world.m_5776_()) {
								BlockPos _bp = BlockPos.m_274561_(x + (blockData.m_128423_("x") instanceof DoubleTag _doubleTag9 ? _doubleTag9.m_7061_() : 0.0), y + (blockData.m_128423_("y") instanceof DoubleTag _doubleTag10 ? _doubleTag10.m_7061_() : 0.0),
										z + (blockData.m_128423_("z") instanceof DoubleTag _doubleTag11 ? _doubleTag11.m_7061_() : 0.0));
								BlockEntity _blockEntity = world.m_7702_(_bp);
								BlockState _bs = world.m_8055_(_bp);
								if (_blockEntity != null)
									_blockEntity.getPersistentData().m_128347_("z", z);
								if (world instanceof Level _level)
									_level.m_7260_(_bp, _bs, _bs, 3);
							}
							// midX is x + 1 for the west pattern: a core at (10, 64, 20) gives mid
							// keys (11, 63, 20).
							if (!world.m_5776_()) {
								BlockPos _bp = BlockPos.m_274561_(x + (blockData.m_128423_("x") instanceof DoubleTag _doubleTag9 ? _doubleTag9.m_7061_() : 0.0), y + (blockData.m_128423_("y") instanceof DoubleTag _doubleTag10 ? _doubleTag10.m_7061_() : 0.0),
										z + (blockData.m_128423_("z") instanceof DoubleTag _doubleTag11 ? _doubleTag11.m_7061_() : 0.0));
								BlockEntity _blockEntity = world.m_7702_(_bp);
								BlockState _bs = world.m_8055_(_bp);
								if (_blockEntity != null)
									_blockEntity.getPersistentData().m_128347_("midX", x + 1);
								if (world instanceof Level _level)
									_level.m_7260_(_bp, _bs, _bs, 3);
							}
							if (!world.m_5776_()) {
								BlockPos _bp = BlockPos.m_274561_(x + (blockData.m_128423_("x") instanceof DoubleTag _doubleTag9 ? _doubleTag9.m_7061_() : 0.0), y + (blockData.m_128423_("y") instanceof DoubleTag _doubleTag10 ? _doubleTag10.m_7061_() : 0.0),
										z + (blockData.m_128423_("z") instanceof DoubleTag _doubleTag11 ? _doubleTag11.m_7061_() : 0.0));
								BlockEntity _blockEntity = world.m_7702_(_bp);
								BlockState _bs = world.m_8055_(_bp);
								if (_blockEntity != null)
									_blockEntity.getPersistentData().m_128347_("midY", y - 1);
								if (world instanceof Level _level)
									_level.m_7260_(_bp, _bs, _bs, 3);
							}
							// midZ stays at the core's z, because the west machine is moved only
							// along x.
							if (!world.m_5776_()) {
								BlockPos _bp = BlockPos.m_274561_(x + (blockData.m_128423_("x") instanceof DoubleTag _doubleTag9 ? _doubleTag9.m_7061_() : 0.0), y + (blockData.m_128423_("y") instanceof DoubleTag _doubleTag10 ? _doubleTag10.m_7061_() : 0.0),
										z + (blockData.m_128423_("z") instanceof DoubleTag _doubleTag11 ? _doubleTag11.m_7061_() : 0.0));
								BlockEntity _blockEntity = world.m_7702_(_bp);
								BlockState _bs = world.m_8055_(_bp);
								if (_blockEntity != null)
									_blockEntity.getPersistentData().m_128347_("midZ", z);
								if (world instanceof Level _level)
									_level.m_7260_(_bp, _bs, _bs, 3);
							}
						}
					}
					// The west machine goes at (x + 1, y - 1, z), one below the core and one step
					// toward positive x, opposite its WEST facing. It is placed after the dummies,
					// so it overrides any dummy there.
					world.m_7731_(BlockPos.m_274561_(x + 1, y - 1, z), FomekreforgedModBlocks.RIFT_MANIPULATOR_MACHINE.get().m_49966_(), 3);
					// The machine stores only the core's coordinates; the mid keys are written on
					// dummies only.
					if (!world.m_5776_()) {
						BlockPos _bp = BlockPos.m_274561_(x + 1, y - 1, z);
						BlockEntity _blockEntity = world.m_7702_(_bp);
						BlockState _bs = world.m_8055_(_bp);
						if (_blockEntity != null)
							_blockEntity.getPersistentData().m_128347_("x", x);
						if (world instanceof Level _level)
							_level.m_7260_(_bp, _bs, _bs, 3);
					}
					if (!world.m_5776_()) {
						BlockPos _bp = BlockPos.m_274561_(x + 1, y - 1, z);
						BlockEntity _blockEntity = world.m_7702_(_bp);
						BlockState _bs = world.m_8055_(_bp);
						if (_blockEntity != null)
							_blockEntity.getPersistentData().m_128347_("y", y);
						if (world instanceof Level _level)
							_level.m_7260_(_bp, _bs, _bs, 3);
					}
					if (!world.m_5776_()) {
						BlockPos _bp = BlockPos.m_274561_(x + 1, y - 1, z);
						BlockEntity _blockEntity = world.m_7702_(_bp);
						BlockState _bs = world.m_8055_(_bp);
						if (_blockEntity != null)
							_blockEntity.getPersistentData().m_128347_("z", z);
						if (world instanceof Level _level)
							_level.m_7260_(_bp, _bs, _bs, 3);
					}
					{
						// The machine is turned to WEST last, after its data is written.
						Direction _dir = Direction.WEST;
						BlockPos _pos = BlockPos.m_274561_(x + 1, y - 1, z);
						BlockState _bs = world.m_8055_(_pos);
						Property<?> _property = _bs.m_60734_().m_49965_().m_61081_("facing");
						if (_property instanceof DirectionProperty _dp && _dp.m_6908_().contains(_dir))
							world.m_7731_(_pos, _bs.m_61124_(_dp, _dir), 3);
						else {
							_property = _bs.m_60734_().m_49965_().m_61081_("axis");
							if (_property instanceof EnumProperty _ap && _ap.m_6908_().contains(_dir.m_122434_()))
								world.m_7731_(_pos, _bs.m_61124_(_ap, _dir.m_122434_()), 3);
						}
					}
				}
			}
			// East branch: mirrors the west one, with the "east" pattern and the machine and mid
			// keys at x - 1.
			if (new Object() {
				public Direction getDirection(BlockState _bs) {
					Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_("facing");
					if (_prop instanceof DirectionProperty _dp)
						return _bs.m_61143_(_dp);
					_prop = _bs.m_60734_().m_49965_().m_61081_("axis");
					return _prop instanceof EnumProperty _ep && _ep.m_6908_().toArray()[0] instanceof Direction.Axis
							? Direction.m_122387_((Direction.Axis) _bs.m_61143_(_ep), Direction.AxisDirection.POSITIVE)
							: Direction.NORTH;
				}
			}.getDirection(blockstate) == Direction.EAST) {
				construction = true;
				// An absent "east" compound again means an empty pattern, so only the machine is
				// placed.
				CompoundTag constructData = FomekreforgedModVariables.MapVariables.get(world).riftManipulator.m_128423_("east") instanceof CompoundTag _compoundTag ? _compoundTag.m_6426_() : new CompoundTag();
				CompoundTag blockData = new CompoundTag();
				for (String keyiterator : constructData.m_128431_()) {
					blockData = constructData.m_128423_(keyiterator) instanceof CompoundTag _compoundTag1 ? _compoundTag1.m_6426_() : new CompoundTag();
					// The same position and registry-name test as every other scan; the first
					// failure clears the flag.
					if (world.m_8055_(BlockPos.m_274561_(x + (blockData.m_128423_("x") instanceof DoubleTag _doubleTag ? _doubleTag.m_7061_() : 0.0), y + (blockData.m_128423_("y") instanceof DoubleTag _doubleTag1 ? _doubleTag1.m_7061_() : 0.0),
							z + (blockData.m_128423_("z") instanceof DoubleTag _doubleTag2 ? _doubleTag2.m_7061_() : 0.0))).m_60734_() != ForgeRegistries.BLOCKS
									.getValue(new ResourceLocation((blockData.m_128423_("block") instanceof StringTag _stringTag ? _stringTag.m_7916_() : "").toLowerCase(Locale.ENGLISH)))) {
						construction = false;
						break;
					}
				}
				// Changes the world only when the whole east pattern matched.
				if (construction) {
					{
						// The held-stack handling is the same in all four branches.
						ItemStack _ist = entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21205_() : ItemStack.f_41583_;
						if (_ist.m_220157_(1, RandomSource.m_216327_(), null)) {
							_ist.m_41774_(1);
							_ist.m_41721_(0);
						}
					}
					if (entity instanceof LivingEntity _entity)
						_entity.m_21011_(InteractionHand.MAIN_HAND, true);
					blockData = new CompoundTag();
					// Each entry is tested again before replacement.
					for (String keyiterator : constructData.m_128431_()) {
						blockData = constructData.m_128423_(keyiterator) instanceof CompoundTag _compoundTag1 ? _compoundTag1.m_6426_() : new CompoundTag();
						if (world.m_8055_(BlockPos.m_274561_(x + (blockData.m_128423_("x") instanceof DoubleTag _doubleTag ? _doubleTag.m_7061_() : 0.0), y + (blockData.m_128423_("y") instanceof DoubleTag _doubleTag1 ? _doubleTag1.m_7061_() : 0.0),
								z + (blockData.m_128423_("z") instanceof DoubleTag _doubleTag2 ? _doubleTag2.m_7061_() : 0.0))).m_60734_() == ForgeRegistries.BLOCKS
										.getValue(new ResourceLocation((blockData.m_128423_("block") instanceof StringTag _stringTag ? _stringTag.m_7916_() : "").toLowerCase(Locale.ENGLISH)))) {
							world.m_7731_(BlockPos.m_274561_(x + (blockData.m_128423_("x") instanceof DoubleTag _doubleTag3 ? _doubleTag3.m_7061_() : 0.0), y + (blockData.m_128423_("y") instanceof DoubleTag _doubleTag4 ? _doubleTag4.m_7061_() : 0.0),
									z + (blockData.m_128423_("z") instanceof DoubleTag _doubleTag5 ? _doubleTag5.m_7061_() : 0.0)), FomekreforgedModBlocks.RIFT_MANIPULATOR_DUMMY.get().m_49966_(), 3);
							{
								// EAST also lies on the X axis, so the axis route writes the same
								// value as in the west branch; only a "facing" property separates
								// the two.
								Direction _dir = Direction.EAST;
								BlockPos _pos = BlockPos.m_274561_(x + (blockData.m_128423_("x") instanceof DoubleTag _doubleTag6 ? _doubleTag6.m_7061_() : 0.0), y + (blockData.m_128423_("y") instanceof DoubleTag _doubleTag7 ? _doubleTag7.m_7061_() : 0.0),
										z + (blockData.m_128423_("z") instanceof DoubleTag _doubleTag8 ? _doubleTag8.m_7061_() : 0.0));
								BlockState _bs = world.m_8055_(_pos);
								Property<?> _property = _bs.m_60734_().m_49965_().m_61081_("facing");
								if (_property instanceof DirectionProperty _dp && _dp.m_6908_().contains(_dir))
									world.m_7731_(_pos, _bs.m_61124_(_dp, _dir), 3);
								else {
									_property = _bs.m_60734_().m_49965_().m_61081_("axis");
									if (_property instanceof EnumProperty _ap && _ap.m_6908_().contains(_dir.m_122434_()))
										world.m_7731_(_pos, _bs.m_61124_(_ap, _dir.m_122434_()), 3);
								}
							}
							// Core coordinates are written first, each under the m_5776_ guard.
							if (!world.m_5776_()) {
								BlockPos _bp = BlockPos.m_274561_(x + (blockData.m_128423_("x") instanceof DoubleTag _doubleTag9 ? _doubleTag9.m_7061_() : 0.0), y + (blockData.m_128423_("y") instanceof DoubleTag _doubleTag10 ? _doubleTag10.m_7061_() : 0.0),
										z + (blockData.m_128423_("z") instanceof DoubleTag _doubleTag11 ? _doubleTag11.m_7061_() : 0.0));
								BlockEntity _blockEntity = world.m_7702_(_bp);
								BlockState _bs = world.m_8055_(_bp);
								if (_blockEntity != null)
									_blockEntity.getPersistentData().m_128347_("x", x);
								if (world instanceof Level _level)
									_level.m_7260_(_bp, _bs, _bs, 3);
							}
							if (!world.m_5776_()) {
								BlockPos _bp = BlockPos.m_274561_(x + (blockData.m_128423_("x") instanceof DoubleTag _doubleTag9 ? _doubleTag9.m_7061_() : 0.0), y + (blockData.m_128423_("y") instanceof DoubleTag _doubleTag10 ? _doubleTag10.m_7061_() : 0.0),
										z + (blockData.m_128423_("z") instanceof DoubleTag _doubleTag11 ? _doubleTag11.m_7061_() : 0.0));
								BlockEntity _blockEntity = world.m_7702_(_bp);
								BlockState _bs = world.m_8055_(_bp);
								if (_blockEntity != null)
									_blockEntity.getPersistentData().m_128347_("y", y);
								if (world instanceof Level _level)
									_level.m_7260_(_bp, _bs, _bs, 3);
							}
							if (!world.m_5776_()) {
								BlockPos _bp = BlockPos.m_274561_(x + (blockData.m_128423_("x") instanceof DoubleTag _doubleTag9 ? _doubleTag9.m_7061_() : 0.0), y + (blockData.m_128423_("y") instanceof DoubleTag _doubleTag10 ? _doubleTag10.m_7061_() : 0.0),
										z + (blockData.m_128423_("z") instanceof DoubleTag _doubleTag11 ? _doubleTag11.m_7061_() : 0.0));
								BlockEntity _blockEntity = world.m_7702_(_bp);
								BlockState _bs = world.m_8055_(_bp);
								if (_blockEntity != null)
									_blockEntity.getPersistentData().m_128347_("z", z);
								if (world instanceof Level _level)
									_level.m_7260_(_bp, _bs, _bs, 3);
							}
							// midX is x - 1: a core at (10, 64, 20) gives mid keys (9, 63, 20),
							// the machine's position.
							if (!world.m_5776_()) {
								BlockPos _bp = BlockPos.m_274561_(x + (blockData.m_128423_("x") instanceof DoubleTag _doubleTag9 ? _doubleTag9.m_7061_() : 0.0), y + (blockData.m_128423_("y") instanceof DoubleTag _doubleTag10 ? _doubleTag10.m_7061_() : 0.0),
										z + (blockData.m_128423_("z") instanceof DoubleTag _doubleTag11 ? _doubleTag11.m_7061_() : 0.0));
								BlockEntity _blockEntity = world.m_7702_(_bp);
								BlockState _bs = world.m_8055_(_bp);
								if (_blockEntity != null)
									_blockEntity.getPersistentData().m_128347_("midX", x - 1);
								if (world instanceof Level _level)
									_level.m_7260_(_bp, _bs, _bs, 3);
							}
							if (!world.m_5776_()) {
								BlockPos _bp = BlockPos.m_274561_(x + (blockData.m_128423_("x") instanceof DoubleTag _doubleTag9 ? _doubleTag9.m_7061_() : 0.0), y + (blockData.m_128423_("y") instanceof DoubleTag _doubleTag10 ? _doubleTag10.m_7061_() : 0.0),
										z + (blockData.m_128423_("z") instanceof DoubleTag _doubleTag11 ? _doubleTag11.m_7061_() : 0.0));
								BlockEntity _blockEntity = world.m_7702_(_bp);
								BlockState _bs = world.m_8055_(_bp);
								if (_blockEntity != null)
									_blockEntity.getPersistentData().m_128347_("midY", y - 1);
								if (world instanceof Level _level)
									_level.m_7260_(_bp, _bs, _bs, 3);
							}
							// midZ stays at z, because the east machine is moved only along x.
							if (!world.m_5776_()) {
								BlockPos _bp = BlockPos.m_274561_(x + (blockData.m_128423_("x") instanceof DoubleTag _doubleTag9 ? _doubleTag9.m_7061_() : 0.0), y + (blockData.m_128423_("y") instanceof DoubleTag _doubleTag10 ? _doubleTag10.m_7061_() : 0.0),
										z + (blockData.m_128423_("z") instanceof DoubleTag _doubleTag11 ? _doubleTag11.m_7061_() : 0.0));
								BlockEntity _blockEntity = world.m_7702_(_bp);
								BlockState _bs = world.m_8055_(_bp);
								if (_blockEntity != null)
									_blockEntity.getPersistentData().m_128347_("midZ", z);
								if (world instanceof Level _level)
									_level.m_7260_(_bp, _bs, _bs, 3);
							}
						}
					}
					// The east machine goes at (x - 1, y - 1, z), one below the core and one step
					// toward negative x, after the dummies.
					world.m_7731_(BlockPos.m_274561_(x - 1, y - 1, z), FomekreforgedModBlocks.RIFT_MANIPULATOR_MACHINE.get().m_49966_(), 3);
					// The core's coordinates go on the machine only when m_5776_ is false and a
					// block entity is present.
					if (!world.m_5776_()) {
						BlockPos _bp = BlockPos.m_274561_(x - 1, y - 1, z);
						BlockEntity _blockEntity = world.m_7702_(_bp);
						BlockState _bs = world.m_8055_(_bp);
						if (_blockEntity != null)
							_blockEntity.getPersistentData().m_128347_("x", x);
						if (world instanceof Level _level)
							_level.m_7260_(_bp, _bs, _bs, 3);
					}
					if (!world.m_5776_()) {
						BlockPos _bp = BlockPos.m_274561_(x - 1, y - 1, z);
						BlockEntity _blockEntity = world.m_7702_(_bp);
						BlockState _bs = world.m_8055_(_bp);
						if (_blockEntity != null)
							_blockEntity.getPersistentData().m_128347_("y", y);
						if (world instanceof Level _level)
							_level.m_7260_(_bp, _bs, _bs, 3);
					}
					if (!world.m_5776_()) {
						BlockPos _bp = BlockPos.m_274561_(x - 1, y - 1, z);
						BlockEntity _blockEntity = world.m_7702_(_bp);
						BlockState _bs = world.m_8055_(_bp);
						if (_blockEntity != null)
							_blockEntity.getPersistentData().m_128347_("z", z);
						if (world instanceof Level _level)
							_level.m_7260_(_bp, _bs, _bs, 3);
					}
					{
						// Last orientation step. Whichever property is applied, execute returns
						// right after, and this is already its final step.
						Direction _dir = Direction.EAST;
						BlockPos _pos = BlockPos.m_274561_(x - 1, y - 1, z);
						BlockState _bs = world.m_8055_(_pos);
						Property<?> _property = _bs.m_60734_().m_49965_().m_61081_("facing");
						if (_property instanceof DirectionProperty _dp && _dp.m_6908_().contains(_dir)) {
							world.m_7731_(_pos, _bs.m_61124_(_dp, _dir), 3);
							return;
						} else {
							_property = _bs.m_60734_().m_49965_().m_61081_("axis");
							if (_property instanceof EnumProperty _ap && _ap.m_6908_().contains(_dir.m_122434_())) {
								world.m_7731_(_pos, _bs.m_61124_(_ap, _dir.m_122434_()), 3);
								return;
							}
						}
					}
				}
			}
		}
	}
}
