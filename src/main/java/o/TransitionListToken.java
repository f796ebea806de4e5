/*
 * Carries the type List<Transition> so Gson can find an adapter for that parameterized list.
 */
package o;

import com.galdalor.android.model.inner.flow.Transition;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class TransitionListToken extends TypeToken<List<Transition>> {
}
