/*
 * Captures Map<String, List<String>> as a TypeToken so Gson can choose a matching adapter.
 */
package o;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public final class StringListMapToken extends TypeToken<Map<String, List<String>>> {
  
    public StringListMapToken() {
      super();
    }
    
}
