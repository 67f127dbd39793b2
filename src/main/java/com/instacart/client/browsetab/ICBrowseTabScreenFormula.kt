/*
 * Builds the browse tab's render model from a stream of logged-in configuration and a browse
 * container fetch, showing the departments module once both have loaded. Each configuration event
 * goes to the config transition, which stores it and, for loaded content, puts a fetch stream into
 * state.request. That stream's events go into state.containerEvent, and evaluate turns them into
 * the screen content and a container view analytics effect. One path metrics object is created in
 * initialState and shared, mutated in place, by the departments module, the config transition and
 * the view-appeared callback.
 */
package com.instacart.client.browsetab

import android.content.Context
import androidx.core.content.ContextCompat
import com.instacart.client.ICAppInfo
import com.instacart.client.actions.ICActionRouter
import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.analytics.path.ICPathSurface
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.browsetab.ICBrowseContainerResult
import com.instacart.client.api.containers.ICContainerKey
import com.instacart.client.api.modules.nav.ICDepartmentsListData
import com.instacart.client.browse.tabs.ICBrowseTabRenderModel
import com.instacart.client.cart.ICCartBadgeFormula
import com.instacart.client.cart.ICCartBadgeRenderModel
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICContainerParams
import com.instacart.client.containers.ICModuleActionRouterFactory
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.mainstore.ICMainStoreTab
import com.instacart.client.shop.topbar.ICShopTopBarFormula
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Text
import com.instacart.design.organisms.ICNavigationButton
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.Stream
import com.instacart.formula.android.BackCallback
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import kotlin.Unit

