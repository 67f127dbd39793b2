/*
 * Describes a sort and filter screen: the sort choices with a default, filter sections holding
 * filters that may nest, and the heading and action strings, all carried across a Parcel. Each
 * nested type writes its fields in a fixed order in writeToParcel, and its CREATOR reads them back
 * in exactly that order, with every list preceded by its size. ICFilterOption is not held by
 * ICSortFilterUi itself; ICSortFilterSelections carries lists of it.
 */
package com.instacart.client.sortfilter

import android.os.Parcel
import android.os.Parcelable

data class ICSortFilterUi(
    val defaultSortOption: ICSortOption,
    val sortOptions: List<ICSortOption>,
    val filterSections: List<ICFilterSection>,
    val sortStrings: ICSortStrings,
    val filterStrings: ICFilterStrings
) : Parcelable {

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ICSortFilterUi> {
      // Fields are read in the order writeToParcel writes them: the default option, the counted
      // sort options, the counted sections, then both string holders. Reordering either side
      // shifts every later read.
      override fun createFromParcel(parcel: Parcel): ICSortFilterUi = ICSortFilterUi(
          ICSortOption.CREATOR.createFromParcel(parcel),
          List(parcel.readInt()) { ICSortOption.CREATOR.createFromParcel(parcel) },
          List(parcel.readInt()) { ICFilterSection.CREATOR.createFromParcel(parcel) },
          ICSortStrings.CREATOR.createFromParcel(parcel),
          ICFilterStrings.CREATOR.createFromParcel(parcel)
      )

      override fun newArray(size: Int): Array<ICSortFilterUi?> = arrayOfNulls(size)
    }
  }

  /**
   * Zero because none of these types write file descriptors.
   */
  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    defaultSortOption.writeToParcel(out, flags)
    out.writeInt(sortOptions.size)
    for (option in sortOptions) {
      option.writeToParcel(out, flags)
    }
    out.writeInt(filterSections.size)
    for (section in filterSections) {
      section.writeToParcel(out, flags)
    }
    sortStrings.writeToParcel(out, flags)
    filterStrings.writeToParcel(out, flags)
  }

  data class ICSortOption(
      val label: String,
      val value: String
  ) : Parcelable {
    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<ICSortOption> = object : Parcelable.Creator<ICSortOption> {
        // The !! makes a null string in the parcel throw here; writeToParcel never writes null
        // because both fields are non-null.
        override fun createFromParcel(parcel: Parcel) = ICSortOption(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<ICSortOption>(size)
      }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(label)
      out.writeString(value)
    }
  }

  data class ICFilterSection(
      val filters: List<ICFilter>,
      val multiselect: Boolean,
      val label: String
  ) : Parcelable {

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<ICFilterSection> {
        // Reads the count and the filters, then the multiselect flag, then the label. Any nonzero
        // int reads as true, though writeToParcel only writes 1 or 0.
        override fun createFromParcel(parcel: Parcel): ICFilterSection = ICFilterSection(
            List(parcel.readInt()) { ICFilter.CREATOR.createFromParcel(parcel) },
            parcel.readInt() != 0,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ICFilterSection?> = arrayOfNulls(size)
      }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(filters.size)
      for (filter in filters) {
        filter.writeToParcel(out, flags)
      }
      out.writeInt(if (multiselect) 1 else 0)
      out.writeString(label)
    }
  }

  data class ICFilter(
      val key: String,
      val value: String,
      val label: String,
      val subfilters: List<ICFilter>
  ) : Parcelable {

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<ICFilter> = object : Parcelable.Creator<ICFilter> {
        // Subfilters are read by this same CREATOR, so a filter tree of any depth round-trips. A
        // filter with two leaf subfilters is written as key, value, label, 2, then key, value,
        // label, 0 for each child.
        override fun createFromParcel(parcel: Parcel) = ICFilter(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            List(parcel.readInt()) { CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int) = arrayOfNulls<ICFilter>(size)
      }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(key)
      out.writeString(value)
      out.writeString(label)
      // The size comes before the children so the recursive read knows where this filter's subtree
      // ends.
      out.writeInt(subfilters.size)
      for (filter in subfilters) {
        filter.writeToParcel(out, flags)
      }
    }
  }

  /**
   * A selected filter, identified by section id, key and value, as stored in
   * ICSortFilterSelections.selectedFilters.
   */
  data class ICFilterOption(
      val sectionId: String,
      val key: String,
      val value: String
  ) : Parcelable {
    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<ICFilterOption> {
        override fun createFromParcel(parcel: Parcel) = ICFilterOption(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<ICFilterOption>(size)
      }
    }

    override fun describeContents(): Int = 0

    /**
     * Written in the same order the CREATOR reads them: sectionId, key, value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(sectionId)
      out.writeString(key)
      out.writeString(value)
    }
  }

  data class ICSortStrings(val sortByString: String) : Parcelable {
    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<ICSortStrings> {
        override fun createFromParcel(parcel: Parcel) = ICSortStrings(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<ICSortStrings>(size)
      }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(sortByString)
    }
  }

  /**
   * Apply and reset strings, parcelled in that order and read back as non-null.
   */
  data class ICFilterStrings(val applyString: String, val resetString: String) : Parcelable {
    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<ICFilterStrings> {
        override fun createFromParcel(parcel: Parcel) = ICFilterStrings(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<ICFilterStrings>(size)
      }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(applyString)
      out.writeString(resetString)
    }
  }
}
