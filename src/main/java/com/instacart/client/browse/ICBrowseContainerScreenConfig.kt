/*
 * Holds the on/off switches and query parameters for a browse container screen, and turns them
 * into an Android Parcel so they can be passed between components. writeToParcel and
 * CREATOR.createFromParcel must use the same field order: three booleans, then three parcelables,
 * then one boolean. Booleans are written as the ints 1 or 0, and any nonzero int reads back as
 * true.
 */
package com.instacart.client.browse

import android.os.Parcel
import android.os.Parcelable
import com.instacart.client.api.ICQueryParams
import com.instacart.client.items.context.ICItemContext

data class ICBrowseContainerScreenConfig(
    val isCartEnabled: Boolean = true,
    val isSearchEnabled: Boolean = true,
    val isNotificationTrayEnabled: Boolean = true,
    val baseQueryParams: ICQueryParams = ICQueryParams.EMPTY,
    val contextualSearchParams: ICQueryParams = ICQueryParams.EMPTY,
    val itemContext: ICItemContext = ICItemContext.Cart,
    val enablePullToRefresh: Boolean = true
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(if (isCartEnabled) 1 else 0)
            writeInt(if (isSearchEnabled) 1 else 0)
            writeInt(if (isNotificationTrayEnabled) 1 else 0)
            writeParcelable(baseQueryParams, flags)
            writeParcelable(contextualSearchParams, flags)
            writeParcelable(itemContext, flags)
            writeInt(if (enablePullToRefresh) 1 else 0)
        }
    }

    companion object {
        @JvmField
        @Suppress("DEPRECATION")
        val CREATOR: Parcelable.Creator<ICBrowseContainerScreenConfig> = object : Parcelable.Creator<ICBrowseContainerScreenConfig> {
            override fun createFromParcel(parcel: Parcel): ICBrowseContainerScreenConfig {
                // The class's own loader lets readParcelable create the nested values. Each !!
                // throws if a parcelable reads back as null, so every write must stay in step with
                // these reads.
                val loader = ICBrowseContainerScreenConfig::class.java.classLoader
                return ICBrowseContainerScreenConfig(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readParcelable<ICQueryParams>(loader)!!,
                    parcel.readParcelable<ICQueryParams>(loader)!!,
                    parcel.readParcelable<ICItemContext>(loader)!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ICBrowseContainerScreenConfig?> = arrayOfNulls(size)
        }

        /**
         * Instance with all defaults: the four flags are true, both query params are EMPTY, and
         * the item context is Cart.
         */
        @JvmField
        val DEFAULT = ICBrowseContainerScreenConfig()
    }
}
