/*
 * Captures List of String as a Gson type token.
 */
package o;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListToken extends TypeToken< List< String > >
{
}
