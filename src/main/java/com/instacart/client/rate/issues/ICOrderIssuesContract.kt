/*
 * Describes a fragment by an order uuid, a source type, a tag and a layout id, and builds its
 * component by wrapping the fragment's view in an ICOrderRatingScreen that renders
 * ICOrderRatingRenderModel. It travels through a Parcel: writeToParcel and CREATOR must keep the
 * same field order. Equality and hashing cover all four fields.
 */
package com.instacart.client.rate.issues

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import com.instacart.client.rate.order.ICOrderRatingRenderModel
import com.instacart.client.rate.order.ICOrderRatingScreen
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract

class ICOrderIssuesContract(
    val uuid: String,
    val sourceType: String,
    override val tag: String,
    override val layoutId: Int
) : FragmentContract<ICOrderRatingRenderModel>() {

    /**
     * The view is cast to ViewGroup, so a layout whose root view is not a ViewGroup throws
     * ClassCastException here.
     */
    override fun createComponent(view: View): FragmentComponent<ICOrderRatingRenderModel> {
        return FragmentComponent(
            ICOrderRatingScreen(view as ViewGroup)
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is uuid, sourceType, tag, layoutId, and createFromParcel reads in exactly this
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        dest.writeString(sourceType)
        dest.writeString(tag)
        dest.writeInt(layoutId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The javaClass check makes a subclass instance never equal to this one, unlike an
        // is-check.
        if (javaClass != other?.javaClass) return false

        other as ICOrderIssuesContract

        if (uuid != other.uuid) return false
        if (sourceType != other.sourceType) return false
        if (tag != other.tag) return false
        if (layoutId != other.layoutId) return false

        return true
    }

    /**
     * Combines the same four fields as equals, so equal contracts always hash equally.
     */
    override fun hashCode(): Int {
        var result = uuid.hashCode()
        result = 31 * result + sourceType.hashCode()
        result = 31 * result + tag.hashCode()
        result = 31 * result + layoutId
        return result
    }

    override fun toString(): String {
        return "ICOrderIssuesContract(uuid=$uuid, sourceType=$sourceType, tag=$tag, layoutId=$layoutId)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ICOrderIssuesContract> = object : Parcelable.Creator<ICOrderIssuesContract> {
            // Each readString() is forced with !!, so a null string in the parcel throws instead
            // of producing a contract.
            override fun createFromParcel(parcel: Parcel) = ICOrderIssuesContract(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
            override fun newArray(size: Int) = arrayOfNulls<ICOrderIssuesContract?>(size)
        }
    }
}
