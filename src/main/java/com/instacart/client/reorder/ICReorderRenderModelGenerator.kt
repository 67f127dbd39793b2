/*
 * Turns ICReorderState into the reorder screen's render model. Buttons are built only once the
 * main container has content. Each click first tracks a "click" event with the container's
 * analytics merged with the action's data, then routes the action. The primary price follows the
 * cart-change refresh and shows the item total once no refresh is pending.
 */
package com.instacart.client.reorder

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.containers.analytics.ICAnalyticsBundle
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.core.func.orNoOp
import com.instacart.formula.RenderModelGenerator
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

class ICReorderRenderModelGenerator(
   private val analyticsService: ICContainerAnalyticsService,
   private val actionRouter: ICActionRouter,
   private val onClose: () -> Unit
) : RenderModelGenerator<ICReorderState, ICReorderRenderModel> {
   /**
    * A blank label yields no button. An action of type "no_op" yields a disabled button whose
    * click handler would still track and route.
    */
   private fun createButtonState(bundle: ICAnalyticsBundle, labelledAction: ICLabelledAction): ICReorderRenderModel.Button? =
      if (labelledAction.label.isBlank()) null
      else ICReorderRenderModel.Button(
         isEnabled = labelledAction.action.type != "no_op",
         label = labelledAction.label,
         onClick = {
            analyticsService.trackEvent(
               bundle.merge(labelledAction.action.data),
               "click"
            )
            actionRouter.route(labelledAction.action)
         }
      )

   override fun toRenderModel(state: ICReorderState): ICReorderRenderModel {
      val containerRenderModel = state.containerState?.gridRenderModel
      // With no container state yet, the content reads as loading.
      val contentLce: UCT<*> = containerRenderModel?.content ?: Type.Loading.UnitType

      val buttons = state.buttons
      val container = state.container

      val primaryButton: ICReorderRenderModel.Button?
      val secondaryButton: ICReorderRenderModel.Button?

      if (contentLce.isContent() && container != null && buttons != null) {
         primaryButton = createButtonState(
            bundle = container.analytics,
            labelledAction = buttons.primary
         )
         secondaryButton = createButtonState(
            bundle = container.analytics,
            labelledAction = buttons.secondary
         )
      } else {
         primaryButton = null
         secondaryButton = null
      }

      // While a cart-change refresh is pending and itemTotal is non-blank, the price shows
      // loading. If itemTotal is null or blank, it shows empty content. Empty content also shows
      // when buttons are null and no refresh is pending.
      val primaryButtonPrice: UCT<String> = if (state.cartChangeContainerState == null && buttons != null) {
         Type.Content(buttons.itemTotal)
      } else {
         if (buttons?.itemTotal.isNullOrBlank()) {
            Type.Content("")
         } else {
            Type.Loading.UnitType
         }
      }

      val trackCloseEvent = state.containerState?.trackCloseEvent.orNoOp()
      // The button area needs loaded content and at least one non-null button, so two blank labels
      // hide it.
      val isButtonContainerVisible = contentLce.isContent() && (primaryButton != null || secondaryButton != null)

      return ICReorderRenderModel(
         containerRenderModel = containerRenderModel,
         primaryButton = primaryButton,
         secondaryButton = secondaryButton,
         isButtonContainerVisible = isButtonContainerVisible,
         primaryButtonPrice = primaryButtonPrice,
         contentLce = contentLce,
         cartBadgeConfiguration = state.cartItemCount,
         trackCloseEvent = trackCloseEvent,
         onCartBadgeTapped = state.onCartBadgeTapped
      )
   }
}
