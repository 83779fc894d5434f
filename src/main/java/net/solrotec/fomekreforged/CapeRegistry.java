/*
 * Maps player UUIDs to cape colours read from capes.json in the JVM temp directory, and builds
 * 64x32 single-colour cape textures: one per dye plus one "RGB" texture whose hue cycles. On
 * client login it loads the file and creates any textures not yet in CAPES. At the end of each
 * client tick it reloads the file if its modification time is newer than the last one recorded,
 * then redraws the RGB texture at the next hue. PLAYER_CAPES and CAPES are public state read by
 * the player mixin, which turns a player's entry into a CAPES key.
 */
package net.solrotec.fomekreforged;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mojang.blaze3d.platform.NativeImage;

import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeColor;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "fomekreforged", value = Dist.CLIENT)
public class CapeRegistry {

    /**
     * Colour choice for one player. When dynamic is true the cycling RGB cape is meant and color
     * is null; otherwise color holds the solid dye.
     */
    public static class CapeColorData {
        public final boolean dynamic;
        public final DyeColor color;

        public CapeColorData(boolean dynamic, DyeColor color) {
            this.dynamic = dynamic;
            this.color = color;
        }
    }

    /**
     * Filled only by loadCapeData, with UUIDs taken from the keys of the JSON object.
     */
    public static final Map<UUID, CapeColorData> PLAYER_CAPES = new HashMap<>();
    /**
     * Keys are "RGB" and each DyeColor's m_41065_ string upper-cased; the mixin must build its
     * keys the same way or its lookups miss.
     */
    public static final Map<String, ResourceLocation> CAPES = new HashMap<>();
    private static final String TEXTURE_PREFIX = "fomekreforged:capes/";
    private static final File CAPE_CONFIG_FILE = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/capes.json");
    /**
     * Starts at 0, so the first tick that finds the file reloads it.
     */
    private static long lastModifiedTime = 0;

    @SubscribeEvent
    public static void onPlayerJoin(ClientPlayerNetworkEvent.LoggingIn event) {
        // Textures are created only for keys missing from CAPES, so logging in again reuses the
        // existing ones.
        loadCapeData();
        generateAllCapeTextures();
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // The event fires in more than one phase; limiting the work to END runs it once per tick.
        if (event.phase == TickEvent.Phase.END) {
            checkForCapeUpdates();
            updateRGBCape();
        }
    }

    private static void checkForCapeUpdates() {
        if (CAPE_CONFIG_FILE.exists() && CAPE_CONFIG_FILE.lastModified() > lastModifiedTime) {
            loadCapeData();

            // The time is recorded even when loading failed, so a broken file is not parsed again
            // on every tick; it is retried only after it changes.
            lastModifiedTime = CAPE_CONFIG_FILE.lastModified();
        }
    }

    private static void loadCapeData() {
        if (!CAPE_CONFIG_FILE.exists()) return;

        try (FileReader reader = new FileReader(CAPE_CONFIG_FILE)) {
            Gson gson = new Gson();
            TypeToken<Map<String, String>> typeToken = new TypeToken<Map<String, String>>() {};
            Type type = typeToken.getType();
            Map<String, String> capeMap = gson.fromJson(reader, type);

            // The entries go into a new map that replaces the mapping only once the whole file is
            // read, so a file that fails (bad JSON or UUID, a null value, no content) leaves the
            // previous mapping in place.
            Map<UUID, CapeColorData> loaded = new HashMap<>();

            for (Map.Entry<String, String> entry : capeMap.entrySet()) {
                UUID uuid = UUID.fromString(entry.getKey());
                // Trimming and upper-casing let " lime " match the constant LIME and "rgb" match
                // "RGB".
                String val = entry.getValue().trim().toUpperCase();

                if (val.equals("RGB")) {
                    loaded.put(uuid, new CapeColorData(true, null));
                } else {
                    try {
                        DyeColor dye = DyeColor.valueOf(val);
                        loaded.put(uuid, new CapeColorData(false, dye));
                    } catch (IllegalArgumentException ignored) {
                        // An unknown name such as "teal" still gives the player a cape, a white
                        // one, rather than dropping the entry.
                        loaded.put(uuid, new CapeColorData(false, DyeColor.WHITE));
                    }
                }
            }
            PLAYER_CAPES.clear();
            PLAYER_CAPES.putAll(loaded);
        } catch (Exception e) {
            FomekreforgedMod.LOGGER.error(e);
        }
    }

    private static void generateAllCapeTextures() {
        TextureManager textureManager = Minecraft.m_91087_().m_91097_();

        // The RGB texture is first drawn at the current hue; updateRGBCape later replaces it under
        // the same location.
        if (!CAPES.containsKey("RGB")) {
            ResourceLocation location = new ResourceLocation(TEXTURE_PREFIX + "rgb");
            DynamicTexture texture = generateRGBCapeTexture();
            textureManager.m_118495_(location, texture);
            CAPES.put("RGB", location);
        }

        for (DyeColor dye : DyeColor.values()) {
            String key = dye.m_41065_().toUpperCase();
            if (!CAPES.containsKey(key)) {
                // The location path uses the lower-cased key, for example fomekreforged:capes/
                // followed by the dye's lower-case string.
                ResourceLocation location = new ResourceLocation(TEXTURE_PREFIX + key.toLowerCase());
                DynamicTexture texture = generateSolidCapeTexture(dye);
                textureManager.m_118495_(location, texture);
                CAPES.put(key, location);
            }
        }
    }

