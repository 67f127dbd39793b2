/*
 * Supplies state transitions for the order delivery screen: each reducer copies the current
 * ICOrderDeliveryState with exactly one field replaced and schedules no effect, so callers can
 * feed each changed input into state on its own.
 */
package com.instacart.client.receipt.orderdelivery

import arrow.core.Option
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.api.account.notifications.ICNotificationSettings
import com.instacart.client.api.callout.ICCallout
import com.instacart.formula.Reducers
import com.pelvora.lce.UCT

class ICOrderDeliveryStateGeneratedReducers<Effect : Any> : Reducers<ICOrderDeliveryState, Effect>() {

  fun onCalloutChanged(callout: Option<ICCallout>) = withoutEffects {
    it.copy(callout = callout)
  }

  fun onLoggedInAppConfigurationChanged(loggedInAppConfiguration: ICLoggedInAppConfiguration) = withoutEffects {
    it.copy(loggedInAppConfiguration = loggedInAppConfiguration)
  }

  /**
   * A null request is stored as null rather than ignored, which clears any earlier value.
   */
  fun onNotificationSettingsRequestChanged(notificationSettingsRequest: UCT<ICNotificationSettings>?) = withoutEffects {
    it.copy(notificationSettingsRequest = notificationSettingsRequest)
  }
}
