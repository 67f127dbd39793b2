/*
 * Binds a checkout render model to the checkout views. Each render stores the model, drives the
 * list through an LCE renderer and controller, and updates the service chooser tabs, the primary
 * or Google Pay button, the placing-order overlay, PayPal, the scroll position and the placements.
 * The stored model is read again by onResume, onPause and the PayPal event subscription. Google
 * Pay tasks pass through a BehaviorRelay subscribed inside bindToActivityStartedLifecycle, so
 * resolving a task goes through that subscription rather than happening directly inside render.
 */
package com.instacart.client.checkout.v3

import android.animation.StateListAnimator
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.material.appbar.AppBarLayout
import com.instacart.client.core.views.util.setOnNavigationClickListener
import com.instacart.client.checkout.ICCheckoutAccessibilitySink
import com.instacart.client.checkout.v3.placements.ICCheckoutStickyToPrimaryButtonExpressPlacementView
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.di.entryPoint
import com.instacart.client.core.lifecycle.bindToActivityStartedLifecycle
import com.instacart.client.core.span.toCharSequence
import com.instacart.client.core.views.util.activity
import com.instacart.client.deliveryhandoff.ICCheckoutCertifiedItemsDelegateFactory
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.logging.ICLog
import com.instacart.client.paypal.ICPayPal
import com.instacart.client.paypal.ICPayPalImpl
import com.instacart.client.paypal.ICPayPalResponse
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDisplays
import com.instacart.client.ui.delegates.ICLoadingDelegateFactory
import com.instacart.client.ui.freedeliverybanner.ICReorderFreeDeliveryBannerView
import com.instacart.design.molecules.PrimaryInsetButton
import com.instacart.design.organisms.Footer
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.createLceRenderer
import com.instacart.design.view.setOnClick
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.formula.android.FragmentLifecycleCallback
import com.instacart.library.util.ILKeyboardUtils
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.jakewharton.rxrelay3.BehaviorRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Consumer

