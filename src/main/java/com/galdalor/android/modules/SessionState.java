package com.galdalor.android.modules;

/**
 * State of the user session as the auth client tracks it.
 */
public enum SessionState {
    /**
     * Only two states; a session is either VALID or NONE.
     */
    NONE,
    VALID
}
