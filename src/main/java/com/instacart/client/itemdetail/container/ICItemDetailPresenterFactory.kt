/*
 * Builds a fully wired item detail presenter from one item detail definition and a router.
 * createPresenter turns the item's tasks, deal route and analytics into query parameters. It then
 * builds a container formula and fills its dependency fields from the container component. It
 * wraps that formula in an add-to-cart formula and wraps the result in the presenter. Two relays
 * created per call link the pieces: the add-to-cart formula pushes quantity and viewer-state
 * changes into them, and the container formula receives them. Every component dependency goes
 * through fromComponent, which turns a null into a NullPointerException.
 */
package com.instacart.client.itemdetail.container

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.ICQueryParamsBuilder
import com.instacart.client.api.analytics.ICDealRoute
import com.instacart.client.api.productreviews.ICShowAllProductReviews
import com.instacart.client.itemdetail.ICItemDetailsAnalyticsService
import com.instacart.client.itemdetail.ICNavigateToAddToExistingOrder
import com.instacart.client.itemdetail.ICOrderItemUpdateNodeProvider
import com.instacart.client.itemdetail.actions.ICPickItemReplacementHandler
import com.instacart.client.itemdetail.fullscreen.ICItemViewerPresenter
import com.instacart.client.items.ICItemOrderUseCase
import com.instacart.client.items.ICItemQuantity
import com.instacart.client.items.ICItemViewSelection
import com.instacart.client.items.saveforlater.ICItemDetailsPathMetricsFormula
import com.instacart.client.items.saveforlater.ICItemFavoriteService
import com.instacart.client.items.saveforlater.ICSaveForLaterButtonFormula
import com.instacart.client.logging.ICLog
import com.instacart.client.modules.items.ICItemModuleCallbacks
import com.instacart.client.modules.items.details.DaggerICItemDetailSectionDI_Component
import com.instacart.client.modules.items.details.ICItemDetailImageCarousel
import com.instacart.client.modules.items.details.ICSelectedQuantityEvent
import com.jakewharton.rxrelay3.BehaviorRelay
import java.net.URLEncoder

/**
 * Holds only the container component; each createPresenter call builds its own relays, formulas
 * and presenter, so these are never shared between presenters.
 */
