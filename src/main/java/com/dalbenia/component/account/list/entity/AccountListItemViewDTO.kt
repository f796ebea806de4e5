/*
 * Holds what one account row displays, and Parcelize generates its Parcelable code. The header,
 * balance and currency are optional, and accountListStyle is compared against DEFAULT_ACCOUNT_LIST
 * and NOAMOUNT_LIST.
 */
package com.dalbenia.component.account.list.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class AccountListItemViewDTO(
    val isFirstItem: Boolean = false,
    val accountId: String,
    val headerText: String? = null,
    val listIcon: Int,
    val accountName: String,
    val accountNumber: String,
    val accountBalance: BigDecimal? = null,
    val currencyCode: String? = null,
    val accountListStyle: Int
) : Parcelable
