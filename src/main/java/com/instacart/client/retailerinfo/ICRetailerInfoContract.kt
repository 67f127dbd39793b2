/*
 * Describes the retailer info fragment: the container path, query parameters and starting tab it
 * opens with, plus its tag and layout id. createComponent attaches ICRetailerInfoScreen to the
 * inflated view as the renderer. Parcelable is implemented by hand, so writeToParcel and CREATOR
 * must handle the same fields in the same order.
 */
package com.instacart.client.retailerinfo

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.instacart.client.api.ICQueryParams
import com.instacart.client.retailer.ICRetailerInfoTab
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract

data class ICRetailerInfoContract(
    val containerPath: String,
    val queryParams: ICQueryParams,
    val initialTab: ICRetailerInfoTab,
    override val tag: String,
    override val layoutId: Int
) : FragmentContract<ICRetailerInfoRenderModel>() {

    override fun createComponent(view: View): FragmentComponent<ICRetailerInfoRenderModel> {
        return FragmentComponent.create(
            renderView = ICRetailerInfoScreen(view)
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(containerPath)
        dest.writeParcelable(queryParams, flags)
        // The tab is stored by its enum name, so renaming an ICRetailerInfoTab constant stops
        // contracts parceled under the old name from being restored.
        dest.writeString(initialTab.name)
        dest.writeString(tag)
        dest.writeInt(layoutId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ICRetailerInfoContract> = object : Parcelable.Creator<ICRetailerInfoContract> {
            override fun createFromParcel(parcel: Parcel): ICRetailerInfoContract {
                // Reads the fields in the order writeToParcel wrote them. The non-null assertions
                // throw on a missing string or parcelable, and valueOf throws if the stored tab
                // name matches no constant.
                return ICRetailerInfoContract(
                    containerPath = parcel.readString()!!,
                    queryParams = parcel.readParcelable(ICRetailerInfoContract::class.java.classLoader)!!,
                    initialTab = ICRetailerInfoTab.valueOf(parcel.readString()!!),
                    tag = parcel.readString()!!,
                    layoutId = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ICRetailerInfoContract?> = arrayOfNulls(size)
        }
    }
}
