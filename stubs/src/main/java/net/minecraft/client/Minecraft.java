// Stand-in for net.minecraft.client.Minecraft, written for this mod; not the real class.
package net.minecraft.client;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

import org.apache.logging.log4j.core.config.Configurator;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.worldselection.WorldOpenFlows;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelStorageSource;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.fml.ModLoader;

/** The game client. The stand-in host drives it: one game thread runs the server tick, then the client tick. */
public class Minecraft implements Executor {
	private static Minecraft instance;
	public ClientLevel f_91073_;
	public LocalPlayer f_91074_;
	/** The open screen, null while playing. */
	public Screen f_91080_;
	public final Options f_91066_ = new Options();
	public final Font f_91062_ = new Font();
	private final TextureManager textureManager = new TextureManager();
	private final EntityModelSet entityModels = new EntityModelSet();
	private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
	private final ItemRenderer itemRenderer = new ItemRenderer();
	private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
	private final ResourceManager resourceManager = new ResourceManager() {
	};
	/** Draws the frames (renderFrame). */
	public final GameRenderer f_91063_ = new GameRenderer(this);
	/** Key mappings registered through RegisterKeyMappingsEvent. */
	public final List<KeyMapping> keyMappings = new ArrayList<>();
	public final MouseHandler f_91067_ = new MouseHandler();
	private final Window window = new Window();
	public final File f_91069_;
	private final LevelStorageSource levelSource;
	private final GameProfile profile;
	private IntegratedServer singleplayerServer;
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
	private final List<String> messages = new ArrayList<>();
	private Consumer<String> chatListener = text -> {
	};

