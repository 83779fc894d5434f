/*
 * Moves a single-player player between numbered worlds that share one branch UUID and one
 * save-folder name, and each trip unpacks one of them into that folder. travelToWorld reads the
 * current world's fomekhandler.json, or the temp global cache when there is none, and stops the
 * integrated server. It then zips the current save under the game folder's backup tree, unpacks
 * either the destination zip or a bundled prefab into the same folder, and loads it. The global
 * cache carries world_id, branch UUID and name across the switch, and spawnSavedEntitiesDelayed
 * later compares its world_id with the entity files written by travelEntity to pick which to
 * spawn. The volatile isTraveling flag keeps the screen-driven branch cleanup from running while a
 * save folder is missing mid-trip.
 */
package net.solrotec.fomekreforged;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.mojang.logging.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

import org.slf4j.Logger;

/**
 * Client-side subscriber that swaps the single-player world among numbered copies of a branch. The
 * current save is zipped into the branch's folder under the game folder, and the destination zip or
 * a bundled prefab is unpacked into the same saves folder and loaded. Entities sent between worlds
 * wait as NBT files in the temp branch folder and are spawned after login.
 */
@Mod.EventBusSubscriber(modid = "fomekreforged", value = Dist.CLIENT)
public class Multiverse {
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Fetched once when the class loads; every method and worker thread here reaches the client
     * through this one reference.
     */
    private static final Minecraft mc = Minecraft.m_91087_();

    // Fixed location for the global cache.
    private static final Path GLOBAL_CACHE = Paths.get(System.getProperty("java.io.tmpdir"),
            "fomekreforged", "cache.json");
    /**
     * Every save path is built as GAME_DIR/saves/<folder>, so the world folder names passed around
     * in this class are plain names, not paths.
     */
    private static final Path GAME_DIR = FMLPaths.GAMEDIR.get();

    /**
     * Holds <branchUUID>/worlds/<id>.zip for each visited world; cleanupBranchFolders removes a
     * branch's subtree here together with its temp folder.
     */
    private static final Path BACKUP_DIR = GAME_DIR.resolve("fomekreforged").resolve("backup");
    private static final Path TEMP_ACHIEVEMENTS = GAME_DIR.resolve("fomekreforged").resolve("achievements_backup");

    // Temporary multiverse folder:
    private static final Path MULTIVERSE_DIR = Paths.get(System.getProperty("java.io.tmpdir"),
            "fomekreforged", "multiverse");

    /**
     * Added to an entity's loaded x and z before it is placed, so a respawned entity sits one
     * block further along both axes than its NBT put it; spawnSavedEntitiesDelayed traces an
     * example.
     */
    private static final double OFFSET_X = 1.0;
    private static final double OFFSET_Z = 1.0;
    /**
     * Set by travelToWorld on the caller's thread, cleared when the trip goes nowhere or the player
     * joins the destination, and read on the client thread by onScreenInit, hence volatile.
     */
    private static volatile boolean isTraveling = false;

    // Returns cache if exists; otherwise creates a new one with default values (world_id 0, traveling true).
    private static String[] getOrCreateGlobalCache() {
        // A missing or unreadable cache yields a fresh branch with id 0, a new random UUID and the
        // name NewWorld. It is written at once so the next reader gets the same UUID instead of
        // drawing another one.
        String[] cache = readGlobalCache();
        if (cache == null) {
            cache = new String[]{"0", UUID.randomUUID().toString(), "NewWorld", "false", "true", "Preparing worlds..."};
            updateGlobalCache(0, cache[1], cache[2], Boolean.parseBoolean(cache[3]),
                    true, cache[5]);
        }
        return cache;
    }

    // Updates the global cache with the given values, always saving in the specified order.
    private static void updateGlobalCache(int worldId, String branchUUID, String worldName, boolean isHardcore,
                                          boolean isTravelingFlag, String travelStatus) {
        // These key names are the ones readGlobalCache looks up, and extractJsonValue reads the
        // same "key": layout, so renaming a key here breaks the readers used by travelToWorld,
        // travelEntity and spawnSavedEntitiesDelayed.
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("world_id", worldId);
        jsonObj.addProperty("world_uuid", branchUUID);
        jsonObj.addProperty("world_name", worldName);
        jsonObj.addProperty("is_hardcore", isHardcore);
        jsonObj.addProperty("is_traveling", true);
        jsonObj.addProperty("travel_status", travelStatus);
        String json = new Gson().toJson(jsonObj);
        try {
            // The temp fomekreforged folder may not exist on first use. CREATE with
            // TRUNCATE_EXISTING replaces the whole file, so each call rewrites all six fields
            // rather than merging with the old ones.
            Files.createDirectories(GLOBAL_CACHE.getParent());
            Files.writeString(GLOBAL_CACHE, json, java.nio.file.StandardOpenOption.CREATE,
                    java.nio.file.StandardOpenOption.TRUNCATE_EXISTING);
        } catch (IOException e) {
            // A failed write is only logged, so callers carry on and a later read returns the
            // previous contents or null.
            LOGGER.error("Error writing global cache", e);
        }
    }

