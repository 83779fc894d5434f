// Stand-in for the Mixin transformer that Forge runs on the mods' MixinConfigs (no class of this name in Forge), written for this mod; not the real class.
package net.minecraftforge.fml.loading;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Applies a mod's mixins as its mixin configs say, as far as the mod's mixins go: the configs are
 * the ones MixinConfigs names in the manifest beside the mod's classes; every mixin they list
 * ("mixins", and "client" on the client) has its @Inject(at = @At("HEAD")) handlers merged into
 * its @Mixin target: each is copied beside the target as a static method taking the target object
 * where the mixin had "this", its calls to @Shadow methods going to the target. Where Mixin would
 * weave the call into the target method, the stand-in target method calls injectHead.
 */
public final class MixinApplier {
	private static final String MIXIN = "Lorg/spongepowered/asm/mixin/Mixin;";
	private static final String SHADOW = "Lorg/spongepowered/asm/mixin/Shadow;";
	private static final String INJECT = "Lorg/spongepowered/asm/mixin/injection/Inject;";
	private static final Set<String> APPLIED_CONFIGS = new HashSet<>();
	private static final Map<String, List<MethodHandle>> HEAD_INJECTIONS = new ConcurrentHashMap<>();

	private MixinApplier() {
	}

	/** Applies the mixin configs that the manifest beside the mod class names, each once. */
	public static synchronized void applyConfigs(Class<?> modClass) {
		try {
			Path root = Paths.get(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
			Manifest manifest = null;
			if (Files.isDirectory(root)) {
				Path file = root.resolve("META-INF/MANIFEST.MF");
				if (Files.exists(file))
					try (InputStream in = Files.newInputStream(file)) {
						manifest = new Manifest(in);
					}
			} else {
				try (JarFile jar = new JarFile(root.toFile())) {
					manifest = jar.getManifest();
				}
			}
			String configs = manifest == null ? null : manifest.getMainAttributes().getValue("MixinConfigs");
			if (configs != null)
				for (String config : configs.split(","))
					if (APPLIED_CONFIGS.add(config.trim()))
						applyConfig(modClass.getClassLoader(), config.trim());
		} catch (Exception e) {
			throw new RuntimeException("Could not apply the mixins of " + modClass.getName(), e);
		}
	}

	private static void applyConfig(ClassLoader loader, String config) throws Exception {
		JsonObject json;
		try (InputStream in = loader.getResourceAsStream(config)) {
			if (in == null)
				throw new IllegalStateException("Mixin config " + config + " not found");
			json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		}
		String pkg = json.get("package").getAsString();
		for (String list : new String[]{"mixins", FMLEnvironment.dist.isClient() ? "client" : "server"})
			if (json.has(list))
				for (JsonElement name : json.getAsJsonArray(list))
					apply(loader, pkg + "." + name.getAsString());
	}

	@SuppressWarnings("unchecked")
	private static void apply(ClassLoader loader, String mixinName) throws Exception {
		ClassNode mixin = new ClassNode();
		try (InputStream in = loader.getResourceAsStream(mixinName.replace('.', '/') + ".class")) {
			new ClassReader(in).accept(mixin, ClassReader.SKIP_FRAMES);
		}
		Set<String> shadows = new HashSet<>();
		List<MethodNode> handlers = new ArrayList<>();
		for (MethodNode method : mixin.methods) {
			if (annotation(method.visibleAnnotations, method.invisibleAnnotations, SHADOW) != null)
				shadows.add(method.name + method.desc);
			if (annotation(method.visibleAnnotations, method.invisibleAnnotations, INJECT) != null)
				handlers.add(method);
		}
		for (Type targetType : (List<Type>) value(annotation(mixin.visibleAnnotations, mixin.invisibleAnnotations, MIXIN), "value")) {
			Class<?> target = Class.forName(targetType.getClassName(), false, loader);
			ClassNode merged = new ClassNode();
			merged.visit(Opcodes.V17, Opcodes.ACC_FINAL | Opcodes.ACC_SUPER, targetType.getInternalName() + "$" + mixin.name.substring(mixin.name.lastIndexOf('/') + 1), null,
					"java/lang/Object", null);
			for (MethodNode handler : handlers)
				merged.methods.add(merge(handler, mixin.name, targetType, shadows));
			ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_FRAMES | ClassWriter.COMPUTE_MAXS) {
				@Override
				protected ClassLoader getClassLoader() {
					return loader;
				}
			};
			merged.accept(writer);
			MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(target, MethodHandles.lookup()).defineHiddenClass(writer.toByteArray(), true);
			for (MethodNode handler : handlers) {
				AnnotationNode inject = annotation(handler.visibleAnnotations, handler.invisibleAnnotations, INJECT);
				MethodHandle call = lookup.findStatic(lookup.lookupClass(), handler.name, MethodType.fromMethodDescriptorString(handler.desc, loader));
				for (String method : (List<String>) value(inject, "method")) {
					String name = method.contains("(") ? method.substring(0, method.indexOf('(')) : method;
					HEAD_INJECTIONS.computeIfAbsent(target.getName() + "." + name, k -> new CopyOnWriteArrayList<>()).add(call);
				}
			}
		}
	}

	/** The handler becomes static with the target object first; calls to the mixin's @Shadow methods go to the target. */
	@SuppressWarnings("unchecked")
	private static MethodNode merge(MethodNode handler, String mixinName, Type target, Set<String> shadows) {
		List<AnnotationNode> at = (List<AnnotationNode>) value(annotation(handler.visibleAnnotations, handler.invisibleAnnotations, INJECT), "at");
		if (!"HEAD".equals(value(at.get(0), "value")))
			throw new UnsupportedOperationException(handler.name + ": the stand-in applies only injections at HEAD");
		handler.access = Opcodes.ACC_PUBLIC | Opcodes.ACC_STATIC;
		handler.desc = "(" + target.getDescriptor() + handler.desc.substring(1);
		handler.localVariables = null;
		for (AbstractInsnNode insn : handler.instructions)
			if (insn instanceof MethodInsnNode call && call.owner.equals(mixinName)) {
				if (!shadows.contains(call.name + call.desc))
					throw new UnsupportedOperationException(handler.name + " calls " + call.name + ", which is no @Shadow method");
				call.owner = target.getInternalName();
			}
		return handler;
	}

	private static AnnotationNode annotation(List<AnnotationNode> visible, List<AnnotationNode> invisible, String desc) {
		for (List<AnnotationNode> list : List.of(visible == null ? List.<AnnotationNode>of() : visible, invisible == null ? List.<AnnotationNode>of() : invisible))
			for (AnnotationNode node : list)
				if (node.desc.equals(desc))
					return node;
		return null;
	}

	private static Object value(AnnotationNode annotation, String name) {
		for (int i = 0; annotation.values != null && i < annotation.values.size(); i += 2)
			if (annotation.values.get(i).equals(name))
				return annotation.values.get(i + 1);
		return null;
	}

	/** What a woven target method does first: each handler injected at its head runs, until one cancels. */
	public static void injectHead(Class<?> target, String method, Object self, CallbackInfo callback) {
		for (MethodHandle handler : HEAD_INJECTIONS.getOrDefault(target.getName() + "." + method, List.of())) {
			try {
				handler.invoke(self, callback);
			} catch (RuntimeException | Error e) {
				throw e;
			} catch (Throwable e) {
				throw new RuntimeException(e);
			}
			if (callback.isCancelled())
				return;
		}
	}
}
