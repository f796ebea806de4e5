/*
 * Gives Gson the full generic type List<ModelPayments>, which a plain class literal cannot
 * express.
 */
package o;

import com.google.gson.reflect.TypeToken;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPayments;

import java.util.List;

public final class PaymentsListTypeToken extends TypeToken<List<ModelPayments>> {
    public PaymentsListTypeToken() {
        super();
    }
}
