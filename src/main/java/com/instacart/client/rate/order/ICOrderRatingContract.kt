/*
 * Describes the order-rating fragment screen: the order ids, source type, tag and layout that
 * identify it, and how an ICOrderRatingScreen is built as its component. Equality, hashing and
 * toString are written out over all five fields. Parcelable support writes and reads those fields
 * in one fixed order so the contract can be rebuilt from a Parcel.
 */
package com.instacart.client.rate.order

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract

class ICOrderRatingContract(
    val orderId: String,
    val orderUuid: String,
    val sourceType: String,
    override val tag: String,
    override val layoutId: Int
) : FragmentContract<ICOrderRatingRenderModel>() {

    /**
     * Casts the inflated view to ViewGroup, so the layout's root must be one, and passes null for
     * the component's remaining two arguments.
     */
    override fun createComponent(view: View): FragmentComponent<ICOrderRatingRenderModel> {
        return FragmentComponent(
            ICOrderRatingScreen(view as ViewGroup),
            null,
            null
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ICOrderRatingContract) return false

        if (orderId != other.orderId) return false
        if (orderUuid != other.orderUuid) return false
        if (sourceType != other.sourceType) return false
        if (tag != other.tag) return false
        if (layoutId != other.layoutId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + orderUuid.hashCode()
        result = 31 * result + sourceType.hashCode()
        result = 31 * result + tag.hashCode()
        // layoutId is already an Int, so it is added directly rather than through hashCode.
        result = 31 * result + layoutId
        return result
    }

    override fun toString(): String {
        return "ICOrderRatingContract(orderId=$orderId, orderUuid=$orderUuid, sourceType=$sourceType, tag=$tag, layoutId=$layoutId)"
    }

    // PARCELABLE
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orderId)
        out.writeString(orderUuid)
        out.writeString(sourceType)
        out.writeString(tag)
        out.writeInt(layoutId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ICOrderRatingContract> {
            // Fields are read back in exactly the order writeToParcel writes them, and the !!
            // calls throw if any string comes back null.
            override fun createFromParcel(parcel: Parcel) =
                ICOrderRatingContract(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                )

            override fun newArray(size: Int): Array<ICOrderRatingContract?> = arrayOfNulls(size)
        }
    }
}
