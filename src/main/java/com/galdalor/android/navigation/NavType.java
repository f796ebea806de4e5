package com.galdalor.android.navigation;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *
 * An enumeration definition of the types of relationships between pages.
 *
 * The enumeration name is also the action string advertised in a navigation event.
 *
 */
@Deprecated
public enum NavType implements Parcelable {
    CHILD,
    PARENT,
    ROOT,
    SIBLING,
    EXTERNAL,
    OTHER,
    NONE,
    SELF,
    ROOT_ANCESTOR;

    public static final Creator<NavType> CREATOR = new Creator<NavType>() {

        @Override
        public NavType createFromParcel(final Parcel source) {
            // Reads back the ordinal written by writeToParcel, so reordering or inserting
            // constants breaks parcels written before the change; an out-of-range value throws
            // ArrayIndexOutOfBoundsException.
            return NavType.values()[source.readInt()];
        }

        @Override
        public NavType[] newArray(final int size) {
            return new NavType[size];
        }
    };

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // Only the ordinal is stored, which ties the parcel format to declaration order.
        parcel.writeInt(ordinal());
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
