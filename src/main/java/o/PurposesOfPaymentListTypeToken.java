/*
 * Captures List<PurposesOfPayment> as a Gson TypeToken, keeping the element type that erasure
 * would drop.
 */
package o;

import com.google.gson.reflect.TypeToken;
import com.dalbenia.smartapprove.nodex.models.payment.detail.PurposesOfPayment;

import java.util.List;

public final class PurposesOfPaymentListTypeToken
        extends TypeToken<List<PurposesOfPayment>> {
}
