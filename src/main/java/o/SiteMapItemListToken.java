/*
 * Captures the generic type List<BBSiteMapItemChild> for Gson adapter lookup and reading.
 */
package o;

import com.galdalor.android.model.inner.items.BBSiteMapItemChild;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class SiteMapItemListToken extends TypeToken<List<BBSiteMapItemChild>> {
}
