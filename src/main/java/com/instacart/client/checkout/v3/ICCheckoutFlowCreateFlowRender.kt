/*
 * Builds the checkout screen's stream of render models from a formula taken out of the
 * dependency-injection component. Callbacks in the formula input forward to the consumer as
 * ICCheckoutFlowEffect values. Store state changes, container fetches, intents, server responses
 * and service streams each become a stream of reducer functions or of effects. All of these are
 * merged and folded with scan into one ICCheckoutState, and each distinct result is written to
 * formula.store, the same store that stateStream reads. Each state then runs its side effect once
 * and is mapped to a render model for the caller.
 */
package com.instacart.client.checkout.v3

import androidx.fragment.R
import com.instacart.client.api.containers.ICContainerKey
import com.instacart.client.api.v2.ICCreateLoyaltyCardResponse
import com.instacart.client.api.v2.ICRedeemCouponResponse
import com.instacart.client.auth.recaptcha.ICApplyPromoCodeResponseConsumer
import com.instacart.client.checkout.v3.di.DaggerICCheckoutDI_Component
import com.instacart.client.paypal.ICPayPalResponse
import com.instacart.client.performance.ICElapsedTimeTracker
import com.instacart.formula.dialog.ICDialogRenderModel
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.onlyContentEventsUCT

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

/**
 * A singleton that can be used anywhere a (Consumer, Contract) -> Observable function is expected;
 * all per-call state, such as the Ref holders and relays, lives inside invoke.
 */
internal object ICCheckoutFlowCreateFlowRender : (ICCheckoutFlow.Consumer, ICCheckoutContract) -> Observable<ICCheckoutRenderModel> {

