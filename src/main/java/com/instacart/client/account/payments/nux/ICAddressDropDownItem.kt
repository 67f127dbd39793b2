/*
 * An address dropdown entry that can be written to and rebuilt from a Parcel. The address, label
 * and add-new flag are written in that order, and the private constructor reads them back in the
 * same order.
 */
package com.instacart.client.account.payments.nux

import android.os.Parcel
import android.os.Parcelable
import com.instacart.client.api.address.ICV3Address

data class ICAddressDropDownItem(
    val address: ICV3Address?,
    val label: String,
    val isAddNew: Boolean
) : Parcelable {
    /**
     * The label must have been written non-null, or the !! throws when the item is restored.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readParcelable(ICAddressDropDownItem::class.java.classLoader),
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeParcelable(address, flags)
        dest.writeString(label)
        // The boolean is stored as an int, 1 or 0, and the constructor turns any non-zero value
        // back into true.
        dest.writeInt(if (isAddNew) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ICAddressDropDownItem> =
            object : Parcelable.Creator<ICAddressDropDownItem> {
                override fun createFromParcel(`in`: Parcel): ICAddressDropDownItem {
                    return ICAddressDropDownItem(`in`)
                }

                override fun newArray(size: Int): Array<ICAddressDropDownItem?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmField
        val EMPTY = ICAddressDropDownItem(null, "", false)
    }
}
