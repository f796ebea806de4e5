/*
 * Declares a single call for detaching a previously registered listener.
 */
package com.dalbenia.component.utility

interface UnRegister {
  /**
   * Remove listener.
   */
  fun unregister()
}