    // Reads the global cache as an array in the order:
    // [world_id, world_uuid, world_name, is_hardcore, is_traveling, travel_status]
    private static String[] readGlobalCache() {
        // Null here, and also for an empty file or a read error, makes getOrCreateGlobalCache
        // start a new branch.
        if (!Files.exists(GLOBAL_CACHE)) {
            return null;
        }
        try (BufferedReader br = Files.newBufferedReader(GLOBAL_CACHE, StandardCharsets.UTF_8)) {
            Gson gson = new Gson();
            JsonObject json = gson.fromJson(br, JsonObject.class);
            if (json == null) return null;
            // Each field falls back to a default, so an older or partial file still gives a
            // six-element array. getAsString turns the numeric id and boolean flags into text, so
            // 3 becomes "3" and true becomes "true".
            String id = json.has("world_id") ? json.get("world_id").getAsString() : "0";
            String uuid = json.has("world_uuid") ? json.get("world_uuid").getAsString() : "";
            String name = json.has("world_name") ? json.get("world_name").getAsString() : "";
            String hardcore = json.has("is_hardcore") ? json.get("is_hardcore").getAsString() : "false";
            String traveling = json.has("is_traveling") ? json.get("is_traveling").getAsString() : "true";
            String travelStatus = json.has("travel_status") ? json.get("travel_status").getAsString() : "";
            return new String[]{id, uuid, name, hardcore, traveling, travelStatus};
        } catch (IOException e) {
            LOGGER.error("Error reading global cache", e);
            return null;
        }
    }

    // travelToWorld uses the global cache after ensuring it exists.
    public static void travelToWorld(int destinationId) {
        // Set before the work is queued, so a title screen shown before the client thread reaches
        // it already sees the trip in progress.
        isTraveling = true;
        // Everything up to the server stop runs on the client thread; the file work after it runs
        // on the thread started by forciblyStopIntegratedServer.
        mc.execute(() -> {
            // Get current world folder.
            String currentFolder = getCurrentWorldFolder();
            String[] handler;
            // Without a current world, for example from the title screen, the branch comes from
            // the global cache left by the last trip.
            if (currentFolder.isEmpty()) {
                // If no current world, use the global cache.
                handler = getOrCreateGlobalCache();
            } else {
                // Writes a handler from the global cache first when the save has none, so the read
                // below normally succeeds; a null result is still handled in case that write
                // failed.
                ensureFomekHandlerExists(currentFolder);
                Path handlerPath = GAME_DIR.resolve("saves").resolve(currentFolder).resolve("fomekhandler.json");
                handler = Multiverse.readFomekHandler(handlerPath);
                if (handler == null) {
                    handler = getOrCreateGlobalCache();
                }
            }
            int currentId;
            try {
                // A non-numeric or missing world_id counts as world 0.
                currentId = Integer.parseInt(handler[0]);
            } catch (NumberFormatException e) {
                currentId = 0;
            }
            String branchUUID = handler[1];
            // The save folder name is reused for every world of the branch: the handler's
            // world_name wins, then the live folder name, then NewWorld. A handler naming Alpha
            // makes each destination unpack into saves/Alpha.
            String originalWorldName = !handler[2].isEmpty() ? handler[2] :
                    (!getCurrentWorldFolder().isEmpty() ? getCurrentWorldFolder() : "NewWorld");
            boolean isHardcore = Boolean.parseBoolean(handler[3]);

            // Update global cache to mark travel in progress.
            updateGlobalCache(currentId, branchUUID, originalWorldName, isHardcore, true, "Preparing worlds...");

            // Travelling to the world already loaded only clears the flag; no disconnect, zip or
            // load happens.
            if (currentId == destinationId) {
                isTraveling = false;
                return;
            }
            disconnectAndShowLoading();
            // Read again after the disconnect has been queued. This is the folder zipped and
            // removed below, and an empty value skips both steps.
            final String finalCurrentFolder = getCurrentWorldFolder();
            final int finalCurrentId = currentId;
            final String finalBranchUUID = branchUUID;
            final String finalOriginalWorldName = originalWorldName;
            // The lambda runs once the integrated server has stopped, on a separate thread, so the
            // zip and unzip work does not run on the client thread.
            forciblyStopIntegratedServer(() -> {
                // A fixed 3 s pause after the server is reported stopped, before any file of the
                // save is touched.
                fixedDelay(3000);
                if (!finalCurrentFolder.isEmpty()) {
                    // Advancements are copied out only when a switch happens, once the stopped
                    // server has saved them. restoreAchievements later lays the same copy over the
                    // destination, so progress carries between worlds of a branch.
                    backupAchievements(finalCurrentFolder);
                    zipAndRemoveCurrentWorld(finalCurrentFolder, finalCurrentId, finalBranchUUID);
                }
                // The destination always unpacks into saves/<world name>. Deleting an existing
                // folder first keeps the old world's files from mixing with the unpacked ones,
                // since unzip only adds and overwrites.
                Path targetDir = GAME_DIR.resolve("saves").resolve(finalOriginalWorldName);
                if (Files.exists(targetDir)) {
                    deleteWorldFolder(finalOriginalWorldName);
                }
                // This path must match the layout zipAndRemoveCurrentWorld writes,
                // <game>/fomekreforged/backup/<branchUUID>/worlds/<id>.zip. When no zip exists for
                // the id, a new world is built from the bundled prefab instead.
                Path destZip = BACKUP_DIR.resolve(finalBranchUUID).resolve("worlds").resolve(destinationId + ".zip");
                // An existing zip means the world was visited before, so it is restored as saved
                // with no level.dat changes; only the handler is rewritten so its id and name
                // match this trip.
                if (Files.exists(destZip)) {
                    try {
                        // The saves folder may be missing in a fresh game folder; unzip itself
                        // creates targetDir.
                        Files.createDirectories(targetDir.getParent());
                        try (InputStream in = Files.newInputStream(destZip)) {
                            unzip(in, targetDir);
                        }
                        // Restored after unpacking, so the carried advancements overwrite the ones
                        // stored in the zip file by file.
                        restoreAchievements(finalOriginalWorldName);
                        updateFomekHandler(targetDir, destinationId, finalBranchUUID, finalOriginalWorldName, isHardcore);
                        updateGlobalCache(destinationId, finalBranchUUID, finalOriginalWorldName, isHardcore, true, "Loading destination world...");
                        // Loading must run on the client thread, so it is queued there from this
                        // worker thread.
                        mc.execute(() -> loadSingleplayerWorld(finalOriginalWorldName));
                    } catch (IOException ioe) {
                        // On failure nothing is loaded, the client stays on the title screen set
                        // by disconnectAndShowLoading, and the cache still holds the source id
                        // with Preparing worlds...
                        LOGGER.error("Error unzipping destination world", ioe);
                    }
                } else {
                    // With no zip for this id the world is built from the prefab on the class
                    // path, and the cache status reads Creating new world... until the load is
                    // queued.
                    updateGlobalCache(destinationId, finalBranchUUID, finalOriginalWorldName, isHardcore, true, "Creating new world...");
                    try (InputStream prefabStream = Multiverse.class.getResourceAsStream("/assets/fomekreforged/prefab/world.zip")) {
                        if (prefabStream == null) {
                            LOGGER.error("Prefab ZIP not found");
                        } else {
                            unzip(prefabStream, targetDir);
                            // Gives the fresh copy a seed from the clock, the branch's hardcore
                            // flag and the branch's display name before its first load.
                            modifyLevelDat(targetDir, finalOriginalWorldName, isHardcore);
                            updateFomekHandler(targetDir, destinationId, finalBranchUUID, finalOriginalWorldName, isHardcore);
                        }
                    } catch (IOException ioe) {
                        LOGGER.error("Error creating prefab world", ioe);
                    }
                    restoreAchievements(finalOriginalWorldName);
                    updateGlobalCache(destinationId, finalBranchUUID, finalOriginalWorldName, isHardcore, true, "Loading destination world...");
                    mc.execute(() -> loadSingleplayerWorld(finalOriginalWorldName));
                }
            });
        });
    }

