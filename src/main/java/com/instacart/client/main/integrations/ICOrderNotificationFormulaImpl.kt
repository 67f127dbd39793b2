/*
 * Wraps ICNotificationsFormula as the order notification formula. It maps its input into the
 * child's input and narrows the child's output to rows. No state is kept: each evaluation rebuilds
 * the child input from the current input and runs the child through the formula context.
 */
package com.instacart.client.main.integrations

import com.instacart.client.deeplink.ICDeeplinkAnalyticsService
import com.instacart.client.deeplink.ICDeeplinkParser
import com.instacart.client.main.ICMainRouter
import com.instacart.client.orderstatus.notifications.ICNotificationsFormula
import com.instacart.client.orderstatus.notifications.ICOrderNotificationFormula
import com.instacart.client.orderstatus.notifications.ICOrderNotificationRenderModel
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula

class ICOrderNotificationFormulaImpl(
  private val formula: ICNotificationsFormula,
  private val mainRouter: ICMainRouter,
  private val deepLinkAnalyticsService: ICDeeplinkAnalyticsService,
  private val deeplinkParser: ICDeeplinkParser
) : StatelessFormula<ICOrderNotificationFormula.Input, ICOrderNotificationRenderModel>(), ICOrderNotificationFormula {

  override fun Snapshot<ICOrderNotificationFormula.Input, Unit>.evaluate(): Evaluation<ICOrderNotificationRenderModel> {
    val snapshot = this
    val input = snapshot.input

    // Arguments are positional, so their order must follow the child Input constructor. The
    // analytics object is passed whole and also split into its page load id and tracking parts.
    // Plain URL opens go straight to mainRouter::openUrl, while navigation events pass through an
    // event callback.
    val childInput =
      ICNotificationsFormula.Input(
        input.stacked,
        input.cacheKey,
        input.analytics,
        input.analytics.pageLoadId,
        input.analytics.loadTracking,
        input.analytics.viewTracking,
        input.analytics.viewAnalyticsTracker,
        mainRouter::openUrl,
        snapshot.context.eventCallback { navigation ->
          transition {
            // Only receipt links are opened here; the other navigation kinds are ignored.
            when (navigation) {
              is ICNotificationsFormula.Navigation.Receipt -> mainRouter.openUrl(navigation.url)
              else -> {}
            }
          }
        }
      )

    // context.child runs the child formula with this input and returns its current render model.
    val childRenderModel = snapshot.context.child(
      formula = formula,
      input = childInput
    )
    return Evaluation(
      output = ICOrderNotificationRenderModel(
        rows = childRenderModel.rows
      )
    )
  }
}
