package com.galdalor.android.dbs;

import java.net.URI;

/**
 * <p> DBSClient holds the base {@link URI} and the {@link DBSDataProvider} used for DBS requests.
 */

public interface DBSClient {

    /**
     * This method returns the base {@link URI} for dbs.
     *
     * @return base {@link URI} for dbs
     */
    URI getBaseURI();

    /**
     * This method returns the set {@link DBSDataProvider}
     *
     * @return a {@link DBSDataProvider}
     */
    DBSDataProvider getDataProvider();

    /**
     * This method sets the base uri for dbs.
     *
     * @param baseURI a new base uri
     */
    void setBaseURI(URI baseURI);


    /**
     * Set a data provider that will handle all requests to the DBS
     *
     * @param dataProvider An instance of DBSDataProvider
     */
    void setDataProvider(DBSDataProvider dataProvider);
}
