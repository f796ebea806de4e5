/*
 * Declares a file-private 300-millisecond delay constant named for removing focus.
 */
package com.galdalor.android.design.phone

private const val REMOVE_FOCUS_DELAY_IN_MILLS = 300L
