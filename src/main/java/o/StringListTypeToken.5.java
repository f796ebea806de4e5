/*
 * Carries List<String> for Gson; SslPinningTypeAdapter uses it for domainExceptions.
 */
package o;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken extends TypeToken<List<String>> {
}
