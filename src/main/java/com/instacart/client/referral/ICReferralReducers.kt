/*
 * Turns referral-screen events into state changes and effects. Some events only rewrite
 * ICReferralScreenState (content, notification, referral offer), some only emit ICReferralEffect
 * values, and a step change does both. Effects are returned as sets, so each effect appears at
 * most once per event.
 */
package com.instacart.client.referral

import com.instacart.client.toasts.ICTransientNotificationRenderModel
import com.instacart.formula.Next
import com.instacart.formula.Reducers
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

internal class ICReferralReducers : Reducers<ICReferralScreenState, ICReferralEffect>() {

  fun onSearchContactsQueryEvent(event: List<Any>) = withoutEffects { state ->
    state.copy(content = Type.Content(value = event))
  }

  fun onContactPermissionEvent(event: Boolean) = onlyEffects {
    // Referrals are fetched whether or not permission was granted; contacts are uploaded only when
    // it was granted (true).
    if (event) setOf(ICReferralEffect.FetchReferrals, ICReferralEffect.UploadContacts) else setOf(ICReferralEffect.FetchReferrals)
  }

  fun onInviteEvent() = onlyEffect {
    ICReferralEffect.FetchReferrals
  }

  fun onSpeechRecognitionEvent(event: String) = onlyEffect {
    ICReferralEffect.SpeechRecognized(event)
  }

  /**
   * Any step change resets content to loading and refetches referrals; only a change to INITIAL
   * also hides the keyboard.
   */
  fun onChangeStepEvent(event: ICReferralStep) = reduce { state ->
    val effects = mutableSetOf<ICReferralEffect>(ICReferralEffect.FetchReferrals)
    if (event == ICReferralStep.INITIAL) {
      effects.add(ICReferralEffect.HideKeyboard)
    }
    Next(state.copy(content = Type.Loading.UnitType), effects)
  }

  fun onTransientNotificationEvent(notification: ICTransientNotificationRenderModel) = withoutEffects { state ->
    state.copy(notification = notification)
  }

  fun onNotificationMessageEvent(event: ICTransientNotificationRenderModel) = onlyEffect {
    ICReferralEffect.TransientNotificationMessage(event)
  }

  fun onReferralEvent(event: UCT<ICReferralFormulaImpl.ListRowsWithOfferData>) = withoutEffects { state ->
    // Only the rows of the loaded data are shown as content; loading and error states pass through unchanged.
    val modifiedContentType: UCT<List<Any>> = when (val eventData = event.asLceType()) {
      is Type.Loading.UnitType -> eventData
      is Type.Content -> Type.Content(value = eventData.value.rows)
      is Type.Error.ThrowableType -> eventData
      else -> throw IllegalStateException("this should not happen: $eventData")
    }
    // Each referral event clears any pending notification. referralData stays null unless the
    // event holds loaded content.
    state.copy(
            content = modifiedContentType,
            referralData = event.contentOrNull()?.referralsData?.referralOffer,
            notification = null
    )
  }
}
