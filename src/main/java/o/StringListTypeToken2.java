/*
 * Another TypeToken for List<String>, keeping the element type for Gson.
 */
package o;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken2 extends TypeToken<List<String>> {
}
