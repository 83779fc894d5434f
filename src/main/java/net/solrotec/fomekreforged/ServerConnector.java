/*
 * Switches the Minecraft client between worlds. It can connect to a multiplayer address, load a
 * named save, or unpack a bundled zip into the saves folder, rewrite its level.dat and load the
 * result. Each public entry point posts its work through mc.execute. When m_91091_() is true, the
 * work goes through stopIntegratedServer first, which calls m_7570_(false) on the server from
 * m_91092_(), sleeps 500 ms and then runs the continuation. The prefab path does its file work on
 * a new thread and returns to mc.execute only for the final world load. getCurrentWorldName reads
 * the name from the same server object.
 */
package net.solrotec.fomekreforged;

import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ConnectScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.slf4j.Logger;

@OnlyIn(Dist.CLIENT)
public class ServerConnector {
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Captured once when the class is initialised and shared by every method here.
     */
    private static final Minecraft mc = Minecraft.m_91087_();

    /**
     * Connects the client to a multiplayer server.
     * If in a singleplayer world, it first shuts down the integrated server.
     */
    public static void connectToServer(String serverIP, String port) {
        LOGGER.info("Attempting to connect to server {}:{}", serverIP, port);

        // The work is posted rather than run inline, so the caller may return before the
        // connection attempt starts.
        mc.execute(() -> {
            // If in singleplayer, shut down integrated server first
            if (mc.m_91091_()) {
                LOGGER.info("Stopping integrated server before connecting...");
                stopIntegratedServer(() -> connect(serverIP, port));
            } else {
                connect(serverIP, port);
            }
        });
    }

    /**
     * Connects to a server after ensuring no singleplayer world is active.
     */
    private static void connect(String serverIP, String port) {
        mc.execute(() -> {
            // Both the ServerAddress and the ServerData are built from the same "ip:port" string,
            // so a port that is not a number reaches m_171864_ unchecked.
            ServerAddress serverAddress = ServerAddress.m_171864_(serverIP + ":" + port);
            ServerData serverData = new ServerData("Custom Server", serverIP + ":" + port, false);

            // If f_91080_ is null, a fresh TitleScreen is passed to m_278792_ as the parent
            // screen.
            Screen previousScreen = mc.f_91080_ != null ? mc.f_91080_ : new TitleScreen();

            LOGGER.info("Connecting to server {}:{}", serverIP, port);
            ConnectScreen.m_278792_(previousScreen, mc, serverAddress, serverData, false);
        });
    }

