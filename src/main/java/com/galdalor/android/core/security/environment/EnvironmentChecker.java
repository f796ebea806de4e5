/*
 * Contract for a check that reads a Context and returns a T.
 */
package com.galdalor.android.core.security.environment;

import android.content.Context;

public interface EnvironmentChecker<T> {
    T check(Context context);
}
