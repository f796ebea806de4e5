/*
 * Carries the generic type List<BBSiteMapItem> for Gson adapter lookup.
 */
package o;

import com.galdalor.android.model.inner.items.BBSiteMapItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class BBSiteMapItemListTypeToken extends TypeToken<List<BBSiteMapItem>> {
}
