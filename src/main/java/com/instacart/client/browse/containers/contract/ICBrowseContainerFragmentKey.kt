/*
 * Holds the title, path, screen config and optional autosuggest context for a browse container,
 * and writes them to and reads them from an Android Parcel by hand. The tag defaults to a fixed
 * prefix plus the path, so two keys with the same path get the same tag unless one is passed in.
 */
package com.instacart.client.browse.containers.contract

import android.os.Parcel
import android.os.Parcelable
import com.instacart.client.autosuggest.ICAutosuggestContext
import com.instacart.client.browse.ICBrowseContainerScreenConfig
import com.instacart.formula.android.FragmentKey

data class ICBrowseContainerFragmentKey(
    val title: String,
    val path: String,
    val config: ICBrowseContainerScreenConfig,
    val autosuggestContext: ICAutosuggestContext? = null,
    override val tag: String = "browse_container/$path"
) : FragmentKey, Parcelable {

    override fun describeContents() = 0

    /**
     * Fields go out in a fixed order that createFromParcel reads back in the same order; changing
     * one side alone would shift every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(path)
        dest.writeParcelable(config, flags)
        dest.writeParcelable(autosuggestContext, flags)
        dest.writeString(tag)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ICBrowseContainerFragmentKey> = object : Parcelable.Creator<ICBrowseContainerFragmentKey> {
            // A null title, path, config or tag read back throws through the not-null assertions;
            // only autosuggestContext may come back as null.
            override fun createFromParcel(source: Parcel): ICBrowseContainerFragmentKey = ICBrowseContainerFragmentKey(
                title = source.readString()!!,
                path = source.readString()!!,
                config = source.readParcelable(ICBrowseContainerFragmentKey::class.java.classLoader)!!,
                autosuggestContext = source.readParcelable(ICBrowseContainerFragmentKey::class.java.classLoader),
                tag = source.readString()!!,
            )

            override fun newArray(size: Int): Array<ICBrowseContainerFragmentKey?> = arrayOfNulls(size)
        }
    }
}
