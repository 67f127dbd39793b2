package com.instacart.client

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.delivery.ICDeliveryOption
import com.instacart.client.api.productreviews.ICShowAllProductReviews
import com.instacart.client.api.v2.ICSaveOrderRequest
import com.instacart.client.api.v2.ICSaveOrderResponse
import com.instacart.client.components.ICDependencyProvider
import com.instacart.client.configuration.styles.ICAppStyleExtensions
import com.instacart.client.core.ICActivityDelegate
import com.instacart.client.core.ICBaseActivity
import com.instacart.client.core.ICMotionEvent
import com.instacart.client.core.ICRequestCodeResultPredicate
import com.instacart.client.core.di.getDependency
import com.instacart.client.core.dialog.ICDebugDialogDecorator
import com.instacart.client.core.lifecycle.ICOnDialogResultListener
import com.instacart.client.deeplink.ICAppDeeplinkDelegate
import com.instacart.client.deeplink.ICDeeplinkDelegate
import com.instacart.client.fragments.ICFragmentManagerHelper
import com.instacart.client.groupcart.ICGroupCartsListFragment
import com.instacart.client.itemdetail.ICAddItemToOrderFlowFragment
import com.instacart.client.itemdetail.ICItemDetailNavigationControllerView
import com.instacart.client.itemdetail.ICNavigateToAddToExistingOrder
import com.instacart.client.itemdetail.container.ICItemDetailFlowRouter
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.ICLoggedInFlowDelegate
import com.instacart.client.main.ICMainRouter
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.permission.ICPermissionsRationaleCache
import com.instacart.client.permission.ICPermissionsStore
import com.instacart.client.receipt.orderdelivery.ICDeliveryTimeConfirmationListener
import com.instacart.client.receipt.orderdelivery.ICRescheduleToaster
import com.instacart.client.starmarket.R
import com.instacart.client.toasts.ICToastRenderView
import com.instacart.design.organisms.Toast
import com.instacart.formula.FormulaAndroid
import com.instacart.formula.Renderer
import com.instacart.formula.android.events.ActivityResult
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.library.network.ILResponseListener
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable

/**
 * Host of every logged-in screen. Its store (ICMainActivityStoreInitializer) injects it and hands it
 * the logged-in flow delegate before onCreate; without a logged-in user the store is empty, so the
 * activity hands over to the signed-out flow and finishes.
 */
