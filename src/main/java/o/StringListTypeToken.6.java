/*
 * Captures List<String> as a generic type for Gson adapter lookups.
 */
package o;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken extends TypeToken<List<String>> {
}
