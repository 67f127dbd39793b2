package com.instacart.client.cart.drawer

import arrow.core.None
import arrow.core.Option
import arrow.core.toOption
import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.cart.ICCartExpressBannerModule
import com.instacart.client.api.cart.action.ICLabeledAction
import com.instacart.client.containers.ICCartContainerParamUseCase
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.analytics.ICAnalyticsBundle
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.modules.cart.ICCartItemActionFactory
import com.instacart.formula.rxjava3.toObservable
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

/**
 * The cart drawer's content: the cart container's rows (retailer headers with their items), the
 * header, the checkout button and the express banner, combined into one state. Once content has
 * been shown, later loading states are skipped so the content stays on screen during reloads;
 * errors carry a retry that refreshes the container.
 */
fun ICCartContainerStateFormula.state(input: ICCartContainerStateFormula.Input): Observable<UCT<ICCartContainerState>> {
    val formula = this
    val router = ICLabeledActionRouter(containerAnalyticsService, input.router)
    val actionFactory = ICCartItemActionFactory(
        onViewItemAction = input.navigateToCartItem,
        cartService = cartService,
        changeInstructionsActions = input.onItemInstructions,
        saveItemQuantityHandler = saveQuantityHandler,
        onImageLoaded = null
    )
    val isCartOpen = input.isCartOpen

    var latestGlobalRouter: ICActionRouter? = null
    val containerEvents = containerFormula.state(
        loadContainerRequests = cartContainerUseCase.containerParams(isCartOpen, refreshRelay),
        createSectionProviders = ICCartContainerStateSectionProvidersFactory(formula, router, actionFactory)
    )
        .doOnNext { event -> event.currentContext?.let { latestGlobalRouter = it.globalActionRouter } }
        .replay(1)
        .refCount()

    val containers: Observable<ICComputedContainer<ICCartContainerParamUseCase.CartContainerContext>> =
        containerEvents.flatMap { event ->
            event.containerEvent.contentOrNull()?.let { Observable.just(it) } ?: Observable.empty()
        }

    // The grid rows of the container, with the container's analytics bundle.
    val rows: Observable<UCT<Pair<ICAnalyticsBundle, List<Any>>>> = containerEvents.map { event ->
        event.gridRenderModel.content.map { grid ->
            Pair(event.currentContainer?.analytics ?: ICAnalyticsBundle.EMPTY, grid.rows)
        }
    }

    // The checkout button closes the cart (after tracking the click), then routes its action
    // (checkout, express) through the cart router or, for other types, the global router of the
    // container shown.
    val footer: Observable<Option<ICCartCheckoutButtonRenderModel>> = checkoutButtonFormula.toObservable(
        ICCartCheckoutButtonFormula.Input(
            containerEvents = containerEvents.map { it.containerEvent },
            closeCartAction = input.closeCartAction
        )
    ).map { option ->
        option.map { model ->
            val onClick = model.onClick
            if (onClick == null) {
                model
            } else {
                model.copy(onClick = {
                    onClick()
                    val action = model.module.labeledAction.action
                    if (input.router.isSupported(action)) {
                        input.router.route(action)
                    } else {
                        latestGlobalRouter?.route(action)
                    }
                })
            }
        }
    }

    val header = headerFormula.toObservable(
        ICCartHeaderFormula.Input(
            containerEvents = containers,
            router = router
        )
    )

    // The first express banner module of the container, if any; its view is tracked only while
    // the cart is open.
    val expressBanner: Observable<Option<ICCartExpressBannerRenderModel>> = Observable
        .combineLatest(containers, isCartOpen, ICCartContainerWithLoadingCombiner())
        .map { (container, open) ->
            val bannerModule = container.currentModules.firstOrNull { it.data is ICCartExpressBannerModule }
            bannerModule?.let {
                val data = bannerModule.data as ICCartExpressBannerModule
                ICCartExpressBannerRenderModel(
                    banner = data,
                    clickable = ICLabeledAction.EMPTY != data.action,
                    onSelected = { router.route(bannerModule, data.action) },
                    onViewAppeared = {
                        if (open) {
                            containerAnalyticsService.trackViewModule(bannerModule)
                        }
                    }
                )
            }.toOption()
        }
        .startWithItem(None)

    var lastEvent: UCT<ICCartContainerState>? = null
    val state = Observable
        .combineLatest(rows, footer, header, expressBanner, isCartOpen, ICCartContainerStateAssembler())
        .filter { containerState ->
            // Skip loading events once content has been shown.
            if (containerState.isLoading() && lastEvent?.isContent() == true) {
                false
            } else {
                lastEvent = containerState
                true
            }
        }
        .map { containerState ->
            val error = containerState.errorOrNull()
            if (error != null) {
                Type.Error.ThrowableType(ICRetryableException(error, retryAction = { formula.refresh() }))
            } else {
                containerState
            }
        }
        .replay(1)
        .refCount()

    // Tracks the cart as visible or hidden for the latest content's analytics bundle; emits nothing.
    val visibilityAnalytics: Observable<UCT<ICCartContainerState>> = Observable
        .combineLatest(
            state.flatMap(ICCartContainerStateBundleObservable()).distinctUntilChanged(),
            isCartOpen.distinctUntilChanged(),
            ICCartAnalyticsWithLoadingCombiner()
        )
        .flatMap { (bundle, isVisible) ->
            if (isVisible) {
                cartAnalyticsService.trackVisible(containerAnalytics = bundle)
            } else {
                cartAnalyticsService.trackHidden(containerAnalytics = bundle)
            }
            Observable.empty<UCT<ICCartContainerState>>()
        }

    return state.mergeWith(visibilityAnalytics)
}
