/*
 * Captures the generic type List<TrustedFacet> so Gson can resolve an adapter for it.
 */
package o;

import com.galdalor.android.identity.fido.flow.registration.dto.TrustedFacet;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class FacetListToken extends TypeToken<List<TrustedFacet>> {
}
