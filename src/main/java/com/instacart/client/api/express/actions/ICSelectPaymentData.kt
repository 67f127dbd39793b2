/*
 * Carries a subscription id, payment-selection params and tracking data for an action, and moves
 * them through an Android Parcel. writeToParcel writes the id, a count plus key/value pairs for
 * the params, the tracking params as a Serializable, then a count plus pairs for event names. The
 * private constructor reads that same sequence back, so both must change together. CREATOR hands
 * that constructor to the framework.
 */
package com.instacart.client.api.express.actions

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams

data class ICSelectPaymentData(
    @JsonProperty("subscription_id")
    val subscriptionId: String? = null,
    @JsonProperty("select_payment_params")
    val selectPaymentParams: Map<String, Any> = emptyMap(),
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICAction.Data, Parcelable {
  @Suppress("UNCHECKED_CAST")
  private constructor(parcel: Parcel) : this(
      subscriptionId = parcel.readString(),
      selectPaymentParams = parcel.readInt().let { size ->
        LinkedHashMap<String?, Any?>(size).apply {
          repeat(size) { put(parcel.readString(), parcel.readValue(ICSelectPaymentData::class.java.classLoader)) }
        }
      } as Map<String, Any>,
      trackingParams = parcel.readSerializable()!! as ICTrackingParams,
      trackingEventNames = parcel.readInt().let { size ->
        LinkedHashMap<String?, String?>(size).apply {
          repeat(size) { put(parcel.readString(), parcel.readString()) }
        }
      } as Map<String, String>
  )

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(subscriptionId)
    dest.writeInt(selectPaymentParams.size)
    selectPaymentParams.forEach {
      dest.writeString(it.key)
      dest.writeValue(it.value)
    }
    dest.writeSerializable(trackingParams)
    dest.writeInt(trackingEventNames.size)
    trackingEventNames.forEach {
      dest.writeString(it.key)
      dest.writeString(it.value)
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ICSelectPaymentData> {
      override fun createFromParcel(parcel: Parcel) = ICSelectPaymentData(parcel)
      override fun newArray(size: Int) = arrayOfNulls<ICSelectPaymentData?>(size)
    }
  }
}
