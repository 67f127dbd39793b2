/*
 * Describes the tip fragment by path, tag and layout id, and builds its screen from the inflated
 * view. The same three values are written to and read back from a Parcel, so the contract can be
 * recreated from its parcelled form.
 */
package com.instacart.client.checkout.v3.tip2

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract

data class ICTipContract(
    val path: String,
    override val tag: String,
    override val layoutId: Int
) : FragmentContract<ICTipRenderModel>(), Parcelable {

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ICTipContract> {
            override fun createFromParcel(parcel: Parcel): ICTipContract {
                return ICTipContract(parcel)
            }

            override fun newArray(size: Int): Array<ICTipContract?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads path, tag, then layoutId, the same order writeToParcel writes them. Reordering either
     * side would mix up fields on restore, and a null string would throw.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun createComponent(view: View): FragmentComponent<ICTipRenderModel> {
        // The cast requires the layout's root view to be a ViewGroup.
        return FragmentComponent(ICTipScreen(view as ViewGroup), null, null)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(tag)
        parcel.writeInt(layoutId)
    }
}
