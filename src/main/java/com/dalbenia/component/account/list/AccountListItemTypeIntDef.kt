/*
 * These are the int codes for account row styles, and the source-retained IntDef lets lint
 * restrict annotated values to them.
 */
package com.dalbenia.component.account.list

import androidx.annotation.IntDef

const val DEFAULT_ACCOUNT_LIST = 0
const val NOAMOUNT_LIST = 1

@Retention(AnnotationRetention.SOURCE)
@IntDef(value = [DEFAULT_ACCOUNT_LIST, NOAMOUNT_LIST])
annotation class AccountListItemTypeIntDef
