/*
 * Defines the fragment keys for collection screens as a sealed family of four variants. Each
 * variant carries the slug, title or id list its screen needs and writes itself into an Android
 * Parcel by hand. Each variant passes its own fixed tag to the sealed parent. Each CREATOR must
 * read fields back in exactly the order that writeToParcel wrote them.
 */
package com.instacart.client.collections

import android.os.Parcel
import android.os.Parcelable
import com.instacart.formula.android.FragmentKey

/**
 * The tag is fixed per variant, so two keys of one variant share a tag even when their slugs
 * differ; equality comes only from the data class constructor fields.
 */
sealed class ICCollectionsKey(override val tag: String) : FragmentKey {

  data class Dynamic(
    val title: String?,
    val collectionsSlug: String
  ) : ICCollectionsKey(TAG_DYNAMIC), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      // Title may be null; writeString records that, and readString in the creator then returns
      // null for it.
      dest.writeString(title)
      dest.writeString(collectionsSlug)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<Dynamic> {
        override fun createFromParcel(parcel: Parcel) = Dynamic(
          parcel.readString(),
          parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Dynamic?> = arrayOfNulls(size)
      }
    }
  }

  data class DepartmentsAndAisles(
    val collectionsSlug: String
  ) : ICCollectionsKey(TAG_DEPARTMENTS_AND_AISLES), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(collectionsSlug)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<DepartmentsAndAisles> = object : Parcelable.Creator<DepartmentsAndAisles> {
        override fun createFromParcel(parcel: Parcel) = DepartmentsAndAisles(
          parcel.readString()!!
        )

        override fun newArray(size: Int): Array<DepartmentsAndAisles?> = arrayOfNulls(size)
      }
    }
  }

  data class Shelf(
    val collectionsSlug: String
  ) : ICCollectionsKey(TAG_SHELF), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(collectionsSlug)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Shelf> = object : Parcelable.Creator<Shelf> {
        override fun createFromParcel(parcel: Parcel) = Shelf(
          parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Shelf?> = arrayOfNulls(size)
      }
    }
  }

  data class FromIds(
    val collectionsSlug: String?,
    val title: String,
    val ids: List<String>
  ) : ICCollectionsKey(TAG_FROM_IDS), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(collectionsSlug)
      dest.writeString(title)
      // The id list is written last, after the two strings, and createStringArrayList in the
      // creator reads it back as an ArrayList.
      dest.writeStringList(ids)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<FromIds> {
        override fun createFromParcel(parcel: Parcel) = FromIds(
          collectionsSlug = parcel.readString(),
          title = parcel.readString()!!,
          ids = parcel.createStringArrayList()!!
        )

        override fun newArray(size: Int): Array<FromIds?> = arrayOfNulls(size)
      }
    }
  }

  companion object {
    @JvmField
    val TAG_DYNAMIC = "ICCollectionsKey$${Dynamic::class.java.simpleName}"
    @JvmField
    val TAG_DEPARTMENTS_AND_AISLES = "ICCollectionsKey$${DepartmentsAndAisles::class.java.simpleName}"
    @JvmField
    val TAG_SHELF = "ICCollectionsKey$${Shelf::class.java.simpleName}"
    @JvmField
    val TAG_FROM_IDS = "ICCollectionsKey$${FromIds::class.java.simpleName}"
  }
}
