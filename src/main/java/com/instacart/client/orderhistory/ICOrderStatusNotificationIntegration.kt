/*
 * Produces the order status notification rows as a formula. It waits for a card configuration and
 * a logged-in configuration, then runs the notification child formula stacked, with analytics
 * disabled except for the card's action callback. Its only state is a refresh counter that each
 * refresh event from the card increments, and the counter becomes part of the child's cache key.
 */
package com.instacart.client.orderhistory

import com.instacart.client.analytics.ICAnalyticsParameter
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.orderstatus.notifications.ICOrderNotificationFormula
import com.instacart.client.page.analytics.ICTrackableRowManager
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream

class ICOrderStatusNotificationIntegration(
    private val loggedInConfigurationFormula: ICLoggedInConfigurationFormula,
    private val orderStatusNotificationFormula: ICOrderNotificationFormula
) : Formula<ICOrderStatusNotificationIntegration.Input, ICOrderStatusNotificationIntegration.State, List<Any>>() {

    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<List<Any>> {
        // Without a configuration no rows are shown and no refresh events are listened to.
        val configuration = input.configuration ?: return Evaluation(emptyList())
        val loggedInAppConfiguration = context.child(loggedInConfigurationFormula).value
        return Evaluation(
            if (loggedInAppConfiguration == null) {
                // Rows stay empty until the logged-in configuration has a value.
                emptyList()
            } else {
                // The cache key joins the bundle key and the refresh counter: for example, key K
                // with counter 2 gives K-2, which becomes K-3 after one refresh event.
                context.child(orderStatusNotificationFormula, ICOrderNotificationFormula.Input(
                    config = loggedInAppConfiguration,
                    cacheKey = "${loggedInAppConfiguration.bundle.cacheKey}-${state.refreshKey}",
                    analytics = ICOrderNotificationFormula.Analytics(
                        pageLoadId = ICAnalyticsParameter.EMPTY,
                        viewAnalyticsTracker = ICTrackableRowManager.DISABLED,
                        trackActionSelected = configuration.trackNotificationActionSelected
                    ),
                    stacked = true
                )).rows
            },
            context.updates {
                // Each refresh event bumps the key used for the notification rows.
                onEvent(RxStream.fromObservable {
                    configuration.refreshNotifications
                }) {
                    transition(state.copy(refreshKey = state.refreshKey + 1))
                }
            }
        )
    }

    data class Input(
        val configuration: ICOrderStatusCardConfiguration? = null
    )

    data class State(
        val refreshKey: Int = 0
    )
}
