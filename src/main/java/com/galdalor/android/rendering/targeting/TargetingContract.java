/*
 * Native contract adding a call that starts selecting a targeting alternative.
 */
package com.galdalor.android.rendering.targeting;

import com.galdalor.android.rendering.android.NativeContract;

@Deprecated
public interface TargetingContract extends NativeContract {

    void selectAlternative();
}