    private static void backupAchievements(String sourceWorldName) {
        // Only the advancements folder is copied. A world without one leaves the previous copy in
        // temp untouched, and restoreAchievements then lays that older copy on the destination.
        Path source = GAME_DIR.resolve("saves").resolve(sourceWorldName).resolve("advancements");
        if (Files.exists(source)) {
            try {
                Path backupAdv = Paths.get(System.getProperty("java.io.tmpdir"),
                        "fomekreforged", "advancements_backup");
                // Cleared first so files from an earlier world do not survive into this copy,
                // which then mirrors the source world's folder exactly.
                deleteDirectoryRecursively(backupAdv);
                Files.createDirectories(backupAdv);
                copyDirectory(source, backupAdv);
            } catch (IOException e) {
                LOGGER.error("Error backing up achievements", e);
            }
        }
    }

    private static void restoreAchievements(String destWorldName) {
        // Reads the copy written by backupAchievements. If it was never written, Files.walk fails
        // with an IOException, which is logged, leaving only the empty advancements folder created
        // below.
        Path source = Paths.get(System.getProperty("java.io.tmpdir"),
                "fomekreforged", "advancements_backup");
        Path dest = GAME_DIR.resolve("saves").resolve(destWorldName).resolve("advancements");
        try {
            Files.createDirectories(dest);
            copyDirectory(source, dest);
        } catch (IOException e) {
            LOGGER.error("Error restoring achievements", e);
        }
    }

