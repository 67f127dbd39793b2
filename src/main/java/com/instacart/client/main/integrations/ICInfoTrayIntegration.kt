/*
 * Builds the info tray screen's data stream for a given tray key by assembling an
 * ICInfoTrayFormula from services held by the main component and running it as an RxJava
 * Observable. The formula gets its CTA handling, row building, pickup chooser queries and
 * analytics from objects made here. The key supplies the tray context and configuration. The
 * navigation callbacks route through the main router and the main effect relay, so the tray can
 * close itself, step back, or leave for the storefront or search.
 */
package com.instacart.client.main.integrations

import com.instacart.client.core.func.into
import com.instacart.client.infotray.ICCartSyncRepo
import com.instacart.client.infotray.ICInfoTrayAnalytics
import com.instacart.client.infotray.ICInfoTrayContract
import com.instacart.client.infotray.ICInfoTrayCtaFormula
import com.instacart.client.infotray.ICInfoTrayFormula
import com.instacart.client.infotray.ICPickupChooserRepo
import com.instacart.client.infotray.sectionprovider.ICInfoTrayCtaModuleFormula
import com.instacart.client.infotray.sectionprovider.ICInfoTrayErrorModuleFormula
import com.instacart.client.infotray.sectionprovider.ICInfoTrayHeroImageModuleFormula
import com.instacart.client.infotray.sectionprovider.ICInfoTrayModuleFormula
import com.instacart.client.infotray.sectionprovider.ICInfoTrayRowFactory
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.main.navigation.ICNavigationAction
import com.instacart.client.autosuggest.ICAutosuggestSource
import com.instacart.formula.rxjava3.toObservable
import com.instacart.formula.android.Integration

import io.reactivex.rxjava3.core.Observable

/**
 * Integration binding the main component and an ICInfoTrayContract key to an untyped stream of
 * tray output.
 */
class ICInfoTrayIntegration : Integration<ICMainComponent, ICInfoTrayContract, Any>() {
    /**
     * Called with the key of the tray being shown; each call constructs a fresh formula graph, so
     * no formula state is shared between two trays.
     */
    override fun create(component: ICMainComponent, key: ICInfoTrayContract): Observable<out Any> {
        // run makes the component's factory methods, such as cartManager() and mainRouter(),
        // callable unqualified inside the block.
        return component.run {
                // Two separate ICInfoTrayCtaFormula instances are built, one passed directly and
                // one wrapped by the CTA module formula, each with its own ICCartSyncRepo over the
                // same request store. navigateToPreviousScreen closes this key and then pops the
                // fragment back stack; the safe calls make the pop a no-op when there is no logged
                // in flow activity. Both retailer and pickup search navigation first hide the cart
                // and route to the storefront. Pickup search then changes the bundle to the chosen
                // warehouse location id and passes the search results action with STOREFRONT as
                // its source.
                ICInfoTrayFormula(
                    containerFormula = loggedInContainerFormula(),
                    ctaFormula = ICInfoTrayCtaFormula(
                        changeRetailerFormula = changeRetailerFormula(),
                        cartSyncRepo = ICCartSyncRepo(graphQLRequestStore()),
                        cartManager = cartManager(),
                        queryStore = searchQueryStore()
                    ),
                    infoRowFactory = ICInfoTrayRowFactory(
                        infoTrayModuleFormula = ICInfoTrayModuleFormula(),
                        errorModuleFormula = ICInfoTrayErrorModuleFormula(),
                        heroImageInfoFormula = ICInfoTrayHeroImageModuleFormula(),
                        ctaModuleFormula = ICInfoTrayCtaModuleFormula(
                            ICInfoTrayCtaFormula(
                                changeRetailerFormula = changeRetailerFormula(),
                                cartSyncRepo = ICCartSyncRepo(graphQLRequestStore()),
                                cartManager = cartManager(),
                                queryStore = searchQueryStore()
                            )
                        )
                    ),
                    pickupChooserRepo = ICPickupChooserRepo(apolloApi()),
                    analytics = ICInfoTrayAnalytics(analyticsService())
                ).toObservable(ICInfoTrayFormula.Input(
                    trayContext = key.trayContext,
                    actionRouter = mainRouter().actionRouter,
                    trayConfiguration = key.trayConfiguration,
                    onClose = key.into(mainRouter()::close),
                    navigateToPreviousScreen = {
                        mainRouter().close(key)
                        effectRelay().context.send { mainActivity ->
                            mainActivity.loggedInFlowDelegate?.activity?.supportFragmentManager?.popBackStackImmediate()
                        }
                    },
                    navigateToRetailer = {
                        effectRelay().toggleCart(false)
                        mainRouter().routeTo(ICAppRoute.Storefront())
                    },
                    navigateToPickupSearch = { input, searchTerms ->
                        effectRelay().toggleCart(false)
                        mainRouter().routeTo(ICAppRoute.Storefront())

                        val searchResultsNavigationAction = ICNavigationAction(
                            route = ICAppRoute.SearchResults(
                                query = searchTerms,
                                autosuggestSource = ICAutosuggestSource.STOREFRONT
                            )
                        )

                        effectRelay().changeBundle(
                            mapOf("warehouse_location_id" to input.warehouseLocationId),
                            searchResultsNavigationAction
                        )
                    }
                ))
        }
    }
}
