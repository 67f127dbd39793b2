/*
 * Reducers that fold container-loading events, cart-badge updates and settings requests into
 * ICReorderState. Two container streams feed the state: the cart-change stream supplies only the
 * modal buttons and marks a pending refresh, while the main stream supplies the displayed
 * container. Both pick the first module whose data is ICReorderModalButtons. Settings updates
 * leave state unchanged and emit an effect carrying the loaded container's analytics.
 */
package com.instacart.client.reorder

import com.instacart.client.api.action.ICUpdateUserSettingsData
import com.instacart.client.api.reorder.ICReorderModalButtons
import com.instacart.client.cart.CartBadgeConfiguration
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICContainerEvent
import com.instacart.client.containers.analytics.ICAnalyticsBundle
import com.instacart.formula.Reducers
import com.pelvora.lce.Type

object ICReorderReducers : Reducers<ICReorderState, ICReorderEffect>() {

   /**
    * A loading or error event is kept in cartChangeContainerState, which the render model
    * generator reads as a pending refresh. Content clears it to null and replaces the buttons
    * outright, so a container without a button module sets them to null.
    */
   fun onCartChangeContainerEvent(event: ICContainerEvent<ICLoggedInAppConfiguration>) = withoutEffects { state ->
      when (val type = event.containerEvent.asLceType()) {
         is Type.Loading.UnitType -> state.copy(cartChangeContainerState = event)
         is Type.Content -> {
            val container = event.currentContainer
            val buttons: ICReorderModalButtons? = container?.rawContainer?.modules
               ?.firstOrNull {
                  it.data is ICReorderModalButtons
               }
               ?.data as? ICReorderModalButtons

            state.copy(
               cartChangeContainerState = null,
               buttons = buttons
            )
         }
         is Type.Error.ThrowableType -> state.copy(
            cartChangeContainerState = event
         )
         else -> throw IllegalStateException("this should not happen: $type")
      }
   }

   fun onCartItemCountChange(configuration: CartBadgeConfiguration) = withoutEffects { state ->
      state.copy(cartItemCount = configuration)
   }

   /**
    * Loading and error both drop the current container, so the render model shows no primary or
    * secondary button until content returns.
    */
   fun onContainerEvent(event: ICContainerEvent<ICLoggedInAppConfiguration>) = withoutEffects { state ->
      when (val type = event.containerEvent.asLceType()) {
         is Type.Loading.UnitType -> state.copy(
            container = null,
            containerState = event
         )
         is Type.Content -> {
            val container = event.currentContainer
            // Buttons already in the state win over the ones in the new container.
            val buttons: ICReorderModalButtons? = state.buttons ?: container?.rawContainer?.modules
               ?.firstOrNull {
                  it.data is ICReorderModalButtons
               }
               ?.data as? ICReorderModalButtons

            state.copy(
               container = container,
               containerState = event,
               buttons = buttons
            )
         }
         is Type.Error.ThrowableType -> {
            state.copy(
               container = null,
               containerState = event
            )
         }
         else -> throw IllegalStateException("this should not happen: $type")
      }
   }

   /**
    * When no container has loaded yet, the effect falls back to ICAnalyticsBundle.EMPTY.
    */
   fun onUpdateSettings(data: ICUpdateUserSettingsData) = onlyEffect { state ->
      val analytics = state.container?.analytics ?: ICAnalyticsBundle.EMPTY

      ICReorderEffect.UpdateSettings(analytics, data)
   }
}
