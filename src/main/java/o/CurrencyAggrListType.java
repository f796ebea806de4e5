/*
 * Type token that carries the generic ArrayList of CurrencyAggr type for Gson.
 */
package o;

import com.google.gson.reflect.TypeToken;
import com.dalbenia.smartapprove.nodex.models.payment.pending.CurrencyAggr;

import java.util.ArrayList;

public final class CurrencyAggrListType extends TypeToken<ArrayList<CurrencyAggr>> {}
