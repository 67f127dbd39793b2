/*
 * Describes the configurable item screen as a fragment contract that carries the item path and
 * optional tracking fields. When the fragment's view is created, createComponent wraps the root
 * view in an ICConfigurableItemScreen that is given an accessibility sink. The contract is
 * Parcelable through writeToParcel and the CREATOR companion, which read and write fields
 * positionally, so their orders must match. equals and hashCode both cover every constructor
 * field.
 */
package com.instacart.client.orderahead.configurableitem

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract

class ICConfigurableItemContract(
    val path: String,
    val trackingSourceType: String?,
    val trackingSourceValue: String?,
    val trackingCollectionHubCategory: String?,
    val trackingCollectionHubLoadId: String?,
    override val tag: String = "orderAhead",
    @LayoutRes override val layoutId: Int = R.layout.ic__configurable_item_screen,
) : FragmentContract<ICConfigurableItemRenderModel>() {

    override fun createComponent(view: View): FragmentComponent<ICConfigurableItemRenderModel> {
        // The cast assumes the layout's root is a ViewGroup; any other root throws
        // ClassCastException.
        val viewGroup = view as ViewGroup
        // The accessibility controller is resolved from the view's context, and its sink is keyed
        // by this contract's tag.
        val accessibilitySink = ICAndroidDi.getDependency(viewGroup.context, ICAccessibilityController::class).toSink(tag)
        return FragmentComponent.create(
            ICConfigurableItemScreen(
                rootView = viewGroup,
                accessibilitySink = accessibilitySink
            )
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ICConfigurableItemContract) return false

        if (path != other.path) return false
        if (trackingSourceType != other.trackingSourceType) return false
        if (trackingSourceValue != other.trackingSourceValue) return false
        if (trackingCollectionHubCategory != other.trackingCollectionHubCategory) return false
        if (trackingCollectionHubLoadId != other.trackingCollectionHubLoadId) return false
        if (tag != other.tag) return false
        if (layoutId != other.layoutId) return false

        return true
    }

    /**
     * Combines the same seven fields that equals compares, using the 31 multiplier, so equal
     * contracts hash alike; null tracking fields contribute 0.
     */
    override fun hashCode(): Int {
        var result = path.hashCode()
        result = 31 * result + (trackingSourceType?.hashCode() ?: 0)
        result = 31 * result + (trackingSourceValue?.hashCode() ?: 0)
        result = 31 * result + (trackingCollectionHubCategory?.hashCode() ?: 0)
        result = 31 * result + (trackingCollectionHubLoadId?.hashCode() ?: 0)
        result = 31 * result + tag.hashCode()
        result = 31 * result + layoutId
        return result
    }

    override fun toString(): String {
        return "ICConfigurableItemContract(path=$path, trackingSourceType=$trackingSourceType, trackingSourceValue=$trackingSourceValue, trackingCollectionHubCategory=$trackingCollectionHubCategory, trackingCollectionHubLoadId=$trackingCollectionHubLoadId, tag=$tag, layoutId=$layoutId)"
    }

    /**
     * No file descriptors are written to the parcel, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is path, the four tracking fields, tag, then layoutId; createFromParcel reads
     * back in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(trackingSourceType)
        parcel.writeString(trackingSourceValue)
        parcel.writeString(trackingCollectionHubCategory)
        parcel.writeString(trackingCollectionHubLoadId)
        parcel.writeString(tag)
        parcel.writeInt(layoutId)
    }

    companion object CREATOR : Parcelable.Creator<ICConfigurableItemContract> {
        override fun createFromParcel(parcel: Parcel): ICConfigurableItemContract {
            // path and tag are non-null properties, so the !! throws if the parcel holds null at
            // the first or sixth string position.
            return ICConfigurableItemContract(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        /**
         * Supplies an empty array of the requested size for reading arrays of contracts.
         */
        override fun newArray(size: Int): Array<ICConfigurableItemContract?> {
            return arrayOfNulls(size)
        }
    }

}
