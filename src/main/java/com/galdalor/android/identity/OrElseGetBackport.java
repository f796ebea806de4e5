/*
 * Returns t when it is non-null, otherwise the supplier's value. A null supplier or a null
 * supplied value throws NullPointerException, so the result is never null.
 */
package com.galdalor.android.identity;

import java.util.Objects;
import java.util.function.Supplier;

public final class OrElseGetBackport {

    public static <T> T orElseGet(T t, Supplier<? extends T> supplier) {
        if (t != null) {
            return t;
        } else {
            Objects.requireNonNull(supplier, "supplier");
            t = supplier.get();
            Objects.requireNonNull(t, "supplier.get()");
            return t;
        }
    }

}
