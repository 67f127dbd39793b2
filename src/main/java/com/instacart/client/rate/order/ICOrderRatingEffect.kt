/*
 * Defines the closed set of effects for the order rating flow: closing and step movement, dialogs,
 * keyboard and comments-screen handling, navigation to the confirmation and order-issues screens,
 * and save or pill requests. Singleton effects carry no data. The data classes pair a payload with
 * the computed action or module it came from. Because the class is sealed, a `when` over it can
 * list every case.
 */
package com.instacart.client.rate.order

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICOpenDialogConfirmData
import com.instacart.client.api.action.ICSendRequestData
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.rating.ICReplacementRatingItemData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.rate.confirmation.ICOrderRatingConfirmationContract
import com.instacart.client.rate.issues.ICOrderIssuesContract
import com.instacart.client.rate.order.reduce.ICComputedAction
import com.instacart.client.rate.order.reduce.ICRatingOptionData
import com.instacart.client.rate.order.replacements.ICReplacementRating

sealed class ICOrderRatingEffect {
  object Close: ICOrderRatingEffect()

  object RequestClose: ICOrderRatingEffect()

  object StepComplete: ICOrderRatingEffect()

  object StepBack: ICOrderRatingEffect()

  object StepNext: ICOrderRatingEffect()

  /**
   * The dialog's content travels together with the computed action it belongs to.
   */
  data class ShowConfirmDialog(val data: ICOpenDialogConfirmData, val computedAction: ICComputedAction): ICOrderRatingEffect()

  /**
   * Carries both the replacement item module and the rating chosen for it.
   */
  data class ReplacementRatingChanged(val data: ICComputedModule<ICReplacementRatingItemData>, val rating: ICReplacementRating): ICOrderRatingEffect()

  object CloseKeyboard: ICOrderRatingEffect()

  object ShowCommentsDismissDialog: ICOrderRatingEffect()

  object CloseCommentsScreen: ICOrderRatingEffect()

  data class Action(val action: ICAction, val module: ICComputedModule<*>): ICOrderRatingEffect() {
    /**
     * Unpacks a computed action into its action and module, so `Action(ca)` is equal to
     * `Action(ca.action, ca.module)`.
     */
    constructor(action: ICComputedAction): this(action.action, action.module)
  }

  /**
   * Meets `ICTrackable` by overriding its tracking parameters and event-name map, so this effect
   * also carries analytics data.
   */
  data class OnCommentsSaved(
      val module: ICComputedModule<*>,
      override val trackingParams: ICTrackingParams,
      override val trackingEventNames: Map<String, String>,
  ): ICOrderRatingEffect(), ICTrackable

  data class NavigateToRatingConfirmationScreen(val contract: ICOrderRatingConfirmationContract): ICOrderRatingEffect()

  /**
   * The flag that chooses between order-issues variants goes along with the contract.
   */
  data class NavigateToOrderIssuesScreen(val contract: ICOrderIssuesContract, val useNewOrderIssues: Boolean): ICOrderRatingEffect()

  data class SendSaveReplacementRatingRequest(val sendRequestData: ICSendRequestData, val computedAction: ICComputedAction): ICOrderRatingEffect()

  data class SendSaveRatingRequest(val rating: ICRatingOptionData, val sendRequestData: ICSendRequestData): ICOrderRatingEffect()

  data class SendPillRequest(val sendRequestData: ICSendRequestData, val action: ICComputedAction): ICOrderRatingEffect()

  /**
   * The step is identified only by its name string.
   */
  data class MovedToStep(val step: String): ICOrderRatingEffect()
}
