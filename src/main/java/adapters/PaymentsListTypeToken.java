package adapters;

import com.google.gson.reflect.TypeToken;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPayments;

import java.util.ArrayList;

// Token for ArrayList<ModelPayments>
public final class PaymentsListTypeToken extends TypeToken<ArrayList<ModelPayments>> {
}
