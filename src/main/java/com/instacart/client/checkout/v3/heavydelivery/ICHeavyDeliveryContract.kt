/*
 * Describes the heavy delivery education screen as a parcelable fragment contract keyed by tag,
 * path and layout id. It builds the screen component over the inflated view. Equality, hashing,
 * toString and parcelling all use those same three values, so a contract restored from a parcel
 * matches the one that was saved.
 */
package com.instacart.client.checkout.v3.heavydelivery

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import com.instacart.client.core.views.util.accessibilityControllerFor
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract

class ICHeavyDeliveryContract(
    override val tag: String = "heavy delivery education",
    val path: String,
    override val layoutId: Int = R.layout.ic__screen_heavy_deliveries,
) : FragmentContract<ICHeavyDeliveryRenderModel>() {
    override fun createComponent(view: View): FragmentComponent<ICHeavyDeliveryRenderModel> {
        // The view's context supplies the accessibility controller, which becomes a sink under
        // this contract's tag. The cast requires the layout root to be a ViewGroup.
        val sink = accessibilityControllerFor(view.context).toSink(tag)
        return FragmentComponent(ICHeavyDeliveryScreen(view as ViewGroup, sink))
    }

    /**
     * Compares the same fields that hashCode mixes, so equal contracts hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ICHeavyDeliveryContract) return false

        if (tag != other.tag) return false
        if (path != other.path) return false
        if (layoutId != other.layoutId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tag.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + layoutId
        return result
    }

    override fun toString(): String {
        return "ICHeavyDeliveryContract(tag=$tag, path=$path, layoutId=$layoutId)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order of tag, path, then layoutId must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tag)
        out.writeString(path)
        out.writeInt(layoutId)
    }

    companion object CREATOR : Parcelable.Creator<ICHeavyDeliveryContract> {
        override fun createFromParcel(parcel: Parcel): ICHeavyDeliveryContract {
            // The !! throws if either string reads back as null.
            return ICHeavyDeliveryContract(
                tag = parcel.readString()!!,
                path = parcel.readString()!!,
                layoutId = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<ICHeavyDeliveryContract?> {
            return arrayOfNulls(size)
        }
    }
}
