/*
 * Integer style codes that MCBAccountSelectorView's configStyle switches on, grouped under one
 * Java class name.
 */
@file:JvmName("AccountSelectorTypeIntDefKt")

package com.dalbenia.component.account.selector

const val DEFAULT_ACCOUNT_SELECTOR = 0
const val DISABLED = 1
const val FILLED = 2
const val FILLED_NOAMOUNT = 3