    // Converts ARGB to the ABGR order NativeImage stores its pixels in
    private static int swapRedBlue(int color) {
        // Example: orange 0xFFFFA500 gives r=0xFF, g=0xA5, b=0x00 and comes out as 0xFF00A5FF.
        int a = (color & 0xFF000000);
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = (color & 0xFF);
        return a | (b << 16) | (g << 8) | r;
    }

    private static DynamicTexture generateSolidCapeTexture(DyeColor dye) {
        int width = 64;
        int height = 32;
        NativeImage image = new NativeImage(width, height, false);

        // A dye absent from DYE_COLOR_MAP gets grey 0xFFAAAAAA.
        int capeColor = DYE_COLOR_MAP.getOrDefault(dye, 0xFFAAAAAA);
        int fixedColor = swapRedBlue(capeColor);

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.m_84988_(x, y, fixedColor);
            }
        }
        return new DynamicTexture(image);
    }

    /**
     * Opaque ARGB values; they go through swapRedBlue before being written to pixels.
     */
    private static final Map<DyeColor, Integer> DYE_COLOR_MAP = new HashMap<DyeColor, Integer>() {{
        put(DyeColor.WHITE,      0xFFFFFFFF);
        put(DyeColor.ORANGE,     0xFFFFA500);
        put(DyeColor.MAGENTA,    0xFFFF00FF);
        put(DyeColor.LIGHT_BLUE, 0xFFADD8E6);
        put(DyeColor.YELLOW,     0xFFFFFF00);
        put(DyeColor.LIME,       0xFF32CD32);
        put(DyeColor.PINK,       0xFFFFC0CB);
        put(DyeColor.GRAY,       0xFF808080);
        put(DyeColor.LIGHT_GRAY, 0xFFD3D3D3);
        put(DyeColor.CYAN,       0xFF00FFFF);
        put(DyeColor.PURPLE,     0xFF800080);
        put(DyeColor.BLUE,       0xFF0000FF);
        put(DyeColor.BROWN,      0xFF8B4513);
        put(DyeColor.GREEN,      0xFF008000);
        put(DyeColor.RED,        0xFFFF0000);
        put(DyeColor.BLACK,      0xFF000000);
    }};

    /**
     * Hue in degrees, kept in [0, 360). updateRGBCape advances it and generateRGBCapeTexture reads
     * it.
     */
    private static float hueShift = 0.0f;

    private static DynamicTexture generateRGBCapeTexture() {
        int width = 64;
        int height = 32;
        NativeImage image = new NativeImage(width, height, false);

        // Saturation and value are fixed at 1, so only the hue changes from frame to frame.
        int rgbColor = hsvToRGB(hueShift, 1.0F, 1.0F);
        int fixedRGBColor = swapRedBlue(rgbColor);

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.m_84988_(x, y, fixedRGBColor);
            }
        }

        return new DynamicTexture(image);
    }

    private static void updateRGBCape() {
        // At 0.5 degrees per tick the hue wraps after 720 ticks, 36 seconds at 20 ticks per
        // second.
        hueShift += 0.5f;
        if (hueShift >= 360.0f) hueShift = 0.0f;

        // A newly drawn texture is registered under the same "RGB" location on each tick,
        // replacing the previous one for every player who uses it.
        Minecraft.m_91087_().execute(() -> {
            TextureManager textureManager = Minecraft.m_91087_().m_91097_();
            DynamicTexture texture = generateRGBCapeTexture();
            textureManager.m_118495_(CAPES.get("RGB"), texture);
        });
    }

    /**
     * Standard HSV to RGB conversion with hue in degrees. h is the 60-degree sector (kept in 0..5
     * by % 6), and f is the position within that sector. Example: at hue 90, h=1 and f=0.5, so
     * p=0, q=0.5 and t=0.5; case 1 gives r=0.5, g=1, b=0, which becomes 0xFF7FFF00.
     */
    private static int hsvToRGB(float hue, float saturation, float value) {
        int h = (int)(hue / 60.0f) % 6;
        float f = (hue / 60.0f) - h;
        float p = value * (1.0f - saturation);
        float q = value * (1.0f - f * saturation);
        float t = value * (1.0f - (1.0f - f) * saturation);

        float r = 0.0f, g = 0.0f, b = 0.0f;

        switch (h) {
            case 0: r = value; g = t; b = p; break;
            case 1: r = q; g = value; b = p; break;
            case 2: r = p; g = value; b = t; break;
            case 3: r = p; g = q; b = value; break;
            case 4: r = t; g = p; b = value; break;
            case 5: r = value; g = p; b = q; break;
        }

        // Components are scaled to 0..255 by truncation, so 1.0 gives 255 and 0.5 gives 127; alpha
        // is always opaque.
        return (0xFF << 24)
                | ((int)(r * 255) << 16)
                | ((int)(g * 255) << 8)
                | ((int)(b * 255));
    }
}