    private static void copyDirectory(Path source, Path target) throws IOException {
        // Files.walk lists a directory before its contents, so each target folder exists before
        // files are copied into it; REPLACE_EXISTING lets the copied file win over one already in
        // the target.
        try (Stream<Path> walk = Files.walk(source)) {
            walk.forEach(s -> {
                try {
                    Path d = target.resolve(source.relativize(s));
                    if (Files.isDirectory(s)) {
                        if (!Files.exists(d)) Files.createDirectories(d);
                    } else {
                        Files.copy(s, d, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                    }
                } catch (IOException e) {
                    // A checked exception cannot leave the lambda, so the failure is rethrown
                    // unchecked and the walk ends at that entry.
                    throw new RuntimeException("Error copying file: " + s, e);
                }
            });
        }
    }

    public static void disconnectAndShowLoading() {
        // Queued on the client thread because it touches the loaded level and the screens.
        mc.execute(() -> {
            if (mc.f_91073_ != null) {
                mc.f_91073_.m_7462_();
            }
            mc.m_91320_(new TitleScreen());
            mc.m_91152_(new TitleScreen());
        });
    }

    public static void loadSingleplayerWorld(String worldName) {
        // Queued on the client thread; worldName is the save folder name and must match a folder
        // under saves.
        mc.execute(() -> mc.m_231466_().m_233133_(new TitleScreen(), worldName));
    }

    public static String getCurrentWorldFolder() {
        // Tries the reflective storage lookup first, then the server's world data. Both need a
        // running integrated server, so without one this returns the empty string.
        String folder = getCurrentWorldFolderName();
        if (!folder.isEmpty()) {
            return folder;
        }
        if (mc.m_91091_()) {
            net.minecraft.server.MinecraftServer server = mc.m_91092_();
            if (server != null && server.m_129910_() != null) {
                return server.m_129910_().m_5462_();
            }
        }
        return "";
    }

    public static String getCurrentWorldFolderName() {
        if (mc.m_91091_()) {
            net.minecraft.server.MinecraftServer server = mc.m_91092_();
            if (server != null) {
                try {
                    // storageSource and its getLevelId() go by their SRG names, as the game has
                    // them at run time. If either is not found, the exception is logged and "" is
                    // returned, so getCurrentWorldFolder falls through to its second lookup.
                    Field storageSourceField = net.minecraft.server.MinecraftServer.class.getDeclaredField("f_129744_");
                    // setAccessible lets the reflective read succeed even though the field is not
                    // public.
                    storageSourceField.setAccessible(true);
                    Object storageSource = storageSourceField.get(server);
                    if (storageSource == null) {
                        return "";
                    }
                    // getMethod finds only public methods, and it searches the runtime class of
                    // the storage object, not a declared type.
                    Method getLevelIdMethod = storageSource.getClass().getMethod("m_78277_");
                    return (String) getLevelIdMethod.invoke(storageSource);
                } catch (Exception e) {
                    LOGGER.error("Error retrieving current world folder name via reflection", e);
                }
            }
        }
        return "";
    }

    public static void forciblyStopIntegratedServer(Runnable onStopped) {
        // With no integrated server the callback still runs on its own thread, so callers get the
        // same threading either way.
        if (mc.m_91091_()) {
            net.minecraft.server.MinecraftServer server = mc.m_91092_();
            if (server != null) {
                // Asks the server to stop; the watcher thread then polls every 100 ms until the
                // client no longer reports an integrated server, and only then runs the callback.
                // The loop has no time limit.
                server.m_7570_(false);
            }
            new Thread(() -> {
                while (mc.m_91091_()) {
                    // An interrupt is swallowed and the loop simply polls again.
                    try { Thread.sleep(100); } catch (InterruptedException ignored) {}
                }
                onStopped.run();
            }, "ServerStopper").start();
        } else {
            new Thread(onStopped, "ServerStopper-NoServer").start();
        }
    }

    private static void ensureFomekHandlerExists(String currentFolder) {
        // Creates the handler only when absent, copying id, UUID, name and hardcore from the
        // global cache or a new branch, so an existing handler is never overwritten here.
        Path handlerPath = GAME_DIR.resolve("saves").resolve(currentFolder).resolve("fomekhandler.json");
        if (!Files.exists(handlerPath)) {
            String[] global = getOrCreateGlobalCache();
            int worldId;
            try {
                worldId = Integer.parseInt(global[0]);
            } catch (NumberFormatException e) {
                worldId = 0;
            }
            updateFomekHandler(GAME_DIR.resolve("saves").resolve(currentFolder), worldId,
                    global[1], global[2], Boolean.parseBoolean(global[3]));
        }
    }

    private static void fixedDelay(long ms) {
        // An interrupt ends the sleep early without raising anything.
        try { Thread.sleep(ms); } catch (InterruptedException ignored) {}
    }

    private static void unzip(InputStream zipStream, Path targetDir) throws IOException {
        // targetDir is normalized so the startsWith check below compares like with like; an entry
        // named ../x resolves outside the target and is skipped.
        if (!Files.exists(targetDir)) Files.createDirectories(targetDir);
        Path normalizedTarget = targetDir.normalize();
        try (ZipInputStream zis = new ZipInputStream(zipStream)) {
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                Path entryPath = targetDir.resolve(entry.getName()).normalize();
                // Skip entries that would be written outside the target directory.
                if (!entryPath.startsWith(normalizedTarget)) {
                    zis.closeEntry();
                    continue;
                }
                // Zips from zipDirectory hold file entries only, so parent folders are created on
                // demand below.
                if (entry.isDirectory()) {
                    Files.createDirectories(entryPath);
                } else {
                    if (entryPath.getParent() != null && !Files.exists(entryPath.getParent())) {
                        Files.createDirectories(entryPath.getParent());
                    }
                    // Files.copy reads the ZipInputStream only to the end of the current entry;
                    // closeEntry then moves on to the next one.
                    Files.copy(zis, entryPath, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
                zis.closeEntry();
            }
        }
    }

    private static void zipDirectory(Path sourceDir, Path zipFile) throws IOException {
        // An existing zip is truncated, so re-zipping world 2 replaces the old 2.zip rather than
        // adding to it.
        try (ZipOutputStream zos = new ZipOutputStream(Files.newOutputStream(zipFile));
                Stream<Path> walk = Files.walk(sourceDir)) {
            walk.forEach(path -> {
                if (!Files.isDirectory(path)) {
                    if ("session.lock".equals(path.getFileName().toString())) {
                        return; // Skip session.lock
                    }
                    // Entry names are relative to the save folder and use forward slashes on every
                    // OS, so level.dat and region/r.0.0.mca unpack back into the same layout.
                    String entryName = sourceDir.relativize(path).toString().replace("\\", "/");
                    ZipEntry ze = new ZipEntry(entryName);
                    try {
                        zos.putNextEntry(ze);
                        Files.copy(path, zos);
                        zos.closeEntry();
                    } catch (IOException ex) {
                        throw new RuntimeException("Error zipping file: " + path, ex);
                    }
                }
            });
        }
    }

    private static void zipAndRemoveCurrentWorld(String worldFolder, int worldId, String branchUUID) {
        Path savesDir = GAME_DIR.resolve("saves");
        Path sourceDir = savesDir.resolve(worldFolder);
        // A missing save folder leaves nothing to back up, and any existing zip for this id is
        // kept as it is.
        if (!Files.exists(sourceDir)) return;
        // The zips are the only copy of the branch's other worlds, so they are kept in the game
        // folder, which a reboot or a temp cleaner leaves alone.
        Path targetDir = BACKUP_DIR.resolve(branchUUID).resolve("worlds");
        try {
            Files.createDirectories(targetDir);
            // One zip per world id per branch, so world 2 of branch U goes to
            // backup/U/worlds/2.zip.
            Path zipFile = targetDir.resolve(worldId + ".zip");
            zipDirectory(sourceDir, zipFile);
            // The save folder is deleted only after zipDirectory returned without an IOException,
            // so a failed zip leaves the world in place.
            deleteWorldFolder(worldFolder);
        } catch (IOException e) {
            LOGGER.error("Error zipping/deleting world folder '{}'", worldFolder, e);
        }
    }

    private static void deleteWorldFolder(String worldFolder) {
        // Takes a folder name, not a path, and works only under saves.
        Path dir = GAME_DIR.resolve("saves").resolve(worldFolder);
        if (!Files.exists(dir)) return;
        try {
            // Files go first and each directory after its contents, because Files.delete refuses a
            // non-empty directory.
            Files.walkFileTree(dir, new SimpleFileVisitor<Path>() {
                @Override
                public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
                    Files.delete(file);
                    return FileVisitResult.CONTINUE;
                }
                @Override
                public FileVisitResult postVisitDirectory(Path d, IOException exc) throws IOException {
                    Files.delete(d);
                    return FileVisitResult.CONTINUE;
                }
            });
        } catch (IOException e) {
            // The first failing delete stops the walk, so part of the folder may remain.
            LOGGER.error("Failed to delete world folder: {}", dir, e);
        }
    }

    /**
     * Iterates all subfolders inside MULTIVERSE_DIR (branch folders) and deletes those
     * that are not referenced in the fomekhandler.json of any world inside the saves folder.
     */
    public static void cleanupBranchFolders() {
        // A branch folder is kept only when some save's fomekhandler.json names its UUID as
        // world_uuid. Branches with no unpacked world in saves are deleted, along with their
        // entity files and their zips in the game folder.
        if (!Files.exists(MULTIVERSE_DIR) || !Files.isDirectory(MULTIVERSE_DIR)) return;
        // Only branches that have a folder in the temp multiverse directory are checked; a branch
        // with zips in BACKUP_DIR but no temp folder is not visited. Every branch rescans all save
        // handlers, so the work grows with branches times saves.
        try (Stream<Path> branchStream = Files.list(MULTIVERSE_DIR)) {
            List<Path> branchFolders = branchStream.filter(Files::isDirectory).collect(Collectors.toList());
            for (Path branchDir : branchFolders) {
                String branchUUID = branchDir.getFileName().toString();
                boolean associated = false;
                Path savesDir = GAME_DIR.resolve("saves");
                if (Files.exists(savesDir) && Files.isDirectory(savesDir)) {
                    try (Stream<Path> saveStream = Files.list(savesDir)) {
                        List<Path> saveFolders = saveStream.filter(Files::isDirectory).collect(Collectors.toList());
                        for (Path saveFolder : saveFolders) {
                            Path handlerPath = saveFolder.resolve("fomekhandler.json");
                            if (Files.exists(handlerPath)) {
                                String[] handlerData = Multiverse.readFomekHandler(handlerPath);
                                // Matches on the UUID alone; world_id and world_name play no part.
                                if (handlerData != null && handlerData.length >= 2 && branchUUID.equals(handlerData[1])) {
                                    associated = true;
                                    break;
                                }
                            }
                        }
                    }
                }
                if (!associated) {
                    deleteDirectoryRecursively(branchDir);
                    // Removing the backup subtree deletes every zipped world of the branch for
                    // good.
                    deleteDirectoryRecursively(BACKUP_DIR.resolve(branchUUID));
                    LOGGER.info("Deleted branch folder: {}", branchDir);
                }
            }
        } catch (IOException e) {
            LOGGER.error("Error cleaning up branch folders in {}", MULTIVERSE_DIR, e);
        }
    }

    public static void cleanupAllTempBranches() {
        // Delegates to cleanupBranchFolders and adds nothing.
        cleanupBranchFolders();
    }

    public static void deleteDirectoryRecursively(Path dir) {
        // The same walk as deleteWorldFolder, but for any path, including the temp folders; a
        // missing path does nothing.
        if (!Files.exists(dir)) return;
        try {
            Files.walkFileTree(dir, new SimpleFileVisitor<Path>() {
                @Override
                public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
                    Files.delete(file);
                    return FileVisitResult.CONTINUE;
                }
                @Override
                public FileVisitResult postVisitDirectory(Path d, IOException exc) throws IOException {
                    Files.delete(d);
                    return FileVisitResult.CONTINUE;
                }
            });
        } catch (IOException e) {
            LOGGER.error("Failed to delete directory: {}", dir, e);
        }
    }

    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        // Both the title screen and the world list trigger the cleanup, so it runs often. During a
        // trip the save folder is briefly gone and its branch would look unused, so isTraveling
        // blocks the cleanup, also for the TitleScreen that disconnectAndShowLoading creates.
        if (!isTraveling && (event.getScreen() instanceof TitleScreen || event.getScreen() instanceof SelectWorldScreen)) {
            Multiverse.cleanupAllTempBranches();
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // A trip ends when the player joins the destination, whose fomekhandler.json names the
        // branch again, so the branch cleanup may run from here on.
        isTraveling = false;
        // Spawns the saved entities for this world after a short delay.
        new Thread(() -> {
            // The 5 s wait runs on its own thread. The spawn itself runs on the client thread
            // through mc.execute, and hands each entity to the server thread to be added.
            try { Thread.sleep(5000); } catch (InterruptedException ignored) {}
            // Attempt 0 starts the retry count that spawnSavedEntitiesDelayed uses to decide when
            // to stop waiting.
            mc.execute(() -> spawnSavedEntitiesDelayed(0));
        }, "EntitySpawnDelayThread").start();
    }


