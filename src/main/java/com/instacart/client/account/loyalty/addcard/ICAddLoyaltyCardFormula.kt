/*
 * Declares the input and output contract of a formula that yields an optional add-loyalty-card
 * render model. Input carries optional card data, a source type and a close callback. CardData
 * gives one read interface over two shapes: one wraps an ICV3LoyaltyCard, and one holds its fields
 * directly.
 */
package com.instacart.client.account.loyalty.addcard

import arrow.core.Option
import com.instacart.client.api.loyalty.ICV3LoyaltyCard
import com.instacart.formula.IFormula

interface ICAddLoyaltyCardFormula : IFormula<ICAddLoyaltyCardFormula.Input, Option<ICAddLoyaltyCardRenderModel>> {

  data class Input(
      val cardData: CardData? = null,
      val sourceType: String = "",
      val onClose: () -> Unit
  ) {
    sealed class CardData {
      abstract val key: String
      abstract val loyaltyProgramName: String
      abstract val loyaltyInstructions: String
      abstract val loyaltyInputLabel: String
      abstract val cardNumber: String

      data class V3CardData(val cardData: ICV3LoyaltyCard) : CardData() {

        /**
         * The key is the wrapped card's id, read again on each access.
         */
        override val key: String
          get() = cardData.id

        override val loyaltyProgramName: String
          get() = cardData.loyaltyProgramName

        override val loyaltyInstructions: String
          get() = cardData.loyaltyInstructions

        override val loyaltyInputLabel: String
          get() = cardData.loyaltyInputLabel

        override val cardNumber: String
          get() = cardData.cardNumber
      }

      data class V4CardData(
          val programType: String,
          override val loyaltyProgramName: String,
          override val loyaltyInstructions: String,
          override val loyaltyInputLabel: String,
          override val cardNumber: String = ""
      ) : CardData() {

        /**
         * The key is the program type, so V4 entries of the same program share a key.
         */
        override val key: String
          get() = programType
      }
    }
  }
}
