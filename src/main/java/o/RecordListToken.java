/*
 * Captures the generic type List<Record> so Gson can resolve a list adapter.
 */
package o;

import com.google.gson.reflect.TypeToken;
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.models.approval.Record;

import java.util.List;

public final class RecordListToken extends TypeToken<List<Record>> {
}
