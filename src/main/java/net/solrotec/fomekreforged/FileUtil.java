/*
 * Provides file deletion helpers and a two-way conversion between Gson JSON trees and NBT tags.
 * The deletion methods return a boolean and print and swallow IOExceptions, and deleteDirectory
 * recurses through deleteFile before it removes the folder itself. The JSON side maps objects to
 * CompoundTag, arrays to ListTag, booleans to ByteTag, numbers to DoubleTag and strings to
 * StringTag, and the reverse walk maps those tag types back. A round trip therefore turns every
 * number into a double.
 */
package net.solrotec.fomekreforged;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;

public class FileUtil {
	/**
	 * Returns true only when a file was actually removed; a null argument, a missing path or an
	 * I/O failure all give false.
	 */
	public static boolean deleteFile(File file) {
		if (file == null)
			return false;
		try {
			return Files.deleteIfExists(file.toPath());
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Works depth-first, removing the children before the folder, because a directory cannot be
	 * deleted while it still has entries. A null, missing or non-directory argument returns false,
	 * and the returned value comes from deleting the folder itself.
	 */
	public static boolean deleteDirectory(File directory) {
		if (directory == null)
			return false;
		if (!directory.exists())
			return false;
		if (!directory.isDirectory())
			return false;

		// listFiles returns null on an I/O error, and in that case only the deletion of the folder
		// itself is attempted.
		File[] files = directory.listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.isDirectory()) {
					if (!deleteDirectory(file)) {
						// directory was not deleted
					}
				} else {
					if (!deleteFile(file)) {
						// file was not deleted
					}
				}
			}
		}

		try {
			return Files.deleteIfExists(directory.toPath());
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Deletion runs on a new Timer thread 10 seconds later, and its result is discarded. The timer
	 * is then cancelled, so its thread ends.
	 */
	public static void deleteFileAfterDelay(File file) {
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				deleteFile(file);
				timer.cancel();
			}
		}, 10000); // Delay of 10 seconds (10000 milliseconds)
	}

	private static final Gson GSON = new Gson();

	/**
	 * Each key keeps its name and its value is converted recursively, so nested objects become
	 * nested CompoundTags; an empty object gives an empty tag.
	 */
	public static CompoundTag convertJsonToMap(JsonObject jsonObject) {
		CompoundTag tag = new CompoundTag();

		for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
			tag.m_128365_(entry.getKey(), convertJsonElementToTag(entry.getValue()));
		}

		return tag;
	}

	/**
	 * A JSON null, which is neither an object, an array nor a primitive, falls through to the
	 * empty StringTag returned at the end.
	 */
	private static Tag convertJsonElementToTag(JsonElement element) {
		if (element.isJsonObject()) {
			return convertJsonToMap(element.getAsJsonObject());
		} else if (element.isJsonArray()) {
			// Array elements are converted in order with the same rules, so [true, 2] gives a byte
			// 1 followed by a double 2.0.
			ListTag listTag = new ListTag();
			for (JsonElement jsonElement : element.getAsJsonArray()) {
				listTag.add(convertJsonElementToTag(jsonElement));
			}
			return listTag;
		} else if (element.isJsonPrimitive()) {
			JsonPrimitive primitive = element.getAsJsonPrimitive();

			if (primitive.isBoolean()) {
				// true is stored as byte 1 and false as byte 0, which matches the reverse side,
				// where only 1 reads back as true.
				return ByteTag.m_128266_((byte) (primitive.getAsBoolean() ? 1 : 0));
			} else if (primitive.isNumber()) {
				// Every JSON number, integral or not, becomes a double, so 3 turns into 3.0, and
				// longs above 2^53 can lose precision.
				return DoubleTag.m_128500_(primitive.getAsDouble());
			} else if (primitive.isString()) {
				String str = primitive.getAsString();
				// Strings with a "d" suffix may hold a double value
				if (str.endsWith("d") || str.endsWith("D")) {
					try {
						// The suffix is cut before parsing: "2.5d" gives the double 2.5, while
						// "bad" or a lone "d" fail to parse and stay strings.
						double d = Double.parseDouble(str.substring(0, str.length() - 1));
						return DoubleTag.m_128500_(d);
					} catch (NumberFormatException e) {
						// Not a double, treat as regular string
					}
				}
				return StringTag.m_129297_(str);
			}
		}

		// Fallback for unsupported types
		return StringTag.m_129297_("");
	}

	/**
	 * This is the inverse of convertJsonToMap for the tag types that method produces; each key's
	 * value is converted by the recursive walk below.
	 */
	public static JsonObject convertMapToJson(CompoundTag tag) {
		JsonObject jsonObject = new JsonObject();

		for (String key : tag.m_128431_()) {
			Tag valueTag = tag.m_128423_(key);
			jsonObject.add(key, convertTagToJsonElement(valueTag));
		}

		return jsonObject;
	}

	/**
	 * Tag types not handled here, such as integer or long tags, become a JSON string built from
	 * the tag's toString().
	 */
	private static JsonElement convertTagToJsonElement(Tag tag) {
		if (tag instanceof CompoundTag) {
			JsonObject jsonObject = new JsonObject();
			CompoundTag compound = (CompoundTag) tag;
			for (String key : compound.m_128431_()) {
				jsonObject.add(key, convertTagToJsonElement(compound.m_128423_(key)));
			}
			return jsonObject;
		} else if (tag instanceof ListTag) {
			JsonArray jsonArray = new JsonArray();
			ListTag listTag = (ListTag) tag;
			for (int i = 0; i < listTag.size(); i++) {
				jsonArray.add(convertTagToJsonElement(listTag.get(i)));
			}
			return jsonArray;
		} else if (tag instanceof StringTag) {
			return new JsonPrimitive(((StringTag) tag).m_7916_());
		} else if (tag instanceof ByteTag) {
			byte value = ((ByteTag) tag).m_7063_();
			// Only byte 1 maps to true; any other byte value, for example 5, becomes false.
			return new JsonPrimitive(value == 1);
		} else if (tag instanceof DoubleTag) {
			return new JsonPrimitive(((DoubleTag) tag).m_7061_());
		}

		// Fallback for other tag types
		return new JsonPrimitive(tag.toString());
	}
}
