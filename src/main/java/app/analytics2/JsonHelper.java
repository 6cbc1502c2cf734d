/*
 * Parses JSON text with Gson and flattens one JSON object into a string map that keeps member
 * order.
 */
package app.analytics2;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Gson helpers: parse a JSON text, and turn a JSON object into a map of its members as strings.
 */
public final class JsonHelper {

    public static JsonElement parse(String json) {
        return JsonParser.parseString(json);
    }

    public static Map toMap(JsonElement element) {
        Map<String, String> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
            JsonElement value = entry.getValue();
            // Primitives lose their quotes and anything else keeps its JSON text, so
            // {"a":1,"b":"x","c":[1]} gives a=1, b=x, c=[1]. A JSON null becomes the text null. A
            // non-object element throws from getAsJsonObject.
            map.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return map;
    }
}
