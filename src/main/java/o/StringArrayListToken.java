/*
 * Captures ArrayList of String as a Gson type token.
 */
package o;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class StringArrayListToken extends TypeToken< ArrayList< String > >
{
}
