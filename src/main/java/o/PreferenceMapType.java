/*
 * Type token that carries the generic Map of String to String type for Gson.
 */
package o;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class PreferenceMapType extends TypeToken<Map<String, String>> {}
