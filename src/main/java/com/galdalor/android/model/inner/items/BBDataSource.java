package com.galdalor.android.model.inner.items;

import java.util.List;

/**
 * Describes one data source: its name, its URI and its parameter pairs.
 */
@Deprecated
public class BBDataSource {
    /**
     * The name of the data source.
     */
    private String name;
    /**
     * The parameter pairs for a data source.
     */
    private List<ParamPair> params;
    /**
     * The URI for a data source.
     */
    private String uri;

    /**
     * Returns the name of the data source.
     *
     * @return the data source name
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the list of parameter pairs for a data source.
     *
     * @return the list of parameter pairs
     */
    public List<ParamPair> getParams() {
        return params;
    }

    /**
     * Returns the URI for a data source.
     *
     * @return the URI for a data source
     */
    public String getUri() {
        return uri;
    }

    /**
     * Sets the name for a data source.
     *
     * @param name the name of the data source
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets the list of parameters for a data source.
     *
     * @param params the list of parameters
     */
    public void setParams(List<ParamPair> params) {
        this.params = params;
    }

    /**
     * Sets the URI for a data source.
     *
     * @param uri the URI of the data source
     */
    public void setUri(String uri) {
        this.uri = uri;
    }
}
