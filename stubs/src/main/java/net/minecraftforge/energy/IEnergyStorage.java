// Stand-in for net.minecraftforge.energy.IEnergyStorage, written for this mod; not the real class.
package net.minecraftforge.energy;

public interface IEnergyStorage {
	int getEnergyStored();
}
