/*
 * Describes the receipt screen for the fragment framework. It names the layout, builds an
 * ICReceiptScreen component from the inflated view, and carries the receipt url and fragment tag
 * through parcelling.
 */
package com.instacart.client.receipt

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract

data class ICReceiptContract(
    val url: String,
    override val tag: String = "ICReceiptContract"
) : FragmentContract<ICReceiptRenderModel>(), Parcelable  {

    override val layoutId = R.layout.ic__receipt_screen

    override fun createComponent(view: View): FragmentComponent<ICReceiptRenderModel> {
        return FragmentComponent(ICReceiptScreen(view), null, null)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written url first, then tag, and createFromParcel reads them back in that order,
     * so the two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(tag)
    }

    companion object CREATOR : Parcelable.Creator<ICReceiptContract> {
        override fun createFromParcel(parcel: Parcel): ICReceiptContract {
            // A null string read from the parcel makes the !! throw instead of building a
            // contract.
            return ICReceiptContract(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ICReceiptContract?> {
            return arrayOfNulls(size)
        }
    }
}
