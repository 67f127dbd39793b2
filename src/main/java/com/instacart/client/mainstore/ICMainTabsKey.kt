/*
 * Identifies the main tabs fragment and carries optional storefront parameters. The key is written
 * to and rebuilt from a Parcel through Android's Parcelable mechanism.
 */
package com.instacart.client.mainstore

import android.os.Parcel
import android.os.Parcelable
import com.instacart.client.storefront.ICStorefrontParams
import com.instacart.formula.android.FragmentKey

data class ICMainTabsKey(
    override val tag: String,
    val storefrontParams: ICStorefrontParams?
): FragmentKey {

    /**
     * Default key, with tag "main-tabs" and no storefront parameters.
     */
    constructor() : this("main-tabs", storefrontParams = null)

    companion object {
        // Exposed as a static Java field because Android looks up CREATOR by name to rebuild
        // Parcelables.
        @JvmField
        val CREATOR: Parcelable.Creator<ICMainTabsKey> = object : Parcelable.Creator<ICMainTabsKey> {
            // Reads must follow writeToParcel's order, the tag string and then the params; the !!
            // throws if the stored tag was null.
            override fun createFromParcel(parcel: Parcel): ICMainTabsKey {
                return ICMainTabsKey(
                    parcel.readString()!!,
                    parcel.readParcelable(ICMainTabsKey::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<ICMainTabsKey?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * storefrontParams may be null; writeParcelable records that, and readParcelable then returns
     * null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tag)
        dest.writeParcelable(storefrontParams, flags)
    }
}
