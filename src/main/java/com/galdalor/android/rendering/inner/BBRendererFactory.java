package com.galdalor.android.rendering.inner;

import android.content.Context;

import com.galdalor.android.core.utils.NativeViewFactory;
import com.galdalor.android.model.ItemType;
import com.galdalor.android.model.Renderable;
import com.galdalor.android.rendering.Renderer;
import com.galdalor.android.rendering.inner.web.BBWebRenderer;
import com.galdalor.android.rendering.inner.web.shell.BBWebAppRenderer;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates Native (and in some cases Web) renderers for items
 */
@Deprecated
public class BBRendererFactory {

    /**
     * Keyed by simple class name, so two classes with the same simple name in different packages
     * replace each other.
     */
    private static Map<String, Class> registeredNativeRenderers = new HashMap<>();

    private BBRendererFactory() {
    }

    /**
     * Retrieve the previously registered renderer for the given name if any
     * exists.
     *
     * @param type the simple class name the renderer was registered under
     * @return {@link Class}, renderer previously registered under the given name, or null if there was none registered.
     */
    public static Class getRegisteredRenderer(String type) {
        return registeredNativeRenderers.get(type);
    }

    /**
     * This method returns the corresponding renderer for the type of the given item
     *
     * @param context {@link android.app.Activity} to be applied to the Renderer
     * @param item    {@link Renderable}
     * @return the renderer for the item
     */
    public static Renderer getRenderForItem(Context context, Renderable item) {
        // Experience items are checked before the HTML flag, so an experience always gets the web
        // app renderer.
        if (ItemType.EXPERIENCE.equals(item.getType())) {
            return new BBWebAppRenderer(context);
        } else if (item.isHtml()) {
            return new BBWebRenderer(context);
        }

        // Anything that is neither an experience nor HTML goes to the native view factory.
        return NativeViewFactory.createRenderer(item, context);

    }

    /**
     * Registers a renderer class under its simple class name
     *
     * @param classRef
     */
    public static void registerRenderer(Class classRef) {
        // Re-registering under an existing simple name replaces the earlier class.
        registeredNativeRenderers.put(classRef.getSimpleName(), classRef);
    }

}
