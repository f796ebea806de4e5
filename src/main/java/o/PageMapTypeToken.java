/*
 * Captures the generic type Map<String, List<String>> for Gson adapter lookup.
 */
package o;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public final class PageMapTypeToken extends TypeToken<Map<String, List<String>>> {
}
