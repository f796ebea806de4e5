/*
 * Captures List of BBPreference as a Gson type token.
 */
package o;

import com.galdalor.android.model.inner.items.BBPreference;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class BBPreferenceListToken extends TypeToken< List< BBPreference > >
{
}
