/*
 * Describes the country selection fragment: it gives the layout and tag, builds a screen component
 * from the inflated view, and writes and reads its three fields through a Parcel so the contract
 * can be saved and restored.
 */
package com.instacart.client.country.select.ui

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract

data class ICSelectCountryContract(
    override val tag: String = "select country fragment",
    override val layoutId: Int = R.layout.ic__select_country_screen,
    val comingFrom: String = ""
) : FragmentContract<ICSelectCountryRenderModel>() {
    override fun createComponent(view: View): FragmentComponent<ICSelectCountryRenderModel> {
        return FragmentComponent(ICSelectCountryScreen(view), null, null)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in the order tag, layoutId, comingFrom, and createFromParcel must read
     * them back in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(tag)
            writeInt(layoutId)
            writeString(comingFrom)
        }
    }

    companion object CREATOR : Parcelable.Creator<ICSelectCountryContract> {
        /**
         * The !! assertions hold because writeToParcel stores only the non-null tag and
         * comingFrom.
         */
        override fun createFromParcel(source: Parcel) = with(source) {
            ICSelectCountryContract(
                tag = readString()!!,
                layoutId = readInt(),
                comingFrom = readString()!!
            )
        }

        override fun newArray(size: Int): Array<ICSelectCountryContract?> {
            return arrayOfNulls(size)
        }
    }
}
