/*
 * Turns a JSON string into a date4j DateTime, with the same Los Angeles zone passed as both source
 * and target; the requested type and context are ignored.
 */
package tv.velbedex.ums.json.adapter;

import java.lang.reflect.Type;
import java.util.TimeZone;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import hirondelle.date4j.DateTime;

public final class DateTimeAdapter
		implements JsonDeserializer {
	private static final TimeZone losAngelesZone = TimeZone.getTimeZone("America/Los_Angeles");

	@Override
	public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		// Non-string elements make getAsString fail.
		return new DateTime(json.getAsString()).changeTimeZone(losAngelesZone, losAngelesZone);
	}
}
