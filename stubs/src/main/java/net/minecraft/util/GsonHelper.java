// Stand-in for net.minecraft.util.GsonHelper, written for this mod; not the real class.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class GsonHelper {
	private GsonHelper() {
	}

	/** getAsJsonObject(object, member): fails when the member is missing or not an object. */
	public static JsonObject m_13930_(JsonObject object, String member) {
		JsonElement e = require(object, member);
		if (!e.isJsonObject())
			throw new JsonSyntaxException("Expected " + member + " to be a JsonObject, was " + e);
		return e.getAsJsonObject();
	}

	/** getAsJsonArray(object, member): fails when the member is missing or not an array. */
	public static JsonArray m_13933_(JsonObject object, String member) {
		JsonElement e = require(object, member);
		if (!e.isJsonArray())
			throw new JsonSyntaxException("Expected " + member + " to be a JsonArray, was " + e);
		return e.getAsJsonArray();
	}

	private static JsonElement require(JsonObject object, String member) {
		JsonElement e = object.get(member);
		if (e == null)
			throw new JsonSyntaxException("Missing " + member + ", expected to find a JSON member");
		return e;
	}
}
