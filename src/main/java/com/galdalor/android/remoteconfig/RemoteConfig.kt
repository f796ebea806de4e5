package com.galdalor.android.remoteconfig

import android.content.Context
import com.galdalor.android.dbs.DBSDataProvider
import com.galdalor.android.dbs.dataproviders.NetworkDBSDataProvider
import com.galdalor.android.remoteconfig.serialization.GsonSerializer
import com.galdalor.android.remoteconfig.serialization.Serializer
import com.galdalor.android.utils.net.response.Response
import java.net.URI
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The Remote Config is an SDK which allows to manage variability and tweak parameters in runtime without doing an app update.
 *
 * The SDK fetches configurations from the Server and provides a key-value structure to be used throughout the host app.
 *
 * ## Example
 *
 * This example demonstrate basic Remote config's functionalities:
 *
 * Initialize the config
 *
 * ```
 * ...
 * val serviceUri = URI("https://config.example")
 * val projectName = "dbs"
 * val appName = "sandbox-mobile" // `context.getPackageName()` as default
 *
 * val remoteConfig = RemoteConfig(
 *     context,
 *     serviceUri, // `URI` object of the host server
 *     projectName,
 *     appName,
 * )
 * ```
 *
 *
 * Set default configuration
 *
 * ```
 * remoteConfig.setDefaultConfiguration(
 *         mapOf(
 *             "RemoteName" to "Name",
 *             "color" to "Red",
 *             "complicatedParam" to listOf("item1", "item2"),
 *             "nested" to mapOf(
 *                 "param1" to "Value",
 *                 "param2" to 42
 *             ),
 *             "remoteParam1" to 42,
 *         )
 * )
 * ```
 *
 * Fetch configuration globally and check `Response` on error
 *
 * ```
 * remoteConfig.fetchAndActivate(object : FetchListener {
 *     override fun onSuccess() {
 *         // work with config
 *     }
 *
 *     override fun onError(errorResponse: Response) {
 *         // if needed
 *     }
 * })
 * ```
 *
 * Set custom tag, fetch and check config
 *
 * ```
 * remoteConfig.addCustomTag("User-0001")
 * remoteConfig.fetchAndActivate(object : FetchListener {
 *     override fun onSuccess() {
 *         remoteConfig.getString("userRemoteName")
 *         remoteConfig.getString("userRemoteCardColor")
 *         remoteConfig.getBoolean("userRemoteComposedFromName")
 *     }
 *
 *     override fun onError(errorResponse: Response) {
 *         // if needed
 *     }
 * })
 * ```
 *
 * Remove custom tags, fetch and check config again
 *
 * ```
 * remoteConfig.clearCustomTags()
 * remoteConfig.fetchAndActivate(object : FetchListener {
 *     override fun onSuccess() {
 *         remoteConfig.getString("userRemoteName")
 *         remoteConfig.getString("userRemoteCardColor")
 *         remoteConfig.getBoolean("userRemoteComposedFromName")
 *     }
 *
 *     override fun onError(errorResponse: Response) {
 *         // if needed
 *     }
 * })
 * ```
 *
 *
 * @param context - The application context.
 * @param dataProvider - is used to perform network operations
 * @param coroutineContext - the `CoroutineContext` where network operations are performed. Defaults to `Dispatchers.Main`
 * @param serviceUri - The `URI` of service
 * @param projectName - the project name from dashboard
 * @param appName - the application name from dashboard. Defaults to the `Context.getPackageName`
 * @param serializer - the `GsonSerializer` is used by default. See the`Serializer` interface
 */
class RemoteConfig @JvmOverloads constructor(
    context: Context,
    serviceUri: URI,
    projectName: String,
    appName: String = context.packageName,
    dataProvider: DBSDataProvider = NetworkDBSDataProvider(context),
    serializer: Serializer = GsonSerializer(),
    private val coroutineContext: CoroutineContext = EmptyCoroutineContext
) {
    /**
     * Fetched values persist here until activate() copies them into the in-memory cache that
     * getters read, so a fetch alone never changes what getters return.
     */
    private val fetchedConfigCache: ConfigCache = PersistingConfigCache(context, serializer)
    private val activatedConfigCache: ConfigCache = InMemoryConfigCache()
    private val defaultConfigCache: ConfigCache = InMemoryConfigCache()
    /**
     * Both fetchers receive the same app name and version, so config and status requests describe
     * the same release; the version is empty when the package lookup fails.
     */
    private val configFetcher = ConfigFetcher(
        serviceUri.toString(),
        projectName,
        appName,
        context.fetchAppVersion(),
        dataProvider,
        serializer
    )
    private val statusFetcher = StatusFetcher(
        serviceUri.toString(),
        projectName,
        appName,
        context.fetchAppVersion(),
        dataProvider,
        serializer
    )
    /**
     * A set, so adding the same tag twice sends it once; it is read at fetch time, so tag changes
     * affect only later fetches.
     */
    private var customTags: MutableSet<String> = HashSet<String>()

    /**
     * Getters consult the activated config first and the defaults second, so defaults apply until
     * an activated config exists.
     */
    private val getValueHandler: GetValueHandler = GetValueHandler(activatedConfigCache, defaultConfigCache)

    fun fetch(listener: FetchListener) {
        // Each call starts a new MainScope, so nothing cancels earlier fetches; two overlapping
        // fetches can finish in either order, and the last to store wins.
        MainScope().launch(coroutineContext) {
            try {
                val config = configFetcher.fetch(customTags)
                fetchedConfigCache.config = config
                listener.onSuccess()
            } catch (e: ConfigFetcherException) {
                listener.onError(e.response)
            }
        }
    }

    fun fetchStatus(listener: StatusFetchListener) {
        MainScope().launch(coroutineContext) {
            try {
                val status = statusFetcher.fetch()
                listener.onSuccess(status)
            } catch (e: StatusFetcherException) {
                listener.onError(e.response)
            }
        }
    }

    fun activate() {
        // Copies whatever the persisting cache holds, which can be a config from an earlier app
        // run even if no fetch succeeded in this one.
        activatedConfigCache.config = fetchedConfigCache.config
    }

    fun fetchAndActivate(listener: FetchListener) {
        fetch(object : FetchListener {
            override fun onSuccess() {
                // Activation happens before the caller's onSuccess, so getters inside that
                // callback already see the new values.
                activate()
                listener.onSuccess()
            }

            override fun onError(errorResponse: Response) {
                listener.onError(errorResponse)
            }
        })
    }

    fun getBoolean(name: String): Boolean? = getValueHandler.getBoolean(name)

    fun getString(name: String): String? = getValueHandler.getString(name)

    fun getDouble(name: String): Double? = getValueHandler.getDouble(name)

    fun getLong(name: String): Long? = getValueHandler.getLong(name)

    fun getMap(name: String): Map<String, Any>? = getValueHandler.getMap(name)

    fun getList(name: String): List<Any>? = getValueHandler.getList(name)

    /**
     * Replaces all defaults at once; keys missing from this map are no longer defaulted.
     */
    fun setDefaultConfiguration(parameters: Map<String, Any>) {
        defaultConfigCache.config = Config(parameters)
    }

    fun addCustomTag(customTag: String) {
        customTags.add(customTag)
    }

    fun removeCustomTag(customTag: String) {
        customTags.remove(customTag)
    }

    fun clearCustomTags() {
        customTags.clear()
    }

    /**
     * Any lookup failure, including a missing package or a null version, yields an empty string
     * instead of an exception.
     */
    private fun Context.fetchAppVersion(): String {
        return try {
            packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
