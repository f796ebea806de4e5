package com.galdalor.android.model.inner;

import android.content.Context;

import com.galdalor.android.core.errorhandling.ErrorCodes;
import com.galdalor.android.core.parser.ModelParser;
import com.galdalor.android.core.security.SecurityReporter;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.core.utils.ObjectFileStore;
import com.galdalor.android.listeners.ModelListener;
import com.galdalor.android.model.Model;
import com.galdalor.android.model.Renderable;
import com.galdalor.android.model.inner.items.App;
import com.galdalor.android.utils.net.NetworkConnector;
import com.galdalor.android.utils.net.ServerRequestWorker;
import com.galdalor.android.utils.net.request.RequestListener;
import com.galdalor.android.utils.net.response.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * {@link ModelLoader} implementation which loads the {@link Model} from the server through a {@link NetworkConnector}.
 * Can optionally cache the model.
 */
@Deprecated
public class RemoteModelLoader implements ModelLoader, RequestListener {

	/**
	 * Every log line from this loader is tagged with this value.
	 */
	private static final String logTag = "h";
	
	private final NetworkConnector connector;
	/**
	 * listener and cacheType are overwritten by every load. Callbacks of a load still running
	 * therefore go to the newest listener and use the newest cache type.
	 */
	private ModelListener<Model> listener;
	private CacheType cacheType;
	private Context context;
	private ETagStore cache;
				
	/**
	 * The ETag store is built here, so every load shares one store for the loader's lifetime.
	 */
	RemoteModelLoader(NetworkConnector connector, Context context) {
		this.connector = connector;
		this.context = context;		
		cache = new ETagStore(context);		
	}
	
	/**
	 * Starts loading the model from the server and provides the model result or error in a {@link ModelListener} object.
	 * The type of cache to use for this call is given as well.
	 * 
	 * @param listenerParam the listener to receive the callbacks
	 * @param cacheTypeParam the cache type
	 */
	@Override
	public void load(ModelListener<Model> listenerParam, CacheType cacheTypeParam) {
		
		// Stored in fields because the request finishes on a worker and the callbacks read these
		// values later.
		cacheType = cacheTypeParam;
		listener = listenerParam;
		BBLogger.info(logTag, "Attempt to get the model from the server");
		// With caching on, a stored ETag is sent as If-None-Match so the server can answer 304.
		// With NONE, the connector's own cache is switched off instead.
		if (!CacheType.NONE.equals(cacheType)) {
			String eTag = cache.getETag(cacheType);
			// The header is added only when a non-empty ETag exists and the connector exposes a
			// header map. Otherwise the request goes out unconditionally.
			if (eTag != null && !eTag.isEmpty() && connector.getHeaders()!=null) {
				connector.getHeaders().put("If-None-Match", eTag);
			}
		} else {
			// Nothing in this class turns the connector cache back on, so later loads with caching
			// still run with it off.
			connector.enableCache(false);
		}
		// Results come back through onRequestDone, because this loader is the request listener.
		new ServerRequestWorker(connector, this).start();	
	}

	@Override
	public void onRequestDone(Object result) {

		// The worker is expected to pass a Response. Any other type fails this cast.
		Response response = (Response) result;
		if (response.isErrorResponse()) {
			
			BBLogger.error(logTag, "ResponseCodes when reading Model from server:  " + response.getErrorMessage());
			// The listener gets a new Response built from this one, not the response itself.
			listener.onError(new Response(response));
			
		} 
		else if (response.getResponseCode() == 304) {
			// On 304 the body is reloaded from the file named by the response's first Etag value.
			// Without that header this throws.
			List<String> eTag = response.getHeaders().get("Etag");
			String json = (String) ObjectFileStore.readObjectFromFile(eTag.get(0), context);
			// If no cached file is found, an empty body is passed on, so parsing sees "".
			if (json == null) {
				json = "";
			}
			// The cached body still goes through parsing and validation in handleResponse, so a
			// cached model must also pass them.
			response.setByteResponse(json.getBytes());
			handleResponse(response);
			// handleResponse has already logged "read successfully from server", so a 304 logs
			// both lines.
			BBLogger.info(logTag, "Model read successfully from cache");
		}
		else {
			handleResponse(response);
		}		
	}

	/**
	 * Handles a model response: stores the user groups, parses and validates the model,
	 * caches it and notifies the listener.
	 * 
	 * @param response the response
	 */
	void handleResponse(Response response) {

		BBLogger.info(logTag, "Model read successfully from server");
		
		//extract and set the user groups from the response
		Map<String,List<String>> headers = response.getHeaders();
		// Any header value can hold several groups, for example "a,b" and "c" become [a, b, c].
		// Empty and null values are skipped, but the split parts are not trimmed.
		if (headers != null) { 
			List<String> groups = new ArrayList<String>();
			// Map.get matches the key exactly, so only a header stored as "user-groups" is read.
			// The "Etag" lookups below work the same way.
			List<String> userGroups = headers.get("user-groups");
			if (userGroups != null) {
				for (String userGroup : userGroups) {
					if (userGroup != null && !userGroup.isEmpty()) {
						String[] _userGroups = userGroup.split(",");
						groups.addAll(Arrays.asList(_userGroups));						
					}
				}					
			}
			// Called whenever headers exist, so a response without user-groups passes an empty
			// list.
			SecurityReporter.setUserGroups(groups);
		}
		
		// The cast below assumes the parser always returns an App.
		Renderable app = ModelParser.parse(response.getStringResponse());
		 						
		if (((App) app).isValid()){
						 			
			List<String> eTags = response.getHeaders() == null ? null : response.getHeaders().get("Etag");    			
	   		// The body is cached under its first ETag only when caching is on and the model is
	   		// valid. An invalid model never replaces the cache.
	   		if (!CacheType.NONE.equals(cacheType) && eTags != null && !eTags.isEmpty()) {
	   			
	   		    // The ETag is recorded before the body is written. Both use the first value, which
	   		    // the 304 branch later uses as the file name.
	   		    cache.putETag(cacheType, eTags.get(0));
				ObjectFileStore.writeObjectToFile(eTags.get(0), response.getStringResponse(), context);

			}                    
			// Only a valid model is wrapped and reported as ready.
			BBModel model = new BBModel(app);
			BBLogger.info(logTag, "Model validation successful");
			listener.onModelReady(model);						
						
		} else {
			
			BBLogger.error(logTag, "ResponseCodes with Model validation");
			// An invalid model reaches the listener as an error response carrying the
			// INVALID_MODEL code.
			response.setResponseCode(ErrorCodes.INVALID_MODEL.getCode());
			response.setErrorMessage("Model is invalid");
			listener.onError(new Response(response));								
		}
	}
}
