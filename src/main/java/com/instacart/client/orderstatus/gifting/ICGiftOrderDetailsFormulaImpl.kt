/*
 * Turns fetched gift order details into list rows and keeps the fetch subscribed. Each evaluation
 * reads the last query data from state. When the post-order details variant equals the string
 * "true", it builds a details row, an optional message row and a section divider; otherwise it
 * emits the empty output. While the input has a non-blank order delivery id, it subscribes to a
 * stream that queries once per user cache key. The transition writes each result back into state
 * for the next evaluation.
 */
package com.instacart.client.orderstatus.gifting

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.orderstatus.GiftOrderDetailsQuery
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.TextColor
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot

class ICGiftOrderDetailsFormulaImpl(
   val apolloApi: ICApolloApi,
   val outputFactory: ICGiftOrderOutputFactory,
   val userBundleManager: ICUserBundleManager
) : Formula<ICGiftOrderDetailsFormula.Input, ICGiftOrderDetailsFormulaImpl.State, ICGiftOrderDetailsFormula.Output>(),
   ICGiftOrderDetailsFormula {

   /**
    * Latest query data; null until the first result arrives or after an error, and either case
    * gives empty output.
    */
   data class State(val data: GiftOrderDetailsQuery.Data? = null)

   override fun initialState(input: ICGiftOrderDetailsFormula.Input) = State()

   override fun Snapshot<ICGiftOrderDetailsFormula.Input, State>.evaluate(): Evaluation<ICGiftOrderDetailsFormula.Output> {
      val snapshot = this
      val data = snapshot.state.data
      // Gift rows are only shown when the post-order details variant is enabled
      val output = if (data != null && data.giftOrderOption?.viewSection?.acqGiftingPostOrderDetailsVariant == "true") {
         val rows = mutableListOf<Any>()
         val giftOrderOption = data.giftOrderOption
         val imageModel = giftOrderOption?.digitalCard?.viewSection?.digitalCardImage?.fragments?.imageModel
         val detailsBuilder = RowBuilder(
            R.style.ds_body_large_1,
            R.style.ds_body_large_2,
            R.style.ds_body_medium_2,
            TextColor.PRIMARY
         )
         // Pairs the sender-for-recipient string with the formatted recipient phone number, using
         // empty strings when either is missing; the image option is null when the card has no
         // image model.
         detailsBuilder.leading(
            giftOrderOption?.viewSection?.senderGiftForRecipientString ?: "",
            giftOrderOption?.recipientPhoneNumber?.phoneNumberFormatted ?: "",
            imageModel?.let { Row.LeadingOption.Image(ICGiftOrderOutputFactory.DigitalCardImage(it), null) }
         )
         rows.add(detailsBuilder.build("gift details"))
         val giftMessage = data.giftOrderOption?.giftMessage
         // A null or blank message adds no row, so the output holds two rows, or three with a
         // message.
         if (!giftMessage.isNullOrBlank()) {
            val messageBuilder = RowBuilder(R.style.ds_body_small_2, R.style.ds_body_small_2)
            messageBuilder.leading(giftMessage)
            rows.add(messageBuilder.build("gift message"))
         }
         rows.add(ICDividerRenderModel.Section())
         ICGiftOrderDetailsFormula.Output(rows)
      } else {
         ICGiftOrderDetailsFormula.Output.Empty
      }
      val updates = snapshot.context.updates {
         // Nothing is fetched without an order delivery id
         if (input.orderDeliveryId.isNotBlank()) {
            // The stream is built from the current input and the transition from the current state
            // on every evaluation.
            onEvent(
               ICGiftOrderDetailsUpdatesStream(this@ICGiftOrderDetailsFormulaImpl, input),
               ICGiftOrderDetailsUpdatesTransition(state)
            )
         }
      }
      return Evaluation(
         output = output,
         updates = updates
      )
   }
}
