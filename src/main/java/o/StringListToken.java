/*
 * Captures List<String> in a TypeToken subclass for Gson adapter lookup.
 */
package o;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListToken extends TypeToken<List<String>> {

    public StringListToken() {
      super();
    }

}