    // Reads the fomekhandler.json file into an array in the order:
    // [worldID, worldUUID, worldName, isHardcore]
    public static String[] readFomekHandler(Path handlerPath) {
        // Pulls each key with extractJsonValue instead of mapping the whole file. Missing keys
        // give empty strings, except is_hardcore, which defaults to false.
        if (!Files.exists(handlerPath)) return null;
        try (BufferedReader reader = Files.newBufferedReader(handlerPath, StandardCharsets.UTF_8)) {
            // Lines are joined with no separator; the format written by updateFomekHandler puts
            // the colon straight after each key, so the newlines are not needed to find them.
            String json = reader.lines().collect(Collectors.joining());
            String id = extractJsonValue(json, "world_id");
            String uuid = extractJsonValue(json, "world_uuid");
            String name = extractJsonValue(json, "world_name");
            String hardcore = extractJsonValue(json, "is_hardcore");
            if (hardcore.isEmpty()) hardcore = "false";
            return new String[]{id, uuid, name, hardcore};
        } catch (IOException e) {
            LOGGER.error("Error reading fomekhandler.json", e);
            return null;
        }
    }

    // Updates the fomekhandler.json file with all values.
    public static void updateFomekHandler(Path worldDir, int worldId, String branchUUID, String worldName, boolean isHardcore) {
        Path handlerFile = worldDir.resolve("fomekhandler.json");
        // The layout matches what extractJsonValue expects: each key is followed directly by a
        // colon, world_id and is_hardcore are bare values and the other two are quoted. Id 2, UUID
        // U and name Alpha give "world_id": 2 and "world_name": "Alpha".
        String json = String.format(
                "{\n  \"world_id\": %d,\n  \"world_uuid\": \"%s\",\n  \"world_name\": \"%s\",\n  \"is_hardcore\": %s\n}",
                worldId, branchUUID, worldName, isHardcore);
        try {
            Files.createDirectories(worldDir);
            // Rewrites the whole file each time; createDirectories lets it run on a folder that
            // does not exist yet.
            Files.writeString(handlerFile, json, java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.TRUNCATE_EXISTING);
        } catch (IOException e) {
            LOGGER.error("Error updating fomekhandler.json", e);
        }
    }

