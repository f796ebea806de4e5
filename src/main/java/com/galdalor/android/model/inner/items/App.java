package com.galdalor.android.model.inner.items;

import java.util.List;

/**
 * Parsed root of the model. isValid controls whether RemoteModelLoader accepts it.
 */
@Deprecated
public interface App {
    String getErrorMessage();

    List<BBSiteMapItem> getSitemap();

    String getVersion();

    boolean isValid();

    void setErrorMessage(String errorMessage);

    void setValid(boolean valid);
}
