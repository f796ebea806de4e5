/*
 * Carries one URL string across an Android Parcel: writeToParcel writes it and CREATOR reads it
 * back. A parcel whose string is null fails the non-null assertion when read.
 */
package com.dalbenia.component.webviewbottomsheet.entity

import android.os.Parcel
import android.os.Parcelable

data class WebViewData(val url: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<WebViewData> {
        override fun createFromParcel(parcel: Parcel): WebViewData {
            return WebViewData(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WebViewData?> {
            return arrayOfNulls(size)
        }
    }

}
