/*
 * Captures the generic type Map<String, String> for Gson adapter lookup.
 */
package o;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class MapStringTypeToken extends TypeToken<Map<String, String>> {}