    public static void modifyLevelDat(Path worldDir, String worldName, boolean isHardcore) {
        Path levelDat = worldDir.resolve("level.dat");
        // A world folder without level.dat is left unchanged.
        if (!Files.exists(levelDat)) return;
        try (InputStream is = Files.newInputStream(levelDat)) {
            CompoundTag levelData = NbtIo.m_128939_(is);
            CompoundTag data = levelData.m_128469_("Data");
            // The same clock value becomes both the top-level seed and the world generation seed,
            // so worlds made from the prefab at different times get different seeds.
            long newSeed = System.currentTimeMillis();
            data.m_128356_("RandomSeed", newSeed);
            data.m_128379_("hardcore", isHardcore);
            data.m_128359_("LevelName", worldName);
            // The WorldGenSettings seed is written only when that compound is present with the
            // checked tag type; otherwise only the top-level fields change.
            if (data.m_128425_("WorldGenSettings", 10)) {
                CompoundTag wgs = data.m_128469_("WorldGenSettings");
                wgs.m_128356_("seed", newSeed);
            }
            // The whole tag tree read above is written back, so every field not set here is kept.
            try (OutputStream os = Files.newOutputStream(levelDat,
                    java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.TRUNCATE_EXISTING)) {
                NbtIo.m_128947_(levelData, os);
            }
        } catch (IOException e) {
            LOGGER.error("Error modifying level.dat in {}", worldDir, e);
        }
    }

    private static String extractJsonValue(String json, String key) {
        // The key must be followed directly by a colon with no space, which is how
        // updateFomekHandler and Gson write it. The one JSON value after the colon is read whole,
        // so a world name keeps its commas and braces, and the escapes Gson writes for characters
        // such as an apostrophe are decoded. For {"world_id": 3, "world_uuid": "ab"} and key
        // world_id this gives "3". A missing key gives "", which callers parsing world_id turn
        // into 0.
        int idx = json.indexOf("\"" + key + "\":");
        if (idx == -1) return "";
        int colon = json.indexOf(":", idx);
        return JsonParser.parseReader(new JsonReader(new StringReader(json.substring(colon + 1)))).getAsString();
    }



