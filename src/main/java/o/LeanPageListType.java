/*
 * Type token that carries the generic List of LeanPage type for Gson.
 */
package o;

import com.galdalor.android.model.inner.leanitems.LeanPage;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class LeanPageListType extends TypeToken<List<LeanPage>> {}
