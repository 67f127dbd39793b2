/*
 * Builds the orders tab from the order-history feature. Each call to create makes a new
 * order-history DI component and wraps it in a delegate. It then builds a config that sends tab
 * events to analytics and refreshes notifications when the tab's fragment starts again. The
 * returned tab feature takes its state from that config right away and builds its view only when
 * given a container. The key must be an ICGlobalHomeTabsKey, whose tag links the refresh stream
 * and the screen to the same fragment.
 */
package com.instacart.client.main.integrations

import android.view.View
import com.instacart.client.globalhometabs.ICTabFeature
import com.instacart.client.android.ICFragmentUseCase
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.core.inflate
import com.instacart.client.globalhometabs.ICGlobalHomeTabsKey
import com.instacart.client.globalhometabs.ICOrdersTabFeatureFactory
import com.instacart.client.globalhometabs.ICPageInstance
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.orderhistory.ICOrderHistoryConfig
import com.instacart.client.orderhistory.DaggerICOrderHistoryDI_Component
import com.instacart.client.orderhistory.ICOrderHistoryDI
import com.instacart.client.orderhistory.ICOrderStatusCardConfiguration
import com.instacart.client.orderstatus.notifications.ICTrackNotificationAction
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FragmentKey

class ICOrdersTabFeatureFactoryImpl(
  private val mainComponent: ICMainComponent,
  private val fragmentUseCase: ICFragmentUseCase,
  private val analyticsInterface: ICAnalyticsInterface
) : ICOrdersTabFeatureFactory {

  override fun create(key: FragmentKey): ICTabFeature {
    // A new component is made on every create call, so two features created from this factory do
    // not share order-history state.
    val component = DaggerICOrderHistoryDI_Component(mainComponent)
    val orderFeed = ICOrderHistoryDI.ComponentDelegate(component, component.orderHistoryInputFactory(), component.formulaProvider())

    // The cast throws ClassCastException for any other key type; it also smart-casts key, which is
    // why key.tag works in the view factory below.
    val tag = (key as ICGlobalHomeTabsKey).tag
    val config = ICOrderHistoryConfig(
      navigationIcon = null,
      orderStatusCardConfiguration = ICOrderStatusCardConfiguration(
        // emits each time the tab's fragment starts, except the first time
        refreshNotifications = fragmentUseCase.isFragmentStarted(tag)
          .filter { it }
          .map { }
          .skip(1),
        trackNotificationActionSelected = { action ->
          val source1 = when (action.cardType) {
            // The when is used as a value, so it must cover every card type; a new CardType will
            // not compile until it gets a source1 value here.
            ICTrackNotificationAction.CardType.MANAGE_ORDER -> "order_card"
            ICTrackNotificationAction.CardType.RATE_ORDER -> "order_rating_card"
          }
          analyticsInterface.track(
            name = "order_tab.click",
            eventProperties = mapOf("source1" to source1)
          )
        }
      ),
      trackPageLoad = {
        analyticsInterface.track("order_tab.load")
      },
      trackOrderSelected = {
        analyticsInterface.track(
          name = "order_tab.click",
          eventProperties = mapOf("source1" to "past_order_card")
        )
      }
    )

    // The view factory may run for any container passed in; each run inflates a fresh view and
    // binds a new screen to it.
    return ICTabFeature(orderFeed.state(config)) { container ->
      val view = container.inflate<View>(R.layout.ic__orderhistory_screen)
      val screen = orderFeed.screen(view, key.tag)

      // Render and scroll-to-top both come from the same screen, so the page draws and scrolls the
      // view inflated just above.
      ICPageInstance(view, screen.render, screen, screen::scrollToTop)
    }
  }
}
