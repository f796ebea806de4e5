/*
 * Carries the type List<BBSiteMapItem> so Gson can find an adapter for that parameterized list.
 */
package o;

import com.galdalor.android.model.inner.items.BBSiteMapItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class BBSiteMapItemListToken extends TypeToken<List<BBSiteMapItem>> {
}
