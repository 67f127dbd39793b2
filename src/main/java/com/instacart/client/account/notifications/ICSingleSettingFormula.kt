/*
 * Holds one on/off notification setting as Boolean state, seeded from the input and replaced
 * whenever the input changes, and exposes that state with a toggle callback. A toggle sets the
 * state at once, logs an analytics event and sends an update request through the worker. Each
 * result the worker emits for this parameter name flips the state. Factory binds the shared
 * analytics service and worker, so callers supply only the event name and parameter name.
 */
package com.instacart.client.account.notifications

import com.instacart.client.account.notifications.analytics.ICNotificationSettingsAnalyticsService
import com.instacart.client.account.notifications.network.ICUpdateNotificationSettingsWorker
import com.instacart.client.account.notifications.network.UpdateNotificationSettingResult
import com.instacart.client.api.v2.account.ICUpdateNotificationSettingRequest
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.Stream
import com.instacart.formula.rxjava3.RxStream

class ICSingleSettingFormula(
    val analyticsService: ICNotificationSettingsAnalyticsService,
    val updateSettingsWorker: ICUpdateNotificationSettingsWorker,
    val viewEventName: String,
    val parameterName: String
) : Formula<Boolean, Boolean, ICAccountNotificationSetting>() {
    class Factory( val analyticsService: ICNotificationSettingsAnalyticsService,  val updateSettingsWorker: ICUpdateNotificationSettingsWorker) {

        fun create(
            viewEventName: String,
            parameterName: String
        ): ICSingleSettingFormula {
            return ICSingleSettingFormula(
                analyticsService,
                updateSettingsWorker,
                viewEventName,
                parameterName
            )
        }
    }
    override fun initialState(input: Boolean) = input

    /**
     * Keying by parameterName keeps each instance's state separate when several run under one
     * parent, and two instances with the same parameterName would share a key.
     */
    override fun key(input: Boolean) = parameterName

    /**
     * Any new input replaces the local state, including a value the user toggled but the parent
     * has not yet passed down.
     */
    override fun onInputChanged(oldInput: Boolean, newInput: Boolean, state: Boolean): Boolean {
        return newInput
    }

    override fun Snapshot<Boolean, Boolean>.evaluate(): Evaluation<ICAccountNotificationSetting> {
        return Evaluation(
            ICAccountNotificationSetting(isEnabled = state,
                toggle = context.eventCallback("toggle") { newValue: Boolean ->
                    transition(newValue) {
                        // Analytics gets the value the user chose, before any inversion for
                        // no_sms.
                        analyticsService.trackAccountNotificationsToggle(viewEventName, newValue)

                        // The "no_sms" setting is stored inverted on the server side.
                        val enabled = if (parameterName == "no_sms") !newValue else newValue

                        // The request is a side effect of the transition, so the state already
                        // shows the new value when it goes out: toggling no_sms to true sends
                        // enabled=false.
                        updateSettingsWorker.sendRequest(
                            ICUpdateNotificationSettingRequest(parameterName, enabled)
                        )
                    }
                }
            ),
            context.updates {
                // A failed update reverts the toggle.
                events(updateErrors) {
                    // Flips whatever the current state is, so a toggle to true followed by one
                    // result gives false.
                    transition(!state)
                }
            }
        )
    }

    /**
     * The worker's observable is fetched inside the lambda, so it is obtained when the stream
     * starts rather than when the formula is constructed.
     */
    val updateErrors: Stream<UpdateNotificationSettingResult> = RxStream.fromObservable {
        updateSettingsWorker.resultsFor(key = parameterName)
    }

}
