/*
 * Hosts the order delivery receipt screen as a formula-driven fragment. setState pushes each
 * render model into a BehaviorRelay, and a renderer subscribed in onViewCreated draws it. The
 * first model delivered to a view does the one-time setup: it takes the router and other
 * dependencies out of the model, builds the adapter and screen, and wires accessibility focus.
 * Later models re-render the screen content, the footer button and the adapter, and the first
 * content model also tracks a screen-view analytics event. onDestroyView clears subscriptions and
 * resets the setup flag, so a recreated view repeats the setup.
 */
package com.instacart.client.receipt.orderdelivery

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.instacart.client.api.orders.v2.ICObfuscatedDeliveryId
import com.instacart.client.api.orders.v2.ICOrderDelivery
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.lifecycle.ICOnBackPressedListener
import com.instacart.client.core.views.util.getDimen
import com.instacart.client.fragments.ICBaseFragment
import com.instacart.client.logging.ICLog
import com.instacart.client.receipt.di.ICOrderStatusLegacyDI.OrderDeliveryFragmentDependencies
import com.instacart.client.starmarket.R
import com.instacart.formula.Renderer
import com.instacart.formula.android.BaseFormulaFragment
import com.instacart.formula.android.FragmentKey
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.jakewharton.rxrelay3.BehaviorRelay
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.kotlin.plusAssign

class ICOrderDeliveryFragment : ICBaseFragment(), ICOnBackPressedListener, BaseFormulaFragment<ICOrderDeliveryRenderModel> {
  companion object {
    /** The arguments are read back under the same keys in onCreate / onViewCreated. */
    fun getInstance(
      deliveryId: String?,
      orderId: String?,
      hideCancelButton: Boolean,
      sourceType: String?,
      showUnattendedDeliveryInstructionsDialog: Boolean
    ): ICOrderDeliveryFragment = ICOrderDeliveryFragment().apply {
      // getFragmentKey, onCreate and the renderer read these plain string keys back, so renaming
      // one here makes those reads return null or false.
      arguments = Bundle().apply {
        putString("delivery id", deliveryId)
        putString("order id", orderId)
        putBoolean("hide cancel button", hideCancelButton)
        putString("source_type", sourceType)
        putBoolean("show unattended dialog", showUnattendedDeliveryInstructionsDialog)
      }
    }
  }


  /**
   * Assigned during the first render of a view; reading it before then throws
   * UninitializedPropertyAccessException.
   */
  lateinit var router: ICOrderStatusRouter
  /**
   * onDestroyView clears this container without disposing it, so it still accepts the
   * subscriptions made for the next view.
   */
  val disposables = CompositeDisposable()
  private var screen: ICOrderDeliveryScreen? = null

  private var accessibilityController: ICAccessibilityController? = null
  /**
   * True once the current view has been set up from the dependencies in a render model; reset in
   * onDestroyView.
   */
  private var injected = false
  /**
   * Holds the last model given to the renderer and is not cleared with the view, so currentState
   * and onStart still see it.
   */
  private var renderModel: ICOrderDeliveryRenderModel? = null
  /**
   * Never set back to true, so the screen-view event is tracked once per fragment instance rather
   * than once per view.
   */
  private var firstLoad = true
  private var hideCancelButton = false
  /**
   * The relay keeps the latest model, so a state set before onViewCreated subscribes is replayed
   * to the renderer as soon as it subscribes.
   */
  private val stateRelay = BehaviorRelay.create<ICOrderDeliveryRenderModel>()

  override fun currentState(): ICOrderDeliveryRenderModel? = renderModel

  /**
   * A missing id becomes an empty string, and a missing tag falls back to a fixed name after an
   * error is logged.
   */
  override fun getFragmentKey(): FragmentKey {
    return ICOrderDeliveryContract(
      arguments?.getString("order id") ?: "",
      arguments?.getString("delivery id") ?: "",
      arguments?.getBoolean("show unattended dialog") ?: false,
      (tag ?: "order delivery fragment".also { ICLog.e("Null tag found") }),
      -1,
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    hideCancelButton = arguments?.getBoolean("hide cancel button") ?: false
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.ic__receipt_fragment_order, container, false)
  }

