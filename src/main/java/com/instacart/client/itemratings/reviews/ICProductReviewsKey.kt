/*
 * Identifies a product reviews screen and carries its state across Parcel boundaries.
 * writeToParcel and CREATOR.createFromParcel handle the fields in the same fixed order, and the
 * expanded row ids go out as a count followed by each id. Any field added to one must be added to
 * the other at the same position.
 */
package com.instacart.client.itemratings.reviews

import android.os.Parcel
import android.os.Parcelable
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.formula.android.FragmentKey

data class ICProductReviewsKey(
   val productId: String,
   val orderByString: String?,
   val cacheKey: String?,
   val expandedRowIds: Set<String> = setOf(),
   val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
   override val tag: String = "product reviews"
): FragmentKey {
   companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<ICProductReviewsKey> = object : Parcelable.Creator<ICProductReviewsKey> {
         override fun createFromParcel(parcel: Parcel): ICProductReviewsKey {
            // productId and tag are non-null properties, so writeToParcel never writes null for
            // them and the !! reads hold for parcels it produced.
            val productId = parcel.readString()!!
            val orderByString = parcel.readString()
            val cacheKey = parcel.readString()
            val size = parcel.readInt()
            // The set is sized from the written count and filled exactly that many times, and a
            // LinkedHashSet keeps the ids in the order they were written.
            val expandedRowIds = LinkedHashSet<String>(size)
            for (i in 0 until size) {
               expandedRowIds.add(parcel.readString()!!)
            }
            val trackingParams = parcel.readSerializable() as ICTrackingParams
            val tag = parcel.readString()!!
            return ICProductReviewsKey(
               productId = productId,
               orderByString =
               orderByString,
               cacheKey = cacheKey,
               expandedRowIds = expandedRowIds,
               trackingParams = trackingParams,
               tag = tag
            )
         }

         override fun newArray(size: Int): Array<ICProductReviewsKey?> {
            return arrayOfNulls(size)
         }
      }
   }

   override fun describeContents(): Int = 0

   override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(productId)
      out.writeString(orderByString)
      out.writeString(cacheKey)
      out.writeInt(expandedRowIds.size)
      expandedRowIds.forEach { out.writeString(it) }
      out.writeSerializable(trackingParams)
      out.writeString(tag)
   }
}
