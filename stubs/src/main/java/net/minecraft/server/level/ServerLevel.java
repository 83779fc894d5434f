// Stand-in for net.minecraft.server.level.ServerLevel, written for this mod; not the real class.
package net.minecraft.server.level;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.level.storage.LevelData;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class ServerLevel extends Level implements WorldGenLevel {
	private final MinecraftServer server;
	private final File folder;
	private final DimensionDataStorage dataStorage;
	/** The chunks generated so far, saved with the blocks. */
	private final Set<ChunkPos> generatedChunks = new HashSet<>();

	public ServerLevel(MinecraftServer server, File folder, ResourceKey<Level> dimension) {
		super(dimension, false);
		this.server = server;
		this.folder = folder;
		this.dataStorage = new DimensionDataStorage(new File(folder, "data"));
		loadBlocks();
	}

	@Override
	public MinecraftServer m_7654_() {
		return server;
	}

	/** The level's data is the save's level.dat. */
	@Override
	public LevelData m_6106_() {
		return (LevelData) server.m_129910_();
	}

	@Override
	public ServerLevel m_6018_() {
		return this;
	}

	public DimensionDataStorage m_8895_() {
		return dataStorage;
	}

	public Entity m_8791_(UUID uuid) {
		for (Entity e : entities)
			if (e.m_20148_().equals(uuid))
				return e;
		return null;
	}

	/**
	 * The chunk at (chunkX, chunkZ) is loaded, as when a player comes near it. One this level has
	 * never had is generated now: ChunkEvent.Load says whether the chunk is new.
	 */
	public LevelChunk loadChunk(int chunkX, int chunkZ) {
		ChunkPos pos = new ChunkPos(chunkX, chunkZ);
		// A new LevelChunk object is made on every call and no terrain is generated; Minecraft's
		// chunk cache hands back an already loaded chunk and runs world generation for a new one.
		LevelChunk chunk = new LevelChunk(pos);
		MinecraftForge.EVENT_BUS.post(new ChunkEvent.Load(this, chunk, generatedChunks.add(pos)));
		return chunk;
	}

	/**
	 * The whole level, meaning blocks, block entities, the generated chunk list and non-player
	 * entities, goes into one NBT file, blocks.dat; Minecraft stores chunks in region files and
	 * entities in separate entity files.
	 */
	private File blocksFile() {
		return new File(folder, "blocks.dat");
	}

	private void loadBlocks() {
		if (!blocksFile().exists())
			return;
		try (InputStream in = Files.newInputStream(blocksFile().toPath())) {
			CompoundTag root = NbtIo.m_128939_(in);
			for (Tag chunk : root.m_128437_("chunks", Tag.f_178203_))
				generatedChunks.add(new ChunkPos(((CompoundTag) chunk).m_128451_("x"), ((CompoundTag) chunk).m_128451_("z")));
			ListTag list = root.m_128437_("blocks", Tag.f_178203_);
			for (int i = 0; i < list.size(); i++) {
				CompoundTag blockData = list.m_128728_(i);
				Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(blockData.m_128461_("id")));
				if (block == null)
					continue;
				BlockState state = block.m_49966_();
				CompoundTag properties = blockData.m_128469_("Properties");
				for (String name : properties.m_128431_())
					state = withValue(state, block.m_49965_().m_61081_(name), properties.m_128461_(name));
				BlockPos pos = new BlockPos(blockData.m_128451_("x"), blockData.m_128451_("y"), blockData.m_128451_("z"));
				m_7731_(pos, state, 0);
				BlockEntity entity = m_7702_(pos);
				if (entity != null && blockData.m_128441_("BlockEntity"))
					entity.m_142466_(blockData.m_128469_("BlockEntity"));
			}
			for (Tag saved : root.m_128437_("entities", Tag.f_178203_)) {
				EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(((CompoundTag) saved).m_128461_("id")));
				Entity entity = type == null ? null : type.m_20615_(this);
				if (entity != null) {
					entity.m_20258_((CompoundTag) saved);
					m_7967_(entity);
				}
			}
		} catch (IOException e) {
			throw new RuntimeException("Could not read " + blocksFile(), e);
		}
	}

	/** Writes the level's blocks, generated chunks, entities (not the players) and saved data into its save folder. */
	public void save() {
		ListTag list = new ListTag();
		for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
			CompoundTag blockData = new CompoundTag();
			blockData.m_128405_("x", e.getKey().m_123341_());
			blockData.m_128405_("y", e.getKey().m_123342_());
			blockData.m_128405_("z", e.getKey().m_123343_());
			blockData.m_128359_("id", String.valueOf(ForgeRegistries.BLOCKS.getKey(e.getValue().m_60734_())));
			CompoundTag properties = new CompoundTag();
			for (Map.Entry<Property<?>, Comparable<?>> v : e.getValue().m_61148_().entrySet())
				properties.m_128359_(v.getKey().m_61708_(), valueName(v.getKey(), v.getValue()));
			blockData.m_128365_("Properties", properties);
			BlockEntity entity = m_7702_(e.getKey());
			if (entity != null)
				blockData.m_128365_("BlockEntity", entity.m_187480_());
			list.add(blockData);
		}
		CompoundTag root = new CompoundTag();
		root.m_128365_("blocks", list);
		ListTag chunks = new ListTag();
		for (ChunkPos pos : generatedChunks) {
			CompoundTag chunk = new CompoundTag();
			chunk.m_128405_("x", pos.m_45604_() >> 4);
			chunk.m_128405_("z", pos.m_45605_() >> 4);
			chunks.add(chunk);
		}
		root.m_128365_("chunks", chunks);
		ListTag saved = new ListTag();
		for (Entity entity : entities)
			if (!(entity instanceof Player)) {
				CompoundTag entityData = entity.m_20240_(new CompoundTag());
				entityData.m_128359_("id", String.valueOf(EntityType.m_20613_(entity.m_6095_())));
				saved.add(entityData);
			}
		root.m_128365_("entities", saved);
		try {
			folder.mkdirs();
			try (OutputStream out = Files.newOutputStream(blocksFile().toPath())) {
				NbtIo.m_128947_(root, out);
			}
		} catch (IOException e) {
			throw new RuntimeException("Could not write " + blocksFile(), e);
		}
		dataStorage.m_78151_();
	}

	@SuppressWarnings("unchecked")
	private static <T extends Comparable<T>> String valueName(Property<T> property, Comparable<?> value) {
		return property.m_6940_((T) value);
	}

	/** The saved value name looked up on the block's property of that name; unknown names keep the state. */
	private static <T extends Comparable<T>> BlockState withValue(BlockState state, Property<T> property, String valueName) {
		return property == null ? state : property.m_6215_(valueName).map(v -> state.m_61124_(property, v)).orElse(state);
	}
}
