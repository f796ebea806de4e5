/*
 * Subclassing TypeToken keeps the generic type List of BatchOrder available at runtime.
 */
package o;

import com.google.gson.reflect.TypeToken;
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.BatchOrder;

import java.util.List;

public final class BatchOrderListTypeToken extends TypeToken<List<BatchOrder>> {}