class ICBrowseTabScreenFormula(
    val loggedInConfigurationFormula: ICLoggedInConfigurationFormula,
    val browseContainerRepo: ICBrowseContainerRepo,
    val analyticsService: ICAnalyticsInterface,
    val containerAnalyticsService: ICContainerAnalyticsService,
    val resourceLocator: ICResourceLocator,
    val appInfo: ICAppInfo,
    val cartBadgeFormula: ICCartBadgeFormula,
    val pathMetricsFactory: ICPathMetrics.Factory,
    val shopTopBarFormula: ICShopTopBarFormula
) : Formula<ICBrowseTabScreenFormula.Input, ICBrowseTabScreenFormula.State, ICBrowseTabRenderModel>() {

    /**
     * config stays null until the first configuration event, request stays null until a loaded
     * configuration arrives, and containerEvent stays null until the request stream emits.
     */
    data class State(
        val config: UCT<ICLoggedInAppConfiguration>? = null,
        val request: Stream<UCT<ICBrowseContainerResult>>? = null,
        val containerEvent: UCT<ICBrowseContainerResult>? = null,
        val pathMetrics: ICPathMetrics
    )

    data class Input(
        val toolbarModel: ICNavigationButton?,
        val actionRouter: ICActionRouter,
        val showCart: () -> Unit,
        val navigateToAutosuggest: () -> Unit,
        val onExit: () -> Unit
    )

    /**
     * Runs once per formula start, so the surface is set before any transition enables the metrics
     * or sets their endpoint.
     */
    override fun initialState(input: Input): State {
        val pathMetrics = pathMetricsFactory.create()
        pathMetrics.surface = ICPathSurface.EXPLORE
        return State(pathMetrics = pathMetrics)
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICBrowseTabRenderModel> {
        val bundleSub = bundleEvents

        // Both helpers are rebuilt on every evaluation, and the departments module receives the
        // shared path metrics from state.
        val moduleRouter = ICModuleActionRouterFactory(
            input.actionRouter,
            containerAnalyticsService
        )
        val departmentsModule = ICDepartmentsModuleFormula(
            actionHandlerFactory = moduleRouter,
            analyticsService = analyticsService,
            pathMetrics = state.pathMetrics
        )

        // Stays empty unless the loaded container has a departments module, in which case the
        // content list holds only that module's output.
        val modules = mutableListOf<Any>()
        // Uses the label of the first tab section whose icon type maps to BROWSE, or an empty
        // string if the configuration is not loaded or no section matches.
        val tabTitle = (state.config?.contentOrNull()?.bundle?.tabSections?.firstOrNull {
            ICMainStoreTab.Type.fromIconType(it.iconType) == ICMainStoreTab.Type.BROWSE
        }?.label).orEmpty()

        // Falls back to the local search hint string when any link in the configuration chain is
        // null.
        val searchPlaceholder = state.config?.contentOrNull()?.bundle?.appModules?.header?.data?.searchBar?.placeholderLabel
            ?: resourceLocator.getString(R.string.ic__search_hint_keyword)

        val cartBadge: ICCartBadgeRenderModel = context.child(cartBadgeFormula)


        val topBarConfigurator = context.child(shopTopBarFormula, ICShopTopBarFormula.Input(title = Text.value(tabTitle)))

        // The container result is only surfaced once the configuration has loaded.
        val containerRequestEvent: UCT<ICBrowseContainerResult>? = state.config?.let { config ->
            when (val type = config.asLceType()) {
                is Type.Loading.UnitType -> type
                is Type.Content -> state.containerEvent ?: Type.Loading.UnitType
                is Type.Error.ThrowableType -> type
                else -> throw IllegalStateException("this should not happen: $type")
            }
        }

        // A null request event, meaning no configuration yet, counts as loading. With a loaded
        // config and no container event, the result is loading. With a config error, the error is
        // shown even if an older container event exists.
        val containerUct: UCT<List<Any>> = when (val type = (containerRequestEvent ?: Type.Loading.UnitType).asLceType()) {
            is Type.Loading.UnitType -> type
            is Type.Content -> {
                val container = type.value.result
                // The cache key comes from the request that produced this result, not from the
                // container.
                val containerRenderDetails = ICContainerParams(
                    context = type.value,
                    containerKey = ICContainerKey(
                        containerPath = container.path,
                        cacheKey = type.value.request.cacheKey
                    ),
                    parentTrackingParams = container.trackingParams.trackingParams,
                    cacheBuster = null
                )
                val containerComputed = ICComputedContainer(
                    params = containerRenderDetails,
                    rawContainer = container,
                    currentStep = container.initialStep
                )

                // Only the first module whose data is departments list data is rendered. All other
                // modules in the container are ignored.
                containerComputed.currentModules
                    .find { it.data is ICDepartmentsListData }
                    ?.let {
                        // The cast holds because the find above checked the data type.
                        @Suppress("UNCHECKED_CAST")
                        val moduleContent = context.child(departmentsModule, it as ICComputedModule<ICDepartmentsListData>)
                        modules.addAll(moduleContent)
                    }

                Type.Content(modules)
            }
            is Type.Error.ThrowableType -> type
            else -> throw IllegalStateException("this should not happen: $type")
        }

        val renderModel = ICBrowseTabRenderModel(
            content = containerUct,
            topBarConfigurator = topBarConfigurator,
            toolbarNavigationModel = input.toolbarModel,
            searchHint = searchPlaceholder,
            cartBadgeRenderModel = cartBadge,
            searchHintColor = { context: Context ->
                if (appInfo.isPbi) {
                    val shopHeaderConfiguration = ICAppStylingConfigProvider.getStyle(context)
                    shopHeaderConfiguration.headerStyle.titleColor
                } else {
                    ContextCompat.getColor(context, R.color.ic__text_quaternary)
                }
            },
            onShowSearchSelected = input.navigateToAutosuggest,
            onShowCartSelected = input.showCart,
            backCallback = BackCallback { input.onExit(); true },
            onViewAppeared = { state.pathMetrics.onViewAppeared() })

        return Evaluation(
            renderModel,
            context.updates {
                // The configuration stream is subscribed on every evaluation, whatever the state.
                events(bundleSub, transition = ICBrowseTabScreenFormulaConfigTransition(this@ICBrowseTabScreenFormula))

                // Container events are received only after a loaded configuration has placed a
                // request stream in state.
                state.request?.let {
                    events(
                        stream = it,
                        transition = ICBrowseTabScreenFormulaContainerEventTransition()
                    )
                }

                // Once the stored container event has content, its container is emitted at start
                // and routed to the transition that logs a view.
                state.containerEvent?.contentOrNull()?.result?.let {
                    events(
                        stream = StartEventStream(it),
                        transition = ICBrowseTabScreenFormulaContainerTransition(
                            formula = this@ICBrowseTabScreenFormula,
                            container = it
                        )
                    )
                }
            }
        )
    }

    /**
     * Wraps the configuration observable so it can be used as a formula event stream.
     */
    val bundleEvents: Stream<UCT<ICLoggedInAppConfiguration>> = RxStream.fromObservable {
        loggedInConfigurationFormula.observable()
    }
}
