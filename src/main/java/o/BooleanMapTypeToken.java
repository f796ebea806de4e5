/*
 * Captures the generic type Map<String, Boolean> for Gson adapter lookup.
 */
package o;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class BooleanMapTypeToken extends TypeToken<Map<String, Boolean>> {}
