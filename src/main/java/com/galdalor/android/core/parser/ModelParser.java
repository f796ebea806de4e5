/*
 * Turns a raw model response into a Renderable, choosing between the lean model (LeanApp with
 * LeanPage and LeanChild) and the full model (BBApp with BBPage and BBChild) from the JSON
 * "version" field. Each path builds a fresh Gson whose TypeMappingAdapterFactory instances make
 * fields declared as Page or Child be created as the matching concrete class, then marks the
 * result valid. The full model additionally logs a deprecation warning. A caught JSON parse
 * failure is not thrown to the caller but comes back as an empty LeanApp marked invalid with the
 * error message.
 */
package com.galdalor.android.core.parser;

import com.galdalor.android.configurations.inner.BBConfigurationManager;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.model.Renderable;
import com.galdalor.android.model.inner.BBPreferenceDeserializer;
import com.galdalor.android.model.inner.items.App;
import com.galdalor.android.model.inner.items.BBApp;
import com.galdalor.android.model.inner.items.BBChild;
import com.galdalor.android.model.inner.items.BBPage;
import com.galdalor.android.model.inner.items.BBPreference;
import com.galdalor.android.model.inner.items.Child;
import com.galdalor.android.model.inner.items.Page;
import com.galdalor.android.model.inner.items.RenderableView;
import com.galdalor.android.model.inner.leanitems.LeanApp;
import com.galdalor.android.model.inner.leanitems.LeanChild;
import com.galdalor.android.model.inner.leanitems.LeanPage;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

/**
 * The parser used to serialise the raw model response into the supported models objects.
 * This class also has the responsibility to verify which library version should parse the response.
 */
public final class ModelParser {

    private static final String TAG = "a";

    /**
     * Parses the model and returns the specific model version based on the library version.
     */
    public static Renderable parse(String response) {
        // The empty LeanApp is the fallback: both variables point at it until a full model is
        // built, so a failure before then marks and returns this same object.
        LeanApp emptyApp = new LeanApp();
        RenderableView parsedApp = emptyApp;
        App returnApp = emptyApp;

        try {
            // A response that is valid JSON but not an object, such as an array, throws
            // IllegalStateException here and ends in the catch below.
            JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
            boolean isLean = false;

            if (jsonObject != null) {
                JsonElement version = jsonObject.get("version");
                if (version != null && !(version instanceof JsonNull)) {
                    // Only the exact string "3.4" selects the lean model; "3.4.1", a missing field
                    // or JSON null all fall through to the full model.
                    isLean = "3.4".equals(version.getAsString());
                }
            }

            if (isLean) {
                return parseLeanApp(jsonObject);
            }

            BBApp bbApp = parseBBApp(jsonObject);
            parsedApp = bbApp;
            returnApp = bbApp;

            // The configured version decides the wording: one starting with "5" names Mobile
            // Services 3.1.0, any other names CXS 6.0.12.
            boolean isOldMasBackend = BBConfigurationManager.getConfiguration()
                    .getExperienceConfiguration().getVersion().startsWith("5");
            String warningMessage = String.format("You are using a deprecated model version. " +
                            "Update your %s to version %s or higher", isOldMasBackend ?
                            "Mobile Services" : "CXS", isOldMasBackend ? "3.1.0" : "6.0.12");
            BBLogger.warning(TAG, warningMessage);
            return parsedApp;
        } catch (JsonParseException | IllegalStateException e) {
            // Only JSON parse and illegal-state failures are caught here; other exceptions
            // propagate to the caller.
            returnApp.setErrorMessage(e.getMessage());
            returnApp.setValid(false);

            BBLogger.error(TAG, e);
        }

        return parsedApp;
    }

    private static LeanApp parseLeanApp(JsonObject jsonTree) {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(BBPreference.class, new BBPreferenceDeserializer())
                .registerTypeAdapterFactory(TypeMappingAdapterFactory.of(Page.class, LeanPage.class))
                .registerTypeAdapterFactory(TypeMappingAdapterFactory.of(Child.class, LeanChild.class))
                .create();
        LeanApp leanApp = gson.fromJson(jsonTree, LeanApp.class);
        leanApp.setValid(true);
        return leanApp;
    }

    private static BBApp parseBBApp(JsonObject jsonTree) {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(BBPreference.class, new BBPreferenceDeserializer())
                .registerTypeAdapterFactory(TypeMappingAdapterFactory.of(Page.class, BBPage.class))
                .registerTypeAdapterFactory(TypeMappingAdapterFactory.of(Child.class, BBChild.class))
                .create();
        BBApp app = gson.fromJson(jsonTree, BBApp.class);
        app.setValid(true);
        return app;
    }
}
