/*
 * Holds an optional birthdate and parcels it as one serializable value, which CREATOR reads back
 * in the same order.
 */
package com.instacart.client.core.legal

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class ICAlcoholLegalUserState(
   val birthdate: Date? = null
) : Parcelable {

   override fun writeToParcel(out: Parcel, flags: Int) {
      // A null birthdate is written as well, so createFromParcel reads back null.
      out.writeSerializable(birthdate)
   }

   override fun describeContents(): Int {
      return 0
   }

   companion object {
      @JvmField val CREATOR = object : Parcelable.Creator<ICAlcoholLegalUserState> {
         override fun createFromParcel(parcel: Parcel): ICAlcoholLegalUserState {
            return ICAlcoholLegalUserState(parcel.readSerializable() as Date?)
         }

         override fun newArray(size: Int): Array<ICAlcoholLegalUserState?> {
            return arrayOfNulls(size)
         }
      }
   }
}
