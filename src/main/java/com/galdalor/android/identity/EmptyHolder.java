/*
 * Public class that holds no state; its constructor does nothing.
 */
package com.galdalor.android.identity;

public class EmptyHolder {

    public EmptyHolder()
    {

    }
}
