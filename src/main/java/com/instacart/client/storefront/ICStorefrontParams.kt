/*
 * Defines the two Parcelable kinds of storefront launch parameters. Each variant writes its fields
 * to a Parcel, and its CREATOR reads them back in exactly the same order. The nullable
 * transitionArgs is stored as an int flag, 0 or 1, and the ICStorefrontTransitionArgs data follows
 * only when the flag is 1.
 */
package com.instacart.client.storefront

import android.os.Parcel
import android.os.Parcelable

sealed class ICStorefrontParams : Parcelable {
  abstract val transitionArgs: ICStorefrontTransitionArgs?

  data class Default(
      override val transitionArgs: ICStorefrontTransitionArgs?
  ) : ICStorefrontParams() {

      companion object {
          @JvmField
          val CREATOR = object : Parcelable.Creator<Default> {
              // Reads the flag that writeToParcel wrote. Any nonzero value means
              // ICStorefrontTransitionArgs data comes next.
              override fun createFromParcel(parcel: Parcel) = Default(
                  if (parcel.readInt() == 0) null else ICStorefrontTransitionArgs.CREATOR.createFromParcel(parcel)
              )

              override fun newArray(size: Int): Array<Default?> = arrayOfNulls(size)
          }
      }

      override fun describeContents() = 0

      override fun writeToParcel(out: Parcel, flags: Int) {
          // Copying the property into a local lets Kotlin smart-cast it to non-null in the else
          // branch.
          val transitionArgs = transitionArgs
          if (transitionArgs == null) {
              out.writeInt(0)
          } else {
              out.writeInt(1)
              transitionArgs.writeToParcel(out, flags)
          }
      }
  }

  data class CollectionHub(
      val collectionId: String? = null,
      val itemId: String? = null,
      val suppressOnLoadModal:Boolean = false,
      override val transitionArgs: ICStorefrontTransitionArgs? = null
  ) : ICStorefrontParams() {

      companion object {
          @JvmField
          val CREATOR = object : Parcelable.Creator<CollectionHub> {
              // Arguments must be read in writeToParcel's order: two nullable strings, the boolean
              // as an int, then the transitionArgs flag. Reordering either side corrupts every
              // later field.
              override fun createFromParcel(parcel: Parcel) = CollectionHub(
                  parcel.readString(),
                  parcel.readString(),
                  parcel.readInt() != 0,
                  if (parcel.readInt() == 0) null else ICStorefrontTransitionArgs.CREATOR.createFromParcel(parcel)
              )

              override fun newArray(size: Int): Array<CollectionHub?> = arrayOfNulls(size)
          }
      }

      override fun describeContents() = 0

      override fun writeToParcel(out: Parcel, flags: Int) {
          out.writeString(collectionId)
          out.writeString(itemId)
          // Stored as 1 or 0. For example, true is written as 1, and the reader treats any nonzero
          // int as true.
          out.writeInt(if (suppressOnLoadModal) 1 else 0)
          val transitionArgs = transitionArgs
          if (transitionArgs == null) {
              out.writeInt(0)
          } else {
              out.writeInt(1)
              transitionArgs.writeToParcel(out, flags)
          }
      }
  }
}
