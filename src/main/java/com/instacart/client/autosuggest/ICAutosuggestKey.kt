/*
 * Identifies the autosuggest fragment screen and parcels itself by hand. writeToParcel and CREATOR
 * must keep the same field order: source name, config, browse container screen config, then tag.
 */
package com.instacart.client.autosuggest

import android.os.Parcel
import android.os.Parcelable
import com.instacart.client.browse.ICBrowseContainerScreenConfig
import com.instacart.formula.android.FragmentKey

data class ICAutosuggestKey(
  val source: ICAutosuggestSource,
  val config: ICAutosuggestConfig,
  val browseContainerScreenConfig: ICBrowseContainerScreenConfig?,
  override val tag: String = "autosuggest"
) : FragmentKey {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    // The enum is stored by name and read back with valueOf, which throws if that name no longer
    // matches a constant.
    out.writeString(source.name)
    out.writeParcelable(config, flags)
    // May be null, and it is read back without a null check.
    out.writeParcelable(browseContainerScreenConfig, flags)
    out.writeString(tag)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ICAutosuggestKey> = object : Parcelable.Creator<ICAutosuggestKey> {

      override fun createFromParcel(parcel: Parcel): ICAutosuggestKey {
        return ICAutosuggestKey(
          source = parcel.readString()!!.let(ICAutosuggestSource::valueOf),
          config = parcel.readParcelable<ICAutosuggestConfig>(ICAutosuggestKey::class.java.classLoader)!!,
          browseContainerScreenConfig = parcel.readParcelable<ICBrowseContainerScreenConfig>(ICAutosuggestKey::class.java.classLoader),
          tag = parcel.readString()!!
        )
      }

      override fun newArray(size: Int): Array<ICAutosuggestKey?> = arrayOfNulls(size)
    }
  }
}
