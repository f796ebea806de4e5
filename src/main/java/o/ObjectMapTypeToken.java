/*
 * Captures the generic type Map<String, Object> for Gson adapter lookup.
 */
package o;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class ObjectMapTypeToken extends TypeToken<Map<String, Object>> {}
