// Stand-in for net.minecraft.resources.ResourceLocation, written for this mod; not the real class.
package net.minecraft.resources;

public class ResourceLocation implements Comparable<ResourceLocation> {
	private final String namespace;
	private final String path;

	public ResourceLocation(String location) {
		this(namespaceOf(location), pathOf(location));
	}

	public ResourceLocation(String namespace, String path) {
		// This stub throws IllegalArgumentException for a bad name, where Minecraft throws
		// ResourceLocationException, so a catch for one type misses the other.
		if (!validNamespace(namespace))
			throw new IllegalArgumentException("Non [a-z0-9_.-] character in namespace of location: " + namespace + ":" + path);
		if (!validPath(path))
			throw new IllegalArgumentException("Non [a-z0-9/._-] character in path of location: " + namespace + ":" + path);
		this.namespace = namespace;
		this.path = path;
	}

	private static String namespaceOf(String location) {
		int i = location.indexOf(':');
		return i >= 1 ? location.substring(0, i) : "minecraft";
	}

	private static String pathOf(String location) {
		int i = location.indexOf(':');
		return i >= 0 ? location.substring(i + 1) : location;
	}

	private static boolean validNamespace(String s) {
		if (s == null || s.isEmpty())
			return false;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (!(c >= 'a' && c <= 'z' || c >= '0' && c <= '9' || c == '_' || c == '.' || c == '-'))
				return false;
		}
		return true;
	}

	private static boolean validPath(String s) {
		if (s == null)
			return false;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (!(c >= 'a' && c <= 'z' || c >= '0' && c <= '9' || c == '_' || c == '.' || c == '-' || c == '/'))
				return false;
		}
		return true;
	}

	/** tryParse: null when the text is not a valid location. */
	public static ResourceLocation m_135820_(String location) {
		if (location == null)
			return null;
		String ns = namespaceOf(location);
		String path = pathOf(location);
		return validNamespace(ns) && validPath(path) ? new ResourceLocation(ns, path) : null;
	}

	public String m_135827_() {
		return namespace;
	}

	public String m_135815_() {
		return path;
	}

	@Override
	public boolean equals(Object o) {
		return o == this || o instanceof ResourceLocation other && other.namespace.equals(namespace) && other.path.equals(path);
	}

	@Override
	public int hashCode() {
		return 31 * namespace.hashCode() + path.hashCode();
	}

	@Override
	public int compareTo(ResourceLocation other) {
		// Orders by namespace first; Minecraft's ResourceLocation compares paths first and
		// namespaces only on a tie.
		int c = namespace.compareTo(other.namespace);
		return c != 0 ? c : path.compareTo(other.path);
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
