/*
 * Carries the type List<BBPage> so Gson can find an adapter for that parameterized list.
 */
package o;

import com.galdalor.android.model.inner.items.BBPage;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class BBPageListToken extends TypeToken<List<BBPage>> {
}
