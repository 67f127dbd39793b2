/*
 * Connects the departments tab to the main screen. createRenderer builds the view side: the screen
 * binding, a two-column adapter and the action run when the tab is selected again. stateObservable
 * builds the formula graph that emits render models from main component dependencies. Its Input
 * callbacks turn user actions into main router routes, a cart toggle on the effect relay, or the
 * caller configuration's own collection and exit handlers. The screen's render function consumes
 * the models the observable emits.
 */
package com.instacart.client.main.integrations

import android.view.LayoutInflater
import android.view.ViewGroup
import com.instacart.client.autosuggest.ICAutosuggestSource
import com.instacart.client.departments.ICDepartmentFromBiaFormula
import com.instacart.client.departments.ICDepartmentsAdapterFactory
import com.instacart.client.departments.ICDepartmentsAnalytics
import com.instacart.client.departments.ICDepartmentsDataFormula
import com.instacart.client.departments.ICDepartmentsFormula
import com.instacart.client.departments.ICDepartmentsFromCollectionsFormula
import com.instacart.client.departments.ICDepartmentsLayoutQueryFormula
import com.instacart.client.departments.ICDepartmentsRenderModel
import com.instacart.client.departments.ICDepartmentsScreen
import com.instacart.client.departments.databinding.IcDepartmentsScreenBinding
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.ICMainEffectRelay
import com.instacart.client.main.ICMainRouter
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.mainstore.ICMainStoreTab
import com.instacart.client.mainstore.integration.ICDepartmentsIntegration
import com.instacart.client.mainstore.pager.ICTabPageInstance
import com.instacart.formula.rxjava3.toObservable
import io.reactivex.rxjava3.core.Observable

class ICDepartmentIntegrationImpl(
    val component: ICMainComponent,
    val effectRelay: ICMainEffectRelay,
    val mainRouter: ICMainRouter
) : ICDepartmentsIntegration {

    override fun createRenderer(group: ViewGroup): ICTabPageInstance<ICDepartmentsRenderModel> {
        // The parent is passed only for layout params and is not attached to, since the root view
        // is handed to ICTabPageInstance instead.
        val binding = IcDepartmentsScreenBinding.inflate(LayoutInflater.from(group.context), group, false)
        val screen = ICDepartmentsScreen(binding, ICDepartmentsAdapterFactory(spanCount = 2))
        return ICTabPageInstance(binding.root, screen.render, ({
            // Scroll back to the top, or open search when already at the top.
            if (screen.recyclerView.canScrollVertically(-1)) {
                screen.recyclerView.smoothScrollToPosition(0)
            } else {
                // Before the first render model arrives, currentRenderModel is null, so the action
                // does nothing.
                screen.currentRenderModel?.onShowSearchSelected?.invoke()
            }
        }))
    }

    override fun stateObservable(configuration: ICDepartmentsIntegration.Configuration): Observable<ICDepartmentsRenderModel> {
        // Each call builds a new formula graph and input, so separate observables do not share
        // formula state.
        return ICDepartmentsFormula(
            loggedInConfiguration = component.loggedInConfigurationFormula(),
            dataFormula = ICDepartmentsDataFormula(
                yourItemsFormula = ICDepartmentFromBiaFormula(component.apolloApi()),
                collectionFormula = ICDepartmentsFromCollectionsFormula(component.apolloApi())
            ),
            layoutFormula = ICDepartmentsLayoutQueryFormula(component.apolloApi()),
            cartBadgeFormula = component.cartBadgeFormula(),
            resourceLocator = component.resourceLocator(),
            pathMetricsFactory = component.pathMetricsFactory(),
            analytics = ICDepartmentsAnalytics(component.analyticsInterface())
        ).toObservable(ICDepartmentsFormula.Input(
            toolbarModel = configuration.toolbarNavigationModel,
            showCart = { effectRelay.toggleCart(show = true) },
            navigateToAutosuggest = {
                mainRouter.routeTo(ICAppRoute.AutosuggestSearch(source = ICAutosuggestSource.STOREFRONT))
            },
            navigateToYourItems = {
                mainRouter.routeTo(ICAppRoute.StorefrontTab(ICMainStoreTab.Type.MY_ITEMS))
            },
            navigateToCollection = { slug ->
                configuration.navigateToCollection(slug)
            },
            onExit = configuration.onExit
        ))
    }
}