class ICCheckoutV3Screen(override val rootView: View) : ICViewProvider, FragmentLifecycleCallback,
  RenderView<ICCheckoutRenderModel> {
  private val tabContainer = rootView.findViewById<View>(R.id.ic__service_chooser_tabs_container)
  private val topNav = rootView.findViewById<ICTopNavigationLayout>(R.id.ic_checkout_top_navigation)
  private val appBar = rootView.findViewById<AppBarLayout>(R.id.ds_appbar)
  /**
   * Captured before setServiceChooserTabs can null the animator, so hiding the tabs restores the
   * original.
   */
  private val appBarDefaultStateListAnimator: StateListAnimator? = appBar.stateListAnimator
  private val container = rootView.findViewById<LinearLayout>(R.id.ic__checkout_v3_container)
  private val list = rootView.findViewById<RecyclerView>(R.id.ic__checkout_v3_list)
  private val primaryButtonContainer = rootView.findViewById<Footer>(R.id.ic__checkout_v3_primary_button_container)
  private val primaryButton = rootView.findViewById<PrimaryInsetButton>(R.id.ic__checkout_v3_primary_button)
  private val googlePayBrandedButton = rootView.findViewById<View>(R.id.ic__checkout_google_pay_branded_button)
  private val placingOrderRoot = rootView.findViewById<View>(R.id.ic__placing_order)
  private val freeDeliveryPlacement = rootView.findViewById<ICReorderFreeDeliveryBannerView>(R.id.ic__free_delivery_placement)
  private val stickyExpressPlacement = rootView.findViewById<ICCheckoutStickyToPrimaryButtonExpressPlacementView>(R.id.ic__checkout_sticky_express_placement)
  private val toolbar = topNav.toolbar
  private val placingOrderViewComponent = ICCheckoutPlacingOrderViewComponent(placingOrderRoot)
  private val activity = rootView.activity
  private val layoutManager = ICLinearLayoutManager(rootView.context)
  /**
   * Rows reach the controller only when the RecyclerView is not computing layout. Otherwise that
   * update is dropped. The lambda reads controller, which is assigned later in init; this works
   * because the lambda runs only when renderLce is called.
   */
  private val renderLce = topNav.createLceRenderer(list).build { models: List<Any> ->
    if (!list.isComputingLayout) controller.render(models)
  }
  private val serviceChooserTabsRenderer = Renderer<ICCheckoutServiceChooserTabsState>(::setServiceChooserTabs)
  private val primaryButtonRenderer = Renderer<ICCheckoutPrimaryButtonState>(::setPrimaryButton)
  private val googlePayRenderer = Renderer<Task<PaymentData>?>(::showGooglePayRequest)
  /**
   * Left(Unit) means there is no task. The relay replays its latest value to each new
   * subscription, so emitting Left keeps a later subscription from resolving an old task.
   */
  private val googlePayRelay = BehaviorRelay.create<Either<Unit, Task<PaymentData>>>()
  /**
   * Receives the show flag paired with the Braintree token. If PayPal should show but the token is
   * null, an error is logged and nothing is shown.
   */
  private val paypalRenderer = Renderer<Pair<Boolean, String?>> { (showPaypal, token) ->
    if (showPaypal) {
      if (token == null) {
        ICLog.e("Braintree token is null")
      } else {
        payPal.showPaypal(activity as FragmentActivity, token)
      }
    }
  }
  private val payPal: ICPayPal = ICPayPalImpl()
  private val scrollPositionRenderer = Renderer<ICCheckoutScrollPosition?> { position ->
    if (position != null) {
      val firstCompletelyVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
      val lastCompletelyVisible = layoutManager.findLastCompletelyVisibleItemPosition()
      // The top bar is toggled only when the list does not fit on screen. For example, with 5
      // items, if items 0 through 4 are all completely visible, the toggle is skipped. The toggle
      // receives whether the target row is row 0.
      if (!(firstCompletelyVisible == 0 && lastCompletelyVisible == layoutManager.itemCount - 1)) {
        topNav.toggleTopbar(position.span.startIndex == 0, true)
      }
      // Scrolls so the target span's first row sits at the top with zero offset.
      layoutManager.scrollToPositionWithOffset(position.span.startIndex, 0)
    }
  }
  /**
   * Each render updates this sink's focus tag and callback, and checkFocus is then run against the
   * toolbar.
   */
  private val axSink = ICCheckoutAccessibilitySink(ICAccessibilitySink(rootView.context.entryPoint<ICAccessibilityController>(), "Checkout Screen"), null)
  private val certifiedItemsDelegateFactory = rootView.context.entryPoint<ICCheckoutCertifiedItemsDelegateFactory>()
  private val loadingDelegateFactory = rootView.context.entryPoint<ICLoadingDelegateFactory>()
  internal val tabLayout: ICServiceChooserTabsViewComponent

  private val controller: ICCheckoutController
  /**
   * Stays null until the first render, so lifecycle callbacks and PayPal events before then do
   * nothing.
   */
  private var lastRenderModel: ICCheckoutRenderModel? = null

  init {
    // On layouts that are not single-column, the content container gets a fixed computed width on
    // a backdrop colour.
    if (!ICDisplays.isSingleColumnUI(rootView.resources)) {
      container.layoutParams.width = ICCheckoutUtils.getContainerWidth(rootView.context).toInt()
      container.setBackgroundResource(R.color.ic__backdrop)
      rootView.setBackgroundResource(R.color.ic__checkout_header_background)
    }
    bindToActivityStartedLifecycle(rootView) {
      googlePayRelay.subscribe(Consumer { result ->
        googlePayRenderer(result.orNull())
      })
    }
    list.layoutManager = layoutManager
    tabLayout = ICServiceChooserTabsViewComponent(tabContainer, true)
    controller = ICCheckoutController(list, axSink, certifiedItemsDelegateFactory, loadingDelegateFactory)
    list.setHasFixedSize(true)
    list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      // Makes sure the keyboard is hidden only once per drag gesture. The flag resets when
      // scrolling goes idle.
      private var isKeyboardHidden = false

      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
          RecyclerView.SCROLL_STATE_IDLE -> isKeyboardHidden = false
          RecyclerView.SCROLL_STATE_DRAGGING -> {
            if (!isKeyboardHidden) {
              ILKeyboardUtils.hideKeyboard(recyclerView)
              this.isKeyboardHidden = !this.isKeyboardHidden
            }
          }
        }
      }
    })
    // Forwards each PayPal result to the most recently rendered model's onPaypalClosed callback.
    rootView.bindToLifecycle {
      payPal.payPalEventBus().subscribe(Consumer<ICPayPalResponse> { payPalResponse ->
        lastRenderModel?.onPaypalClosed?.invoke(payPalResponse)
      })
    }
  }

  override val render = Renderer<ICCheckoutRenderModel> { renderModel ->
    lastRenderModel = renderModel
    renderModel.viewEventListener?.let { listener ->
      // The view-appeared event fires once per view until the listener drops it.
      val onViewAppeared = listener.onViewAppeared
      // When the listener drops its callback, the fired tag is cleared, so the event can fire
      // again once a callback returns.
      if (onViewAppeared == null) {
        rootView.setTag(R.id.ic__analytics_view_event_fired, null)
      } else if (rootView.getTag(R.id.ic__analytics_view_event_fired) == null) {
        rootView.setTag(R.id.ic__analytics_view_event_fired, true)
        onViewAppeared()
      }
    }
    controller.onBindPosition = renderModel.onBindPosition
    val state = renderModel.state
    axSink.viewTagToFocus = state.axViewTagToFocus
    axSink.viewFocusCallBack = renderModel.onAxViewFocused
    // An error takes priority over loading, and loading takes priority over content. For example,
    // if hasError and isLoading are both true, the error is shown. Showing PayPal also counts as
    // loading. The exception carries onReloadSelected so the error state can trigger a retry.
    val type: UCT<List<Any>> = if (state.hasError) Type.Error.ThrowableType(ICRetryableException(RuntimeException(), renderModel.onReloadSelected)) else {
      if (state.isLoading || state.showPaypal) {
        Type.Loading.UnitType
      } else {
        Type.Content(renderModel.rows)
      }
    }
    renderLce(type)
    toolbar.setOnNavigationClickListener(renderModel.onUpSelected)
    axSink.checkFocus("Checkout toolbar", toolbar)

    serviceChooserTabsRenderer(state.serviceChooserTabsState)
    primaryButtonRenderer(state.primaryButtonState)
    val googlePayTask = state.googlePayTask
    // Every render emits into the relay, including Left when there is no task, so the relay's
    // latest value always matches the current state.
    googlePayRelay.accept(if (googlePayTask == null) Either.Left(Unit) else Either.Right(googlePayTask))
    // Only Static loading states are pushed to the overlay. Any other state leaves the overlay as
    // it was.
    if (state.placingOrderLoadingState is ICCheckoutPlacingOrderLoadingState.Static) {
      placingOrderViewComponent.render(state.placingOrderLoadingState)
    }
    paypalRenderer(state.showPaypal to state.braintreeClientToken)
    scrollPositionRenderer(state.scrollPosition)
    freeDeliveryPlacement.isVisible = state.freeDeliveryPlacement != null
    // The banner's visibility and its content come from the same nullable model, so a null model
    // hides the banner without rendering it.
    state.freeDeliveryPlacement?.let { model -> freeDeliveryPlacement.render(model) }

    val totalsModel = state.totalsExpressPlacement
    stickyExpressPlacement.render(totalsModel)

    // Tab visibility was already set earlier in this render by serviceChooserTabsRenderer. Posting
    // to the app bar runs the tooltip check after the pending layout pass. A runnable is posted on
    // every render while the tabs show, but the runnable itself skips once tooltips have been
    // displayed.
    if (tabContainer.isVisible) {
      // Show tab tooltips once the app bar has been laid out.
      appBar.post(ICCheckoutV3ScreenTooltipRunnable(this))
    }
    // Called last, after every view reflects this model.
    renderModel.onView()
  }

  private fun setServiceChooserTabs(state: ICCheckoutServiceChooserTabsState) {
    if (state.isVisible) {
      // While the tabs show, the app bar loses its state-list animator and its elevation is set to
      // zero. When the tabs hide, only the animator captured at construction is restored.
      appBar.stateListAnimator = null
      appBar.elevation = 0f
    } else {
      appBar.stateListAnimator = appBarDefaultStateListAnimator
    }
    tabContainer.isVisible = state.isVisible
    tabLayout.render(state.model)
  }

  private fun setPrimaryButton(state: ICCheckoutPrimaryButtonState) {
    primaryButtonContainer.isVisible = state.isVisible
    // The primary button and the Google Pay branded button are shown exclusively, based on
    // isGooglePay. Both share the enabled state and click handler. The container's visibility
    // overrides both.
    primaryButton.isVisible = !state.isGooglePay
    primaryButton.isEnabled = state.isEnabled
    primaryButton.setButtonText(state.label)
    primaryButton.setInsetText(state.insetText?.toCharSequence(primaryButton.context))
    primaryButton.setLoading(state.isLoading)
    primaryButton.setOnClick(state.onClick)
    googlePayBrandedButton.isVisible = state.isGooglePay
    googlePayBrandedButton.isEnabled = state.isEnabled
    googlePayBrandedButton.setOnClick(state.onClick)
  }

  private fun showGooglePayRequest(task: Task<PaymentData>?) {
    if (task != null) {
      // 224 is the request code passed to AutoResolveHelper. The payment result comes back to the
      // activity under that code.
      AutoResolveHelper.resolveTask(task, activity, 224)
    }
  }

  override fun onLowMemory() {
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
  }

  override fun onStart() {
  }

  override fun onResume() {
    // The latest model is told true on resume and false on pause.
    lastRenderModel?.onResume?.invoke(true)
    // Lets the PayPal helper hand over any pending response when the screen resumes. This needs
    // the activity to be a FragmentActivity.
    payPal.deliverPayPalResponse(activity as FragmentActivity)
  }

  override fun onPause() {
    lastRenderModel?.onResume?.invoke(false)
  }

  override fun onStop() {
  }

  override fun onDestroyView() {
  }
}
