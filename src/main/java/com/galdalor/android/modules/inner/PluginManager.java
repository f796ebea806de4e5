/*
 * Registers the built-in storage, XHR and back button plugins in the static PluginRegistry on
 * construction, and otherwise forwards plugin lookups, registrations and activity results to that
 * registry.
 */
package com.galdalor.android.modules.inner;

import android.content.Context;
import android.content.Intent;

import com.galdalor.android.modules.PluginModule;
import com.galdalor.android.plugins.Plugin;
import com.galdalor.android.plugins.PluginRegistry;
import com.galdalor.android.plugins.backbutton.BackButton;
import com.galdalor.android.plugins.network.BBXHR;
import com.galdalor.android.plugins.storage.memory.InMemoryStorage;
import com.galdalor.android.plugins.storage.persistent.EncryptedStorage;
import com.galdalor.android.plugins.storage.persistent.PersistentStorage;

import java.util.HashMap;

public class PluginManager implements PluginModule {

    public PluginManager(Context context) {
        registerDefaultPlugins(context);
    }

    /**
     * Each plugin except BackButton is initialized with the context and a fresh empty option map
     * before it is registered; BackButton is registered without initialization.
     */
    private void registerDefaultPlugins(Context context) {
        Plugin plugin = new PersistentStorage(context);
        plugin.initialize(context, new HashMap<>());
        PluginRegistry.register(plugin);

        plugin = new EncryptedStorage(context);
        plugin.initialize(context, new HashMap<>());
        PluginRegistry.register(plugin);

        plugin = new InMemoryStorage(context);
        plugin.initialize(context, new HashMap<>());
        PluginRegistry.register(plugin);

        plugin = new BBXHR();
        plugin.initialize(context, new HashMap<>());
        PluginRegistry.register(plugin);

        plugin = new BackButton();
        PluginRegistry.register(plugin);
    }

    @Override
    public <T> T getRegisteredPlugin(Class<T> pluginType) {
        // Plugins are looked up by simple class name, so
        // getRegisteredPlugin(PersistentStorage.class) reads the entry "PersistentStorage"; a null
        // entry is returned as null, and an object of another type under that name makes cast
        // throw ClassCastException.
        Object obj = PluginRegistry.getPlugins().get(pluginType.getSimpleName());
        return pluginType.cast(obj);
    }

    @Override
    public boolean onPluginResult(int requestCode, int resultCode, Intent data) {
        // The registry decides which plugin handles the request code, and its result is returned
        // as is.
        return PluginRegistry.dispatchActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void registerPlugin(Plugin plugin) {
        PluginRegistry.register(plugin);
    }

    @Override
    public void unregisterPlugin(Plugin plugin) {
        PluginRegistry.unregister(plugin);
    }
}
