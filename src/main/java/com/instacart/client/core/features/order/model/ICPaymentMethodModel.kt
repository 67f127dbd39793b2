package com.instacart.client.core.features.order.model

import android.content.Context
import com.instacart.client.api.account.ICCreditCard
import com.instacart.client.core.ICCreditCardUtil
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

    /**
     * A read-only row for an order's card: no action label, the card type's icon, and the last four
     * digits as the value (none for Google Pay).
     */
    fun create(context: Context, creditCard: ICCreditCard): ICPaymentMethodModel {
      val isGooglePay = creditCard.isGooglePayCard()
      val iconResId = if (isGooglePay) {
        com.instacart.client.starmarket.R.drawable.ic__core_ic_google_pay
      } else {
        ICCreditCardUtil.ICCreditCardType.fromName(context, creditCard.creditCardType).iconResId
      }
      val value = if (isGooglePay) "" else context.getString(com.instacart.client.api.R.string.ic__creditcards_text_cardnumbertemplate, creditCard.lastFour)
      return ICPaymentMethodModel(creditCard.id, iconResId, isGooglePay, creditCard.label, null, value)
    }
  }
}
