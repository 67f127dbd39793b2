/*
 * Keeps the tip state of a rating screen and sends tip edits to the order repo. setTip marks the
 * chosen step in both tip modules, replaces the old tip in the order total with the new one,
 * stores the new amount and value on the order, then emits on tipChanges. tipReasonModalStream
 * runs ICTipReasonFormula as an observable for one change: submit saves the tip with a reason and
 * then calls the change's onTipSaved, while dismiss emits a blank ICTipChange on
 * tipChangeReasonStream. All of these read and mutate the same ratingDetails instance in place.
 */
package com.instacart.client.receipt.rate

import com.instacart.client.api.checkout.v2.tip.ICTipStep
import com.instacart.client.api.receipt.rate.ICRatingDetails
import com.instacart.client.api.receipt.rate.ICTipReductionReasonModalData
import com.instacart.client.api.v2.account.ICOrderV2Repo
import com.instacart.client.browse.orders.ICReceiptLinkUseCase
import com.instacart.client.receipt.rate.network.ICTipReductionReason
import com.instacart.client.receipt.rate.tip.tipchangereason.ICTipReasonFormula
import com.instacart.formula.rxjava3.toObservable
import com.instacart.library.util.ILBigDecimalUtil
import com.jakewharton.rxrelay3.PublishRelay
import java.math.BigDecimal

class ICRatingDetailsController(
  val ratingDetails: ICRatingDetails,
  val receiptLinkUseCase: ICReceiptLinkUseCase,
  val orderRepo: ICOrderV2Repo,
  val analyticsService: ICRateAnalyticsService,
  val tipReasonFormula: ICTipReasonFormula,
  val initialTipValue: BigDecimal?
) {
  val tipChanges = PublishRelay.create<Unit>()
  val tipChangeReasonStream = PublishRelay.create<ICTipChange>()

  fun tipReasonModalStream(change: ICTipChange) =
    tipReasonFormula.toObservable(ICTipReasonFormula.Input(
        tipReductionReasonModalData = change.tipReductionReasonModalData,
        onDismiss = { tipChangeReasonStream.accept(ICTipChange()) },
        onSubmit = { reason, comments ->
          saveTipChange(ICTipReductionReason(reason, comments))
          change.onTipSaved()
        }
    ))

  fun saveTipChange(reason: ICTipReductionReason?) {
    // Sends whatever tipAttributes.value holds at call time, which setTip overwrites, so the saved
    // value is the last one set; reason may be null.
    ratingDetails.order.run { orderRepo.sendSaveTipRequest(id, tipAttributes.value, reason) }
  }

  fun setTip(selected: ICTipStep, tipAmount: BigDecimal, value: String) {
    val order = ratingDetails.order

    analyticsService.trackUpdateTip(
        orderId = order.id,
        tip = selected
    )
    // Both modules are optional and updated independently, so the selection stays the same on
    // whichever tip views exist.
    ratingDetails.ratingTipModule?.let { ratingTipModule ->
      val updatedSteps = updateSteps(
        steps = ratingTipModule.data?.steps,
        selected = selected,
        tipAmount = tipAmount,
        formattedTipAmount = value
      )
      // If data is null the copy keeps it null and the computed steps are discarded.
      ratingDetails.ratingTipModule = ratingTipModule.copy(
          data = ratingTipModule.data?.copy(steps = updatedSteps)
      )
    }

    ratingDetails.tipModule?.let { tipModule ->
      val updatedSteps = updateSteps(
        steps = tipModule.data.steps,
        selected = selected,
        tipAmount = tipAmount,
        formattedTipAmount = value
      )
      ratingDetails.tipModule = tipModule.withTipSteps(steps = updatedSteps)
    }
    // Without a stored amount, ILBigDecimalUtil.DEFAULT_BIGDECIMAL is subtracted instead of the
    // old tip.
    val orderTipAmount = order.tipAttributes.amount ?: ILBigDecimalUtil.DEFAULT_BIGDECIMAL
    // Swaps the old tip for the new one, e.g. total 50 with old tip 5 and new tip 8 gives 50 - 5 +
    // 8 = 53.
    order.total = order.total
        .subtract(orderTipAmount)
        .add(tipAmount)
    order.tipAttributes.amount = tipAmount
    order.tipAttributes.value = value
    ratingDetails.order = order
    tipChanges.accept(Unit)
  }

  /**
   * A step is selected if its value matches, or if both it and the selection are custom; every
   * other step is cleared, and null steps give an empty list.
   */
  fun updateSteps(
    steps: List<ICTipStep>?,
    selected: ICTipStep,
    tipAmount: BigDecimal,
    formattedTipAmount: String
  ) = steps?.map { step ->
    if (step.value == selected.value || (step.isCustom && selected.isCustom)) {
      step.withSelectedAttributeAndAmount(
          amount = tipAmount,
          value = formattedTipAmount
      )
    } else {
      step.withoutSelectedAttributeAndAmount()
    }
  }.orEmpty()

  /**
   * Default values form the blank change emitted on dismiss: no modal data and a no-op callback.
   */
  data class ICTipChange(
    val tipReductionReasonModalData: ICTipReductionReasonModalData? = null,
    val onTipSaved: () -> Unit = {}
  )
}
