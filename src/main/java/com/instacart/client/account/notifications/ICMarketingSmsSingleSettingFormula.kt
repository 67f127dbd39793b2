/*
 * Drives the marketing SMS toggle, holding the current toggle value as a Boolean state that starts
 * from the input. Each evaluation reads the logged-in configuration child formula to decide
 * whether the setting is shown. It then emits that state together with a toggle callback. Turning
 * the toggle on leaves state unchanged and hands off to the input's action. Turning it off sets
 * state to false, tracks the change and sends an update request to the worker.
 */
package com.instacart.client.account.notifications

import com.instacart.client.account.notifications.analytics.ICNotificationSettingsAnalyticsService
import com.instacart.client.account.notifications.network.ICEnableSmsUpdateNotificationSettingsWorker
import com.instacart.client.api.v2.account.ICUpdateNotificationSettingRequest
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot

class ICMarketingSmsSingleSettingFormula(
  private val analyticsService: ICNotificationSettingsAnalyticsService,
  private val updateSettingsWorker: ICEnableSmsUpdateNotificationSettingsWorker,
  private val loggedInConfigurationFormula: ICLoggedInConfigurationFormula,
) : Formula<ICMarketingSmsSingleSettingFormula.Input, Boolean, ICAccountNotificationSetting>() {
  data class Input(
    val isToggleEnabled: Boolean,
    val onMarketingSmsToggledAction: () -> Unit,
  )

  override fun key(input: Input) = "marketing_sms_enabled"

  override fun initialState(input: Input): Boolean = input.isToggleEnabled

  /**
   * Any new input overwrites state, so a value toggled off locally is replaced by whatever the
   * parent passes next.
   */
  override fun onInputChanged(
    oldInput: Input,
    input: Input,
    state: Boolean
  ): Boolean = input.isToggleEnabled

  override fun Snapshot<Input, Boolean>.evaluate(): Evaluation<ICAccountNotificationSetting> {
    val config: ICLoggedInAppConfiguration? = context.child(loggedInConfigurationFormula).value
    // While the configuration is null, or the flag is absent, the setting stays hidden.
    val isEnabled = config?.featureFlagsV3?.isSettingsMarketingSmsEnabled ?: false

    return Evaluation(
      output = ICAccountNotificationSetting(
        isEnabled = state,
        toggle = context.eventCallback("toggle") { isToggledOn: Boolean ->
          if (isToggledOn) {
            // If the feature is being turned on, don't toggle automatically, instead take the user
            // through a flow to enable it.
            transition {
              input.onMarketingSmsToggledAction()
            }
          } else {
            // If the feature is being disabled update the toggle state
            transition(isToggledOn) {
              analyticsService.trackAccountNotificationsToggle("marketing_sms", isToggledOn)
              val request = ICUpdateNotificationSettingRequest(key = "marketing_sms_enabled", value = isToggledOn)
              updateSettingsWorker.node.send(request)
            }
          }
        },
        shouldDisplay = isEnabled,
      ),
    )
  }
}
