/*
 * Returns the collectAttributes tag held in the entity's player-variables capability, read from a
 * fresh PlayerVariables when the capability is absent; a null entity gets a new empty CompoundTag.
 */
package net.solrotec.fomekreforged.procedures;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

public class ReturnTestProcedure {

	public static CompoundTag execute(Entity entity) {
		if (entity == null)
			return new CompoundTag();
		return ((FomekreforgedModVariables.PlayerVariables) entity
				.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new FomekreforgedModVariables.PlayerVariables())).collectAttributes;
	}
}
