/*
 * Captures List<Record> as a full generic type for Gson lookups and conversions.
 */
package o;

import com.google.gson.reflect.TypeToken;
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.approval.Record;

import java.util.List;

public final class RecordListType extends TypeToken<List<Record>> {

}
