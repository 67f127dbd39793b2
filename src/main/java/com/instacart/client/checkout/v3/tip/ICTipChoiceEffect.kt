/*
 * Side effects the tip choice screen can emit: show and up-navigation tracking, a toast, keyboard
 * visibility, and saving a chosen tip with its tracking data.
 */
package com.instacart.client.checkout.v3.tip

import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.checkout.v3.ICExplicitTipData

sealed class ICTipChoiceEffect {
  data class OnShow(
      val explicitTip: ICTrackable,
      val moduleTrackingParams: ICTrackingParams
  ) : ICTipChoiceEffect()

  data class OnUpNav(
      val explicitTip: ICTrackable,
      val moduleTrackingParams: ICTrackingParams
  ) : ICTipChoiceEffect()

  data class ShowToast(val text: String) : ICTipChoiceEffect()

  data class ToggleKeyboard(val showKeyboard: Boolean) : ICTipChoiceEffect()

  /**
   * Carries the tip amount as a string, together with the explicit tip data and separate tracking
   * values.
   */
  data class SaveTip(
      val amount: String,
      val explicitTipData: ICExplicitTipData,
      val trackingAmount: Any,
      val moduleTrackingParams: ICTrackingParams
  ) : ICTipChoiceEffect()
}
