/*
 * Defines a parcelable fragment contract for the mini store selector. It names the screen layout,
 * builds the screen view with an adapter factory looked up from ICAndroidDi, and parcels its
 * fields by hand. writeToParcel and CREATOR.createFromParcel must handle the same fields in the
 * same order, or a restored contract gets shifted values.
 */
package com.instacart.client.ministoreselector

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract

data class ICMiniStoreSelectorContract(
    val parentLoadId: String,
    val retailerIds: List<String>,
    val pickupOnly: Boolean,
    val serviceAreaType: String?,
    val postRetailerSelectionAction: ICMiniStoreSelectorPostSelectionAction?,
    override val tag: String,
) : FragmentContract<ICMiniStoreSelectorRenderModel>() {
    override val layoutId = R.layout.ic__ministoreselector_screen

    /**
     * Called with the inflated view, whose context is used for the adapter factory lookup.
     */
    override fun createComponent(view: View): FragmentComponent<ICMiniStoreSelectorRenderModel> {
        return FragmentComponent(
            ICMiniStoreSelectorScreen(
                rootView = view,
                factory = ICAndroidDi.getDependency(view.context, ICMiniStoreSelectorAdapterFactory::class)
            )
        )
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ICMiniStoreSelectorContract> {
            override fun createFromParcel(parcel: Parcel): ICMiniStoreSelectorContract {
                // Reads fields in the order writeToParcel wrote them, and the !! calls throw if a
                // required string or the id list reads back null.
                return ICMiniStoreSelectorContract(
                    parentLoadId = parcel.readString()!!,
                    retailerIds = parcel.createStringArrayList()!!,
                    pickupOnly = parcel.readInt() != 0,
                    serviceAreaType = parcel.readString(),
                    postRetailerSelectionAction = parcel.readParcelable(ICMiniStoreSelectorContract::class.java.classLoader),
                    tag = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<ICMiniStoreSelectorContract?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parentLoadId)
        parcel.writeStringList(retailerIds)
        // Booleans are written as 1 or 0, and any nonzero int reads back as true.
        parcel.writeInt(if (pickupOnly) 1 else 0)
        parcel.writeString(serviceAreaType)
        // A null action is written as a null marker and read back as null.
        parcel.writeParcelable(postRetailerSelectionAction, flags)
        parcel.writeString(tag)
    }
}