class ICMainActivity : ICBaseActivity(), ICDependencyProvider, ICItemDetailNavigationControllerView, ICItemDetailFlowRouter,
  ICGroupCartsListFragment.Parent, ICAddItemToOrderFlowFragment.Listener, ICDeliveryTimeConfirmationListener,
  ICDeeplinkDelegate.Listener, ICOnDialogResultListener {
  lateinit var router: ICMainRouter
  lateinit var activityDelegate: ICActivityDelegate
  lateinit var debugDecorator: ICDebugDialogDecorator
  lateinit var permissionsRationaleCache: ICPermissionsRationaleCache
  lateinit var permissionStore: ICPermissionsStore
  lateinit var toastRenderView: ICToastRenderView

  lateinit var dependencyProvider: ICDependencyProvider
  var dialogRenderView: ICMainDialogRenderView? = null
  var loggedInFlowDelegate: ICLoggedInFlowDelegate? = null
  var softInputModeRenderer: SoftInputModeRenderer? = null
  var isInitialized = false
  val loggedInDelegateRelay: BehaviorRelay<ICLoggedInFlowDelegate> = BehaviorRelay.create()

  val fragmentManagerHelper = ICFragmentManagerHelper(this)
  private var navigation: ICMainActivityNavigation? = null
  private var deeplinkDelegate: ICAppDeeplinkDelegate? = null

  override fun <T : Any?> findComponent(name: String): T? {
    return if (isInitialized) dependencyProvider.findComponent(name) else null
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // The store configures this activity (injection and the logged-in delegate) here, before
    // super.onCreate restores fragments that look up their features.
    FormulaAndroid.onPreCreate(this, savedInstanceState)
    super.onCreate(savedInstanceState)
    val delegate = loggedInFlowDelegate
    if (delegate == null) {
      // No logged-in user: the signed-out flow starts and finishes this task.
      (application as ICApplication).daggerManager.applicationComponent
        .startSignedOutFlowAction()
        .startSignedOutActivity(this)
      return
    }
    setContentView(R.layout.ic__main_activity)
    softInputModeRenderer = SoftInputModeRenderer(this)
    delegate.onActivityCreated(findViewById(android.R.id.content))
    navigation = ICMainActivityNavigation(this, delegate)
    // The link this activity was started with (by the router activity or a push) goes to the
    // app's link handling, which hands it on to the main screen (onDeeplinkReceived).
    deeplinkDelegate = (application as ICApplication).daggerManager.applicationComponent
      .appDeeplinkDelegateBuilder()
      .activity(this)
      .listener(this)
      .build()
      .delegate()
      .apply { onCreate(intent, savedInstanceState) }
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    deeplinkDelegate?.onNewIntent(intent)
  }

  override fun onDeeplinkReceived(uri: Uri) {
    router.effectRelay.onDeeplinkReceived(uri.toString())
  }

  // The main screen is already open: nothing more to show once a link is consumed.
  override fun onDeeplinkConsumed() = Unit

  override fun onResume() {
    super.onResume()
    loggedInFlowDelegate?.onResume()
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    if (isInitialized) {
      permissionsRationaleCache.afterRequestPermissions(this, permissions)
      activityDelegate.onRequestPermissionsResult(requestCode, arrayOf(*permissions), grantResults)
    }
  }

  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    val handled = super.dispatchTouchEvent(ev)
    if (isInitialized) {
      activityDelegate.activityTouchEvents.accept(ICMotionEvent(ev.action, ev.x, ev.y))
    }
    return handled
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    val result = ActivityResult(requestCode, resultCode, data)
    FormulaAndroid.onActivityResult(this, result)
    // A guest's sign-up or log-in (ICGuestRouter, request code 283) made the session the user's:
    // the user's bundle is fetched again, and the screens that follow the guest flag (checkout's
    // account step) reload.
    if (ICRequestCodeResultPredicate(283).test(result)) {
      (application as ICApplication).daggerManager.loggedInComponent?.userBundleManager()?.refreshBundle()
    }
  }

  // A dialog's result (ICBaseDialogFragment and ICSimpleDialogContract hand it to the activity) goes
  // on to each of its fragments, at any depth, that listens for one.
  override fun onDialogResult(requestCode: Int, resultCode: Int, data: Bundle?) {
    fun handOn(fragments: List<Fragment>): Unit = fragments.forEach {
      (it as? ICOnDialogResultListener)?.onDialogResult(requestCode, resultCode, data)
      handOn(it.childFragmentManager.fragments)
    }
    handOn(supportFragmentManager.fragments)
  }

  override fun onBackPressed() {
    // An open drawer (the menu or the cart) closes first, unless a screen shows above it in the top
    // container; then a formula screen that handles back consumes it; otherwise the back stack is popped.
    val navigation = navigation ?: return super.onBackPressed()
    val drawers = navigation.view.drawersController
    if (navigation.view.topFragmentContainer.childCount == 0 && drawers.drawerLayout.run { isDrawerVisible(Gravity.START) || isDrawerVisible(Gravity.END) }) {
      drawers.closeRightDrawer()
      drawers.closeLeftDrawer()
    } else if (!navigation.formulaOnBackPressed()) {
      navigation.navigateBack()
    }
  }

  fun onNavigationEvent(event: ICMainNavigationEvent) {
    navigation?.onNavigationEvent(event)
  }

  override fun onDestroy() {
    dialogRenderView?.dialogRenderView?.dispose()
    super.onDestroy()
  }

  fun isAppInDarkModeEvents(): Observable<Boolean> {
    return loggedInDelegateRelay.switchMap { it.isAppInDarkModeEvents() }
  }

  fun updateStatusBarIsLightStatusBar(isLight: Boolean) {
    ICAppStyleExtensions.setLightStatusBarEnabled(this, isLight)
  }

  // The toaster, asked by the toast render view's delegate: a toast shows over every screen, in the
  // main layout's content frame.
  fun showToast(toast: Toast): Boolean {
    toast.show(findViewById<FrameLayout>(R.id.ic__main_view_content) ?: return false)
    return true
  }

  fun throwConfetti() {
    findViewById<LottieAnimationView>(R.id.ic__main_view_confetti)?.playAnimation()
  }

  fun pushFragment(containerId: View, wrapperFragment: Fragment, tag: String, animations: IntArray) {
    fragmentManagerHelper.pushFragment(containerId, wrapperFragment, tag, *animations)
  }

  override fun findFragmentByTag(tag: String): Fragment? = supportFragmentManager.findFragmentByTag(tag)

  override fun getActivity(): FragmentActivity = this

  override fun getItemFragmentAnimationContainer(): FrameLayout = findViewById(R.id.ic__browse_view_top_fragment_container)

  override fun pushOnTopFragment(animationContainer: FrameLayout, fragment: Fragment, tag: String, vararg sharedAnimations: Int) {
    fragmentManagerHelper.pushOnTopFragment(animationContainer, fragment, tag, *sharedAnimations)
  }

  // Host of the item detail flow (ICItemDetailFlowFragment casts its activity to this router).
  override val actionRouter: ICActionRouter get() = router.actionRouter

  override fun renderDialog(model: ICDialogRenderModel<*>) {
    dialogRenderView?.dialogRenderView?.render?.invoke(model)
  }

  override fun navigateToAddToExistingOrderFlow(navigation: ICNavigateToAddToExistingOrder) {
    router.routeTo(ICAppRoute.AddItemToExistingOrder(navigation))
  }

  override fun onExitItemDetailFlow() {
    supportFragmentManager.popBackStack()
  }

  override fun popBackToOrderChanges() {
    fragmentManagerHelper.popFragmentsUntil("order changes v3", inclusive = false)
  }

  override fun showProductReviews(productReviews: ICShowAllProductReviews) {
    router.routeTo(ICAppRoute.ProductReviews(productReviews))
  }

  // Host of the group carts list (ICGroupCartsListFragment casts its activity to its parent); a
  // pick may arrive on a network thread.
  override fun navigateBackToCart() {
    runOnUiThread {
      fragmentManagerHelper.popFragmentsUntil("groupCartsList", inclusive = true)
      router.routeTo(ICAppRoute.Cart())
    }
  }

  override fun showGroupCartDetails(cartId: String) {
    router.routeTo(ICAppRoute.CartManagement(cartId))
  }

  override fun showStartGroupCart() {
    router.routeTo(ICAppRoute.StartGroupCart)
  }

  // Host of the add-item-to-order flow (ICAddItemToOrderFlowFragment casts its context to its listener).
  override fun onAction(action: ICAction) {
    router.actionRouter.route(action)
  }

  override fun onItemAddedToOrder() {
    loggedInFlowDelegate?.router?.addItemToOrderRouter?.removeAddItemToOrderFragment()
  }

  // Host of the delivery time confirmation dialog that the ordered items router shows: saves the
  // chosen option on the order's delivery.
  override fun onDeliveryTimeConfirmed(
    orderId: String,
    deliveryId: String,
    deliveryOption: ICDeliveryOption,
    listener: ILResponseListener<ICSaveOrderResponse>
  ) {
    val component = getDependency(ICMainComponent::class)
    val request = ICSaveOrderRequest(component.instacartApiServer(), orderId)
    request.setDeliveryOption(deliveryId, deliveryOption)
    request.addResponseListener(listener)
    request.addResponseListener(ICRescheduleToaster(this))
    request.addResponseListener(object : ILResponseListener<ICSaveOrderResponse>() {
      override fun onResponseSuccess(response: ICSaveOrderResponse) {
        component.orderV2Repo().updateOrder(response.data)
      }
    })
    request.execute()
  }

  /**
   * Applies the soft input mode that the visible screen asks for.
   */
  class SoftInputModeRenderer(activity: ICMainActivity) {
    val renderer = Renderer<Int> { mode -> activity.window.setSoftInputMode(mode) }
  }
}
