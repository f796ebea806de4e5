package com.galdalor.android.model.inner.flow;

/**
 * Enum to describe additional navigation types
 */
@Deprecated
public enum TransitionType {
	/**
	 * BACK is the only value.
	 */
	BACK
}