  override fun onDestroyView() {
    disposables.clear()

    // Uses the same tag fallback name as getFragmentKey.
    accessibilityController?.forget(tag ?: "order delivery fragment".also { ICLog.e("Null tag found") })

    screen = null
    injected = false
    super.onDestroyView()
  }

  override fun onStart() {
    super.onStart()

    // Runs the onStart callback of the last rendered model; before the first render there is none,
    // so nothing happens.
    renderModel?.onStart?.invoke()

    // On newer API levels the layout manager is recreated whenever the fragment starts again.
    if (injected && Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
      // Applies from the same API level at which ICOrderDeliveryRecyclerView discards restored
      // state; the injected check keeps this from running before the screen exists.
      screen?.apply {
        recyclerView.layoutManager = ICLinearLayoutManager(rootView.context)
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Runs synchronously for each model the relay emits, on the thread that called setState.
    val renderer = Renderer.create<ICOrderDeliveryRenderModel> { state ->
      // The view-appeared event fires only once per view; the marker is reset when there is no callback.
      state.eventListener?.let { eventListener ->
        eventListener.onViewAppeared?.let { logViewAppeared ->
          if (view.getTag(R.id.ic__analytics_view_event_fired) == null) {
            view.setTag(R.id.ic__analytics_view_event_fired, true)
            logViewAppeared()
          }
        } ?: run {
          view.setTag(R.id.ic__analytics_view_event_fired, null)
        }
      }

      renderModel = state

      // Only the first model for this view gathers dependencies and builds the screen; later
      // models go straight to rendering.
      if (!injected) {
        injected = true
        // The cast throws if the model carries a different dependency type.
        val dependencies = state.dependencies.get() as OrderDeliveryFragmentDependencies
        router = dependencies.router
        val deliveryId = arguments?.getString("delivery id")
        val orderId = arguments?.getString("order id")
        // A missing id is passed on as an empty string.
        router.adapterRouter.orderId(orderId ?: "")
        router.adapterRouter.deliveryId(deliveryId ?: "")

        val adapter = ICOrderDeliveryAdapter(
          dependencies.shopperLocationPresenter,
          dependencies.receiptService,
          dependencies.resourceLocator,
          requireActivity()
        )

        // Renders arrive only while the subscription made in onViewCreated is alive, so
        // requireView has a view here.
        screen = ICOrderDeliveryScreen(requireView()).apply {
          recyclerView.layoutManager = ICLinearLayoutManager(rootView.context)
          recyclerView.adapter = adapter
          this.adapter = adapter
        }

        // Each event from the edit-text bus moves accessibility focus back to the toolbar.
        disposables += dependencies.editTextEventBus.relay
          .subscribe(
            { setInitialFocus() },
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION
          )

        accessibilityController = ICAccessibilityController(dependencies.accessibilityManager)
        // The earlier subscription cannot focus anything until the controller exists, so focus is
        // first requested here.
        setInitialFocus()
      }

      // Loading and error states are forwarded too; only a content state reaches the block below.
      screen?.renderModel(state.content)

      state.content.contentOrNull()?.let { model ->
        val sourceType = arguments?.getString("source_type")
        if (firstLoad) {
          // For example, a loading model followed by two content models yields one tracked event.
          router.trackScreenView(model, sourceType)
        }
        // Focus is requested again on every content render.
        setInitialFocus()
        screen?.renderFooterButton(router, state, model, hideCancelButton)
        firstLoad = false
      }
    }

    // Subscribed once per view; the relay immediately replays its latest model, if it has one.
    disposables += stateRelay.subscribe(
      renderer::invoke,
      Functions.ON_ERROR_MISSING,
      Functions.EMPTY_ACTION
    )
  }

  private fun ICOrderStatusRouter.trackScreenView(model: ICOrderDeliveryContentRenderModel, sourceType: String?) {
    this.track(model, sourceType)
  }

  fun setInitialFocus() {
    screen?.run {
      accessibilityController?.focus("order", toolbar)
    }
  }

  override fun setState(state: ICOrderDeliveryRenderModel) {
    ICLog.d("${hashCode()} >> setting state with loading: ${state.content.isLoading()}")
    // While no view exists the relay holds models and keeps only the latest until the next
    // subscription.
    stateRelay.accept(state)
  }

  override fun onBackPressed(): Boolean {
    return false
  }

  interface Listener {
    fun showOrderChangesScreen(orderId: String, displayedDeliveryId: ICObfuscatedDeliveryId, showUnattendedDialog: Boolean)
    fun showDeliveryOptionScreen(orderId: String, displayedDelivery: ICOrderDelivery)
    fun showContactlessContainer(deliveryId: String)
    fun showUpdateSplitTender(orderId: String, deliveryId: String)
    fun showCancelationSurvey(orderId: String)
    fun showRateOrderScreen(orderId: String, orderSatisfactionFlow: Boolean)
    fun onAddItemsToOrderSearchSelected(payload: ICOrderAddToOrderPayload)
    fun showOrderItemsScreen(orderId: String, deliveryId: String)
  }
}

private fun ICOrderDeliveryScreen.renderModel(
  content: UCT<ICOrderDeliveryContentRenderModel>
) {
  // Nothing is drawn if the screen has no render callback.
  render?.invoke(content)
}

private fun ICOrderStatusRouter.track(model: ICOrderDeliveryContentRenderModel, sourceType: String?) {
  // Both contactless and in progress must hold; a contactless delivery that is not in progress, or
  // no displayed delivery at all, falls back to the plain view event.
  val isDeliveryInProgressAndNeedsContactlessVerification =
    model.displayedDelivery?.run { contactless && isDeliveryInProgress } ?: false

  val analyticsEvent = if (isDeliveryInProgressAndNeedsContactlessVerification)
    "order_status.contactless_verification_view"
  else "order_status.view"
  // A null source type is sent as an empty string.
  analyticsService.analytics.track(analyticsEvent, mapOf("source_type" to (sourceType ?: "")))
}

private fun ICOrderDeliveryScreen.renderFooterButton(
  router: ICOrderStatusRouter,
  state: ICOrderDeliveryRenderModel,
  model: ICOrderDeliveryContentRenderModel,
  hideCancelButton: Boolean
) {
  footerButton.apply {
    // The listener uses the model captured by this render; each render replaces it with one bound
    // to the newest model.
    setListener {
      // Both rating types open the rate-order screen with the same arguments.
      when (model.footerButtonType) {
        is ICOrderDeliveryFooterButtonType.ViewRatings -> {
          state.showRateOrderScreen(model.order.id, model.order.orderSatisfactionFlow)
        }
        is ICOrderDeliveryFooterButtonType.RateOrder -> {
          state.showRateOrderScreen(model.order.id, model.order.orderSatisfactionFlow)
        }
        is ICOrderDeliveryFooterButtonType.AddItemsToOrder -> {
          val displayedDelivery = model.displayedDelivery!!
          state.addToOrderInProgress.invoke(
              ICOrderAddToOrderPayload(
                  model.order.id,
                  displayedDelivery.id,
                  displayedDelivery.addToOrderV3Path,
                  displayedDelivery.uuid,
                  model.order.isAddToOrderSearchV4Storefront,
                  model.order.isAddToOrderSearchV4Explore
                )
            )
        }
       null -> {}
     }
    }
    // Visible only when the content names a footer button type.
    isVisible = state.content.contentOrNull()?.footerButtonType != null

    when (val footerButtonType = model.footerButtonType) {
      is ICOrderDeliveryFooterButtonType.RateOrder -> {
        setButtonLabel(R.string.ic__receipt_text_rateorder)
        isEnabled = true
      }
      is ICOrderDeliveryFooterButtonType.ViewRatings -> {
        setButtonLabel(R.string.ic__receipt_text_viewrating)
        isEnabled = true
      }
      is ICOrderDeliveryFooterButtonType.AddItemsToOrder -> {
        setButtonLabel(R.string.ic__receipt_button_add_to_order)
        // Only this type can be disabled; its enabled flag comes from the content.
        isEnabled = footerButtonType.isEnabled
      }
      null -> {}
    }
  }

  // Footer height is reserved at the bottom of the list only while the button shows; a hidden
  // button gives 0f.
  val bottomPadding = if (footerButton.isVisible) rootView.getDimen(R.dimen.ic__core_height_footer) else 0f
  adapter.render(
    ICOrderDeliveryAdapter.AdapterModel(
      state,
      bottomPadding,
      hideCancelButton,
      router
    )
  )
  toolbar.title = model.title
}
