/*
 * Gives Gson the full List<String> type, which erasure hides from a class literal.
 */
package o;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken extends TypeToken<List<String>> {}
