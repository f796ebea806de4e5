/*
 * Parcelable data handed to MCBAccountSelectorView's setData, holding the texts, an optional
 * balance and a style code; writeToParcel and Creator write and read the seven fields in one fixed
 * order.
 */
package com.dalbenia.component.account.selector.entity

import android.os.Parcel
import android.os.Parcelable
import com.dalbenia.component.account.selector.AccountSelectorTypeIntDef
import java.math.BigDecimal

data class AccountSelectorViewDTO(
    val placeholderName: String,
    val accountId: String? = null,
    val accountName: String? = null,
    val accountNumber: String? = null,
    val accountBalance: BigDecimal? = null,
    val currencyCode: String? = null,
    @AccountSelectorTypeIntDef
    val accountSelectorStyle: Int
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where Android's Parcel code looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AccountSelectorViewDTO> = Creator()
    }

    class Creator : Parcelable.Creator<AccountSelectorViewDTO> {
        override fun createFromParcel(parcel: Parcel): AccountSelectorViewDTO {
            // Reads fields in the order writeToParcel writes them; placeholderName is written
            // non-null, so the !! holds for parcels made by writeToParcel.
            return AccountSelectorViewDTO(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readString(),
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AccountSelectorViewDTO?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any change to this field order must be matched in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(placeholderName)
        parcel.writeString(accountId)
        parcel.writeString(accountName)
        parcel.writeString(accountNumber)
        parcel.writeSerializable(accountBalance)
        parcel.writeString(currencyCode)
        parcel.writeInt(accountSelectorStyle)
    }
}
