package com.dalbenia.component.utility

/**
 * Receives keyboard visibility changes; isOpen is true while the keyboard shows.
 */
interface KeyboardVisibilityEventListener {
  /**
   * Notify that the keyboard's visibility has changed.
   */
  fun onVisibilityChanged(isOpen: Boolean)
}
