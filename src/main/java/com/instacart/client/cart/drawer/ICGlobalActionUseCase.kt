/*
 * Builds the global action router for a logged-in app configuration and exposes a stream of such
 * routers. createGlobalActionRouter derives container routes from the configuration's bundle and
 * passes them to ICGlobalActionRouter together with the injected workers, managers and listener.
 * actionRouter maps each configuration emitted by the user bundle manager through that method, and
 * it is the only user of the bundle manager.
 */
package com.instacart.client.cart.drawer

import com.instacart.client.ICSendAndForgetWorker
import com.instacart.client.actions.ICActionRouter
import com.instacart.client.actions.ICActionRouterUseCase
import com.instacart.client.actions.ICContainerRoutes
import com.instacart.client.browse.notification.ICBrowseTransientNotificationManager
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.pickup.live.ICLiveTrackingUseCase
import com.instacart.client.routes.ICGlobalActionRouter
import com.instacart.client.routes.ICMainGlobalActionListener
import com.instacart.client.user.ICUpdateSettingsWorker
import io.reactivex.rxjava3.core.Observable

/**
 * listener and sendAndForgetWorker are passed through unchanged to the router.
 */
class ICGlobalActionUseCase(
  private val userBundleManager: ICUserBundleManager,
  private val updateSettingsWorker: ICUpdateSettingsWorker,
  private val toastNotificationManager: ICBrowseTransientNotificationManager,
  private val liveTracking: ICLiveTrackingUseCase,
  private val listener: ICMainGlobalActionListener,
  private val sendAndForgetWorker: ICSendAndForgetWorker
) : ICActionRouterUseCase {
  /**
   * Each call builds a new router and a new routes object; nothing is cached. The stream in
   * actionRouter therefore yields a fresh router for every configuration it emits.
   */
  override fun createGlobalActionRouter(config: ICLoggedInAppConfiguration): ICActionRouter {
    val bundle = config.bundle
    val routesProvider = ICContainerRoutes(bundle.containerPaths, bundle.initialContainerPath)
    return ICGlobalActionRouter(
      controller = listener,
      config = config,
      containerRoutes = routesProvider,
      updateSettingsWorker = updateSettingsWorker,
      toastNotificationManager = toastNotificationManager,
      liveTracking = liveTracking,
      sendAndForgetWorker = sendAndForgetWorker
    )
  }

  /**
   * The global router of each logged-in configuration, rebuilt when the configuration changes.
   */
  fun actionRouter(): Observable<ICActionRouter> {
    // map passes errors and completion of the configuration stream through unchanged, so a failing
    // configuration stream ends the router stream too.
    return userBundleManager.loggedInAppConfigurationStream().map { createGlobalActionRouter(it) }
  }
}
