/*
 * Drives the logged-in main screen of the activity by building its views, router and drawers and
 * applying each main render model to them. onActivityCreated must run first, because view, router
 * and navigateToRoute are lateinit and are read by the renderer and the drawer and back-stack
 * handlers. The first render that carries bootstrap data installs the app styles into the
 * dependency lookup, then runs one-time setup: the cart drawer, the navigation drawer binding and
 * the initial root route. Every render then updates the view, the drawer lock and the status bar.
 */
package com.instacart.client.main

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.instacart.client.ICMainActivity
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.api.analytics.ahoy.ICAhoyService
import com.instacart.client.apptheme.ICIsAppInDarkModeEventProducer
import com.instacart.client.browse.orders.ICOrderService
import com.instacart.client.components.ICAggregateDependencyProvider
import com.instacart.client.components.ICDependencyProvider
import com.instacart.client.components.ICSingleValueDependencyProvider
import com.instacart.client.configuration.styles.ICAppStylingConfig
import com.instacart.client.core.ICContexts
import com.instacart.client.core.ICViewGroups
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.drawer.ICNavigationDrawerDelegate
import com.instacart.client.drawer.ICNavigationDrawerListener
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.main.di.ICMainDependencyProvider
import com.instacart.client.main.integrations.ICAccountLogoutHandler
import com.instacart.client.notification.ICNotificationController
import com.instacart.client.paypal.ICPayPal
import com.instacart.client.performance.ICAppPerformanceAnalyticsService
import com.instacart.client.pickupstatus.formula.ICPickupStatusFormula
import com.instacart.client.routes.ICAppRouter
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICHasStatusBar
import com.instacart.client.core.views.util.bindToLifecycle
import com.instacart.formula.Renderer
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable

