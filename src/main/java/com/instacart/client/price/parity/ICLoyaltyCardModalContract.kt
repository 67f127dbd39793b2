/*
 * Describes the loyalty card modal fragment by its path, tag and layout id, and builds its screen
 * from the inflated view. The class is Parcelable: writeToParcel writes the three values and
 * CREATOR reads them back in the same order. Equality and hashing cover all three values.
 */
package com.instacart.client.price.parity

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract

class ICLoyaltyCardModalContract(
    val path: String,
    override val tag: String = "loyalty card modal",
    override val layoutId: Int = R.layout.ic__loyalty_card_modal_screen
) : FragmentContract<ICLoyaltyCardModalRenderModel>() {

    override fun createComponent(view: View): FragmentComponent<ICLoyaltyCardModalRenderModel> {
        // Casting to ViewGroup assumes the layout's root is a ViewGroup, and any other view throws
        // ClassCastException.
        return FragmentComponent(ICLoyaltyCardModalScreen(view as ViewGroup), null, null)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order path, tag, layoutId must match the read order in createFromParcel, or the
        // values come back swapped.
        dest.writeString(path)
        dest.writeString(tag)
        dest.writeInt(layoutId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ICLoyaltyCardModalContract) return false

        if (path != other.path) return false
        if (tag != other.tag) return false
        if (layoutId != other.layoutId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = path.hashCode()
        result = 31 * result + tag.hashCode()
        result = 31 * result + layoutId
        return result
    }

    override fun toString(): String {
        return "ICLoyaltyCardModalContract(path=$path, tag=$tag, layoutId=$layoutId)"
    }

    companion object CREATOR : Parcelable.Creator<ICLoyaltyCardModalContract> {

        override fun createFromParcel(parcel: Parcel): ICLoyaltyCardModalContract {
            return ICLoyaltyCardModalContract(
                path = parcel.readString()!!,
                tag = parcel.readString()!!,
                layoutId = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ICLoyaltyCardModalContract?> {
            return arrayOfNulls(size)
        }
    }
}