	private Minecraft(File gameDirectory, String playerName) {
		this.f_91069_ = gameDirectory;
		this.levelSource = new LevelStorageSource(new File(gameDirectory, "saves"));
		this.profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + playerName).getBytes(StandardCharsets.UTF_8)), playerName);
	}

	public static Minecraft m_91087_() {
		return instance;
	}

	/** Starts the game in a game folder and loads the mods, once per JVM. */
	public static synchronized Minecraft boot(File gameDirectory, String playerName, Class<?>... modClasses) {
		if (instance == null) {
			// The game's log shows INFO and above.
			Configurator.setRootLevel(org.apache.logging.log4j.Level.INFO);
			System.setProperty("fomekreforged.gamedir", gameDirectory.getAbsolutePath());
			instance = new Minecraft(gameDirectory.getAbsoluteFile(), playerName);
			ModLoader.loadMods(modClasses);
		}
		return instance;
	}

	public boolean m_91091_() {
		return singleplayerServer != null && !singleplayerServer.isStopped();
	}

	public IntegratedServer m_91092_() {
		return singleplayerServer;
	}

	public WorldOpenFlows m_231466_() {
		return new WorldOpenFlows(this, levelSource);
	}

	/** getTextureManager() */
	public TextureManager m_91097_() {
		return textureManager;
	}

	/** getEntityModels() */
	public EntityModelSet m_167973_() {
		return entityModels;
	}

	/** getEntityRenderDispatcher() */
	public EntityRenderDispatcher m_91290_() {
		return entityRenderDispatcher;
	}

	/** getItemRenderer() */
	public ItemRenderer m_91291_() {
		return itemRenderer;
	}

	/** getBlockRenderer() */
	public BlockRenderDispatcher m_91289_() {
		return blockRenderer;
	}

	/** getResourceManager() */
	public ResourceManager m_91098_() {
		return resourceManager;
	}

	public GameProfile getGameProfile() {
		return profile;
	}

	public Window m_91268_() {
		return window;
	}

	/** setScreen(screen): the open screen is closed and the new one laid out (null: back to the game). */
	public void m_91152_(Screen screen) {
		Screen old = f_91080_;
		if (old != null && screen != old) {
			MinecraftForge.EVENT_BUS.post(new ScreenEvent.Closing(old));
			old.m_7861_();
		}
		f_91080_ = screen;
		if (screen != null)
			screen.m_6575_(this, window.m_85445_(), window.m_85446_());
	}

	/** clearLevel(nextScreen): the client leaves its world and shows the next screen. */
	public void m_91320_(Screen nextScreen) {
		leaveLevel();
		m_91152_(nextScreen);
	}

	@Override
	public void execute(Runnable task) {
		tasks.add(task);
	}

	/** Starts the integrated server on a save folder and joins its world with this client's player; the screen shown meanwhile closes. */
	public void startSingleplayer(String levelId) throws IOException {
		if (m_91091_())
			singleplayerServer.m_7570_(true);
		leaveLevel();
		singleplayerServer = new IntegratedServer(this, levelSource.access(levelId));
		singleplayerServer.start();
		ServerPlayer serverPlayer = singleplayerServer.placeNewPlayer(profile);
		f_91073_ = new ClientLevel(Level.f_46428_, new ClientLevel.ClientLevelData(singleplayerServer.m_129910_().m_5466_()));
		MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(f_91073_));
		f_91074_ = new LocalPlayer(f_91073_, profile);
		f_91074_.m_6034_(serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_());
		f_91073_.m_7967_(f_91074_);
		MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn(f_91074_));
		m_91152_(null);
	}

	private void leaveLevel() {
		m_91152_(null);
		if (f_91073_ != null) {
			MinecraftForge.EVENT_BUS.post(new LevelEvent.Unload(f_91073_));
			f_91073_.m_7462_();
		}
		f_91073_ = null;
		f_91074_ = null;
	}

	/** One game tick: the integrated server's, then the client's. */
	public void runTick() {
		if (singleplayerServer != null) {
			singleplayerServer.tick();
			if (singleplayerServer.isStopped() && f_91073_ != null)
				leaveLevel();
		}
		Runnable task;
		while ((task = tasks.poll()) != null)
			task.run();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		if (f_91080_ != null)
			f_91080_.m_86600_();
		if (f_91073_ != null)
			f_91073_.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		render();
	}

	/** One frame: the open screen is drawn (the draws are dropped), then Forge's Render.Post. */
	private void render() {
		Screen screen = f_91080_;
		if (screen == null)
			return;
		int mouseX = (int) (f_91067_.m_91589_() / window.m_85449_()), mouseY = (int) (f_91067_.m_91594_() / window.m_85449_());
		screen.m_88315_(new GuiGraphics(), mouseX, mouseY, 0);
		MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Post(screen));
	}

	public void runTicks(int count) {
		for (int i = 0; i < count; i++)
			runTick();
	}

	/** The keyboard: a key goes down (counted as a click) or up on every mapping bound to it. */
	public void keyPress(int key, boolean down) {
		for (KeyMapping mapping : keyMappings)
			if (mapping.key == key) {
				if (down)
					mapping.clickCount++;
				mapping.m_7249_(down);
			}
	}

	/** The mouse wheel: posts the scroll event; unless it is canceled, the hotbar selection moves. */
	public void scrollMouse(double delta) {
		if (MinecraftForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(delta)) || f_91074_ == null || delta == 0)
			return;
		f_91074_.m_150109_().f_35977_ = Math.floorMod(f_91074_.m_150109_().f_35977_ - (int) Math.signum(delta), 9);
	}

	/** Quits: the integrated server stops and saves, the client leaves its level. */
	public void quit() {
		if (m_91091_())
			singleplayerServer.m_7570_(true);
		leaveLevel();
	}

	/** The player sends a chat command (without its slash); the integrated server runs it as that player. */
	public void sendCommand(String command) {
		if (m_91091_() && f_91074_ != null)
			singleplayerServer.runCommand(singleplayerServer.getPlayer(f_91074_.m_20148_()), command);
	}

	public void setChatListener(Consumer<String> listener) {
		this.chatListener = listener;
	}

	public List<String> getMessages() {
		return messages;
	}

	/** Chat and action-bar text shown to the player. */
	public void showMessage(Component message, boolean actionBar) {
		String text = message.getString();
		messages.add(text);
		chatListener.accept(text);
	}
}