class ICLoggedInFlowDelegate(
  component: ICMainComponent,
  val activity: ICMainActivity,
  private val activityResultHandler: ICPayPal,
  private val navigationDrawerDelegate: ICNavigationDrawerDelegate,
  private val effectRelay: ICMainEffectRelay,
  private val statusBarColorController: ICStatusBarColorController,
  accessibilityManager: ICAccessibilityManager,
  private val viewComponentFactory: ICLoggedInViewComponent.Factory,
  private val performanceAnalyticsService: ICAppPerformanceAnalyticsService,
  private val ordersService: ICOrderService,
  private val ahoy: ICAhoyService,
  private val notificationController: ICNotificationController,
  private val accountLogoutHandler: ICAccountLogoutHandler
) : ICDependencyProvider, ICIsAppInDarkModeEventProducer {
  lateinit var router: ICAppRouter
  private lateinit var initialRoute: ICInitialLoggedInRoute
  lateinit var view: ICLoggedInViewComponent
  /**
   * Holds the latest view component, so subscribers that arrive after onActivityCreated still
   * receive it.
   */
  val viewRelay: BehaviorRelay<ICLoggedInViewComponent> = BehaviorRelay.create()
  private val isAppInDarkModeRelay: BehaviorRelay<Boolean> = BehaviorRelay.create()
  /**
   * Also serves as the one-time setup flag: it stays null until the first bootstrap event and is
   * never cleared.
   */
  private var appStyles: ICAppStylingConfig? = null

  /**
   * While fragment navigation is disabled, a post-load action is held in pendingAction; enabling
   * navigation renders it once and clears it, so a later enable does not replay it.
   */
  fun setFragmentNavigationEnabled(isFragmentNavigationEnabled: Boolean) {
    view.postLoadActionHandler.run {
      this.isFragmentNavigationEnabled = isFragmentNavigationEnabled
      if (isFragmentNavigationEnabled) pendingAction?.let {
        postLoadActionRenderer(it)
        pendingAction = null
      }
    }
  }

  val accessibilityController = ICAccessibilityController(accessibilityManager)
  lateinit var navigateToRoute: (route: ICAppRoute) -> Unit
  val render = Renderer<ICMainRenderModel> { renderModel ->
    val bootstrapEvent = renderModel.bootstrapEvent.contentOrNull()
    // Runs only on the first render with bootstrap content, since onAppStylesPrepared makes
    // appStyles non-null; styles are registered before initialize builds the cart and root
    // screens.
    if (appStyles == null && bootstrapEvent != null) {
      onAppStylesPrepared(bootstrapEvent.appStyles)
      this.initialRoute = bootstrapEvent.initialRoute
      initialize(initialRoute)
    }

    // On that same first render appStyles is already set here, so the active screen is logged on
    // the first render as well as later ones.
    if (appStyles != null && bootstrapEvent != null) {
      performanceAnalyticsService.logActiveScreen(
        activity = activity,
        hasPendingNavigationAction = bootstrapEvent.pendingNavigationAction != null
      )
    }

    view.render(renderModel)
    val drawersController = view.drawersController
    // Guests cannot open the navigation drawer.
    if (renderModel.isGuest) {
      drawersController.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.START)
    } else {
      drawersController.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.START)
    }

    // Shadows the main model with the visible fragment's own render model, which is null when no
    // fragment state is visible.
    val renderModel = renderModel.fragmentState.visibleState()?.renderModel
    // Treated as light mode when no activity is attached to the status bar controller.
    val isAppInDarkMode = statusBarColorController.activity?.let { ICContexts.isAppInDarkMode(it) } ?: false

    // The pickup status screen is skipped here, so the status bar keeps whatever state was last
    // set.
    if (renderModel !is ICPickupStatusFormula.RenderModel) {
      // A screen's non-null answer wins, for example false gives a dark-content-free bar even in
      // light mode; when it answers null, the bar is light exactly when the app is in light mode.
      statusBarColorController.hasScreenRequestedLightStatusBar =
        if (renderModel is ICHasStatusBar && renderModel.isLightStatusBar(isAppInDarkMode) != null) {
          renderModel.isLightStatusBar(isAppInDarkMode) ?: true
        } else {
          statusBarColorController.activity?.let {
            ICContexts.isAppInLightMode(it)
          } ?: false
        }

      statusBarColorController.refresh()
    }
  }
  private val dependencyProvider = ICMainDependencyProvider(component, accessibilityController)

  /**
   * Before onAppStylesPrepared, lookups reach only the component provider; afterwards, styles
   * resolve too.
   */
  override fun <T> findComponent(name: String): T? = dependencyProvider.findComponent(name)

  /**
   * Emits the dark-mode state sampled in onActivityCreated; nothing else here pushes a new value.
   */
  override fun isAppInDarkModeEvents(): Observable<Boolean> = isAppInDarkModeRelay

  /**
   * Builds the logged-in views on the activity's content view and the router that serves them;
   * the first render with bootstrap data then adds the initial screen.
   */
  fun onActivityCreated(rootView: View) {
    view = viewComponentFactory.create(rootView, activity)
    router = view.router
    navigateToRoute = router::navigateToAppRoute
    statusBarColorController.activity = activity
    // Sampled once per activity creation, so a theme change shows up only after the activity is
    // recreated.
    isAppInDarkModeRelay.accept(ICContexts.isAppInDarkMode(activity))
    // Published last, so subscribers see a view whose router and navigation callback are already
    // set.
    viewRelay.accept(view)
  }

  /**
   * A PayPal checkout that returned to the app delivers its result.
   */
  fun onResume() {
    activityResultHandler.deliverPayPalResponse(activity)
  }

  fun onAppStylesPrepared(appStyles: ICAppStylingConfig) {
    this.appStyles = appStyles
    // Replaces the lookup chain with the component provider plus a single-value provider keyed by
    // ICAppStylingConfig's class name; calling it again swaps in the new styles.
    dependencyProvider.dependencyProvider = ICAggregateDependencyProvider(
      listOf(
        dependencyProvider.componentDependencyProvider,
        ICAggregateDependencyProvider(
          listOf(ICSingleValueDependencyProvider(ICAppStylingConfig::class.java.name, appStyles))
        )
      )
    )
  }

  private fun initialize(initialRoute: ICInitialLoggedInRoute) {
    val rootView = view.rootView

    view.apply {
      val cartView = cartDrawerContainer.let {
        // Inflated against the drawer container so it gets margin layout params, which the cast
        // below relies on.
        ICViewGroups.inflate(it, R.layout.ic__browse_view_cart_v3) as ConstraintLayout
      }
      cartView.layoutParams = (cartView.layoutParams as ViewGroup.MarginLayoutParams).apply {
        // The drawer width is a float and is truncated to whole pixels, for example 320.7 becomes
        // 320.
        width = cartDrawerContainer.drawerWidth.toInt()
      }
      cartDrawerContainer.addView(cartView)
      val cartScreen = cartScreenFactory.create(cartDrawerContainer)
      cartDrawerScreen = cartScreen
      // Tells the drawer layout which list scrolls inside the cart drawer.
      drawersController.drawerLayout.scrollableView = cartScreen.recyclerView
    }

    val drawersController = view.drawersController
    val navigationDrawerListener = ICNavigationDrawerListener(
      drawerLayoutController = drawersController,
      onDeeplinkSelected = effectRelay::onDeeplinkReceived,
      onNavigateToRoute = navigateToRoute,
      ahoy = ahoy,
      accountLogoutHandler = accountLogoutHandler
    )

    // The drawer binding follows the root view's lifecycle instead of being bound directly.
    rootView.bindToLifecycle {
      navigationDrawerDelegate.bind(
        drawerView = view.navigationDrawer,
        layoutController = drawersController,
        accessibilityController = accessibilityController,
        listener = navigationDrawerListener
      )
    }

    activity.fragmentManagerHelper.printFragmentsInBackstack()

    // Adds the initial route as root only if it is missing, keeping any existing back stack
    // entries.
    router.rootRouter.ensureRootIsAdded(
      route = initialRoute,
      keepBackStack = true
    )
  }

  /**
   * Turns focus protection on for the browse view when the top back-stack tag starts with any
   * browse prefix, and likewise for the cart; the cart step is skipped while no cart screen or
   * renderer exists.
   */
  fun onBackStackChange() {
    view.focusProtectionRenderer(ICMainActivityUtils.findTopBackstackTag(activity).let { topTag -> ICMainActivityUtils.BROWSE_FOCUS_PROTECTION_TAGS.any { topTag.startsWith(it) } })

    view.cartDrawerScreen?.focusProtectionRenderer?.invoke(ICMainActivityUtils.findTopBackstackTag(activity).let { topTag -> ICMainActivityUtils.CART_FOCUS_PROTECTION_TAGS.any { topTag.startsWith(it) } })
  }
}
