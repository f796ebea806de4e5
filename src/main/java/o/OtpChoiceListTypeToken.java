/*
 * Captures List<OtpChoice> as a full generic type for Gson adapter lookups.
 */
package o;

import com.galdalor.android.identity.otp.challenge.authentication.dto.OtpChoice;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class OtpChoiceListTypeToken extends TypeToken<List<OtpChoice>> {
}
