/*
 * Captures List<Country> as a Gson TypeToken, keeping the element type erasure drops.
 */
package o;

import com.google.gson.reflect.TypeToken;
import com.dalbenia.smartapprove.nodex.models.payment.detail.Country;

import java.util.List;

public final class CountryListTypeToken
        extends TypeToken<List<Country>> {
}
