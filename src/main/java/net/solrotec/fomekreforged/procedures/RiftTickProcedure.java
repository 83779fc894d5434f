/*
 * Runs on every living-entity tick but acts only on rift entities. A rift first seen above height
 * 190 is dropped once onto the first liquid or ground found by scanning down. After that, each
 * tick its motion is cleared and its render state under "effect.riftrender" is either seeded or
 * advanced. That state holds points indexed -5 to 5, each drifting sideways toward its own random
 * waypoint. It also holds an "openMultiplier" that eases toward 1 while another living entity is
 * close and "travelCooldown" is zero, and toward 0.1 otherwise. Each point's "_distance" is
 * derived from that multiplier.
 */
package net.solrotec.fomekreforged.procedures;

import java.text.DecimalFormat;
import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.solrotec.fomekreforged.entity.RiftEntity;

/**
 * Ticks rift entities: places them on the ground, keeps them at full health and still,
 * and animates the render points stored under "effect.riftrender".
 */
@Mod.EventBusSubscriber
public class RiftTickProcedure {
	/**
	 * Forge fires this for every living entity each tick; execute returns early for anything that
	 * is not a RiftEntity.
	 */
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
	}

	/**
	 * Entry point for callers without an event; it forwards with a null event.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	@SuppressWarnings("null")
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;


		Vec3 pointVec = Vec3.f_82478_;
		Vec3 targetVec = Vec3.f_82478_;
		Vec3 lerpedVec = Vec3.f_82478_;
		boolean near = false;
		double amount = 0;
		double xx = 0;
		double yy = 0;
		double zz = 0;
		double j = 0;
		double pointX = 0;
		double pointY = 0;
		double pointZ = 0;
		double waypointX = 0;
		double waypointY = 0;
		double waypointZ = 0;
		double pointDistance = 0;
		double dist = 0;
		double lineOpen = 0;

		if (entity instanceof RiftEntity) {
			// groundCheck is set only when a landing spot is found, so a rift above 190 with no
			// spot retries the scan on later ticks, while one at or below 190 is never moved by
			// this block.
			if (!entity.getPersistentData().m_128471_("groundCheck")) {
				if (y > 190) {
					// Scan downwards for the first liquid or solid ground and place the rift on it
					yy = 355;
					for (int index0 = 0; index0 < (int) 500; index0++) {
						{
							BlockPos _bp = BlockPos.m_274561_(x, yy, z);
							// Liquid is tested before the ground rule at the same level, so a rift
							// over liquid lands 2 above the first liquid block met instead of
							// scanning further down.
							if (world.m_8055_(_bp).m_60734_() instanceof LiquidBlock) {
								entity.m_6021_(x, yy + 2, z);
								if (entity instanceof ServerPlayer _ent)
									_ent.f_8906_.m_9774_(x, yy + 2, z, _ent.m_146908_(), _ent.m_146909_());
								entity.getPersistentData().m_128379_("groundCheck", true);
								break;
							}
						}
						// Ground means a non-occluding block at yy with an occluding block
						// directly below; e.g. air at 64 over stone at 63 puts the rift at 65.
						if (world.m_8055_(BlockPos.m_274561_(x, yy, z)).m_60815_() == false
								&& world.m_8055_(BlockPos.m_274561_(x, yy - 1, z)).m_60815_()) {
							entity.m_6021_(x, yy + 1, z);
							if (entity instanceof ServerPlayer _ent)
								_ent.f_8906_.m_9774_(x, yy + 1, z, _ent.m_146908_(), _ent.m_146909_());
							entity.getPersistentData().m_128379_("groundCheck", true);
							break;
						}
						yy += -1;
					}
				}
			}
			// Health is reset to the maximum on every living tick, undoing damage taken since the
			// previous tick.
			if (entity.m_6084_()) {
				if (entity instanceof LivingEntity _entity)
					_entity.m_21153_((float) (entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21233_() : -1));
			}

			// Motion is cleared on each tick so no velocity carries over from one tick to the
			// next.
			entity.m_20256_(new Vec3((0), (0), (0)));


			// Both the render state and travelCooldown are kept in this persistent compound, which
			// survives saves.
			CompoundTag fomekreforgedEntityRiftRenderSettings = entity.getPersistentData();

			// amount is the half-width of the point strip: indices run from -amount to amount,
			// giving 11 points for 5, and it also scales each point's distance.
			amount = 5;

			// The first tick without render state only seeds it; animation starts on the next
			// tick.
			if (!fomekreforgedEntityRiftRenderSettings.m_128441_("effect.riftrender")) {
				{
					CompoundTag _tag = new CompoundTag();
					j = 1;
					for (int index2 = 0; index2 < (int) (amount); index2++) {
						// DecimalFormat("##") prints whole doubles without a fraction and keeps
						// the sign, so j = 2 gives "point2_x" and -j gives "point-2_x", matching
						// the keys read in the update loop.
						_tag.m_128365_("point" + new DecimalFormat("##").format(0) + "_x", DoubleTag.m_128500_(0));
						_tag.m_128365_("point" + new DecimalFormat("##").format(0) + "_y", DoubleTag.m_128500_(0));

						_tag.m_128365_("point" + new DecimalFormat("##").format(0 + j) + "_x", DoubleTag.m_128500_(0));
						_tag.m_128365_("point" + new DecimalFormat("##").format(0 + j) + "_y", DoubleTag.m_128500_(0 + j));

						_tag.m_128365_("point" + new DecimalFormat("##").format(0 - j) + "_x", DoubleTag.m_128500_(0));
						_tag.m_128365_("point" + new DecimalFormat("##").format(0 - j) + "_y", DoubleTag.m_128500_(0 - j));

						_tag.m_128365_("waypoint" + new DecimalFormat("##").format(j) + "_x", DoubleTag.m_128500_(0));
						_tag.m_128365_("waypoint" + new DecimalFormat("##").format(j) + "_y", DoubleTag.m_128500_(0));
						_tag.m_128365_("waypoint" + new DecimalFormat("##").format(j) + "_z", DoubleTag.m_128500_(0));

						// Positive-index waypoints start at a random x in [-1, 1] with y equal to
						// the index; these puts replace the zeros written under the same keys just
						// above.
						_tag.m_128365_("waypoint" + new DecimalFormat("##").format(0 + j) + "_x", DoubleTag.m_128500_(Mth.m_216263_(RandomSource.m_216327_(), -1, 1)));
						_tag.m_128365_("waypoint" + new DecimalFormat("##").format(0 + j) + "_y", DoubleTag.m_128500_(0 + j));
						_tag.m_128365_("waypoint" + new DecimalFormat("##").format(0 + j) + "_z", DoubleTag.m_128500_(0));

						_tag.m_128365_("waypoint" + new DecimalFormat("##").format(0 - j) + "_x", DoubleTag.m_128500_(Mth.m_216263_(RandomSource.m_216327_(), -1, 1)));
						_tag.m_128365_("waypoint" + new DecimalFormat("##").format(0 - j) + "_y", DoubleTag.m_128500_(0 - j));
						_tag.m_128365_("waypoint" + new DecimalFormat("##").format(0 - j) + "_z", DoubleTag.m_128500_(Mth.m_216263_(RandomSource.m_216327_(), -1, 1)));
						j++;
					}
					// The rift starts fully open at 1 and is eased toward 1 or 0.1 on later ticks.
					_tag.m_128365_("openMultiplier", DoubleTag.m_128500_(1));
					fomekreforgedEntityRiftRenderSettings.m_128365_("effect.riftrender", _tag);
				}
			} else {
				{
					// Edits go to a copy of the stored compound that is written back at the end; a
					// missing or non-compound entry yields an empty tag whose reads all fall back
					// to 0.
					CompoundTag _tag = fomekreforgedEntityRiftRenderSettings.m_128423_("effect.riftrender") instanceof CompoundTag _tagCompound ? _tagCompound.m_6426_() : new CompoundTag();
					near = false;
					Vec3 _center = new Vec3(x, y, z);
					// The box reaches 6 blocks each way from the rift's position; any other living
					// entity in it opens the rift, but only while travelCooldown is 0, NaN or
					// absent.
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(6), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator != entity) {
							if (entityiterator instanceof LivingEntity
									&& ((fomekreforgedEntityRiftRenderSettings.m_128423_("travelCooldown") instanceof DoubleTag _dt ? _dt.m_7061_() : 0) == 0 || Double
											.isNaN(fomekreforgedEntityRiftRenderSettings.m_128423_("travelCooldown") instanceof DoubleTag _dt2 ? _dt2.m_7061_() : 0))) {
								near = true;
							}
						}
					}
					if (near) {
						// Eases 10% of the gap toward 1 per tick and snaps to 1 at 0.95; e.g. from
						// 0.1 the next value is 0.19.
						_tag.m_128365_("openMultiplier",
								DoubleTag.m_128500_(Mth.m_14139_(0.1, (_tag.m_128423_("openMultiplier") instanceof DoubleTag _dt ? _dt.m_7061_() : 0), 1)));
						if ((_tag.m_128423_("openMultiplier") instanceof DoubleTag _dt ? _dt.m_7061_() : 0) >= 0.95) {
							_tag.m_128365_("openMultiplier", DoubleTag.m_128500_(1));
						}
					} else {
						// Closes more slowly, 5% of the gap toward 0.1, snapping to 0.1 at 0.15 or
						// below; e.g. 1 becomes 0.955.
						_tag.m_128365_("openMultiplier",
								DoubleTag.m_128500_(Mth.m_14139_(0.05, (_tag.m_128423_("openMultiplier") instanceof DoubleTag _dt ? _dt.m_7061_() : 0), 0.1)));
						if ((_tag.m_128423_("openMultiplier") instanceof DoubleTag _dt ? _dt.m_7061_() : 0) <= 0.15) {
							_tag.m_128365_("openMultiplier", DoubleTag.m_128500_(0.1));
						}
					}
					j = -amount;
					for (int index3 = 0; index3 < (int) (amount * 2 + 1); index3++) {
						xx = (_tag.m_128423_("point" + new DecimalFormat("##").format(j) + "_x") instanceof DoubleTag _dt ? _dt.m_7061_() : 0);
						yy = (_tag.m_128423_("point" + new DecimalFormat("##").format(j) + "_y") instanceof DoubleTag _dt ? _dt.m_7061_() : 0);
						waypointX = (_tag.m_128423_("waypoint" + new DecimalFormat("##").format(j) + "_x") instanceof DoubleTag _dt ? _dt.m_7061_() : 0);
						waypointY = (_tag.m_128423_("waypoint" + new DecimalFormat("##").format(j) + "_y") instanceof DoubleTag _dt ? _dt.m_7061_() : 0);
						pointVec = new Vec3(xx, yy, 0);
						targetVec = new Vec3(waypointX, waypointY, 0);
						// The lerp factor is (1/amount)*0.2 clamped to [0.08, 0.2]; with amount 5
						// that is 0.04, raised to 0.08, so each point covers 8% of its remaining
						// gap per tick.
						lerpedVec = pointVec.m_165921_(targetVec, Mth.m_14008_((1 / amount) * 0.2, 0.08, 0.2));
						// Only x is kept from the lerp, and y is rewritten as the index below, so
						// points move sideways only.
						xx = lerpedVec.m_7096_();
						// Once a step is 0.01 or less (a gap near 0.125 at factor 0.08) the point
						// has arrived and gets a new waypoint with x in [-0.25, 0.25]; waypoint0,
						// never seeded, reads as 0 and is rolled on the first update.
						if (pointVec.m_82554_(lerpedVec) <= 0.01) {
							_tag.m_128365_("waypoint" + new DecimalFormat("##").format(j) + "_x", DoubleTag.m_128500_(Mth.m_216263_(RandomSource.m_216327_(), -0.25, 0.25)));
							_tag.m_128365_("waypoint" + new DecimalFormat("##").format(j) + "_y", DoubleTag.m_128500_(j));
						}
						_tag.m_128365_("point" + new DecimalFormat("##").format(j) + "_x", DoubleTag.m_128500_(xx));
						_tag.m_128365_("point" + new DecimalFormat("##").format(j) + "_y", DoubleTag.m_128500_(j));
						// Distance falls off as amount/|j| times openMultiplier: with multiplier
						// 1, j = 0 gives 5, j = ±2 gives 2.5, and the end points ±5 are forced to
						// 0.
						if (j == 0)
							pointDistance = (amount * (_tag.m_128423_("openMultiplier") instanceof DoubleTag _dt ? _dt.m_7061_() : 0));
						if (j != 0)
							pointDistance = ((j < 0 ? -amount : amount) / j) * (_tag.m_128423_("openMultiplier") instanceof DoubleTag _dt ? _dt.m_7061_() : 0);
						if (j == -amount || j == amount)
							pointDistance = 0;
						_tag.m_128365_("point" + new DecimalFormat("##").format(j) + "_distance", DoubleTag.m_128500_(pointDistance));
						j++;
					}
					fomekreforgedEntityRiftRenderSettings.m_128365_("effect.riftrender", _tag);
				}
			}
			// travelCooldown drops by one per rift tick until it reaches 0, which lets the rift
			// open for nearby entities again.
			if (fomekreforgedEntityRiftRenderSettings.m_128441_("travelCooldown") && (fomekreforgedEntityRiftRenderSettings.m_128423_("travelCooldown") instanceof DoubleTag _dt ? _dt.m_7061_() : 0) > 0) {
				fomekreforgedEntityRiftRenderSettings.m_128365_("travelCooldown",
						DoubleTag.m_128500_((fomekreforgedEntityRiftRenderSettings.m_128423_("travelCooldown") instanceof DoubleTag _dt2 ? _dt2.m_7061_() : 0) - 1));
			}
		}
	}
}
