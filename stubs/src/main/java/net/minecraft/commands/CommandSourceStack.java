// Stand-in for net.minecraft.commands.CommandSourceStack, written for this mod; not the real class.
package net.minecraft.commands;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Who runs a command, where, and with which permission level. */
public class CommandSourceStack {
	private final CommandSource source;
	private final Vec3 worldPosition;
	private final ServerLevel level;
	private final int permissionLevel;
	private final MinecraftServer server;
	@Nullable
	private final Entity entity;

	public CommandSourceStack(CommandSource source, Vec3 worldPosition, ServerLevel level, int permissionLevel, MinecraftServer server, @Nullable Entity entity) {
		this.source = source;
		this.worldPosition = worldPosition;
		this.level = level;
		this.permissionLevel = permissionLevel;
		this.server = server;
		this.entity = entity;
	}

	/** getEntity(): null for a source without an entity. */
	@Nullable
	public Entity m_81373_() {
		return entity;
	}

	/** getPosition() */
	public Vec3 m_81371_() {
		return worldPosition;
	}

	/** getLevel() */
	public ServerLevel m_81372_() {
		return level;
	}

	/** Forge: the level on either side; a command source is on the server. */
	public Level getUnsidedLevel() {
		return level;
	}

	/** hasPermission(level) */
	public boolean m_6761_(int level) {
		return permissionLevel >= level;
	}

	/** getServer() */
	public MinecraftServer m_81377_() {
		return server;
	}

	/** A failed command tells its source why. */
	public void sendFailure(Component message) {
		source.m_213846_(message);
	}
}
