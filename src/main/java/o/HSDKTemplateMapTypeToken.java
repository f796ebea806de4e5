/*
 * Captures Map<String, HSDKTemplate> as a runtime type for Gson adapter lookup.
 */
package o;

import com.galdalor.android.configurations.HSDKTemplate;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class HSDKTemplateMapTypeToken extends TypeToken<Map<String, HSDKTemplate>> {}