    /**
     * The UUID arrives as text; a malformed one is logged, and nothing is written or removed.
     */
    public static void travelEntity(String entityUUIDString, int destinationWorldId, double newX, double newY, double newZ) {
        UUID uuid;
        try {
            uuid = UUID.fromString(entityUUIDString);
        } catch (IllegalArgumentException e) {
            LOGGER.error("Invalid entity UUID: {}", entityUUIDString);
            return;
        }
        if (mc.f_91073_ == null) {
            LOGGER.error("No world is currently loaded.");
            return;
        }
        // Looks in the integrated server's matching level first. When that finds nothing or there
        // is no server, it scans every entity of the client level with an unbounded box and keeps
        // the first one with the UUID.
        Entity targetEntity = null;
        net.minecraft.server.MinecraftServer server = mc.m_91092_();
        if (server != null) {
            net.minecraft.server.level.ServerLevel serverLevel = server.m_129880_(mc.f_91073_.m_46472_());
            if (serverLevel != null) {
                try {
                    targetEntity = serverLevel.m_8791_(uuid);
                } catch (Exception e) {
                    LOGGER.error("Error retrieving entity by UUID: {}", entityUUIDString, e);
                }
            }
        }
        if (targetEntity == null) {
            targetEntity = mc.f_91073_.m_6443_(Entity.class,
                    new AABB(Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY,
                            Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY),
                    (e) -> true)
                    .stream()
                    .filter(e -> e.m_20148_().equals(uuid) && !(e instanceof ServerPlayer))
                    .findFirst()
                    .orElse(null);
        }
        if (targetEntity == null) {
            LOGGER.error("Entity with UUID {} not found.", entityUUIDString);
            return;
        }
        CompoundTag nbt = new CompoundTag();
        // Serializes the entity; if that leaves no id, the registry name of its type is added so
        // spawning can rebuild it by type. An unregistered type stops here before anything is
        // written.
        targetEntity.m_20240_(nbt);
        if (!nbt.m_128441_("id") || nbt.m_128461_("id").isEmpty()) {
            ResourceLocation regName = ForgeRegistries.ENTITY_TYPES.getKey(targetEntity.m_6095_());
            if (regName == null) {
                LOGGER.error("Entity type for {} does not have a registry name!", entityUUIDString);
                return;
            }
            nbt.m_128359_("id", regName.toString());
        }
        // The height is taken from the world loaded now, not the destination, at the truncated
        // column. newX -3.7 truncates to -3, and a top height of 70 gives PosY 71.
        BlockPos pos = new BlockPos((int) newX, 0, (int) newZ);
        int safeY = mc.f_91073_.m_6924_(Heightmap.Types.MOTION_BLOCKING, pos.m_123341_(), pos.m_123343_()) + 1;
        nbt.m_128347_("PosX", newX);
        nbt.m_128347_("PosY", safeY);
        nbt.m_128347_("PosZ", newZ);
        // spawnSavedEntitiesDelayed compares this with world_id from the global cache to decide
        // when the entity may appear.
        nbt.m_128405_("destination_earth_id", destinationWorldId);
        // The branch comes from the global cache first, then from the world's map variables.
        // Spawning reads only the map variables, so both must name the same UUID for the file to
        // be found.
        String[] global = readGlobalCache();
        String branchUUID;
        if (global != null && global.length >= 2) {
            branchUUID = global[1];
        } else {
            branchUUID = FomekreforgedModVariables.MapVariables.get(mc.f_91073_).worldUUID;
        }
        // One file per entity UUID; sending the same entity again overwrites its earlier file.
        Path savePath = Paths.get(System.getProperty("java.io.tmpdir"),
                "fomekreforged", "multiverse", branchUUID, "entitydata",
                entityUUIDString + "_entityNBT.dat");
        try {
            Files.createDirectories(savePath.getParent());
            try (OutputStream os = Files.newOutputStream(savePath)) {
                NbtIo.m_128947_(nbt, os);
            }
        } catch (IOException e) {
            LOGGER.error("Error saving entity NBT data for entity {}", entityUUIDString, e);
        }
        // Runs after the save attempt even when the write failed, since the IOException is only
        // logged.
        targetEntity.m_146870_();
    }

    public static void spawnSavedEntitiesDelayed(int attempt) {
        // Runs on the client thread. With no loaded world it returns without scheduling a retry,
        // which ends the chain of attempts.
        if (mc.f_91073_ == null) return;
        String branchUUID = FomekreforgedModVariables.MapVariables.get(mc.f_91073_).worldUUID;
        String[] global = readGlobalCache();
        // travelToWorld set world_id in the cache to the destination before the load; an
        // unreadable value keeps 0.
        int currentEarthId = 0;
        if (global != null && global.length >= 1) {
            try {
                currentEarthId = Integer.parseInt(global[0]);
            } catch (NumberFormatException e) {
                LOGGER.error("Invalid world_id in global cache");
            }
        }
        Path entityDir = Paths.get(System.getProperty("java.io.tmpdir"),
                "fomekreforged", "multiverse", branchUUID, "entitydata");
        // No entity folder for this branch means nothing was sent here, and no retry is scheduled.
        if (!Files.exists(entityDir)) return;
        try {
            List<Path> files;
            try (Stream<Path> list = Files.list(entityDir)) {
                files = list.filter(p -> p.getFileName().toString().endsWith("_entityNBT.dat"))
                        .collect(Collectors.toList());
            }
            int unprocessed = 0;
            for (Path file : files) {
                try (InputStream is = Files.newInputStream(file)) {
                    CompoundTag nbt = NbtIo.m_128939_(is);
                    int destId = nbt.m_128451_("destination_earth_id");
                    // A file meant for another world stays on disk and is counted. With world_id 2
                    // in the cache, a file bound for 2 is spawned and deleted, while one bound for
                    // 3 raises unprocessed to 1.
                    if (destId != currentEarthId) {
                        unprocessed++;
                        continue;
                    }
                    String entityId = nbt.m_128461_("id");
                    // Files without an id are logged and skipped on each pass but not counted, so
                    // on their own they never trigger a retry.
                    if (entityId.isEmpty()) {
                        LOGGER.error("No entity id found in NBT for file {}", file);
                        continue;
                    }
                    ResourceLocation rl = new ResourceLocation(entityId);
                    EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(rl);
                    if (type != null) {
                        net.minecraft.server.MinecraftServer server = mc.m_91092_();
                        if (server != null) {
                            net.minecraft.server.level.ServerLevel serverLevel = server.m_129880_(mc.f_91073_.m_46472_());
                            if (serverLevel != null) {
                                Entity entity = type.m_20615_(serverLevel);
                                if (entity != null) {
                                    entity.m_20258_(nbt);
                                    // Loaded at x 10.5 and z -3.2, the entity gets newX 11.5 and
                                    // newZ -2.2. The height lookup uses columns 11 and -2, because
                                    // the int casts truncate toward zero, and the entity is placed
                                    // one block above that height.
                                    double newX = entity.m_20185_() + OFFSET_X;
                                    double newZ = entity.m_20189_() + OFFSET_Z;
                                    int safeY = serverLevel.m_6924_(Heightmap.Types.MOTION_BLOCKING,
                                            (int) newX, (int) newZ) + 1;
                                    entity.m_6034_(newX, safeY, newZ);
                                    // The server level is changed only on the server thread, so
                                    // the entity is added there, in the server's next tick.
                                    server.execute(() -> serverLevel.m_7967_(entity));
                                    // A file is deleted only after its entity was created and
                                    // handed to the server. An unknown type or a null entity leaves
                                    // the file on disk, and it does not count toward unprocessed.
                                    Files.delete(file);
                                }
                                continue;
                            }
                        }
                        // Reached only when there is no integrated server or it has no matching
                        // level; the entity is then built in, and added to, the client's own
                        // level.
                        Entity entity = type.m_20615_(mc.f_91073_);
                        if (entity != null) {
                            entity.m_20258_(nbt);
                            double newX = entity.m_20185_() + OFFSET_X;
                            double newZ = entity.m_20189_() + OFFSET_Z;
                            int safeY = mc.f_91073_.m_6924_(Heightmap.Types.MOTION_BLOCKING,
                                    (int) newX, (int) newZ) + 1;
                            entity.m_6034_(newX, safeY, newZ);
                            mc.f_91073_.m_7967_(entity);
                            Files.delete(file);
                        }
                    }
                } catch (IOException ex) {
                    LOGGER.error("Error reading entity NBT from file {}", file, ex);
                }
            }
            // Retries up to five more times, each 5 s apart on its own thread and then back on the
            // client thread. At attempt 5 with files still waiting for another id,
            // spawnAllEntities takes every remaining file; with the 5 s login wait this happens
            // about 30 s after login.
            if (unprocessed > 0 && attempt < 5) {
                new Thread(() -> {
                    try { Thread.sleep(5000); } catch (InterruptedException ignored) {}
                    mc.execute(() -> spawnSavedEntitiesDelayed(attempt + 1));
                }, "EntitySpawnRetryThread").start();
            } else if (unprocessed > 0) {
                LOGGER.warn("Spawning all saved entities regardless of destination id after {} attempts", attempt);
                // Runs on the client thread within this same call.
                spawnAllEntities();
            }
        } catch (IOException e) {
            LOGGER.error("Error listing saved entity NBT files in {}", entityDir, e);
        }
    }

