/*
 * Maps an input by a behaviour picked at construction: a tip reducer handles a changed custom
 * amount, a notification model becomes a dismiss action, a quality guarantee output is returned
 * unchanged, or a loyalty modal reducer handles a bundle load event.
 */
package com.instacart.client.checkout.v3.tip

import com.instacart.client.browse.notification.ICTransientNotificationUtils
import com.instacart.client.price.parity.ICLoyaltyCardModalReducers
import com.instacart.client.qualityguarantee.ICQualityGuaranteeFormula
import com.instacart.client.toasts.ICTransientNotificationRenderModel
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Function

/**
 * Shared mapping function; [classId] selects which behaviour applies to [target].
 */
class ICTipChoiceStateEventsFunction2 private constructor(
  val classId: Int,
  val target: Any,
) : Function<Any, Any> {

  constructor(reducers: ICTipChoiceReducers) : this(0, reducers)

  constructor(reducers: ICLoyaltyCardModalReducers) : this(3, reducers)

  constructor(output: ICQualityGuaranteeFormula.Output) : this(2, output)

  constructor(model: ICTransientNotificationRenderModel) : this(1, model)

  @Suppress("UNCHECKED_CAST")
  override fun apply(o: Any): Any {
    return when (classId) {
      0 -> (target as ICTipChoiceReducers).onCustomAmountChanged(o as ICTipOption)
      // The input is ignored, so every value yields a dismiss wrapper around the same model.
      1 -> ICTransientNotificationUtils.Dismiss(target as ICTransientNotificationRenderModel)
      // This branch also ignores the input, so every value maps to the stored output.
      2 -> target as ICQualityGuaranteeFormula.Output
      else -> (target as ICLoyaltyCardModalReducers).onBundleLoadEvent(o as UCT<ICLoggedInAppConfiguration>)
    }
  }
}
