/*
 * Captures the generic type List<Challenge> for Gson adapter lookup.
 */
package o;

import com.galdalor.android.identity.common.challenge.dto.Challenge;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ChallengeListToken extends TypeToken<List<Challenge>> {
}
