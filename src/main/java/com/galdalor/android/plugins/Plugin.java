package com.galdalor.android.plugins;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.galdalor.android.core.errorhandling.NoCallbackIdDefinedException;
import com.galdalor.android.core.pubsub.BBPubSub;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.plugins.inner.InternalPluginFunction;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Class representing a single Plugin instance. */
public abstract class Plugin {

    private static final String LOGTAG = Plugin.class.getSimpleName();
    public static final String PLUGIN_SUCCESS = "plugin.success.";
    Map<String, String> calledIdMap = new HashMap<>();

    /**
     * Main entry point of the Plugin.
     *
     * @param context the context the plugin is initialized with.
     * @param config a {@link Map} containing the configuration of the plugin. The format is not
     *     enforced so it should be carefully checked before being used.
     */
    public abstract void initialize(Context context, Map<String, Object> config);

    /**
     * Extra functions can be appended to the exported plugin object. Subclasses can override this
     * method and return a valid Javascript snippet.
     *
     * @return a String which can hold valid Javascript functions. The default implementation just
     *     returns an empty String.
     */
    public String extraFunctions() {
        return "";
    }

    /**
     * Transforms the Plugin into a Javascript snippet so that it can be made available on the web
     * application.
     *
     * @return a String which contains the Javascript snippet.
     */
    public String export() {
        // Builds an immediately invoked function returning an object with the plugin name and one
        // promise-style wrapper per exposed method. exec() makes a random UUID-shaped callback id,
        // subscribes to "plugin.success." and "plugin.error." topics ending in feature.method.id,
        // registers the id with the plugin, then calls the native method with the id put first in
        // the argument list.
        StringBuilder result = new StringBuilder();
        // main container function
        result.append("(function(){");
        // exec function needs to be declared internal
        result.append(
                "function exec(featureName,methodName,args,resolve,reject){" + // resolve and reject
                        // are
                        // parameters not
                        // arguments --->
                        // callbacks
                        "var _callbackId="
                        + "'xxxxxxxx-xxxx-4xxx-yxxx-xxxxxxxxxxxx'"
                        + ".replace(/[xy]/g,function(c){var r=Math.random()*16|0,v=c=='x'?r:(r&0x3|0x8);return v.toString(16)});"
                        + "var eventName=[featureName,methodName,_callbackId].join('.');"
                        + "var _unsubscribe=function(){"
                        + "gadgets.pubsub.unsubscribe('"
                        + PLUGIN_SUCCESS
                        + "'+eventName,_success);"
                        + "gadgets.pubsub.unsubscribe('"
                        + "plugin.error."
                        + "'+eventName,_error)"
                        + "};"
                        + "var _success=function(response){"
                        + "if(!response.keep){_unsubscribe()}"
                        + "if(resolve){resolve(response.data)}"
                        + "};"
                        + "var _error=function(response){"
                        + "if(!response.keep){_unsubscribe()}"
                        + "if(reject){reject(response.data)}"
                        + "};"
                        + "gadgets.pubsub.subscribe('"
                        + PLUGIN_SUCCESS
                        + "'+eventName,_success);"
                        + "gadgets.pubsub.subscribe('"
                        + "plugin.error."
                        + "'+eventName,_error);"
                        + "var feature = window[featureName];"
                        + "feature.registerCall(_callbackId, methodName);"
                        + "args.splice(0,0,_callbackId);"
                        + "feature[methodName].apply(feature, args);"
                        + "return _callbackId}");

        // create declaration for plugin object that same as the plugin name
        result.append("return {");
        result.append("name:'" + getClass().getSimpleName() + "', ");

        // iterate through all public methods of the plugin class -> check if it
        // has JavascriptInterface annotation and create declaration for it
        result.append(extraFunctions());
        // getMethods also returns inherited public methods, so registerCall is seen here and has
        // to be skipped by the internal check.
        Method[] declaredMethods = this.getClass().getMethods();

        for (Method declaredMethod : declaredMethods) {
            JavascriptInterface annotation =
                    declaredMethod.getAnnotation(JavascriptInterface.class);
            if (annotation != null) {
                Annotation[] annotations = declaredMethod.getAnnotations();
                boolean internal = false;
                for (Annotation a : annotations) {
                    if (a instanceof InternalPluginFunction) {
                        internal = true;
                        break;
                    }
                }
                // Internal functions stay callable from exec() but get no wrapper on the exported
                // object.
                if (!internal) {
                    String args = buildParamNames(declaredMethod, false);
                    String resolveRejectArgs = buildParamNames(declaredMethod, true);
                    result.append(declaredMethod.getName() + ":function(resolve, reject");
                    result.append(resolveRejectArgs);
                    result.append(")");

                    result.append("{");
                    result.append(
                            "return exec('"
                                    + getClass().getSimpleName()
                                    + "', '"
                                    + declaredMethod.getName()
                                    + "', ["
                                    + args
                                    + "], resolve, reject);");
                    result.append("},");
                }
            }
        }
        // remove the end comma that was added at the end of the last method
        result.deleteCharAt(result.length() - 1);
        result.append("}"); // end return object declaration
        result.append("})()"); // end main container function
        return result.toString();
    }

