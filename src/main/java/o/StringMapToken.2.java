/*
 * Captures a Map from String to String as a Gson type token.
 */
package o;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringMapToken extends TypeToken< Map< String, String > >
{
}
