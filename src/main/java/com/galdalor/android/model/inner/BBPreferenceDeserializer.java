/*
 * Converts a JSON object with "name" and "value" members into a BBPreference whose value is kept
 * as a string, for use as a Gson deserializer.
 */
package com.galdalor.android.model.inner;

import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.model.inner.items.BBPreference;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

@Deprecated
public class BBPreferenceDeserializer implements JsonDeserializer<BBPreference> {

    private static final String LOG_TAG = "JsonDeserializer";

    @Override
    public BBPreference deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext paramJsonDeserializationContext) throws JsonParseException {
        // The element must be a JSON object, since it is cast directly.
        JsonObject jsonObject = (JsonObject) jsonElement;
        JsonElement value = jsonObject.get("value");
        String nameText = jsonObject.get("name").getAsString();
        // Numbers and booleans are rejected: {"name":"a","value":1} is logged and thrown as
        // JsonParseException, while {"name":"a","value":"1"} gives a preference with value "1".
        if (value.isJsonPrimitive() && !value.getAsJsonPrimitive().isString()) {
            final StringBuilder builder = new StringBuilder();
            builder.append("BBPreference ").append(nameText).append(" has invalid type of the value, but should be string only");
            final JsonParseException exception = new JsonParseException(builder.toString());
            BBLogger.error(LOG_TAG, exception);
            throw exception;
        }
        return new BBPreference(nameText, value.getAsString());
    }
}
