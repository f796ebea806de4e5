/*
 * Captures the generic type List<SelectTargetingBody.AlternativeRule> so Gson can look up a list
 * adapter despite erasure.
 */
package o;

import com.galdalor.android.core.networking.targeting.SelectTargetingBody;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class AlternativeRuleListToken extends TypeToken<List<SelectTargetingBody.AlternativeRule>> {
}
