/*
 * Connects the browse tab to the main screen. createRenderer inflates the browse tab view and
 * wraps it as a tab page. stateObservable builds the browse tab screen formula from the main
 * component's services and exposes its render models as an observable. Navigation and cart
 * toggling that the screen requests reach the main router and effect relay only through input
 * callbacks.
 */
package com.instacart.client.main.integrations

import android.view.ViewGroup
import com.instacart.client.ICAppInfo
import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.api.ICApiServer
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.browsetab.ICBrowseTabRepo
import com.instacart.client.autosuggest.ICAutosuggestSource
import com.instacart.client.browse.actions.ICMutableActionRouter
import com.instacart.client.browse.tabs.ICBrowseTabRenderModel
import com.instacart.client.browsetab.ICBrowseContainerRepo
import com.instacart.client.browsetab.ICBrowseTabScreenFormula
import com.instacart.client.browsetab.ICBrowseTabView
import com.instacart.client.cart.ICCartBadgeFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.ICViewGroups
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.ICMainEffectRelay
import com.instacart.client.main.ICMainRouter
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.mainstore.integration.ICBrowseTabIntegration
import com.instacart.client.mainstore.pager.ICTabPageInstance
import com.instacart.client.starmarket.R
import com.instacart.client.shop.topbar.ICShopTopBarFormula
import com.instacart.design.organisms.ICNavigationButton
import com.instacart.formula.rxjava3.toObservable
import io.reactivex.rxjava3.core.Observable

class ICBrowseTabIntegrationImpl(
    private val component: ICMainComponent,
    private val effectRelay: ICMainEffectRelay,
    private val mainRouter: ICMainRouter
) : ICBrowseTabIntegration {
    /**
     * Render models reach the view only through the render function taken from that view, and
     * nothing here subscribes to state.
     */
    override fun createRenderer(group: ViewGroup): ICTabPageInstance<ICBrowseTabRenderModel> {
        val view: ICBrowseTabView = ICViewGroups.inflate(group, R.layout.ic__ids_browse_tab_screen)
        return ICTabPageInstance(
            view = view,
            render = view.render,
            onReselected = {
                if (!view.isScrolled()) {
                    // When the list is at the top, a reselect opens search through the latest
                    // render model. If no model has been rendered yet, or it has no search
                    // handler, the null checks make this do nothing.
                    view.currentRenderModel?.onShowSearchSelected?.invoke()
                } else {
                    // When the list is scrolled, a reselect only scrolls back up, so a further
                    // reselect made once at the top opens search.
                    view.scrollToTop()
                }
            }
        )
    }

    override fun stateObservable(configuration: ICBrowseTabIntegration.Configuration): Observable<ICBrowseTabRenderModel> {
        // The callbacks capture the relay and the router, so cart display and autosuggest
        // navigation are handled outside the formula. The toolbar model and the exit callback pass
        // through unchanged from the configuration.
        val input = ICBrowseTabScreenFormula.Input(
            toolbarModel = configuration.toolbarNavigationModel,
            actionRouter = mainRouter.actionRouter,
            showCart = {
                effectRelay.toggleCart(show = true)
            },
            navigateToAutosuggest = {
                mainRouter.routeTo(
                    ICAppRoute.AutosuggestSearch(
                        source = ICAutosuggestSource.EXPLORE
                    )
                )
            },
            onExit = configuration.onExit
        )
        // Each call builds a new formula and a new repo chain over the component's API server, so
        // every returned observable runs its own formula instance.
        return ICBrowseTabScreenFormula(
            loggedInConfigurationFormula = component.loggedInConfigurationFormula(),
            browseContainerRepo = ICBrowseContainerRepo(repo = ICBrowseTabRepo(component.apiServer())),
            analyticsService = component.analyticsInterface(),
            containerAnalyticsService = component.containerAnalyticsService(),
            resourceLocator = component.resourceLocator(),
            appInfo = component.appInfo(),
            cartBadgeFormula = component.cartBadgeFormula(),
            pathMetricsFactory = component.pathMetricsFactory(),
            shopTopBarFormula = component.shopTopBarFormula()
        )
            .toObservable(input)
    }
}