  /**
   * Each call builds a new Observable graph, and nothing in it runs until the caller subscribes.
   * The exception is the container key push below, which happens as soon as invoke runs.
   */
  override fun invoke(consumer: ICCheckoutFlow.Consumer, contract: ICCheckoutContract): Observable<ICCheckoutRenderModel> {
    // The cast requires the consumer's component to be the generated Dagger component; any other
    // component type throws ClassCastException here.
    val formula = (consumer.component as DaggerICCheckoutDI_Component).iCCheckoutV3FormulaProvider.get()
    // The key comes only from contract.path. It goes both into the formula input and into the
    // container key relay that drives container fetches.
    val key = ICContainerKey(contract.path)

    val pickupMapActionHost = (consumer.component as DaggerICCheckoutDI_Component).dependencies.pickupMapActionHost()
    // The arguments are positional, so their order must match the Input constructor. Each lambda
    // wraps its argument in a flow effect and passes it to the consumer, and the navigation,
    // finish and storefront effects also carry the contract.
    val input = ICCheckoutV3Formula.Input(
      key,
      { event -> consumer.onCheckoutEffect(ICCheckoutFlowEffect.NavigationEvent(contract, event)) },
      { event -> consumer.onCheckoutEffect(ICCheckoutFlowEffect.FinishCheckout(contract, event)) },
      { dialog -> consumer.onCheckoutEffect(ICCheckoutFlowEffect.ShowCheckoutDialog(dialog)) },
      { open -> consumer.onCheckoutEffect(ICCheckoutFlowEffect.ToggleKeyboard(open)) },
      { showCart -> consumer.onCheckoutEffect(ICCheckoutFlowEffect.ReturnToStoreFront(contract, showCart)) },
      { action -> consumer.onCheckoutEffect(ICCheckoutFlowEffect.GlobalAction(action)) },
      pickupMapActionHost.actionStream(),
      { status -> consumer.onCheckoutEffect(ICCheckoutFlowEffect.ResolveGooglePayError(status)) }
    )

    // Only push a new container key when it actually changed.
    val containerKey = key
    // The check uses ICContainerKey equality. Emitting an equal key again would make
    // containerStream's switchMap refetch the same container and drop the fetch already in flight.
    if (formula.currentContainerKey != containerKey) {
      formula.currentContainerKey = containerKey
      formula.containerKeyRelay.accept(containerKey)
    }

    // These relays are shared by the reducers and the render mapper: visibleStepRelay and
    // stepEventRelay go to stepViewedUseCase.observe and to the render mapper, and stepEventRelay
    // also feeds SpanReducer.
    val visibleStepRelay = PublishRelay.create<Int>()
    val stepEventRelay = PublishRelay.create<Map<String, ICCheckoutSpan>>()
    // Paypal, place-order click and promo-code handling push messages here, and toastReducers
    // shows them. As a PublishRelay it keeps nothing, so messages pushed before toastReducers
    // subscribes are lost.
    val toastRelay = PublishRelay.create<String>()

    // distinctUntilChanged drops a state equal to the one before it, so use cases fed by this
    // stream do not react twice to an identical state. This stream is not shared, so each consumer
    // holds its own subscription.
    val stateStream = formula.store.stateChanges().distinctUntilChanged()
    // Gives the first state stateStream delivers on each subscription. The intent handlers below
    // subscribe to it per intent to get a state snapshot, and it errors if the stream completes
    // before any state arrives.
    val singleStateStream = stateStream.firstOrError()
    // share lets the many ofType and filter consumers use one upstream subscription to each relay,
    // and it disconnects when the last one unsubscribes.
    val reducerStream = formula.relay.reducerRelay.share()
    val intentStream = formula.relay.intentRelay.share()

    // Turns the device Google Pay check into an Observable, so combineLatest below emits nothing
    // until that check has produced a value.
    val googlePayAvailableStream = formula.googlePayService.isGooglePayAvailableOnDevice().toObservable()
    // combineLatest emits once both the availability value and a key have arrived, and again on
    // each new key. switchMap then cancels any container fetch still in flight.
    // replay(1).refCount() shares one fetch between the event and data streams and replays the
    // latest result to late subscribers while any subscriber remains.
    val containerStream = Observable.combineLatest(
      googlePayAvailableStream,
      formula.containerKeyRelay,
      ContainerKeyGpCombiner<Boolean, ICContainerKey, ICContainerKey>()
    )
      .switchMap { containerKey -> ICCheckoutV3Formula.fetchContainerState(formula, containerKey) }
      .replay(1)
      .refCount()
    val containerEventStream = containerStream.map { it.containerEvent }
    // Mapped results are replayed as well, since this stream has three consumers:
    // containerDataReducers, the Google Pay reducers and the international phone reducer. A new
    // mapper is built for each item.
    val containerDataStream = containerStream.map { ICCheckoutV3FormulaMapper(formula).apply(it) as UCT<ICCheckoutState> }
      .replay(1)
      .refCount()

    val analyticsService = formula.analyticsService
    val analyticsRef = Ref.ObjectRef<Any?>()
    // Only content events reach the analytics effect, and each one may add reducers through
    // flatMap.
    val analyticsReducers = containerEventStream.onlyContentEventsUCT()
      .doOnEach { if (it.isOnNext) analyticsRef.element = it.value }
      .flatMap(analyticsService.ObservePerformEffect())

    val tracker = ICElapsedTimeTracker()
    // take(1) keeps only the first item from the address analytics mapping, so the page-load
    // effect, timed by this call's tracker, runs at most once per subscription.
    val firstStateReducers = stateStream
      .flatMap(AddressAnalyticsMapper<Any, Any>())
      .take(1L)
      .flatMap(TrackPageLoadEffect<Any, Any>(formula, tracker))

    // Fires once, on the first container data emission.
    val firstContainerRelay = PublishRelay.create<Unit>()
    val isFirst = Ref.BooleanRef()
    isFirst.element = true
    // The flag and relay go to ScrollToTopOnFirst. Every container data item still becomes a
    // ContainerEventsReducer, whether or not it is the first.
    val containerDataReducers = containerDataStream
      .doOnNext(ScrollToTopOnFirst(isFirst, firstContainerRelay))
      .map { ContainerEventsReducer(it) }

    // Each span map pushed by the step-viewed use case or the render mapper becomes a SpanReducer.
    val stepEventReducers = stepEventRelay.map { SpanReducer(it) }

    // The scroll signal is moved to the main thread before it becomes ScrollToTopStateReducer.
    // Focus events from the focus manager become FocusEventReducer.
    val focusReducers = Observable.merge(
      firstContainerRelay.observeOn(AndroidSchedulers.mainThread())
        .map { ScrollToTopStateReducer },
      ensureMainThread(formula.focusManager.focusRelay)
        .map { FocusEventReducer(it) }
    )

    val primaryButtonUseCase = formula.primaryButtonUseCase
    // The primary button is updated from two sources: every state change, and changes in whether
    // Google Pay is selected in the use case's own store.
    val primaryButtonReducers = Observable.merge(
      stateStream.map(primaryButtonUseCase::stateReducer),
      primaryButtonUseCase.relay().store.select(primaryButtonUseCase::isGooglePaySelected)
        .map(primaryButtonUseCase::googlePayReducer)
    )

    val orderService = formula.orderService
    val autoSaveRef = Ref.ObjectRef<ICCheckoutState?>()
    // Only states passing the auto-save filter, which keeps its own last-state ref, are saved.
    // debounce waits 500 ms without a new state: states at 0, 200 and 400 ms lead to one update
    // near 900 ms, using the 400 ms state. switchMapCompletable cancels an update in flight when a
    // newer one starts. andThen(empty) means this entry emits no reducers.
    val autoSaveOrderReducers = stateStream
      .filter(ICCheckoutOrderServiceAutoSaveFilter(autoSaveRef, orderService))
      .debounce(500L, TimeUnit.MILLISECONDS)
      .switchMapCompletable { orderService.updateOrder(it) }
      .andThen(Observable.empty<Any>())

    val updateOrderService = formula.orderService
    val updateOrderRef = Ref.ObjectRef<ICCheckoutState?>()
    // Like auto-save but without debounce: each state passing this filter starts an update at once
    // and cancels any earlier update still running.
    val updateOrderReducers = stateStream
      .filter(ICCheckoutOrderServiceUpdateOrderFilter(updateOrderRef, updateOrderService))
      .switchMapCompletable { updateOrderService.updateOrder(it) }
      .andThen(Observable.empty<Any>())

    val asyncDependencyService = formula.asyncDependencyService
    val previousStateRef = Ref.ObjectRef<ICCheckoutState?>()
    // The mapper uses previousStateRef to pair each state with the one before it, and yields
    // (previous, state, attributes). Only results with rows pass the filter. share runs the mapper
    // once per state for both branches below instead of once per branch, which matters because the
    // mapper carries the ref across calls.
    val asyncDependencyChanges = stateStream
      .map(OrderAttributesDiffMapper<ICCheckoutState?, ICCheckoutState>(previousStateRef))
      .filter(RowsNotEmptyPredicate)
      .share()
    // The first branch maps changes that need an async refresh to reducers. In the second, refresh
    // requests are grouped by their key, and switchMap inside each group keeps only the newest
    // request per key. For example, requests A1, A2 and B1 cancel A1 while A2 and B1 run side by
    // side.
    val asyncDependencyReducers = Observable.mergeArray(
      asyncDependencyChanges.filter(AsyncRefreshNeededPredicate)
        .map(ICCheckoutAsyncDependencyServiceMapper(asyncDependencyService)),
      asyncDependencyChanges
        .flatMapIterable { (previous, state, attributes) -> asyncDependencyService.refreshRequests(previous, state, attributes) }
        .groupBy({ it.first }) { it.second }
        .flatMap { group -> group.switchMap { it } }
    )

    val placeOrderUseCase = formula.placeOrderUseCase
    val createOrderIntents = intentStream.ofType(ICCheckoutIntent.CreateOrder::class.java)
    val navigateToContainer = CreateOrderNavigateToContainer(formula)
    val navigateToOrder = CreateOrderNavigateToOrderDetails(formula.checkoutFinishedUseCase)
    val navigateToOnboardingAnimation = CreateOrderPickupOnboardingAnimation(formula)
    val navigateToReorderIncentive = CreateOrderReorderIncentive(formula)
    // A new CreateOrder intent cancels an order placement still in flight. Each placement reads a
    // fresh state snapshot. The onboarding lambda ignores its String and passes animation data
    // only when the loading state is Animation, otherwise null.
    val createOrderReducers = createOrderIntents.switchMap { order ->
      singleStateStream.flatMapObservable { state ->
        ICPlaceOrderUseCase.placeOrder(
          placeOrderUseCase,
          order,
          navigateToContainer,
          navigateToOrder,
          { _: String -> navigateToOnboardingAnimation((state.placingOrderLoadingState as? ICCheckoutPlacingOrderLoadingState.Animation)?.data) },
          navigateToReorderIncentive,
          state
        )
      }
    }

    val paypalUseCase = formula.paypalUseCase
    // Only PaymentSelected responses go on to create a PayPal payment from their nonce. The result
    // is mapped to a reducer by a lambda that also gets toastRelay.
    val paypalReducers = intentStream.ofType(ICCheckoutIntent.CreatePaypal::class.java)
      .ofType(ICCheckoutIntent.CreatePaypal::class.java)
      .map { it.payPalResponse }
      .ofType(ICPayPalResponse.PaymentSelected::class.java)
      .flatMap { paypalUseCase.payPalRepository.createPayPal(it.nonce) }
      .map(ICCheckoutPayPalUseCaseLambda(paypalUseCase, toastRelay))

    val placeOrderClickUseCase = formula.placeOrderUseCase
    val placeOrderClickIntents = intentStream.ofType(ICCheckoutIntent.PlaceOrderClick::class.java)
    val notifyToast = CreateOrderClickToastRelay(toastRelay)
    // Same pattern as order creation: a newer click cancels handling of the previous one, and each
    // click reads its own state snapshot.
    val placeOrderClickReducers = placeOrderClickIntents.switchMap { click ->
      singleStateStream.flatMapObservable { state ->
        ICPlaceOrderUseCase.placeOrderButtonClick(placeOrderClickUseCase, notifyToast, click, state)
      }
    }

    val expressUpsellUseCase = formula.placeOrderUseCase
    val expressUpsellIntents = intentStream.ofType(ICCheckoutIntent.ShowExpressUpsell::class.java)
    // Each upsell intent yields exactly one reducer, built from the first state snapshot.
    val expressUpsellReducers = expressUpsellIntents.switchMap { upsell ->
      singleStateStream.map { state ->
        ICShowExpressUpsellReducer(upsell, state, formula.navigationStream, expressUpsellUseCase)
      }.toObservable()
    }

    val applyPromoCodeUseCase = formula.applyPromoCodeUseCase
    val notifyPromoCode = ApplyPromoCodeToastRelay(toastRelay)
    // Listens to every redeem-coupon response from the server manager, not only those started on
    // this screen. The consumer runs on each response before it is mapped to reducers.
    val applyPromoCodeReducers = applyPromoCodeUseCase.redeemPromoCodeRepo.serverManager
      .getResponseStream(ICRedeemCouponResponse::class.java)
      .doOnNext(ICApplyPromoCodeResponseConsumer(applyPromoCodeUseCase, notifyPromoCode))
      .switchMap(ICRedeemCouponResponseMapper)

    // The entries built with performEffect only cause effects, such as a formula action, a
    // navigation event or an input callback, and never change state directly.
    val performActionReducers = intentStream.ofType(ICCheckoutIntent.PerformAction::class.java)
      .performEffect { formula.perform(it.action, it.moduleTrackingParams, it.data) }
    // General actions get both the formula and the input, so their effect can navigate or toggle
    // the keyboard through the consumer.
    val performGeneralActionReducers = ensureMainThread(intentStream.ofType(ICCheckoutIntent.PerformGeneralAction::class.java))
      .flatMap(ICCheckoutV3GeneralActionEffect(formula, input))
    val ebtPinPadReducers = intentStream.ofType(ICCheckoutIntent.NavigateToEbtPinPad::class.java)
      .performEffect { formula.navigationStream.accept(ICCheckoutNavigationEvent.PinPad(it.paymentId)) }
    val serviceOptionsScreenReducers = intentStream.ofType(ICCheckoutIntent.NavigateToServiceOptionsScreen::class.java)
      .performEffect { formula.navigationStream.accept(ICCheckoutNavigationEvent.ServiceOptionsScreen(it.stepId)) }
    // This entry calls the input navigation callback directly instead of going through
    // formula.navigationStream.
    val addPaymentInstrumentReducers = intentStream.ofType(ICCheckoutIntent.PerformAddPaymentInstrument::class.java)
      .performEffect { input.onNavigationEvent?.invoke(ICCheckoutNavigationEvent.AddPaymentInstrument(it.category)) }

    // Modals open with a short delay on the main thread.
    val deliveryPromoModalReducers = intentStream.ofType(ICCheckoutIntent.ShowDeliveryPromoModal::class.java)
      .filter(ICCheckoutV3DeliveryPromoModalHasPath)
      .delay(150L, TimeUnit.MILLISECONDS)
      .observeOn(AndroidSchedulers.mainThread())
      .performEffect { formula.navigationStream.accept(ICCheckoutNavigationEvent.DeliveryPromoModal(it.path)) }
    // Same filter, delay and main-thread pattern as the delivery promo modal. delay runs on
    // RxJava's computation scheduler by default, which is why observeOn comes after it. Here the
    // title goes along with the path.
    val finishMyCartModalReducers = intentStream.ofType(ICCheckoutIntent.ShowFinishMyCartModal::class.java)
      .filter(ICCheckoutV3FinishMyCartModalHasPath)
      .delay(150L, TimeUnit.MILLISECONDS)
      .observeOn(AndroidSchedulers.mainThread())
      .performEffect { formula.navigationStream.accept(ICCheckoutNavigationEvent.FinishMyCartModal(it.path, it.title)) }
    val infoTrayModalReducers = intentStream.ofType(ICCheckoutIntent.ShowInfoTrayModal::class.java)
      .filter(ICCheckoutV3InfoTrayModalHasPath)
      .delay(150L, TimeUnit.MILLISECONDS)
      .observeOn(AndroidSchedulers.mainThread())
      .performEffect { formula.navigationStream.accept(ICCheckoutNavigationEvent.InfoTrayModal(it.path)) }

    // Dialogs go into formula.dialogStream, and dialogReducers forwards them to the input.
    val showDialogReducers = intentStream.ofType(ICCheckoutIntent.ShowDialog::class.java)
      .performEffect { formula.dialogStream.accept(it.checkoutDialog) }
    val showAddTipReducers = intentStream.ofType(ICCheckoutIntent.ShowAddTip::class.java)
      .performEffect { formula.navigationStream.accept(ICCheckoutNavigationEvent.Tips(it.path)) }
    val showAddPromoCodeReducers = intentStream.ofType(ICCheckoutIntent.ShowAddPromoCode::class.java)
      .flatMap(ShowAddPromoCodeEffect<Any, Any>(formula))
    val axFocusViewReducers = intentStream.ofType(ICCheckoutIntent.AxFocusView::class.java)
      .flatMap(AxFocusEffect<Any, Any>(formula))

    // switchMap subscribes again to the keyboard intents each time resumedRelay emits, filtering
    // them with a predicate bound to that resumed value. Until resumedRelay emits, no keyboard
    // intent gets through.
    val keyboardIntents = intentStream.filter(ICCheckoutV3FormulaExternalLambda18.INSTANCE)
    val resumedKeyboardIntents = formula.resumedRelay.switchMap { isResumed -> keyboardIntents.filter(ICCheckoutV3ResumedIntentPredicate(isResumed)) }
    val keyboardReducers = ensureMainThread(resumedKeyboardIntents)
      .flatMap(OpenKeyboardEffect<Any, Any>(input))

    // Maps each state to whether a dialog is showing. distinctUntilChanged makes this fire only
    // when that flag changes, not on every state, and the close-keyboard effect runs for each
    // change the predicate allows.
    val stateFlagReducers = stateStream.map { it.dialogRenderModel != ICDialogRenderModel.None }
      .distinctUntilChanged()
      .filter(ICCheckoutV3TruePredicate)
      .flatMap(CloseKeyboardEffect<Any, Any>(input))

    val googlePayErrorReducers = intentStream.ofType(ICCheckoutIntent.ResolveGooglePayError::class.java)
      .performEffect { input.onResolvableGooglePayError?.invoke(it.resolvableError) }
    val updateAddressReducers = intentStream.ofType(ICCheckoutIntent.NavigateToUpdateAddress::class.java)
      .performEffect { formula.navigationStream.accept(ICCheckoutNavigationEvent.UpdateAddress(it.isNewAddress)) }
    val navigateToContainerReducers = intentStream.ofType(ICCheckoutIntent.NavigateToContainer::class.java)
      .performEffect { formula.navigateToContainer(it.containerKey) }
    val closeActivityReducers = intentStream.ofType(ICCheckoutIntent.CloseActivity::class.java)
      .performEffect { input.onCloseCheckout?.invoke(false) }
    val dismissFreeExpressReducers = intentStream.ofType(ICCheckoutIntent.DismissFreeExpressPlacement::class.java)
      .map { DismissFreeDeliveryPlacementReducer }

    // This is where entries that push to formula.navigationStream reach the consumer, through the
    // input navigation callback.
    val navigationReducers = ensureMainThread(formula.navigationStream)
      .performEffect { input.onNavigationEvent?.invoke(it) }

    val expressActivatedReducers = formula.expressSubscriptionUseCase.expressActivatedStream()
      .flatMap(ReloadContainerEffect<Any, Any>(formula))
    val expressTrialsReducers = formula.expressSubscriptionUseCase.expressUniversalTrialsPlaceOrderStream()
      .flatMap(PlaceOrderClickEffect<Any, Any>(formula))

    // activityResults has two subscribers: one hands every result to the Google Pay effect, and
    // the other handles only results passing the unhandled predicate.
    val activityResultReducers = formula.activityResults
      .flatMap(ICCheckoutV3GooglePayActivityResultEffect(formula))
    val filteredActivityResultReducers = formula.activityResults
      .filter(ICCheckoutV3UnhandledActivityResultPredicate)
      .flatMap(ICCheckoutV3UnhandledActivityResultEffect())

    // Shows each message pushed to toastRelay by paypal, place-order click and promo-code
    // handling.
    val toastReducers = ensureMainThread(toastRelay)
      .performEffect { formula.toastManager.showToast(it) }
    val dialogReducers = ensureMainThread(formula.dialogStream)
      .performEffect { input.onNavigateToCheckoutDialog?.invoke(it) }

    val addLoyaltyCardReducers = intentStream.ofType(ICCheckoutIntent.AddLoyaltyCard::class.java)
      .flatMap(ICCheckoutV3AddLoyaltyCardEffect(formula))
    // Like the promo-code stream, this takes every loyalty-card response from the server manager.
    val loyaltyCardResponseReducers = formula.serverManager.getResponseStream(ICCreateLoyaltyCardResponse::class.java)
      .map { AddLoyaltyCardResponseReducer(it, formula) }

    val signupReducers = intentStream.ofType(ICCheckoutIntent.NavigateToSignup::class.java)
      .performEffect { formula.navigationStream.accept(ICCheckoutNavigationEvent.GuestSignup) }
    val loginReducers = intentStream.ofType(ICCheckoutIntent.NavigateToLogin::class.java)
      .performEffect { formula.navigationStream.accept(ICCheckoutNavigationEvent.GuestLogin) }
    val userBundleReducers = formula.accountCreationUseCase.userBundleStream()
      .flatMap(ICCheckoutV3ReloadEffect(formula))
    val navigateToPaypalReducers = intentStream.ofType(ICCheckoutIntent.NavigateToPaypal::class.java)
      .flatMap(ICCheckoutV3PaypalEffect(formula))
    val giftingEducationReducers = intentStream.ofType(ICCheckoutIntent.NavigateToGiftingEducation::class.java)
      .performEffect { formula.navigationStream.accept(ICCheckoutNavigationEvent.NavigateToGiftingEducationScreen(it.data)) }
    // Picking a contact only starts the system picker. The chosen contact arrives later on
    // contactsStream and is handled below.
    val contactPickerReducers = intentStream.ofType(ICCheckoutIntent.NavigateToContactPicker::class.java)
      .performEffect { formula.pickContactUseCase.pickContactFromAndroidSystem() }
    val contactsReducers = formula.pickContactUseCase.contactsStream()
      .flatMap(ICCheckoutV3ContactPickedEffect(formula))

    // Every item emitted by every entry must be a (ICCheckoutState) -> ICCheckoutState function;
    // anything else throws in the scan cast and ends the stream. scan starts from a fresh
    // ICCheckoutState() and emits that seed first. A null onCheckoutFinished becomes a no-op.
    // Items from different entries interleave in the order they arrive, not in list order.
    val reducers = listOf(
      formula.checkoutFinishedUseCase.events(input.onCheckoutFinished ?: {}),
      firstStateReducers,
      analyticsReducers,
      containerDataReducers,
      reducerStream,
      stepEventReducers,
      focusReducers,
      formula.expandStepUseCase.createReducers(stateStream),
      formula.expandStepUseCase.createTotalsExpressPlacementVisibilityReducer(stateStream),
      primaryButtonReducers,
      placeOrderClickReducers,
      autoSaveOrderReducers,
      updateOrderReducers,
      asyncDependencyReducers,
      createOrderReducers,
      formula.addressEditorUseCase.createAutocompleteReducer(stateStream),
      formula.addressEditorUseCase.createZipFieldInfoReducer(containerEventStream),
      formula.addressEditorUseCase.createSaveReducers(
        singleStateStream,
        intentStream.ofType(ICCheckoutIntent.SaveAddress::class.java),
        formula.relay.addressSaveRequestRelay
      ),
      formula.paymentMethodEditorUseCase.createCreditCardReducer(
        singleStateStream,
        intentStream.ofType(ICCheckoutIntent.CreateCreditCard::class.java)
      ),
      applyPromoCodeReducers,
      performActionReducers,
      performGeneralActionReducers,
      addPaymentInstrumentReducers,
      deliveryPromoModalReducers,
      finishMyCartModalReducers,
      infoTrayModalReducers,
      showAddTipReducers,
      showDialogReducers,
      showAddPromoCodeReducers,
      keyboardReducers,
      stateFlagReducers,
      formula.cartUseCase.createItemUpdateReducers(singleStateStream, intentStream),
      formula.addressEditorUseCase.locateSingleAddressReducer(
        intentStream.ofType(ICCheckoutIntent.LocateSingleAddress::class.java)
      ),
      formula.alcoholComplianceUseCase.verifyAddressReducers(
        intentStream.ofType(ICCheckoutIntent.VerifyAlcoholComplianceAddress::class.java)
      ),
      formula.alcoholComplianceUseCase.verifyRetailerLocationReducers(
        intentStream.ofType(ICCheckoutIntent.ForceFetchPickupLocationAsyncData::class.java)
      ),
      googlePayErrorReducers,
      updateAddressReducers,
      navigateToContainerReducers,
      closeActivityReducers,
      dismissFreeExpressReducers,
      toastReducers,
      navigationReducers,
      expressActivatedReducers,
      expressTrialsReducers,
      activityResultReducers,
      filteredActivityResultReducers,
      dialogReducers,
      ebtPinPadReducers,
      serviceOptionsScreenReducers,
      giftingEducationReducers,
      contactPickerReducers,
      contactsReducers,
      formula.googlePayService.createReducers(containerDataStream.onlyContentEventsUCT()),
      formula.stepViewedUseCase.observe(stateStream, visibleStepRelay, stepEventRelay),
      formula.cartUseCase.createItemChangeReducers(stateStream),
      formula.cartUseCase.createCartUpdateReducers(),
      formula.viewExpressCashBackPlacementUseCase.createReducers(
        intentStream.ofType(ICCheckoutIntent.ViewExpressCashBackPlacement::class.java)
      ),
      formula.pickupMapUseCase.confirmPickupLocationReducer(input.locationFromPickupMapStream),
      formula.paymentSplitTenderUseCase.paymentAddedReducer(),
      formula.paymentSplitTenderUseCase.editorReducer(),
      formula.errorModuleUseCase.focusUseCase(),
      formula.latencyMetricsUseCase.timeToInteractiveReducer(stateStream),
      formula.latencyMetricsUseCase.moduleLoadTimeReducer(stateStream),
      addLoyaltyCardReducers,
      loyaltyCardResponseReducers,
      axFocusViewReducers,
      formula.stepsManagementBridge.reducer(input),
      signupReducers,
      loginReducers,
      expressUpsellReducers,
      userBundleReducers,
      navigateToPaypalReducers,
      formula.qualityGuaranteeUseCase.reducer(),
      paypalReducers,
      formula.internationalPhoneUseCase.createIntlPhoneFormulaReducer(containerDataStream.onlyContentEventsUCT())
    )

    // Fold every reducer into the checkout state, publish it to the store, then render.
    val states = Observable.merge<Any>(reducers)
      .scan(ICCheckoutState()) { state: ICCheckoutState, reducer: Any ->
        @Suppress("UNCHECKED_CAST")
        (reducer as (ICCheckoutState) -> ICCheckoutState).invoke(state)
      }
      .distinctUntilChanged()
      .doOnNext(formula.store::update)

    // Side effects are compared by reference. For states carrying A, then A again, then B, A runs
    // once and B once. The ref is set before the effect runs, so an effect that causes a new state
    // holding the same instance does not run it again.
    val lastSideEffect = Ref.ObjectRef<Any?>()
    // The relays and input passed to the render mapper let UI events feed back into the step, span
    // and toast handling above.
    return ensureMainThread(
      states
        .doOnNext { state ->
          // A side effect runs once, on the first state that carries it.
          state.sideEffect?.takeIf { it !== lastSideEffect.element }?.let { lastSideEffect.element = it; it(state) }
        }
        .map(ICCheckoutV3FormulaRenderModelMapper(formula, visibleStepRelay, stepEventRelay, input, toastRelay))
    )
  }

}

/**
 * Runs [effect] for each value; such a stream gives no reducer of its own.
 */
private fun <T : Any> Observable<T>.performEffect(effect: (T) -> Unit): Observable<(ICCheckoutState) -> ICCheckoutState> =
  flatMap { value ->
    effect(value)
    // Each value runs its effect on whatever thread delivers it, then contributes no reducer,
    // because the inner observable completes at once.
    Observable.empty<(ICCheckoutState) -> ICCheckoutState>()
  }
