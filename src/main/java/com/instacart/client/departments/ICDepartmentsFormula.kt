/*
 * Builds the departments screen's render model by chaining child formulas. The logged-in
 * configuration drives everything, and only when it has content are the layout query and
 * departments data formulas run, keyed by the bundle cache key and the retailer session token.
 * Departments become an optional section header plus one row per department, and their image loads
 * report to the path metrics held in State. While the configuration is loading or has failed, that
 * value is passed through as the content event. Taps, view appearance and page load run as
 * transitions that log analytics or call the Input navigation lambdas.
 */
package com.instacart.client.departments

import com.instacart.client.analytics.ICScrollHelper
import com.instacart.client.analytics.path.ApiVersion
import com.instacart.client.analytics.path.ICPathEndpoint
import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.analytics.path.ICPathSurface
import com.instacart.client.cart.ICCartBadgeFormula
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.randomUUID
import com.instacart.client.core.views.util.CoilItemImage
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.instacart.design.molecules.Section
import com.instacart.design.organisms.ICNavigationButton
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.android.BackCallback
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT

class ICDepartmentsFormula(
    val loggedInConfiguration: ICLoggedInConfigurationFormula,
    val dataFormula: ICDepartmentsDataFormula,
    val layoutFormula: ICDepartmentsLayoutQueryFormula,
    val cartBadgeFormula: ICCartBadgeFormula,
    val resourceLocator: ICResourceLocator,
    val pathMetricsFactory: ICPathMetrics.Factory,
    val analytics: ICDepartmentsAnalytics
) : Formula<ICDepartmentsFormula.Input, ICDepartmentsFormula.State, ICDepartmentsRenderModel>() {

    /**
     * Navigation is handed back to the host through these lambdas, so this formula keeps no
     * navigation state of its own.
     */
    data class Input(
        val toolbarModel: ICNavigationButton?,
        val showCart: () -> Unit,
        val navigateToAutosuggest: () -> Unit,
        val navigateToYourItems: () -> Unit,
        val navigateToCollection: (collectionId: String) -> Unit,
        val onExit: () -> Unit
    )

    /**
     * pageViewId is fixed for the formula's lifetime and shared by the metrics endpoint, image
     * tracking and analytics; pageLoadTracked starts false and becomes true on the first
     * onPageLoad.
     */
    data class State(
        val pageViewId: String,
        val pathMetrics: ICPathMetrics,
        val pageLoadTracked: Boolean = false
    )

    /**
     * Runs once when the formula starts, so every evaluation reuses the same page view id and the
     * same metrics object.
     */
    override fun initialState(input: Input): State {
        val pageViewId = randomUUID()
        return State(
            pageViewId = pageViewId,
            pathMetrics = pathMetricsFactory.create().apply {
                val surface = ICPathSurface.EXPLORE
                this.surface = surface
                // The same EXPLORE surface and pageViewId pair is built again for each item image
                // load below, so both report under one endpoint.
                this.endpoint = ICPathEndpoint.V4Query(surface, mapOf("pageViewId" to pageViewId))
            }
        )
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICDepartmentsRenderModel> {
        // Declared as a var because it is set only in the Content branch; during loading or error
        // it stays null and the page title falls back to an empty string.
        var retailerConfig: ICDepartmentsLayoutQueryFormula.Output? = null
        // The when below handles content, throwable error and unit loading; any other Lce type
        // throws.
        val loggedInConfig = context.child(loggedInConfiguration).event
            .asLceType()
        val header: String
        val config: UCT<List<Any>>
        when (loggedInConfig) {
            is Type.Content -> {
                val bundleQueryModel = loggedInConfig.value
                // The metrics object held in state is changed directly on each evaluation, not
                // through a transition.
                state.pathMetrics.isEnabled = bundleQueryModel.isItemImageLoadTrackingEnabled()
                val cacheKey = bundleQueryModel.bundle.cacheKey
                // contentOrNull gives null while the layout is loading or has failed, so
                // departments are still requested, with a null layout and no section header.
                retailerConfig = context.child(layoutFormula, ICDepartmentsLayoutQueryFormula.Input(cacheKey)).event.contentOrNull()
                // The bundle's search bar placeholder is used when present; otherwise the
                // localized keyword hint is used.
                header = bundleQueryModel.bundle.appModules.header.data.searchBar.placeholderLabel
                    ?: resourceLocator.getString(R.string.ic__search_hint_keyword)
                // A missing or invalid token gives null here.
                val sessionToken = bundleQueryModel.bundle.retailerInventorySessionToken.validOrNull()?.value
                val layout = retailerConfig
                // Without a token the data formula is never run, and an error result is logged and
                // shown as the screen content.
                val departments = sessionToken?.let {
                    context.child(dataFormula, ICDepartmentsDataFormula.Input(cacheKey, it, layout)).asUCT()
                } ?: run {
                    ICLog.e("Retailer session token is null")
                    UCT.error(RuntimeException("Retailer session token is null"))
                }
                config = departments
                    .map { retailerDepartments ->
                        buildList<Any> {
                            // The header section is added only when a layout exists and its label
                            // is non-empty; for a null layout or an empty label, the list starts
                            // directly with department rows.
                            layout?.labelLegacyString?.let { itemLabel ->
                                if (itemLabel.isNotEmpty()) {
                                    add(Section(
                                        itemLabel,
                                        R.style.ds_subtitle_large,
                                        itemLabel,
                                        Section.Spacing.CLASSIC
                                    ))
                                }
                            }
                            // index counts positions in retailerDepartments, not in the built
                            // list, so the optional header does not shift it.
                            retailerDepartments.forEachIndexed { index, department ->
                                add(ICDepartmentRowAdapterDelegate.RenderModel(
                                    title = department.name,
                                    images = department.images.map { image ->
                                        CoilItemImage.InstrumentedGraphImage(
                                            image,
                                            onImageLoaded = { success ->
                                                state.pathMetrics.trackShopItemImage(
                                                    ICPathEndpoint.V4Query(
                                                        ICPathSurface.EXPLORE,
                                                        mapOf("pageViewId" to state.pageViewId)
                                                    ),
                                                    success,
                                                    mapOf(ApiVersion.FOUR.asAnalyticsValuePair())
                                                )
                                            },
                                            wasParentScrolled = ICScrollHelper::hasScrolled
                                        )
                                    },
                                    onSelected = context.callback(key = department.id) {
                                        transition {
                                            // The tap is logged before navigating, and both happen
                                            // inside the transition's effect.
                                            analytics.containerTapped(
                                                pageViewId = state.pageViewId,
                                                container = department,
                                                containerType = "ITEMCONTAINER_95"
                                            )
                                            // The first department is "your items", which has its own screen.
                                            if (index == 0) input.navigateToYourItems() else input.navigateToCollection(department.id)
                                        }
                                    }
                                ))
                            }
                        }
                    }
            }
            is Type.Error.ThrowableType -> {
                // No search hint is available without the configuration, and its error value
                // becomes the content event as it stands.
                header = ""
                config = loggedInConfig
            }
            is Type.Loading.UnitType -> {
                // Same as the error case, so the view shows loading from the configuration's own
                // loading value.
                header = ""
                config = loggedInConfig
            }
            else -> throw IllegalStateException("this should not happen: $loggedInConfig")
        }
        // The cart badge child is evaluated in every branch, so the badge shows even while content
        // is loading or failed.
        val cartBadgeRenderModel = context.child(cartBadgeFormula)
        val pageTitle = retailerConfig?.labelString ?: ""
        return Evaluation(
            renderModel = ICDepartmentsRenderModel(
                topBarTitle = pageTitle,
                toolbarNavigationModel = input.toolbarModel,
                searchHint = header,
                contentEvent = config,
                cartBadgeRenderModel = cartBadgeRenderModel,
                onShowSearchSelected = input.navigateToAutosuggest,
                onShowCartSelected = input.showCart,
                backCallback = object : BackCallback {
                    // Always consumes the back press, returning true after handing exit to the
                    // host.
                    override fun onBackPressed(): Boolean {
                        input.onExit()
                        return true
                    }
                },
                onViewAppeared = context.callback {
                    transition {
                        // A transition with no new state, used only to run the metrics side
                        // effect.
                        state.pathMetrics.onViewAppeared()
                    }
                },
                onPageLoad = context.callback {
                    // The new state marks the page load as tracked, but the effect reads the state
                    // from before this transition, so the first call reports false and later calls
                    // report true.
                    transition(state.copy(pageLoadTracked = true)) {
                        analytics.screenedViewed(
                            pageLoadTracked = state.pageLoadTracked,
                            pageViewId = state.pageViewId,
                            layout = retailerConfig
                        )
                    }
                },
            )
        )
    }
}
