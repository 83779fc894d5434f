/*
 * Runs each player tick while the advanced workbench screen is open and drives that screen from
 * the touch state it saved in the player's capability: screen size, the last click and whether the
 * mouse is held. It re-checks whether the inventory holds the selected recipe's ingredients and
 * tools, handles clicks on the four category buttons and the recipe grid, and moves a
 * hold-to-craft progress counter up or down. Recipe definitions are read from the world-level
 * advancedWorkbenchRecipes tag, keyed by recipe name, with recipe, requiredTools and output
 * subtags. On the held tick after progress reaches craftAmountMax, tools are damaged, ingredients
 * removed, output and xp given, and progress resets. Every change goes into the player's
 * lastUsedAdvancedWorkbench tag, which is stored back and synced at the end of each run.
 */
package net.solrotec.fomekreforged.procedures;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.Nullable;

import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.registries.ForgeRegistries;
import net.solrotec.fomekreforged.JeiUtil;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;
import net.solrotec.fomekreforged.world.inventory.AdvancedWorkbenchGuiMenu;

/**
 * Registers the static handler below on the Forge event bus, so no instance is ever created.
 */
@Mod.EventBusSubscriber
public class AdvancedWorkbenchHandlerProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase is handled, so the logic runs once per player per tick rather than
		// twice.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player);
		}
	}

	/**
	 * Entry point for callers that have no event; it passes null through to the same logic.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		// A missing entity ends the run before any capability is read.
		if (entity == null) {
			return;
		}
		boolean booleanHolding = false;
		boolean isItemReady = false;
		boolean isToolReady = false;
		ItemStack currentStack = ItemStack.f_41583_;
		String currentRecipe = "";
		double x = 0;
		double height = 0;
		double width = 0;
		double y = 0;
		double col = 0;
		double iterator = 0;
		double row = 0;
		double loop2 = 0;
		double sum_value = 0;
		// Everything below runs only while the player's open menu is the advanced workbench and
		// JeiUtil reports no recipe view active, so a covering recipe view pauses input and
		// progress.
		if (entity instanceof Player _plr0 && (_plr0.f_36096_ instanceof AdvancedWorkbenchGuiMenu && !JeiUtil.isJeiRecipeGuiActive())) {
			// With the capability absent, a fresh default PlayerVariables supplies the tags, and
			// the same fallback is used for each read below.
			CompoundTag workbench_variables = ((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).lastUsedAdvancedWorkbench;
			CompoundTag gui_details = new CompoundTag();
			CompoundTag button0 = new CompoundTag();
			// The screen, button0 and holdState tags are read as copies; a missing tag yields an
			// empty one, so size and coordinates fall back to 0.
			gui_details = ((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).advancedWorkbenchTouch
					.m_128423_("screen") instanceof CompoundTag _compoundTag ? _compoundTag.m_6426_() : new CompoundTag();
			button0 = ((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).advancedWorkbenchTouch
					.m_128423_("button0") instanceof CompoundTag _compoundTag1 ? _compoundTag1.m_6426_() : new CompoundTag();
			CompoundTag mouse = ((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).advancedWorkbenchTouch
					.m_128423_("holdState") instanceof CompoundTag _compoundTag2 ? _compoundTag2.m_6426_() : new CompoundTag();
			// width and height hold the centre of the screen
			width = (gui_details.m_128423_("width") instanceof IntTag _intTag ? _intTag.m_7047_() : 0) / 2;
			// Both halves use integer division before widening, so an odd width of 401 gives a
			// centre of 200.0, not 200.5.
			height = (gui_details.m_128423_("height") instanceof IntTag _intTag1 ? _intTag1.m_7047_() : 0) / 2;
			// Holding counts only when isHolding is a byte tag equal to 1; any other value or a
			// missing tag means not holding.
			booleanHolding = mouse.m_128423_("isHolding") instanceof ByteTag _byteTag ? _byteTag.m_7063_() == 1 : false;
			// Readiness is re-checked every tick a recipe is selected, so ingredients or tools that
			// leave during a craft stop it.
			if (!(workbench_variables.m_128423_("selectedRecipe") instanceof StringTag _stringTag ? _stringTag.m_7916_() : "").equals("") || workbench_variables.m_128456_()) {
				currentRecipe = workbench_variables.m_128423_("selectedRecipe") instanceof StringTag _stringTag1 ? _stringTag1.m_7916_() : "";
				// An unknown recipe name yields empty tags, so with no ingredients and no tools
				// both flags come out true.
				CompoundTag loopRecipeData = FomekreforgedModVariables.MapVariables.get(world).advancedWorkbenchRecipes
						.m_128423_(currentRecipe) instanceof CompoundTag _compoundTag3 ? _compoundTag3.m_6426_() : new CompoundTag();
				CompoundTag recipeData = loopRecipeData.m_128423_("recipe") instanceof CompoundTag _compoundTag4 ? _compoundTag4.m_6426_() : new CompoundTag();
				CompoundTag requiredToolsData = loopRecipeData.m_128423_("requiredTools") instanceof CompoundTag _compoundTag5 ? _compoundTag5.m_6426_() : new CompoundTag();
				CompoundTag outputData = loopRecipeData.m_128423_("output") instanceof CompoundTag _compoundTag6 ? _compoundTag6.m_6426_() : new CompoundTag();
				sum_value = 0;
				iterator = 0;
				isItemReady = false;
				isToolReady = false;
				ListTag checkList = new ListTag();
				// One entry per ingredient: true when the inventory holds enough of it
				for (String key : recipeData.m_128431_()) {
					CompoundTag itemNbt = recipeData.m_128423_(key) instanceof CompoundTag _compoundTag7 ? _compoundTag7.m_6426_() : new CompoundTag();
					sum_value = 0;
					iterator = 0;
					// The handler is looked up again for each ingredient; an entity without one
					// adds no true entry, so an ingredient with a positive amount is marked
					// missing.
					AtomicReference<IItemHandler> handlerRef = new AtomicReference<>();
					entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(handlerRef::set);
					if (handlerRef.get() != null) {
						for (int _idx = 0; _idx < handlerRef.get().getSlots(); _idx++) {
							ItemStack stack = handlerRef.get().getStackInSlot(_idx).m_41777_();
							// Keys are item ids; lowercasing with a fixed English locale keeps the
							// id stable under locales with unusual case rules.
							if (stack.m_41720_() == ForgeRegistries.ITEMS.getValue(new ResourceLocation(key.toLowerCase(Locale.ENGLISH)))) {
								sum_value += stack.m_41613_();
								// Counts are summed over all matching slots: with amount 5 and
								// slots of 3 and 4, the sum reaches 7 at the second slot, one true
								// entry is added and the scan stops.
								if (sum_value >= (itemNbt.m_128423_("amount") instanceof DoubleTag _doubleTag1 ? _doubleTag1.m_7061_() : 0.0)) {
									checkList.m_7614_(0, ByteTag.m_128273_(true));
									break;
								}
							}
						}
					}
					// A missing or zero amount never adds a false entry, so such an ingredient
					// never blocks the recipe.
					if (sum_value < (itemNbt.m_128423_("amount") instanceof DoubleTag _doubleTag1 ? _doubleTag1.m_7061_() : 0.0)) {
						checkList.m_7614_(0, ByteTag.m_128273_(false));
					}
					iterator += 1;
				}
				isItemReady = true;
				// The flag is true only when every entry is true; an empty list, as with no
				// ingredients, leaves it true.
				for (Tag entry : checkList) {
					if ((entry instanceof ByteTag _byteTag1 ? _byteTag1.m_7063_() == 1 ? 1 : 0 : 0) == 0) {
						isItemReady = false;
						break;
					}
				}
				workbench_variables.m_128365_("recipe.hasRecipeItems", ByteTag.m_128273_(isItemReady));
				iterator = 0;
				// With no required tools they count as ready; the first tool not found ends the check.
				isToolReady = true;
				for (String key : requiredToolsData.m_128431_()) {
					// Each tool starts as missing, so one matching slot anywhere in the inventory
					// is needed to keep the check going.
					isToolReady = false;
					AtomicReference<IItemHandler> handlerRef = new AtomicReference<>();
					entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(handlerRef::set);
					if (handlerRef.get() != null) {
						for (int _idx = 0; _idx < handlerRef.get().getSlots(); _idx++) {
							ItemStack stack = handlerRef.get().getStackInSlot(_idx).m_41777_();
							if (stack.m_41720_() == ForgeRegistries.ITEMS.getValue(new ResourceLocation(key.toLowerCase(Locale.ENGLISH)))) {
								isToolReady = true;
								break;
							}
						}
					}
					iterator += 1;
					if (!isToolReady) {
						break;
					}
				}
				workbench_variables.m_128365_("recipe.hasRequiredTools", ByteTag.m_128273_(isToolReady));
			}
			// This lookup uses the player's own recipes tag, not the world map, and the
			// requiredToolsData it yields is the set of tools damaged when a craft completes.
			CompoundTag loopRecipeData = (workbench_variables.m_128423_("recipes") instanceof CompoundTag _compoundTag3 ? _compoundTag3.m_6426_() : new CompoundTag())
					.m_128423_(workbench_variables.m_128423_("selectedRecipe") instanceof StringTag _stringTag1 ? _stringTag1.m_7916_() : "") instanceof CompoundTag _compoundTag4 ? _compoundTag4.m_6426_() : new CompoundTag();
			CompoundTag recipeData = loopRecipeData.m_128423_("recipe") instanceof CompoundTag _compoundTag5 ? _compoundTag5.m_6426_() : new CompoundTag();
			CompoundTag requiredToolsData = loopRecipeData.m_128423_("requiredTools") instanceof CompoundTag _compoundTag6 ? _compoundTag6.m_6426_() : new CompoundTag();
			CompoundTag outputData = loopRecipeData.m_128423_("output") instanceof CompoundTag _compoundTag7 ? _compoundTag7.m_6426_() : new CompoundTag();
			// A non-empty button0 tag means a click was recorded, so category buttons and grid
			// slots are tested against its coordinates.
			if (!button0.m_128456_()) {
				x = button0.m_128423_("x") instanceof IntTag _intTag2 ? _intTag2.m_7047_() : 0.0;
				y = button0.m_128423_("y") instanceof IntTag _intTag3 ? _intTag3.m_7047_() : 0.0;
				// Category buttons are 20-pixel squares in one column; with a centre of (200, 150)
				// the materials button covers x 9 to 29 and y 74 to 94, both edges included.
				if (x >= width - 191.0 && x <= width - 171.0 && y >= height - 76.0 && y <= height - 56.0) {
					workbench_variables.m_128365_("category", StringTag.m_129297_("materials"));
					workbench_variables.m_128365_("selectedRecipe", StringTag.m_129297_(""));
					// Switching category clears the selection and both progress values, so a craft
					// in progress is abandoned.
					workbench_variables.m_128365_("craftAmount", DoubleTag.m_128500_(0.0));
					workbench_variables.m_128365_("craftAmountMax", DoubleTag.m_128500_(0.0));
				}
				if (x >= width - 191.0 && x <= width - 171.0 && y >= height - 47.0 && y <= height - 27.0) {
					workbench_variables.m_128365_("category", StringTag.m_129297_("blocks"));
					workbench_variables.m_128365_("selectedRecipe", StringTag.m_129297_(""));
					workbench_variables.m_128365_("craftAmount", DoubleTag.m_128500_(0.0));
					workbench_variables.m_128365_("craftAmountMax", DoubleTag.m_128500_(0.0));
				}
				if (x >= width - 191.0 && x <= width - 171.0 && y >= height - 18.0 && y <= height + 2.0) {
					workbench_variables.m_128365_("category", StringTag.m_129297_("items"));
					workbench_variables.m_128365_("selectedRecipe", StringTag.m_129297_(""));
					workbench_variables.m_128365_("craftAmount", DoubleTag.m_128500_(0.0));
					workbench_variables.m_128365_("craftAmountMax", DoubleTag.m_128500_(0.0));
				}
				if (x >= width - 191.0 && x <= width - 171.0 && y >= height + 11.0 && y <= height + 31.0) {
					workbench_variables.m_128365_("category", StringTag.m_129297_("machines"));
					workbench_variables.m_128365_("selectedRecipe", StringTag.m_129297_(""));
					workbench_variables.m_128365_("craftAmount", DoubleTag.m_128500_(0.0));
					workbench_variables.m_128365_("craftAmountMax", DoubleTag.m_128500_(0.0));
				}
				row = 0;
				col = 0;
				iterator = 0;
				// Recipe slots of the selected category are laid out in a grid four wide
				for (String key : FomekreforgedModVariables.MapVariables.get(world).advancedWorkbenchRecipes.m_128431_()) {
					loopRecipeData = FomekreforgedModVariables.MapVariables.get(world).advancedWorkbenchRecipes
							.m_128423_(key) instanceof CompoundTag _compoundTag8 ? _compoundTag8.m_6426_() : new CompoundTag();
					outputData = loopRecipeData.m_128423_("output") instanceof CompoundTag _compoundTag9 ? _compoundTag9.m_6426_() : new CompoundTag();
					// Only recipes of the current category take grid cells, and once 33 of them
					// have been placed, indices 0 through 32, the rest are skipped.
					if (!(iterator <= 32.0)
							|| !(workbench_variables.m_128423_("category") instanceof StringTag _stringTag2 ? _stringTag2.m_7916_() : "")
									.equals(loopRecipeData.m_128423_("category") instanceof StringTag _stringTag3 ? _stringTag3.m_7916_() : "")) {
						continue;
					}
					// Cells are 18 pixels wide with edges included; with centre (200, 150), the
					// cell at column 2, row 1 spans x 70 to 88 and y 72 to 90.
					if (x >= 9.0 + width - 175.0 + col * 18.0 && x <= 9.0 + width - 175.0 + col * 18.0 + 18.0 && y >= 9.0 + height - 87.0 + row * 18.0 && y <= 9.0 + height - 87.0 + row * 18.0 + 18.0) {
						workbench_variables.m_128365_("selectedRecipe", StringTag.m_129297_(key));
						workbench_variables.m_128365_("craftAmount", DoubleTag.m_128500_(0.0));
						// Progress restarts at 0, and its target is the recipe's output craftTime,
						// or 0 when missing, which blocks crafting.
						workbench_variables.m_128365_("craftAmountMax",
								DoubleTag.m_128500_(outputData.m_128423_("craftTime") instanceof DoubleTag _doubleTag1 ? _doubleTag1.m_7061_() : 0.0));
						break;
					}
					iterator += 1;
					col += 1;
					if (col >= 4.0) {
						col = 0;
						row += 1;
					}
				}
				button0 = new CompoundTag();
			}
			// The world recipe is looked up again here, but the craft below reads its data from
			// the player's recipes tag.
			if (booleanHolding) {
				loopRecipeData = FomekreforgedModVariables.MapVariables.get(world).advancedWorkbenchRecipes
						.m_128423_(workbench_variables.m_128423_("selectedRecipe") instanceof StringTag _stringTag2 ? _stringTag2.m_7916_() : "") instanceof CompoundTag _compoundTag8 ? _compoundTag8.m_6426_() : new CompoundTag();
				x = mouse.m_128423_("x") instanceof IntTag _intTag2 ? _intTag2.m_7047_() : 0.0;
				y = mouse.m_128423_("y") instanceof IntTag _intTag3 ? _intTag3.m_7047_() : 0.0;
				// The craft button is 62 by 14 pixels; with centre (200, 150) it spans x 169 to
				// 231 and y 167 to 181.
				if (x >= width - 31.0 && x <= width + 31.0 && y >= height + 17.0 && y <= height + 31.0) {
					// Crafting advances only with a selected recipe, a non-zero target and both
					// readiness flags set to 1 by this tick's check.
					if ((!(workbench_variables.m_128423_("selectedRecipe") instanceof StringTag _stringTag3 ? _stringTag3.m_7916_() : "").equals("") || workbench_variables.m_128456_())
							&& (workbench_variables.m_128423_("craftAmountMax") instanceof DoubleTag _doubleTag1 ? _doubleTag1.m_7061_() : 0.0) != 0.0
							&& (workbench_variables.m_128423_("recipe.hasRequiredTools") instanceof ByteTag _byteTag1 ? _byteTag1.m_7063_() == 1 ? 1 : 0 : 0) == 1
							&& (workbench_variables.m_128423_("recipe.hasRecipeItems") instanceof ByteTag _byteTag2 ? _byteTag2.m_7063_() == 1 ? 1 : 0 : 0) == 1) {
						// Progress rises by 1 per held tick; with craftTime 40 it reaches 40 after
						// 40 ticks, and the 41st held tick completes the craft.
						if ((workbench_variables.m_128423_("craftAmount") instanceof DoubleTag _doubleTag2 ? _doubleTag2.m_7061_() : 0.0)
								< (workbench_variables.m_128423_("craftAmountMax") instanceof DoubleTag _doubleTag3 ? _doubleTag3.m_7061_() : 0.0)) {
							workbench_variables.m_128365_("craftAmount",
									DoubleTag.m_128500_((workbench_variables.m_128423_("craftAmount") instanceof DoubleTag _doubleTag4 ? _doubleTag4.m_7061_() : 0.0) + 1.0));
						} else {
							loopRecipeData = (workbench_variables.m_128423_("recipes") instanceof CompoundTag _compoundTag9 ? _compoundTag9.m_6426_() : new CompoundTag())
									.m_128423_(workbench_variables.m_128423_("selectedRecipe") instanceof StringTag _stringTag4 ? _stringTag4.m_7916_() : "") instanceof CompoundTag _compoundTag10 ? _compoundTag10.m_6426_() : new CompoundTag();
							outputData = loopRecipeData.m_128423_("output") instanceof CompoundTag _compoundTag11 ? _compoundTag11.m_6426_() : new CompoundTag();
							recipeData = loopRecipeData.m_128423_("recipe") instanceof CompoundTag _compoundTag12 ? _compoundTag12.m_6426_() : new CompoundTag();
							iterator = 0;
							loop2 = 0;
							// Each required tool takes one point of damage
							for (String key : requiredToolsData.m_128431_()) {
								// loop2 counts slots passed before the match, so it equals the
								// slot index of the first matching tool.
								loop2 = 0;
								AtomicReference<IItemHandler> handlerRef = new AtomicReference<>();
								entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(handlerRef::set);
								if (handlerRef.get() != null) {
									for (int _idx = 0; _idx < handlerRef.get().getSlots(); _idx++) {
										ItemStack stack = handlerRef.get().getStackInSlot(_idx).m_41777_();
										if (stack.m_41720_() == ForgeRegistries.ITEMS.getValue(new ResourceLocation(key.toLowerCase(Locale.ENGLISH)))) {
											currentStack = stack.m_41777_();
											ItemStack _ist = currentStack;
											// A true result means the tool broke: the copy loses
											// one item and its damage resets to zero. A copy of the
											// emptied stack is the empty stack, which the count of 1
											// below leaves empty, so the broken tool leaves its slot.
											if (_ist.m_220157_(1, RandomSource.m_216327_(), null)) {
												_ist.m_41774_(1);
												_ist.m_41721_(0);
											}
											int _slotid = (int) loop2;
											ItemStack _setstack = currentStack.m_41777_();
											_setstack.m_41764_(1);
											// The damaged copy is written back only through a
											// handler that allows direct slot writes; otherwise
											// the tool is left unchanged.
											entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
												if (capability instanceof IItemHandlerModifiable _modHandler) {
													_modHandler.setStackInSlot(_slotid, _setstack);
												}
											});
											break;
										}
										loop2 += 1;
									}
								}
								iterator += 1;
							}
							// For each ingredient, up to its amount, truncated to an int, of
							// matching items are removed from the inventory and the crafting grid.
							for (String key : recipeData.m_128431_()) {
								if (entity instanceof Player _player) {
									ItemStack _stktoremove = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(key.toLowerCase(Locale.ENGLISH))));
									_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(),
											(int) ((recipeData.m_128423_(key) instanceof CompoundTag _compoundTag13 ? _compoundTag13.m_6426_() : new CompoundTag())
													.m_128423_("amount") instanceof DoubleTag _doubleTag4 ? _doubleTag4.m_7061_() : 0.0),
											_player.f_36095_.m_39730_());
								}
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(
										(outputData.m_128423_("item") instanceof StringTag _stringTag5 ? _stringTag5.m_7916_() : "").toLowerCase(Locale.ENGLISH)))).m_41777_();
								// The output stack's count comes from output amount;
								// giveItemToPlayer drops whatever does not fit in the inventory.
								_setstack.m_41764_((int) (outputData.m_128423_("amount") instanceof DoubleTag _doubleTag4 ? _doubleTag4.m_7061_() : 0.0));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player1) {
								// The xp value is truncated to whole experience points before it
								// is given.
								_player1.m_6756_((int) (outputData.m_128423_("xp") instanceof DoubleTag _doubleTag4 ? _doubleTag4.m_7061_() : 0.0));
							}
							// Resetting progress means holding on starts the next craft from zero.
							workbench_variables.m_128365_("craftAmount", DoubleTag.m_128500_(0.0));
						}
					}
				} else if ((workbench_variables.m_128423_("craftAmount") instanceof DoubleTag _doubleTag1 ? _doubleTag1.m_7061_() : 0.0) > 0.0) {
					workbench_variables.m_128365_("craftAmount",
							DoubleTag.m_128500_((workbench_variables.m_128423_("craftAmount") instanceof DoubleTag _doubleTag2 ? _doubleTag2.m_7061_() : 0.0) - 1.0));
				}
			} else if ((workbench_variables.m_128423_("craftAmount") instanceof DoubleTag _doubleTag1 ? _doubleTag1.m_7061_() : 0.0) > 0.0) {
				workbench_variables.m_128365_("craftAmount",
						DoubleTag.m_128500_((workbench_variables.m_128423_("craftAmount") instanceof DoubleTag _doubleTag2 ? _doubleTag2.m_7061_() : 0.0) - 1.0));
			}
			// Without a selected recipe progress is forced to 0 every tick.
			if ((workbench_variables.m_128423_("selectedRecipe") instanceof StringTag _stringTag2 ? _stringTag2.m_7916_() : "").equals("") || workbench_variables.m_128456_()) {
				workbench_variables.m_128365_("craftAmount", DoubleTag.m_128500_(0.0));
			}
			// The edited tag is stored back on the player's capability and synced, so the next
			// tick and the screen see the same state.
			if (entity instanceof Player _player) {
				CompoundTag _setval = workbench_variables;
				_player.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.lastUsedAdvancedWorkbench = _setval;
					capability.syncPlayerVariables(_player);
				});
			}
		}
	}
}
