/*
 * Runs the account notification settings screen as a Formula whose state holds only the latest
 * settings content, starting as loading. Each evaluation passes that content to the render model
 * generator. On start it tracks a screen view and asks the settings manager for a refresh. Store
 * emissions replace the content, toast relay messages are shown, and marketing SMS toggle events
 * route to the SMS enable confirmation screen.
 */
package com.instacart.client.account.notifications

import com.instacart.client.account.notifications.analytics.ICNotificationSettingsAnalyticsService
import com.instacart.client.account.notifications.enableconfirmation.ICAccountEnableSmsConfirmationKey
import com.instacart.client.router.ICRouter
import com.instacart.client.toasts.ICToastManager
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCT

class ICAccountNotificationFormula(
    private val analyticsService: ICNotificationSettingsAnalyticsService,
    private val settingsManager: ICNotificationSettingsManager,
    private val renderModelGenerator: ICAccountNotificationRenderModelGenerator,
    private val toastManager: ICToastManager,
    private val router: ICRouter,
) : Formula<Unit, ICAccountNotificationFormula.State, ICAccountNotificationRenderModel>() {

    /**
     * The loading default lets the first render happen before the store emits anything.
     */
    data class State(
        val contentEvent: UCT<ICNotificationSettingsRenderModel> = UCT.loading()
    )

    override fun initialState(input: Unit): State = State()

    override fun Snapshot<Unit, State>.evaluate(): Evaluation<ICAccountNotificationRenderModel> {
        /**
         * The output is rebuilt from state on every evaluation, so each store emission re-renders
         * the screen.
         */
        val output = renderModelGenerator.render(state.contentEvent)
        return Evaluation(
            output = output,
            updates = context.updates {
                // On start: track the screen view and request fresh settings
                events(StartEventStream(Unit)) {
                    transition {
                        analyticsService.analyticsService.track("account.view_notifications_settings")
                        settingsManager.notificationSettingsRefreshRelay.accept(Unit)
                    }
                }

                events(RxStream.fromObservable { settingsManager.store.stateChanges() }) {
                    // Each emission replaces contentEvent outright and is never merged with the
                    // previous value.
                    transition(state.copy(contentEvent = it))
                }

                events(RxStream.fromObservable { settingsManager.toastMessageRelay }) {
                    // An effect-only transition leaves state unchanged, so showing a toast causes
                    // no re-render.
                    transition {
                        toastManager.showToast(it)
                    }
                }

                events(RxStream.fromObservable { settingsManager.onMarketingSmsToggledRelay }) {
                    // The emitted value is ignored, and every toggle event routes once.
                    transition {
                        router.routeTo(ICAccountEnableSmsConfirmationKey())
                    }
                }
            }
        )
    }
}
