/*
 * Identifies the recipe details fragment by its launch type and redirect flag, and moves these and
 * the tag through a Parcel. CREATOR reads the fields in the same order that writeToParcel writes
 * them, so the two must change together.
 */
package com.instacart.client.recipes.recipedetails

import android.os.Parcel
import android.os.Parcelable
import com.instacart.formula.android.FragmentKey

/**
 * Unless a tag is passed, it is built from the launch type's string form, so keys with equal
 * launch types get equal tags.
 */
data class ICRecipeDetailsKey(
    val recipeLaunchType: ICRecipeLaunchType,
    val redirectToStorefrontOnAddToCartAndClose: Boolean = false,
    override val tag: String = "ICRecipeDetailsKey-$recipeLaunchType"
) : FragmentKey {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(recipeLaunchType, flags)
        // The flag is written as 1 or 0, and any nonzero int reads back as true.
        out.writeInt(if (redirectToStorefrontOnAddToCartAndClose) 1 else 0)
        out.writeString(tag)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ICRecipeDetailsKey> = object : Parcelable.Creator<ICRecipeDetailsKey> {
            override fun createFromParcel(parcel: Parcel): ICRecipeDetailsKey =
                ICRecipeDetailsKey(
                    recipeLaunchType = parcel.readParcelable(ICRecipeDetailsKey::class.java.classLoader)!!,
                    redirectToStorefrontOnAddToCartAndClose = parcel.readInt() != 0,
                    tag = parcel.readString()!!
                )

            override fun newArray(size: Int): Array<ICRecipeDetailsKey?> = arrayOfNulls(size)
        }
    }
}