    /**
     * Builds the JavaScript parameter list for an exported method, naming one fewer than the Java
     * method takes, because exec() inserts the callback id itself. With start true the list opens
     * with ", " so it can follow "resolve, reject"; with false it is bare. Example: three Java
     * parameters give "param0, param1".
     */
    private String buildParamNames(Method declaredMethod, boolean start) {
        StringBuilder builder = new StringBuilder();

        Annotation[][] parameterAnnotations = declaredMethod.getParameterAnnotations();
        boolean hasCallbackId = false;
        for (Annotation[] annotations : parameterAnnotations) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof CallbackId) {
                    hasCallbackId = true;
                }
            }
        }
        // Every JavascriptInterface method that is not internal must mark a callback id parameter,
        // otherwise export() fails for the whole plugin.
        if (!hasCallbackId) {
            throw new NoCallbackIdDefinedException(
                    "The method "
                            + declaredMethod.getName()
                            + " doesn't contain a @"
                            + CallbackId.class.getSimpleName()
                            + " annotation");
        }
        int numberOfParameters = declaredMethod.getParameterTypes().length;
        // the callback id parameter is not exposed, so one parameter less is named
        for (int i = 0; i < numberOfParameters - 1; i++) {
            if (i != 0 || start) {
                builder.append(", ");
            }
            start = false;
            builder.append("param" + i);
        }
        return builder.toString();
    }

    /** Overloads existing */
    public void onError(Context context, JSONObject errorMessage, String callbackId) {
        onError(context, errorMessage, callbackId, false);
    }

    /** Overloads existing */
    public void onSuccess(Context context, JSONObject data, String callbackId) {
        onSuccess(context, data, callbackId, false);
    }

    /** Overloads existing */
    public void onSuccess(Context context, JSONArray data, String callbackId) {
        onSuccess(context, data, callbackId, false);
    }

    /** Remembers which method was called with the given callback id. */
    @JavascriptInterface
    @InternalPluginFunction
    public void registerCall(@CallbackId String callbackId, String methodName) {
        calledIdMap.put(callbackId, methodName);
    }

    /** Overloads existing onError but transforms error message into JSON object */
    public void onError(Context context, String errorMessage, String callbackId) {
        // If the message cannot be stored, an empty error object is still published so the
        // caller's reject runs.
        JSONObject error = new JSONObject();
        try {
            error.put("error", errorMessage);
        } catch (JSONException e) {
            BBLogger.error(
                    LOGTAG,
                    "Cannot create JSON error from given error message : \""
                            + errorMessage
                            + "\"");
        }
        onError(context, error, callbackId, false);
    }

    /**
     * Posts the error message and destroys the callbackID unless it should be kept
     */
    public void onError(
            Context context, JSONObject errorMessage, String callbackId, boolean keepCallback) {
        // The topic must match the one exec() subscribed to: plugin class name, called method and
        // callback id. An id never registered gives a method part of "null", which no subscriber
        // listens on.
        String methodName = calledIdMap.get(callbackId);
        JSONObject response = buildResponse(errorMessage, keepCallback);
        BBPubSub.publishEvent(
                context,
                "plugin.error." + getClass().getSimpleName() + "." + methodName + "." + callbackId,
                response.toString(),
                "EVENT_ORIGIN_APP");

        // Keeping the entry lets later events reach the same subscribers, which also stay
        // subscribed because keep is true.
        if (!keepCallback) {
            calledIdMap.remove(callbackId);
        }
    }

    /** Overloads existing onSuccess but transforms String data into JSON object */
    public void onSuccess(Context context, String data, String callbackId) {

        String methodName = calledIdMap.get(callbackId);
        // Always sends keep false, so the JavaScript side unsubscribes and the id is dropped here
        // too.
        JSONObject response = buildResponse(data, false);

        BBPubSub.publishEvent(
                context,
                PLUGIN_SUCCESS + getClass().getSimpleName() + "." + methodName + "." + callbackId,
                response.toString(),
                "EVENT_ORIGIN_APP");

        calledIdMap.remove(callbackId);
    }

    /** Overloads existing onSuccess but transforms boolean into JSON object */
    public void onSuccess(Context context, boolean data, String callbackId, boolean keepCallback) {
        String methodName = calledIdMap.get(callbackId);
        JSONObject response = buildResponse(data, keepCallback);

        BBPubSub.publishEvent(
                context,
                PLUGIN_SUCCESS + getClass().getSimpleName() + "." + methodName + "." + callbackId,
                response.toString(),
                "EVENT_ORIGIN_APP");

        if (!keepCallback) {
            calledIdMap.remove(callbackId);
        }
    }

    /** Posts the JSON object data and destroys the callbackID unless it should be kept */
    public void onSuccess(
            Context context, JSONObject data, String callbackId, boolean keepCallback) {
        String methodName = calledIdMap.get(callbackId);
        JSONObject response = buildResponse(data, keepCallback);
        BBPubSub.publishEvent(
                context,
                PLUGIN_SUCCESS + getClass().getSimpleName() + "." + methodName + "." + callbackId,
                response.toString(),
                "EVENT_ORIGIN_APP");

        if (!keepCallback) {
            calledIdMap.remove(callbackId);
        }
    }

    /** Posts the JSON array data and destroys the callbackID unless it should be kept */
    public void onSuccess(
            Context context, JSONArray data, String callbackId, boolean keepCallback) {
        String methodName = calledIdMap.get(callbackId);
        JSONObject response = buildResponse(data, keepCallback);

        BBPubSub.publishEvent(
                context,
                PLUGIN_SUCCESS + getClass().getSimpleName() + "." + methodName + "." + callbackId,
                response.toString(),
                "EVENT_ORIGIN_APP");

        if (!keepCallback) {
            calledIdMap.remove(callbackId);
        }
    }

    /**
     * Wraps any payload as {"data": ..., "keep": ...}; the JavaScript handlers read both keys, and
     * unsubscribe when keep is false.
     */
    private JSONObject buildResponse(Object dataError, boolean keep) {
        JSONObject response = new JSONObject();
        try {
            response.put("data", dataError);
            response.put("keep", keep);
        } catch (JSONException e) {
            BBLogger.error(LOGTAG, e, "ResponseCodes parsing response ");
        }
        return response;
    }
}
