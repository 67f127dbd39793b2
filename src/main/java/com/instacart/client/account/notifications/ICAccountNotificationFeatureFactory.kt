/*
 * Builds the account notification screen as a feature. On initialize it assembles an
 * ICAccountNotificationFormula from the supplied dependencies and converts it into an observable
 * with toObservable. It then pairs that observable with a view factory that renders the screen.
 */
package com.instacart.client.account.notifications

import com.instacart.client.account.notifications.analytics.ICNotificationSettingsAnalyticsService
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.compose.ICScaffoldComposable
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.lce.ui.ICLceRenderModelFactory
import com.instacart.client.rate.R
import com.instacart.client.router.ICRouter
import com.instacart.client.toasts.ICToastManager
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory

class ICAccountNotificationFeatureFactory : FeatureFactory<ICAccountNotificationFeatureFactory.Dependencies, ICAccountNotificationKey> {
  /**
   * Each call constructs a new formula, analytics service and render model generator, so features
   * built by separate calls share only what the Dependencies methods return.
   */
  override fun initialize(deps: Dependencies, key: ICAccountNotificationKey): Feature<*> {
    // The analytics service wraps the raw analytics interface, and the render model generator
    // combines the resource locator with the LCE render model factory.
    val formula = ICAccountNotificationFormula(
        analyticsService = ICNotificationSettingsAnalyticsService(deps.analyticsInterface()),
        settingsManager = deps.notificationSettingsManager(),
        renderModelGenerator = ICAccountNotificationRenderModelGenerator(
            resourceLocator = deps.resourceLocator(),
            lceRenderModelFactory = deps.lceRenderModelFactory(),
        ),
        toastManager = deps.toastManager(),
        router = deps.router(),
    )
    return Feature(
        R.layout.toObservable(formula),
        ICAccountNotificationViewFactory(deps.scaffoldComposable())
    )
  }

  /**
   * initialize reads all seven of these providers.
   */
  interface Dependencies {
    fun scaffoldComposable(): ICScaffoldComposable
    fun notificationSettingsManager(): ICNotificationSettingsManager
    fun resourceLocator(): ICResourceLocator
    fun analyticsInterface(): ICAnalyticsInterface
    fun lceRenderModelFactory(): ICLceRenderModelFactory
    fun toastManager(): ICToastManager
    fun router(): ICRouter
  }
}
