/*
 * Builds the order success formula's Input, which turns each ICOrderSuccessEffect into a call on
 * the main router, the effect relay or the pickup action router. The Input takes the key's
 * container path and the stream of saved replacement selections. Several effects route by building
 * item or replacement paths from the effect's ids, and any effect with no matching case is only
 * logged.
 */
package com.instacart.client.main.integrations

import com.instacart.client.ICMainNavigationEvent
import com.instacart.client.logging.ICLog
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.ICMainEffectRelay
import com.instacart.client.main.ICMainRouter
import com.instacart.client.ordersuccess.ICOrderSuccessEffect
import com.instacart.client.ordersuccess.ICOrderSuccessFormula
import com.instacart.client.ordersuccess.ICOrderSuccessInputFactory
import com.instacart.client.ordersuccess.ICOrderSuccessKey
import com.instacart.client.referral.invited.ICAlreadyInvitedKey
import com.instacart.client.replacements.choice.ICReplacementSelectionSavedRelay

/**
 * Holds no mutable state; every effect is forwarded to one of the four injected collaborators.
 */
internal class ICOrderSuccessInputFactoryImpl(
    private val router: ICMainRouter,
    private val effectRelay: ICMainEffectRelay,
    private val pickupActionRouter: ICPickupActionRouter,
    private val replacementSelectionSavedRelay: ICReplacementSelectionSavedRelay,
) : ICOrderSuccessInputFactory {

  /**
   * Each call returns a new Input whose effect lambda captures the given key, which the
   * NavigateToOrder and Finish cases use to close this screen.
   */
  fun create(key: ICOrderSuccessKey): ICOrderSuccessFormula.Input {
    return ICOrderSuccessFormula.Input(
        key.containerPath,
        replacementSelectionSavedRelay.observeReplacementSaves(),
        { effect ->
          when (effect) {
            is ICOrderSuccessEffect.NavigateToAlreadyInvited -> {
              router.routeTo(ICAppRoute.Contract(ICAlreadyInvitedKey()))
            }
            is ICOrderSuccessEffect.NavigateToOrder -> {
              // Replaces the success screen with the order screen, then asks for an app rating, so
              // the prompt always follows the navigation.
              router.closeAndNavigateTo(
                  key,
                  ICAppRoute.Order(
                      effect.legacyOrderId,
                      effect.isMulti,
                      effect.isPickup,
                      hideCancelButton = effect.hideCancelButton
                  )
              )
              router.promptAppRating()
            }
            is ICOrderSuccessEffect.NavigateToPickReplacement -> {
              router.routeTo(ICAppRoute.PickReplacement(effect.path))
            }
            is ICOrderSuccessEffect.PassUnhandledAction -> {
              // Closes the cart before handing the unhandled action to the pickup action router.
              effectRelay.toggleCart(false)
              pickupActionRouter.onPickupAction(effect.action)
            }
            is ICOrderSuccessEffect.ShowShareIntent -> {
              router.routeTo(ICAppRoute.ShowShare(effect.intent))
            }
            is ICOrderSuccessEffect.ShowShare -> {
              router.routeTo(ICAppRoute.ShowShareForUrl(effect.url, effect.title))
            }
            is ICOrderSuccessEffect.RequestPermission -> {
              effectRelay.requestPermission(effect.permission)
            }
            is ICOrderSuccessEffect.VoiceInput -> {
              effectRelay.requestVoiceInput()
            }
            is ICOrderSuccessEffect.KeyboardVisibility -> {
              effectRelay.onKeyboardVisibility(effect.view, effect.visibility)
            }
            is ICOrderSuccessEffect.CopyToClipboard -> {
              effectRelay.copyToClipboard(effect.content)
            }
            is ICOrderSuccessEffect.ShowAppSettings -> {
              router.routeTo(ICAppRoute.AppSettings)
            }
            is ICOrderSuccessEffect.Finish -> {
              // Closes the cart and the success screen, then asks for an app rating, the same
              // order NavigateToOrder ends with.
              effectRelay.toggleCart(false)
              router.close(key)
              router.promptAppRating()
            }
            is ICOrderSuccessEffect.NavigateToUrl -> {
              router.routeTo(ICAppRoute.WebUrl(effect.url))
            }
            is ICOrderSuccessEffect.NavigateToSearchForReplacement -> {
              // For example, legacyItemId 42 and itemId 7 give
              // "choose_replacement_modal/item_42?context=choose_replacement_for_order_item&context_id=7".
              val replacementsRoute = ICAppRoute.PickReplacement(
                  "choose_replacement_modal/item_${effect.legacyItemId}" +
                      "?context=choose_replacement_for_order_item" +
                      "&context_id=${effect.itemId}"
              )
              router.routeTo(replacementsRoute)
            }
            is ICOrderSuccessEffect.NavigateToItem -> {
              // For example, replacementItemId 5 and originalItemId 9 give
              // "items/5?context=select_replacement&context_id=9".
              router.routeTo(ICAppRoute.ItemContainer(
                  "items/${effect.replacementItemId}" +
                      "?context=select_replacement&context_id=${effect.originalItemId}"
              ))
            }
            is ICOrderSuccessEffect.NavigateOutOfPickReplacement -> {
              // Closes through a navigation event rather than a screen key.
              router.close(ICMainNavigationEvent.CloseAllPickReplacementItem)
            }
            else -> {
              // Effects without a matching case are logged at info level and otherwise dropped.
              ICLog.i("unhandled effect, $effect")
            }
          }
        }
    )
  }
}