    /**
     * Switches to singleplayer by loading a specific world.
     *
     * @param worldName Name of the singleplayer world to load.
     */
    public static void switchToSingleplayer(String worldName) {
        LOGGER.info("Switching to singleplayer world: {}", worldName);

        mc.execute(() -> {
            if (mc.m_91091_()) {
                LOGGER.info("Stopping integrated server first...");
                // The continuation posts one more task, which then sleeps 500 ms on the thread
                // that runs it before loading, adding to the 500 ms wait already spent in
                // stopIntegratedServer.
                stopIntegratedServer(() -> {
                    mc.execute(() -> {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException ignored) {
                        }
                        LOGGER.info("Loading singleplayer world: {}", worldName);
                        // Every world-load path in this class ends in this same
                        // m_231466_().m_233133_ call with a new TitleScreen and the folder name.
                        mc.m_231466_().m_233133_(new TitleScreen(), worldName);
                    });
                });
            } else {
                mc.execute(() -> {
                    LOGGER.info("Loading singleplayer world: {}", worldName);
                    mc.m_231466_().m_233133_(new TitleScreen(), worldName);
                });
            }
        });
    }

    /**
     * Creates a new world using the prefab from resources.
     * Unzips a prefab world from resources into the saves folder, then sets the
     * given world name, a new seed and the hardcore status in its level.dat.
     *
     * @param worldName  Desired world name.
     * @param isHardcore Whether the world should be hardcore.
     */
    public static void createNewWorld(String worldName, boolean isHardcore) {
        LOGGER.info("Creating new prefab-based world: {} (hardcore={})", worldName, isHardcore);

        mc.execute(() -> {
            if (mc.m_91091_()) {
                LOGGER.info("Stopping integrated server before creating new world...");
                stopIntegratedServer(() -> {
                    // Both calls only post or start work: the screen change is queued, and the
                    // prefab thread sleeps 1000 ms before touching any files.
                    clearLevelAndShowLoading();
                    doCreatePrefabWorld(worldName, isHardcore);
                });
            } else {
                clearLevelAndShowLoading();
                doCreatePrefabWorld(worldName, isHardcore);
            }
        });
    }

    /**
     * Stops the integrated server if one is running, then runs the callback after a short delay.
     *
     * @param onStopped Runnable to execute after the server has been told to stop.
     */
    private static void stopIntegratedServer(Runnable onStopped) {
        // The 500 ms sleep and the callback run even when no server was found, so onStopped is
        // always called from this posted task.
        mc.execute(() -> {
            if (mc.m_91091_()) {
                MinecraftServer server = mc.m_91092_();
                if (server != null) {
                    LOGGER.info("Forcibly stopping integrated server...");
                    // The stop request is issued without waiting for shutdown to finish; the fixed
                    // sleep that follows is the only gap before onStopped runs.
                    server.m_7570_(false);
                }
            }
            try {
                Thread.sleep(500);
            } catch (InterruptedException ignored) {
            }
            onStopped.run();
        });
    }

    /**
     * Clears the current level and shows a loading screen to prepare for world creation.
     */
    public static void clearLevelAndShowLoading() {
        mc.execute(() -> {
            // m_91320_ is called with a TitleScreen before m_91152_ shows the LoadingScreen, and
            // both run in one posted task.
            mc.m_91320_(new TitleScreen());
            mc.m_91152_(new LoadingScreen("Preparing world..."));
        });
    }

    private static void doCreatePrefabWorld(String worldName, boolean isHardcore) {
        // Extraction and NBT editing run on a new thread, so the client thread is not blocked
        // while the zip is copied.
        new Thread(() -> {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException ignored) {
            }

            Path savesDir = mc.f_91069_.toPath().resolve("saves");
            // worldName is used directly as the folder name under saves, and the later load refers
            // to that same name.
            Path targetWorldDir = savesDir.resolve(worldName);

            try (InputStream prefabStream = ServerConnector.class.getResourceAsStream("/assets/fomekreforged/prefab/world.zip")) {
                // A missing resource logs an error and stops the thread, so no world is loaded and
                // the loading screen stays up.
                if (prefabStream == null) {
                    LOGGER.error("Prefab world zip not found! Check /assets/fomekreforged/prefab/world.zip");
                    return;
                }
                unzip(prefabStream, targetWorldDir);
                LOGGER.info("Prefab world unzipped into: {}", targetWorldDir);
            } catch (IOException e) {
                // On an extraction error, any files already written stay in the target folder and
                // the world is not loaded.
                LOGGER.error("Error unzipping prefab world!", e);
                return;
            }

            Path levelDat = targetWorldDir.resolve("level.dat");
            // Without a level.dat the names and seed are left as shipped, but the world is still
            // loaded at the end.
            if (Files.exists(levelDat)) {
                try (InputStream is = Files.newInputStream(levelDat)) {
                    CompoundTag levelData = NbtIo.m_128939_(is);
                    CompoundTag data = levelData.m_128469_("Data");
                    // One millisecond timestamp serves as the seed for both RandomSeed and, when
                    // present, WorldGenSettings.seed, so the two always match.
                    long newSeed = System.currentTimeMillis();
                    data.m_128356_("RandomSeed", newSeed);
                    data.m_128379_("hardcore", isHardcore);
                    data.m_128359_("LevelName", worldName);
                    // The seed inside WorldGenSettings is updated only when m_128425_ confirms
                    // that entry with the given type number.
                    if (data.m_128425_("WorldGenSettings", 10)) {
                        CompoundTag wgs = data.m_128469_("WorldGenSettings");
                        wgs.m_128356_("seed", newSeed);
                    }
                    // The edited tag overwrites the same level.dat in place; TRUNCATE_EXISTING
                    // drops any longer old content.
                    try (OutputStream os = Files.newOutputStream(levelDat, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING)) {
                        NbtIo.m_128947_(levelData, os);
                    }
                    LOGGER.info("Modified level.dat: name={}, seed={}, hardcore={}", worldName, newSeed, isHardcore);
                } catch (IOException e) {
                    LOGGER.error("Error reading/writing level.dat", e);
                    // A read or write failure returns before the load, leaving the unpacked world
                    // on disk but not opened.
                    return;
                }
            } else {
                LOGGER.warn("No level.dat found in prefab world: {}", targetWorldDir);
            }

            // The world load is posted back to the client thread, because this code is still
            // running on the extraction thread.
            mc.execute(() -> {
                LOGGER.info("Loading new world: {}", worldName);
                mc.m_231466_().m_233133_(new TitleScreen(), worldName);
            });
        }).start();
    }

    /**
     * Recreates the zip's entries under targetDir, creating missing parent folders for each file
     * entry.
     */
    private static void unzip(InputStream zipStream, Path targetDir) throws IOException {
        if (!Files.exists(targetDir)) {
            Files.createDirectories(targetDir);
        }
        try (ZipInputStream zis = new ZipInputStream(zipStream)) {
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                Path entryPath = targetDir.resolve(entry.getName());
                if (entry.isDirectory()) {
                    Files.createDirectories(entryPath);
                } else {
                    if (entryPath.getParent() != null && !Files.exists(entryPath.getParent())) {
                        Files.createDirectories(entryPath.getParent());
                    }
                    // Copies only the current entry's bytes, and REPLACE_EXISTING overwrites files
                    // left from an earlier world with the same name.
                    Files.copy(zis, entryPath, StandardCopyOption.REPLACE_EXISTING);
                }
                zis.closeEntry();
            }
        }
    }

    /**
     * Returns the empty string when m_91091_() is false or when the server or m_129910_() is null,
     * and logs a warning in those cases.
     */
    public static String getCurrentWorldName() {
        if (mc.m_91091_()) {
            MinecraftServer server = mc.m_91092_();
            if (server != null && server.m_129910_() != null) {
                String levelName = server.m_129910_().m_5462_();
                LOGGER.info("Current singleplayer world name: {}", levelName);
                return levelName;
            }
        }
        LOGGER.warn("Not in singleplayer mode. Cannot retrieve current world name.");
        return "";
    }

}
