/*
 * Wires the Your Items tab into the main screen. One side inflates the screen's view and wraps it
 * with its render function. The other builds the whole Your Items formula tree from the main
 * component and exposes it as an RxJava observable of render models. The two halves share no state
 * and meet only through ICYourItemsRenderModel, the type that stateObservable emits and the page
 * instance's render accepts. Item taps go to the main router, while exit handling comes from the
 * caller's configuration.
 */
package com.instacart.client.main.integrations

import android.view.View
import android.view.ViewGroup
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.inflate
import com.instacart.client.main.ICMainRouter
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.mainstore.integration.ICYourItemsIntegration
import com.instacart.client.mainstore.pager.ICTabPageInstance
import com.instacart.client.starmarket.R
import com.instacart.client.youritems.ICYourItemsAdapterFactory
import com.instacart.client.youritems.ICYourItemsFormula
import com.instacart.client.youritems.ICYourItemsRenderModel
import com.instacart.client.youritems.ICYourItemsScreen
import com.instacart.client.youritems.alternatebrands.ICAlternateBrandsUtils
import com.instacart.client.youritems.alternatebrands.ICYourItemsAlternateBrandsFormula
import com.instacart.client.youritems.alternatebrands.ICYourItemsAlternateBrandsRenderModelGenerator
import com.instacart.client.youritems.filters.ICYourItemsFiltersFormula
import com.instacart.client.youritems.items.ICYourItemsItemsFormula
import com.instacart.client.youritems.items.ICYourItemsItemsRenderModelGenerator
import com.instacart.client.youritems.items.firstpage.ICYourItemsFirstPageFormula
import com.instacart.client.youritems.items.nextpage.ICYourItemsNextPageFormula
import com.instacart.client.youritems.layoutquery.ICYourItemsLayoutQueryFormula
import com.instacart.client.youritems.outofstock.ICOutOfStockAlternativesFormula
import com.instacart.client.youritems.outofstock.ICOutOfStockAlternativesInserter
import com.instacart.client.youritems.sorting.ICYourItemsSortingDialogFormula
import com.instacart.client.youritems.sorting.ICYourItemsSortingRowFormula
import com.instacart.formula.rxjava3.toObservable
import io.reactivex.rxjava3.core.Observable

/**
 * Holds the main component, which supplies the services the formula tree needs, and the router
 * used for item selection; both are vals and are never reassigned.
 */
class ICYourItemsIntegrationImpl(
    val component: ICMainComponent,
    val mainRouter: ICMainRouter
) : ICYourItemsIntegration {

    override fun createRenderer(group: ViewGroup): ICTabPageInstance<ICYourItemsRenderModel> {
        // The screen layout is inflated from the given group, and the adapter factory below is
        // looked up through this view's context, so that context must be able to reach the Android
        // DI graph.
        val view = group.inflate<View>(R.layout.ic__youritems_screen)
        val adapterFactory = ICAndroidDi.getDependency(view.context, ICYourItemsAdapterFactory::class)
        // The screen takes the inflated root view and the factory, and only its render function is
        // handed on to the page instance.
        val screen = ICYourItemsScreen(
            rootView = view,
            factory = adapterFactory
        )
        // Each call to createRenderer produces a distinct page instance for its inflated view.
        return ICTabPageInstance(
            view = view,
            render = screen.render
        )
    }

    /**
     * Converts the formula to an observable with one fixed input: onExit is taken straight from
     * the configuration, and item taps are forwarded to mainRouter.onItemSelected. Reading formula
     * here builds a fresh formula graph, so each call yields an independent stream.
     */
    override fun stateObservable(configuration: ICYourItemsIntegration.Configuration): Observable<ICYourItemsRenderModel> {
        return formula.toObservable(
            input = ICYourItemsFormula.Input(
                onExit = configuration.onExit,
                onShowItem = mainRouter::onItemSelected
            )
        )
    }

    /**
     * This is a getter rather than a stored value, so every read constructs a new formula tree,
     * including its nested first-page, next-page, filters, layout, sorting and alternate-brands
     * formulas. Dependencies are fetched from the component at the time of that read.
     * ICAlternateBrandsUtils is built twice, once for the layout query and once for the top-level
     * formula, and component calls such as apolloApi, analyticsService and itemCardBUtil are made
     * separately for each consumer.
     */
    private val formula: ICYourItemsFormula
        get() = ICYourItemsFormula(
            cartBadgeFormula = component.cartBadgeFormula(),
            loggedInConfiguration = component.loggedInConfigurationFormula(),
            itemsFormula = ICYourItemsItemsFormula(
                firstPageFormula = ICYourItemsFirstPageFormula(
                    repo = component.apolloApi(),
                    resourceLocator = component.resourceLocator(),
                    emptyStateRouter = component.browseTabRouter()
                ),
                nextPageFormula = ICYourItemsNextPageFormula(
                    repo = component.apolloApi()
                ),
                renderModelGenerator = ICYourItemsItemsRenderModelGenerator(
                    itemCardFactory = component.itemCardFactory(),
                    itemCardBUtil = component.itemCardBUtil(),
                    outOfStockAlternativesFormula = ICOutOfStockAlternativesFormula(
                        repo = component.apolloApi(),
                        itemCardLayoutFormula = component.itemCardFormula(),
                        itemDelegateFactory = component.itemDelegateFactory(),
                        applicationContext = component.context(),
                        analytics = component.analyticsService(),
                        toastManager = component.toastManager()
                    ),
                    analytics = component.analyticsService()
                ),
                itemPriceService = component.itemPriceService(),
                schedulers = component.appSchedulers()
            ),
            filtersFormula = ICYourItemsFiltersFormula(
                repo = component.apolloApi()
            ),
            layoutFormula = ICYourItemsLayoutQueryFormula(
                repo = component.apolloApi(),
                alternateBrandsUtils = ICAlternateBrandsUtils(itemCardBUtil = component.itemCardBUtil())
            ),
            sortingRowFormula = ICYourItemsSortingRowFormula(),
            sortingDialogFormula = ICYourItemsSortingDialogFormula(),
            pathMetricsFactory = component.pathMetricsFactory(),
            alternateBrandsFormula = ICYourItemsAlternateBrandsFormula(
                repo = component.apolloApi(),
                renderModelGenerator = ICYourItemsAlternateBrandsRenderModelGenerator(),
                itemCardLayoutFormula = component.itemCardFormula()
            ),
            analyticsService = component.analyticsService(),
            alternateBrandsUtils = ICAlternateBrandsUtils(itemCardBUtil = component.itemCardBUtil()),
            replacementCarouselInserter = ICOutOfStockAlternativesInserter(
                itemDelegateFactory = component.itemDelegateFactory(),
                applicationContext = component.context(),
            )
        )
}
