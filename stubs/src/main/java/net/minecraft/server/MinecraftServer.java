// Stand-in for net.minecraft.server.MinecraftServer, written for this mod; not the real class.
package net.minecraft.server;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

import com.mojang.authlib.GameProfile;

import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelStorageSource;
import net.minecraft.world.level.storage.PrimaryLevelData;
import net.minecraft.world.level.storage.WorldData;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.LevelEvent;

public abstract class MinecraftServer implements Executor {
	// storageSource, under its SRG name as the game has it at run time (the mod reads it through reflection).
	protected final LevelStorageSource.LevelStorageAccess f_129744_;
	private final PrimaryLevelData worldData;
	private final ServerLevel overworld;
	private final List<ServerPlayer> players = new ArrayList<>();
	private final ServerAdvancementManager advancements = new ServerAdvancementManager();
	private final Map<ServerPlayer, PlayerAdvancements> playerAdvancements = new HashMap<>();
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
	private volatile boolean running = true;
	private volatile boolean stopped;
	private Commands commands;

	protected MinecraftServer(LevelStorageSource.LevelStorageAccess storage) throws IOException {
		this.f_129744_ = storage;
		this.worldData = storage.readOrCreate();
		this.overworld = new ServerLevel(this, storage.getFolder(), Level.f_46428_);
	}

	/** Starts the server: its commands are built (RegisterCommandsEvent), then its level is loaded. */
	public void start() {
		commands = new Commands(isDedicatedServer() ? Commands.CommandSelection.DEDICATED : Commands.CommandSelection.INTEGRATED);
		MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(overworld));
	}

	public abstract boolean isDedicatedServer();

	/** The permission level (0-4) the server grants a player. */
	public abstract int getProfilePermissions(GameProfile profile);

	public WorldData m_129910_() {
		return worldData;
	}

	/** getAdvancements */
	public ServerAdvancementManager m_129889_() {
		return advancements;
	}

	public PlayerAdvancements getPlayerAdvancements(ServerPlayer player) {
		return playerAdvancements.computeIfAbsent(player,
				p -> new PlayerAdvancements(new File(f_129744_.getFolder(), "advancements/" + p.m_20149_() + ".json"), advancements));
	}

	public ServerLevel m_129783_() {
		return overworld;
	}

	public ServerLevel m_129880_(ResourceKey<Level> dimension) {
		return dimension == Level.f_46428_ ? overworld : null;
	}

	public List<ServerPlayer> getPlayers() {
		return new ArrayList<>(players);
	}

	public ServerPlayer getPlayer(UUID uuid) {
		for (ServerPlayer p : players)
			if (p.m_20148_().equals(uuid))
				return p;
		return null;
	}

	public ServerPlayer getPlayerByName(String name) {
		for (ServerPlayer p : players)
			if (p.m_36316_().getName().equals(name))
				return p;
		return null;
	}

	public boolean isStopped() {
		return stopped;
	}

	@Override
	public void execute(Runnable task) {
		tasks.add(task);
	}

	/** One server tick: queued tasks and packets, then the tick events and the level. */
	public void tick() {
		if (stopped)
			return;
		if (!running) {
			stopServer();
			return;
		}
		Runnable task;
		while ((task = tasks.poll()) != null)
			task.run();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
		overworld.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
	}

	/** halt(wait): asks the server to stop; with wait on the game thread it stops at once. */
	public void m_7570_(boolean wait) {
		running = false;
		if (wait)
			stopServer();
	}

	private synchronized void stopServer() {
		if (stopped)
			return;
		for (ServerPlayer p : getPlayers())
			removePlayer(p);
		saveAll();
		MinecraftForge.EVENT_BUS.post(new LevelEvent.Unload(overworld));
		stopped = true;
	}

	private File playerFile(GameProfile profile) {
		return new File(f_129744_.getFolder(), "playerdata/" + profile.getId() + ".dat");
	}

	/** A player joins: its saved data is read back, it enters the overworld and the login event is posted. */
	public ServerPlayer placeNewPlayer(GameProfile profile) {
		ServerPlayer player = new ServerPlayer(this, overworld, profile);
		File file = playerFile(profile);
		if (file.exists()) {
			try (InputStream in = Files.newInputStream(file.toPath())) {
				player.m_20258_(NbtIo.m_128939_(in));
			} catch (IOException e) {
				throw new RuntimeException("Could not read " + file, e);
			}
		}
		players.add(player);
		overworld.m_7967_(player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	public void removePlayer(ServerPlayer player) {
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
		savePlayer(player);
		players.remove(player);
		playerAdvancements.remove(player);
		player.m_9236_().removeEntity(player);
	}

	private void savePlayer(ServerPlayer player) {
		File file = playerFile(player.m_36316_());
		file.getParentFile().mkdirs();
		try (OutputStream out = Files.newOutputStream(file.toPath())) {
			NbtIo.m_128947_(player.m_20240_(new CompoundTag()), out);
		} catch (IOException e) {
			throw new RuntimeException("Could not write " + file, e);
		}
		if (playerAdvancements.containsKey(player))
			playerAdvancements.get(player).save();
	}

	public void saveAll() {
		for (ServerPlayer p : players)
			savePlayer(p);
		overworld.save();
		try {
			f_129744_.write(worldData);
		} catch (IOException e) {
			throw new RuntimeException("Could not write level.dat", e);
		}
	}

	/** A chat command typed by a player reaches the server and runs there, in its next tick, as that player. */
	public void runCommand(ServerPlayer player, String command) {
		execute(() -> commands.m_230957_(player.m_20203_(), command));
	}

	/** A message to a player is shown by the client that plays it. */
	public abstract void sendToClient(ServerPlayer player, Component message, boolean actionBar);

	/** A packet to a player runs on the next tick of the client that plays it, on that client's player. */
	public abstract void sendToClient(ServerPlayer player, Consumer<Player> onClient);
}
