/*
 * Identifies a your-recipes screen as a fragment key and carries its launch parameters through
 * Parcel round trips. Only `selectedTab` and `source` have no defaults, `tag` defaults to a fixed
 * string, and every other optional field defaults to null or to retailer-agnostic.
 */
package com.instacart.client.yourrecipes

import android.os.Parcel
import android.os.Parcelable
import com.instacart.formula.android.FragmentKey

data class ICYourRecipesKey(
    override val tag: String = "ICYourRecipesKey",
    val selectedTab: ICYourRecipesTab,
    val source: String,
    val sourceId: String? = null,
    val sourceElementId: String? = null,
    val retailerId: String? = null,
    val inventoryToken: String? = null,
    val isRetailerAgnostic: Boolean = true
) : FragmentKey, Parcelable {

    companion object CREATOR : Parcelable.Creator<ICYourRecipesKey> {
        /**
         * Fields are read in exactly the order `writeToParcel` writes them. The `!!` reads rely on
         * tag, tab name and source always being written as non-null. The tab is restored by enum
         * name, so a name with no matching constant makes `valueOf` throw
         * `IllegalArgumentException`.
         */
        override fun createFromParcel(parcel: Parcel) = ICYourRecipesKey(
            tag = parcel.readString()!!,
            selectedTab = ICYourRecipesTab.valueOf(parcel.readString()!!),
            source = parcel.readString()!!,
            sourceId = parcel.readString(),
            sourceElementId = parcel.readString(),
            retailerId = parcel.readString(),
            inventoryToken = parcel.readString(),
            isRetailerAgnostic = parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<ICYourRecipesKey>(size)
    }

    override fun describeContents() = 0

    /**
     * Any field added to the key must be written here and read in `createFromParcel` at the same
     * position, or later fields will be read into the wrong properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tag)
        out.writeString(selectedTab.name)
        out.writeString(source)
        out.writeString(sourceId)
        out.writeString(sourceElementId)
        out.writeString(retailerId)
        out.writeString(inventoryToken)
        // Parcel has no boolean write here, so the flag is stored as 1 or 0 and read back as true
        // for any nonzero value.
        out.writeInt(if (isRetailerAgnostic) 1 else 0)
    }
}