class ICItemDetailPresenterFactory(
    val component: ICItemDetailContainerDI.Component
) {
    fun createPresenter(
        actionRouter: ICActionRouter,
        router: Router,
        detail: ICItemDetailContainerDef.ICItemDetail
    ): ICItemDetailContainerPresenter {
        val key = detail.key
        // Built from the last selected quantity and measure in the key's quantity state, so the
        // quantity relay starts there rather than at a default.
        val quantity = ICItemQuantity(
            key.state.quantityState.lastSelectedQty,
            key.state.quantityState.measure
        )
        // Created with a default value, so value is not null afterwards; the add-to-existing-order
        // callback depends on this when it reads value!!.
        val quantityStateRelay = BehaviorRelay.createDefault(ICSelectedQuantityEvent(quantity))
        // Starts as visible (true); later values come from the add-to-cart formula's viewer-state
        // callback.
        val visibilityRelay = BehaviorRelay.createDefault<ICItemDetailImageCarousel.VisibilityEvent>(
            ICItemDetailImageCarousel.VisibilityEvent(true))
        val paramsBuilder = ICQueryParamsBuilder()
        // Each task id becomes one more entry of the item_tasks array parameter; an empty list
        // adds nothing.
        key.state.itemTasks.forEach { taskId ->
            paramsBuilder.addArrayParameter("item_tasks", taskId)
        }
        // A missing or empty source type is skipped; a non-empty one is written twice, under
        // source1 and source_type.
        key.state.itemAnalytics.dealRoute?.sourceType?.takeIf { it.isNotEmpty() }?.let {
            paramsBuilder.add("source1", it)
            paramsBuilder.add("source_type", it)
        }
        key.state.itemAnalytics.dealRoute?.sourceValue?.takeIf { it.isNotEmpty() }?.let {
            // Encoded once as UTF-8 and reused for both keys, so "fresh fruit" is stored as
            // "fresh+fruit" under source2 and source_value.
            val encodedValue = URLEncoder.encode(it, "utf-8")
            paramsBuilder.add("source2", encodedValue)
            paramsBuilder.add("source_value", encodedValue)
        }
        // Allow-list of analytics param names copied into the query; any other name in
        // itemAnalytics.params is dropped.
        val trackedParams = setOf(
            "search_id",
            "item_card_impression_id",
            "featured_item",
            "page_type",
            "placement_type",
            "eligible_id",
            "display_position",
            "brand_page_instance_id"
        )
        // An entry passes only if its name is listed and its value is non-null; values go through
        // toString, so display_position mapped to 3 becomes "3".
        key.state.itemAnalytics.params.forEach { (name, value) ->
            if (trackedParams.contains(name) && value != null) {
                paramsBuilder.add(name, value.toString())
            }
        }
        // cart_id is added only when an order delivery cart id is present.
        key.state.orderDeliveryCartId?.let { paramsBuilder.add("cart_id", it) }
        val params = paramsBuilder.build()
        // A missing deal route falls back to ICDealRoute.EMPTY, so the add-to-existing-order event
        // never gets a null route.
        val dealRoute = key.state.itemAnalytics.dealRoute ?: ICDealRoute.EMPTY
        // The add-to-existing-order lambda reads quantityStateRelay when it runs, so it sends the
        // latest quantity pushed by the add-to-cart formula, not the starting one.
        val detailFormula = ICItemDetailContainerFormula(
            key.state.fromItemContainer,
            params,
            true,
            actionRouter,
            ICItemModuleCallbacks(
                { selection ->
                    when (selection) {
                        is ICItemViewSelection.ItemSelection -> {
                            // Item selections go to the router, route-action selections go to the
                            // action router, and any other selection type is ignored.
                            router.onItemViewSelected(selection)
                        }
                        is ICItemViewSelection.RouteActionItemSection -> {
                            actionRouter.route(selection.clickAction)
                        }
                        else -> Unit
                    }
                },
                {
                    // The low-stock callback only writes a debug log.
                    ICLog.d("Low stock item selected from item detail")
                },
                router::showAllProductReviewsSelected
            ),
            router::replaceItemContainerSelected,
            ICItemDetailContainerFormula.State(
                key.state.containerState,
                detail.state,
                detail.moduleCaches,
                detail.moduleStates
            ),
            visibilityRelay,
            quantityStateRelay,
            { orderId, deliveryId, item, message ->
                router.navigateToAddToExistingOrderFlow(
                    ICNavigateToAddToExistingOrder(
                        orderId,
                        deliveryId,
                        item,
                        dealRoute,
                        quantityStateRelay.value!!.quantity,
                        message
                    )
                )
            },
            detail.key.state.isIdsEnabled
        )

        // Supply the formulas' dependencies from the container component
        val containerComponent = component as DaggerICItemDetailContainerDI_Component
        // The cast above throws ClassCastException for any other component implementation; the
        // dependencies object it exposes feeds every fromComponent call below.
        val dependencies = containerComponent.dependencies
        detailFormula.containerParameterUseCase = fromComponent(dependencies.loggedInContainerParameterUseCase())
        detailFormula.containerComponentBuilder = containerComponent.containerGridSectionFactory
        detailFormula.reducerFactory = ICItemDetailReducers()
        // A new section component builder is made for each presenter, with the container component
        // as its dependencies.
        val sectionBuilder = DaggerICItemDetailSectionDI_Component.Builder()
        sectionBuilder.dependencies = containerComponent
        detailFormula.itemDetailSectionBuilder = sectionBuilder
        detailFormula.saveForLateButtonFormula = ICSaveForLaterButtonFormula(
            ICItemFavoriteService(
                fromComponent(dependencies.apiServer()),
                fromComponent(dependencies.itemEventEventManager())
            )
        )
        detailFormula.pathMetricsFormula = ICItemDetailsPathMetricsFormula(fromComponent(dependencies.pathMetricsFactory()))
        detailFormula.itemEventManager = fromComponent(dependencies.itemEventEventManager())
        detailFormula.containerFormula = fromComponent(dependencies.containerFormula())
        // itemDetailTransitionCache is requested three times, for this formula, the add-to-cart
        // formula and the presenter; whether these are the same instance depends on the component.
        detailFormula.itemDetailCache = fromComponent(dependencies.itemDetailTransitionCache())
        detailFormula.moduleDataService = fromComponent(dependencies.moduleDataService())
        detailFormula.itemManagerFactory = containerComponent.itemManager
        detailFormula.productAttributeModuleFormulaFactory = fromComponent(dependencies.productAttributeModuleFormulaFactory())
        detailFormula.itemRatingsReviewsModuleFormulaFactory = fromComponent(dependencies.itemRatingsReviewsModuleFormulaFactory())

        // Wraps the detail formula; its two callbacks feed the relays that the detail formula was
        // given, so quantity and viewer changes reach the container formula.
        val addToCartFormula = ICAddToCartItemDetailFormula(
            key.state,
            router,
            detailFormula,
            {
                quantityStateRelay.accept(ICSelectedQuantityEvent(it))
            },
            {
                // The carousel is marked visible only while the full-screen viewer reports HIDDEN;
                // any other state sends false.
                visibilityRelay.accept(
                    ICItemDetailImageCarousel.VisibilityEvent(
                        it == ICItemViewerPresenter.StateEvent.HIDDEN
                    ),
                )
            }
        )
        // These fields, like the detail formula's, are all assigned before the presenter is
        // created and returned.
        addToCartFormula.host = fromComponent(dependencies.itemQuantityHost())
        addToCartFormula.footerFormula = ICItemDetailFooterFormula(
            ICItemDetailsAnalyticsService(
                fromComponent(dependencies.analyticsInterface()),
                fromComponent(dependencies.containerAnalyticsService()),
                fromComponent(dependencies.v3AnalyticsTracker())
            ),
            fromComponent(dependencies.resourceLocator()),
            ICItemQuantityUseCase(
                fromComponent(dependencies.itemQuantityInCart()),
                ICItemOrderUseCase(fromComponent(dependencies.orderUpdateService()))
            ),
            ICPickItemReplacementHandler(),
            fromComponent(dependencies.replacementSelectionRelay())
        )
        addToCartFormula.transitionCache = fromComponent(dependencies.itemDetailTransitionCache())
        addToCartFormula.addToOrderUseCase = ICOrderStatusAddToOrderUseCase(
            fromComponent(dependencies.orderItemUpdateProcessor()),
            fromComponent(dependencies.resourceLocator()),
            ICOrderItemUpdateNodeProvider(
                fromComponent(dependencies.requestStore()),
                fromComponent(dependencies.sendRequestUseCase())
            )
        )
        // sendRequestUseCase and resourceLocator are requested again here, just as for the
        // add-to-order use case above.
        addToCartFormula.replacementUseCase = ICOrderChangesReplacementUseCase(
            fromComponent(dependencies.sendRequestUseCase()),
            fromComponent(dependencies.resourceLocator()),
            fromComponent(dependencies.dataDependenciesFirebase())
        )
        addToCartFormula.quantityStateFactory = containerComponent.iCQuantityStateFactory()

        // Receives the add-to-cart formula, which already holds the detail formula, along with the
        // key's presenter state and the same router.
        val presenter = ICItemDetailContainerPresenter(addToCartFormula, key.presenterState, router)
        presenter.accessibilityService = fromComponent(dependencies.accessibilityManager())
        presenter.itemTransitionCache = fromComponent(dependencies.itemDetailTransitionCache())
        return presenter
    }

    // Component dependency methods must not return null
    private fun <T : Any> fromComponent(value: T?): T =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")

    /**
     * Extends the add-to-cart formula's router, which lets the same router object be passed to
     * ICAddToCartItemDetailFormula.
     */
    interface Router : ICAddToCartItemDetailFormula.Router {
        fun onItemViewSelected(selection: ICItemViewSelection.ItemSelection)
        fun navigateToAddToExistingOrderFlow(event: ICNavigateToAddToExistingOrder)
        // Passed as a method reference to the container formula to handle container replacement
        // events.
        fun replaceItemContainerSelected(event: ICReplaceItemContainerEvent)
        fun showAllProductReviewsSelected(showAllProductReviews: ICShowAllProductReviews)
    }
}
