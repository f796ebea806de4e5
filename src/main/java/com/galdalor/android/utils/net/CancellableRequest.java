package com.galdalor.android.utils.net;

/**
 * A running request that a data provider keeps track of.
 */
public interface CancellableRequest {

    /**
     * @return whether the request can still be cancelled by its owner.
     */
    boolean isCancellable();
}
