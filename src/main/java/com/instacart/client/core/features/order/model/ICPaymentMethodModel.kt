package com.instacart.client.core.features.order.model

import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.models.ICIdentifiable

data class ICPaymentMethodModel(
  override val id: String,
  val iconResId: Int,
  val isGooglePay: Boolean,
  val label: String,
  val actionLabel: String?,
  val value: String
) : ICIdentifiable, ICUsesCustomPayload {

  companion object {
    /**
     * Shared placeholder instance with every string empty and icon id 0, for use where a model is
     * required before real data exists.
     */
    @JvmField
    val EMPTY = ICPaymentMethodModel("", 0, false, "", "", "")
  }
}
