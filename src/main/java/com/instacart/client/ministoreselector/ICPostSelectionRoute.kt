/*
 * Describes where to go after a selection, as one of three routes: a container path, a collection
 * slug, or a search query with its autosuggest source. Each route writes its values to a parcel as
 * strings, and its CREATOR reads them back in the same order. The write and read sides of a route
 * must therefore change together.
 */
package com.instacart.client.ministoreselector

import android.os.Parcel
import android.os.Parcelable
import com.instacart.client.autosuggest.ICAutosuggestSource

sealed class ICPostSelectionRoute : Parcelable {
  data class NavigateToV3ContainerPath(
      val containerPath: String
  ) : ICPostSelectionRoute() {
    companion object {
      @JvmField val CREATOR: Parcelable.Creator<NavigateToV3ContainerPath> = object : Parcelable.Creator<NavigateToV3ContainerPath> {
        override fun createFromParcel(parcel: Parcel): NavigateToV3ContainerPath {
          // readString()!! throws if the value read is null; writeToParcel always writes the
          // non-null containerPath, so a matching parcel has one.
          return NavigateToV3ContainerPath(
              containerPath = parcel.readString()!!
          )
        }

        override fun newArray(size: Int): Array<NavigateToV3ContainerPath?> = arrayOfNulls(size)
      }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(containerPath)
    }
  }

  data class NavigateToCollectionSlug(
      val collectionSlug: String
  ) : ICPostSelectionRoute() {
    companion object {
      @JvmField val CREATOR: Parcelable.Creator<NavigateToCollectionSlug> = object : Parcelable.Creator<NavigateToCollectionSlug> {
        override fun createFromParcel(parcel: Parcel): NavigateToCollectionSlug {
          return NavigateToCollectionSlug(
              collectionSlug = parcel.readString()!!
          )
        }

        override fun newArray(size: Int): Array<NavigateToCollectionSlug?> = arrayOfNulls(size)
      }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(collectionSlug)
    }
  }

  data class NavigateToSearchWithQuery(
      val query: String,
      val autosuggestSource: ICAutosuggestSource
  ) : ICPostSelectionRoute() {
    companion object {
      @JvmField val CREATOR: Parcelable.Creator<NavigateToSearchWithQuery> = object : Parcelable.Creator<NavigateToSearchWithQuery> {
        override fun createFromParcel(parcel: Parcel): NavigateToSearchWithQuery {
          // Reads the query first and then the source name, matching the order in writeToParcel;
          // reordering either side would swap the two strings.
          return NavigateToSearchWithQuery(
              query = parcel.readString()!!,
              autosuggestSource = ICAutosuggestSource.valueOf(parcel.readString()!!)
          )
        }

        override fun newArray(size: Int): Array<NavigateToSearchWithQuery?> = arrayOfNulls(size)
      }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(query)
      // The enum is written by name, which valueOf turns back into the constant; a name with no
      // matching constant makes valueOf throw IllegalArgumentException.
      out.writeString(autosuggestSource.name)
    }
  }
}
