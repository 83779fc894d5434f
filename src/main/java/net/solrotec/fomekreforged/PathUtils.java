package net.solrotec.fomekreforged;

public class PathUtils {
	/**
	 * The last part of a path, extension kept; both / and \ separate parts.
	 */
	public static String getWorldName(String path) {
		return path.substring(Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\')) + 1);
	}
}
