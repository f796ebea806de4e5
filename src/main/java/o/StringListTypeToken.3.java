/*
 * Captures List<String> as a Gson TypeToken so the element type survives erasure.
 */
package o;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken
        extends TypeToken<List<String>> {
}
