// Stand-in for net.minecraftforge.fml.ModLoader, written for this mod; not the real class.
package net.minecraftforge.fml;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLConstructModEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.MixinApplier;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/** Loads @Mod classes the way Forge does: construct, subscribe, fill the registries, then the setup events. */
public class ModLoader {
	private static final List<IEventBus> MOD_BUSES = new ArrayList<>();
	private static final List<Class<?>> MOD_CLASSES = new ArrayList<>();

	public static void loadMods(Class<?>... modClasses) {
		for (String vanilla : new String[]{"net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items", "net.minecraft.world.entity.EntityType"})
			initialize(vanilla);
		for (Class<?> modClass : modClasses)
			MixinApplier.applyConfigs(modClass);
		for (Class<?> modClass : modClasses)
			construct(modClass);
		for (IForgeRegistry<?> registry : ForgeRegistries.ORDER)
			postToMods(new RegisterEvent(registry));
		postToMods(new RegisterCapabilitiesEvent());
		postToMods(new EntityAttributeCreationEvent());
		postToMods(new FMLCommonSetupEvent());
		if (FMLEnvironment.dist.isClient()) {
			Minecraft mc = Minecraft.m_91087_();
			postToMods(new FMLClientSetupEvent());
			postToMods(new RegisterKeyMappingsEvent(mc.keyMappings));
			postToMods(new RegisterParticleProvidersEvent(ParticleEngine.INSTANCE));
			postToMods(new EntityRenderersEvent.RegisterLayerDefinitions(mc.m_167973_()));
			postToMods(new EntityRenderersEvent.RegisterRenderers(mc.m_91290_()));
			// The resource reload: the renderers are made, baking their model layers.
			mc.m_91290_().reload(new EntityRendererProvider.Context(mc.m_91290_(), mc.m_91291_(), mc.m_91289_(), mc.m_91290_().m_234586_(), mc.m_91098_(), mc.m_167973_(), mc.f_91062_));
		}
	}

	private static void construct(Class<?> modClass) {
		Mod mod = modClass.getAnnotation(Mod.class);
		if (mod == null)
			throw new IllegalArgumentException(modClass + " is not a @Mod");
		IEventBus bus = new EventBus();
		MOD_BUSES.add(bus);
		MOD_CLASSES.add(modClass);
		FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(bus));
		ModList.get().add(mod.value());
		try {
			modClass.getConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("Could not construct mod " + mod.value(), e);
		}
		// Subscribers are only the classes in and below the mod class's package, and the modid of
		// EventBusSubscriber is ignored; Forge takes them from the scan data of the whole mod file
		// and registers each with the mod its modid names.
		for (Class<?> c : findClasses(modClass)) {
			Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
			if (sub != null && Arrays.asList(sub.value()).contains(FMLEnvironment.dist))
				(sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? bus : MinecraftForge.EVENT_BUS).register(c);
		}
		FMLConstructModEvent constructing = new FMLConstructModEvent();
		bus.post(constructing);
		constructing.runQueuedWork();
	}

	/** Every class of the loaded mods that carries the annotation (what Forge's scan data lists). */
	public static List<Class<?>> findAnnotated(Class<? extends Annotation> annotation) {
		List<Class<?>> found = new ArrayList<>();
		for (Class<?> modClass : MOD_CLASSES)
			for (Class<?> c : findClasses(modClass))
				if (c.isAnnotationPresent(annotation))
					found.add(c);
		return found;
	}

	/**
	 * Each bus gets the event in turn on the calling thread, and queued work runs after the last
	 * bus; Forge dispatches the common and client setup events to the mods in parallel.
	 */
	private static void postToMods(Event event) {
		for (IEventBus bus : MOD_BUSES)
			bus.post(event);
		if (event instanceof ParallelDispatchEvent parallel)
			parallel.runQueuedWork();
	}

	private static void initialize(String className) {
		try {
			Class.forName(className, true, ModLoader.class.getClassLoader());
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	/** Every class in the mod class's package and below, read from its folder or jar. */
	private static List<Class<?>> findClasses(Class<?> modClass) {
		String prefix = modClass.getPackageName().replace('.', '/') + "/";
		List<String> names = new ArrayList<>();
		try {
			Path root = Paths.get(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
			if (Files.isDirectory(root)) {
				try (Stream<Path> files = Files.walk(root.resolve(prefix))) {
					files.map(p -> root.relativize(p).toString().replace(File.separatorChar, '/')).forEach(names::add);
				}
			} else {
				try (JarFile jar = new JarFile(root.toFile())) {
					jar.stream().forEach(e -> names.add(e.getName()));
				}
			}
		} catch (IOException | URISyntaxException e) {
			throw new RuntimeException("Could not scan mod classes", e);
		}
		List<Class<?>> classes = new ArrayList<>();
		for (String name : names) {
			if (!name.startsWith(prefix) || !name.endsWith(".class"))
				continue;
			try {
				classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, modClass.getClassLoader()));
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
		}
		return classes;
	}
}