    private static void spawnAllEntities() {
        // Uses the map variables' branch UUID, like spawnSavedEntitiesDelayed, and spawns every
        // file that has an id, whatever its destination_earth_id.
        String branchUUID = FomekreforgedModVariables.MapVariables.get(mc.f_91073_).worldUUID;
        Path entityDir = Paths.get(System.getProperty("java.io.tmpdir"),
                "fomekreforged", "multiverse", branchUUID, "entitydata");
        if (!Files.exists(entityDir)) return;
        try {
            List<Path> files;
            try (Stream<Path> list = Files.list(entityDir)) {
                files = list.filter(p -> p.getFileName().toString().endsWith("_entityNBT.dat"))
                        .collect(Collectors.toList());
            }
            for (Path file : files) {
                try (InputStream is = Files.newInputStream(file)) {
                    CompoundTag nbt = NbtIo.m_128939_(is);
                    String entityId = nbt.m_128461_("id");
                    if (entityId.isEmpty()) {
                        LOGGER.error("No entity id found in NBT for file {}", file);
                        continue;
                    }
                    ResourceLocation rl = new ResourceLocation(entityId);
                    EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(rl);
                    if (type != null) {
                        net.minecraft.server.MinecraftServer server = mc.m_91092_();
                        if (server != null) {
                            net.minecraft.server.level.ServerLevel serverLevel = server.m_129880_(mc.f_91073_.m_46472_());
                            if (serverLevel != null) {
                                Entity entity = type.m_20615_(serverLevel);
                                if (entity != null) {
                                    entity.m_20258_(nbt);
                                    double newX = entity.m_20185_() + OFFSET_X;
                                    double newZ = entity.m_20189_() + OFFSET_Z;
                                    int safeY = serverLevel.m_6924_(Heightmap.Types.MOTION_BLOCKING,
                                            (int) newX, (int) newZ) + 1;
                                    entity.m_6034_(newX, safeY, newZ);
                                    server.execute(() -> serverLevel.m_7967_(entity));
                                    // This uses the same placement, thread and deletion rules as
                                    // spawnSavedEntitiesDelayed, without the destination id check.
                                    Files.delete(file);
                                }
                                continue;
                            }
                        }
                        Entity entity = type.m_20615_(mc.f_91073_);
                        if (entity != null) {
                            entity.m_20258_(nbt);
                            double newX = entity.m_20185_() + OFFSET_X;
                            double newZ = entity.m_20189_() + OFFSET_Z;
                            int safeY = mc.f_91073_.m_6924_(Heightmap.Types.MOTION_BLOCKING,
                                    (int) newX, (int) newZ) + 1;
                            entity.m_6034_(newX, safeY, newZ);
                            mc.f_91073_.m_7967_(entity);
                            Files.delete(file);
                        }
                    }
                } catch (IOException ex) {
                    LOGGER.error("Error reading entity NBT from file {}", file, ex);
                }
            }
        } catch (IOException e) {
            LOGGER.error("Error listing saved entity NBT files in {}", entityDir, e);
        }
    }
}
