/*
 * Source-only marker annotation for Int values that hold an account selector style code.
 */
package com.dalbenia.component.account.selector

@Retention(AnnotationRetention.SOURCE)
annotation class AccountSelectorTypeIntDef()
