/*
 * Carries List<String> for Gson; SslPinningTypeAdapter uses it for certificates.
 */
package o;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class CertificatesTypeToken extends TypeToken<List<String>> {
}
