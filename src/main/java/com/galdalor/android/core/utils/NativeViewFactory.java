/*
 * Builds native views and renderers by reflection from a renderable's preferences. A view's class
 * is named by the native.package and native.view preferences, with a fallback to a Default...View
 * class derived from the native contract's package. createNativeView then needs a Context
 * constructor, while the experimental path tries a no-argument constructor first. Renderers are
 * looked up in the renderer registry by the native preference and built either through a Context
 * constructor or, when experimental rendering is on, through setter injection. Failures end in
 * NativeWidgetInitializationException, which is unchecked because methods that don't declare it
 * still let it propagate.
 */
package com.galdalor.android.core.utils;

import android.content.Context;

import com.galdalor.android.Backbase;
import com.galdalor.android.configurations.experimental.ExperimentalHelper;
import com.galdalor.android.core.errorhandling.NativeWidgetInitializationException;
import com.galdalor.android.model.Renderable;
import com.galdalor.android.modules.inner.FlowManager;
import com.galdalor.android.rendering.Renderer;
import com.galdalor.android.rendering.android.NativeContract;
import com.galdalor.android.rendering.android.NativeRenderer;
import com.galdalor.android.rendering.inner.BBRendererFactory;

import org.apache.commons.lang3.StringUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public class NativeViewFactory {

    /**
     * Preference keys read from the renderable: native names the registered renderer, and
     * native.view and native.package together give the view class.
     */
    public static final String PREF_NATIVE = "native";
    public static final String PREF_NATIVE_VIEW = "native.view";
    public static final String PREF_NATIVE_PACKAGE = "native.package";
    private static final String TAG = "c";

    /**
     * Reads the private bbFlowModule field of the Backbase singleton by reflection. It logs at
     * debug level and returns null if the field is missing or inaccessible, or if the instance is
     * null.
     */
    public static FlowManager getBbFlowModule() {
        try {
            Backbase instance = Backbase.getInstance();
            Field field = instance.getClass().getDeclaredField("bbFlowModule");
            field.setAccessible(true);
            return (FlowManager) field.get(instance);
        } catch (NoSuchFieldException | IllegalAccessException | NullPointerException exception) {
            BBLogger.debug(TAG, exception.getLocalizedMessage());
        }
        return null;
    }

    /**
     * Resolves the view class the same way as createNativeView, but builds it with
     * instantiateView, so a no-argument constructor is preferred over a Context one.
     */
    public static <T> T createExperimentalView(Context context, Renderable renderable,
                                               NativeContract nativeContract) {
        BBLogger.warning(TAG, "be aware you are using Experimental feature");
        return instantiateView(context, resolveViewClass(nativeContract, renderable));
    }

    public static <T> T createNativeView(Context context, Renderable renderable,
                                         NativeContract nativeContract)
            throws NativeWidgetInitializationException {
        // Resolution errors propagate from here, before any constructor lookup.
        Class<?> targetView = resolveViewClass(nativeContract, renderable);
        T viewInstance;
        try {
            // Only a public constructor taking a Context is accepted. Any failure, including one
            // thrown inside that constructor, is logged as a missing constructor and rethrown with
            // the cause's message.
            Constructor<?> constructor = targetView.getConstructor(Context.class);
            //noinspection unchecked
            viewInstance = (T) constructor.newInstance(context);
        } catch (Exception e) {
            String logMsg = "View wasn't initialized for the element with id: " + renderable.getId();
            logMsg += " Constructor with android.content.Context param was not found for "
                    + targetView.getCanonicalName();
            BBLogger.error(TAG, logMsg);
            throw new NativeWidgetInitializationException(e.getMessage());
        }
        return viewInstance;
    }

    private static Class resolveViewClass(NativeContract nativeContract, Renderable renderable)
            throws NativeWidgetInitializationException {

        String viewPackage = renderable.getPreference(PREF_NATIVE_PACKAGE);
        String viewClassName = renderable.getPreference(PREF_NATIVE_VIEW);
        String view = null;

        try {
            // Both preferences must be set. With package com.example and view MyView, the class
            // looked up is com.example.MyView.
            if (viewPackage != null && viewClassName != null) {
                view = viewPackage.concat(".").concat(viewClassName);
                return Class.forName(view);
            }
            // Thrown so that the missing-preference case joins the not-found case in the fallback
            // below, with view still null to select the log message.
            throw new ClassNotFoundException();

        } catch (ClassNotFoundException exception) {
            if (view == null) {
                BBLogger.warning(TAG, String.format(
                        "Exception: No view found. Check the properties native.view and native.package for the element with id: %s",
                        renderable.getId()));
            } else {
                BBLogger.warning(TAG, String.format(
                        "No view found for: %s Check the properties native.view and native.package for the element with id: %s",
                        view, renderable.getId()));
            }

            try {
                // The default view name drops the last segment of the contract's package and adds
                // views. A contract com.acme.flow.contracts.LoginContract gives
                // com.acme.flow.views.DefaultLoginContractView.
                String nativeContractRoute = nativeContract.getClass().getPackage().getName();
                // lastOrdinalIndexOf with ordinal 1 gives the index of the last dot.
                String bbFlowRoute = nativeContractRoute.substring(0,
                        StringUtils.lastOrdinalIndexOf(nativeContractRoute, ".", 1));
                String viewPackageRoute = bbFlowRoute + ".views";
                String viewClassRoute = ("Default").concat(nativeContract.getClass().getSimpleName())
                    .concat("View");

                view = viewPackageRoute + "." + viewClassRoute;
                BBLogger.info(TAG, "Fallback to default view: " + view);

                return Class.forName(view);
            } catch (ClassNotFoundException exe) {
                String errorMsg = String.format(
                    "No view found for: %s Check the properties native.view and native.package for the element with id: %s",
                    view, renderable.getId());
                BBLogger.warning(TAG, errorMsg);
                // Reached only when neither the configured class nor the default class exists.
                throw new NativeWidgetInitializationException(errorMsg);
            }
        }
    }

    /**
     * Tries a public no-argument constructor and then a public Context one. Only if both fail is
     * the second failure's message thrown.
     */
    private static <T> T instantiateView(Context context, Class clazz) {
        T viewInstance;

        try {
            Constructor<?> constructor = clazz.getConstructor();
            //noinspection unchecked
            viewInstance = (T) constructor.newInstance();
        } catch (ReflectiveOperationException exception) {
            BBLogger.warning(TAG, "No Default constructor found for " + clazz.getSimpleName()
                + ", trying fall back to context constructor");
            try {
                Constructor<?> constructor = clazz.getConstructor(Context.class);
                //noinspection unchecked
                viewInstance = (T) constructor.newInstance(context);
            } catch (ReflectiveOperationException e) {
                String errorMsg = "Constructor with android.content.Context param was not found for "
                    + clazz.getSimpleName();
                BBLogger.error(TAG, errorMsg);
                throw new NativeWidgetInitializationException(e.getMessage());
            }
        }
        return viewInstance;
    }

    /*
     * Creates the renderer registered for the renderable's native preference.
     */
    public static Renderer createRenderer(Renderable renderable, Context context) {

        // The native preference is the key under which the renderer class was registered. An
        // unregistered or absent key leads to the error branch.
        String contractName = renderable.getPreference(PREF_NATIVE);
        Class<Renderer> rendererClass = BBRendererFactory.getRegisteredRenderer(contractName);
        if (rendererClass != null) {
            // With experimental rendering on, the renderer gets its context, contract and
            // renderable through setters instead of only through a Context constructor.
            if (ExperimentalHelper.getInstance().isRenderingEnabled()) {
                BBLogger.warning(TAG, "be aware you are using Experimental feature");
                return instantiateRenderer(renderable, context, rendererClass);
            }

            try {
                Constructor<?> targetConstructor = rendererClass.getConstructor(Context.class);
                Renderer renderer = (Renderer) targetConstructor.newInstance(context);
                return renderer;
            } catch (Exception e) {
                // Only a missing constructor gets the detailed log, but every failure is rethrown.
                if (e instanceof NoSuchMethodException) {
                    String logMsg = "View wasn't initialized for the element with id: " + renderable.getId();
                    logMsg += " Constructor with android.content.Context param was not found for "
                            + rendererClass.getCanonicalName();
                    BBLogger.error(TAG, logMsg);
                }
                throw new NativeWidgetInitializationException(e.getMessage());
            }
        } else {
            // The message names the missing registration using the contract name.
            String errorMsg = String.format("Make sure that %s is registered as BBRenderer.registerRenderer(%s.class);", contractName, contractName);
            BBLogger.error(TAG, errorMsg);
            throw new NativeWidgetInitializationException(errorMsg);
        }
    }

    /**
     * First tries the no-argument constructor and injects context, contract and renderable through
     * the NativeRenderer setters. A renderer that itself implements NativeContract is set as its
     * own contract.
     */
    private static Renderer instantiateRenderer(Renderable renderable, Context context, Class clazz) {
        Renderer rendererInstance;
        try {
            Constructor<?> constructor = clazz.getConstructor();
            rendererInstance = (Renderer) constructor.newInstance();
            ((NativeRenderer) rendererInstance).setContext(context);
            if (rendererInstance instanceof NativeContract) {
                ((NativeRenderer) rendererInstance).setNativeContract((NativeContract) rendererInstance);
            }
            ((NativeRenderer) rendererInstance).setRenderable(renderable);
            return rendererInstance;
        } catch (ReflectiveOperationException exception) {
            BBLogger.warning(TAG, "can't find default constructor for: " + clazz.getSimpleName()
                    + ", trying to fall back to context constructor");
            try {
                // In the fallback the context goes into the constructor, so setContext is skipped,
                // and the renderable is set only on NativeRenderer instances.
                Constructor<?> constructor = clazz.getConstructor(Context.class);
                rendererInstance = (Renderer) constructor.newInstance(context);
                if (rendererInstance instanceof NativeContract) {
                    ((NativeRenderer) rendererInstance).setNativeContract((NativeContract) rendererInstance);
                }
                if (rendererInstance instanceof NativeRenderer) {
                    ((NativeRenderer) rendererInstance).setRenderable(renderable);
                }
                return rendererInstance;
            } catch (ReflectiveOperationException e) {
                BBLogger.debug(TAG, exception, String.format("Constructor with context param was not found for %s", clazz.getSimpleName()));
                throw new NativeWidgetInitializationException(e.getMessage());

            }
        }
    }
}
