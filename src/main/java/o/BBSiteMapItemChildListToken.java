/*
 * Carries the type List<BBSiteMapItemChild> so Gson can find an adapter for that parameterized
 * list.
 */
package o;

import com.galdalor.android.model.inner.items.BBSiteMapItemChild;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class BBSiteMapItemChildListToken extends TypeToken<List<BBSiteMapItemChild>> {
}
