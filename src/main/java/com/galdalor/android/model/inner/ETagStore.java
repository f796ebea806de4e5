package com.galdalor.android.model.inner;

import android.content.Context;

import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.core.utils.ObjectFileStore;
import com.galdalor.android.modules.inner.BBModelModule;

import java.util.Map;

/**
 * Keeps one ETag per cache type in the BBModelModule map and mirrors the whole map to a private
 * file.
 */
@Deprecated
class ETagStore {

    private static final String LOG_TAG = "d";
    public static final String ETAG_DICTIONARY = "EtagDictionary";
    private final Context context;

    public ETagStore(final Context context) {
        this.context = context;
    }

    /**
     * puts Etag of type cacheType in the dictionary with the value of eTag
     * 
     * @param cacheType
     * @param eTag
     */
    public void putETag(CacheType cacheType, String eTag) {
        Map<CacheType, String> etags = BBModelModule.getETags();
        etags.put(cacheType, eTag);

        // The whole map is rewritten on every put, so the file always holds every cached type.
        context.deleteFile(ETAG_DICTIONARY);//delete the prev file first
        ObjectFileStore.writeObjectToFile(ETAG_DICTIONARY, etags, context);
    }

    /**
     * @param cacheType
     * @return String value of the etag
     */
    public String getETag(CacheType cacheType) {
        Map<CacheType, String> etags = BBModelModule.getETags();
        // The file is read only when the in-memory map is empty; an empty or unreadable file
        // leaves the lookup on the empty map and returns null.
        if (etags.isEmpty()) {//if etag dictionary is empty then try to read it from the file
            try {
                Map<CacheType, String> storedEtags =
                        (Map<CacheType, String>) ObjectFileStore.readObjectFromFile(
                                ETAG_DICTIONARY, context);
                if (storedEtags != null && !storedEtags.isEmpty()) {
                    BBModelModule.setETags(storedEtags);
                    etags = storedEtags;
                }
            } catch (Exception e) {//reading the etags from the file failed
                BBLogger.error(LOG_TAG, "Something went wrong with reading etags from file");
                BBLogger.debug(LOG_TAG, e);
            }
        }
        return etags.get(cacheType);
    }
}
