/*
 * Builds the home screen's Input by turning each home navigation request into a call on one of two
 * dependencies. The main router opens routes, URLs, items and the pickup selection. The effect
 * relay opens the drawer, handles deeplinks and switches retailer with a follow-up navigation
 * action. Action data from the home formula becomes route keys or contracts, then leaves through
 * these two objects. No state is kept beyond the two references, so one instance can build many
 * Inputs.
 */
package com.instacart.client.main.integrations.home

import com.instacart.client.address.management.ICAddressManagementKey
import com.instacart.client.autosuggest.ICAutosuggestSource
import com.instacart.client.home.ICHomeFormula
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.ICMainEffectRelay
import com.instacart.client.main.ICMainRouter
import com.instacart.client.main.navigation.ICNavigationAction
import com.instacart.client.ministoreselector.ICMiniStoreSelectorContract
import com.instacart.client.storechooser.pickup.ICStoreChooserPickupContract
import com.instacart.client.storefront.ICStorefrontParams
import com.instacart.client.storefront.ICStorefrontTransitionArgs
import com.instacart.client.yourrecipes.ICYourRecipesKey

/**
 * Both dependencies are public vals captured by the lambdas, so each handler calls into them when
 * the home formula fires it, not when createInput runs. Several routes carry a fixed "home" source
 * tag. The change-location route adds a "home_load_id" entry only when the action has a load id;
 * otherwise it passes null for that map.
 */
class ICHomeInputUseCase(
    val effectRelay: ICMainEffectRelay,
    val mainRouter: ICMainRouter
) {

    /**
     * The callback is handed through unchanged as Input.onHomeLoadIdGenerated; this class never
     * calls it itself. Each call builds a fresh Input whose lambdas hold the two dependencies.
     */
    fun createInput(callback: (String) -> Unit): ICHomeFormula.Input {
        // Handlers that change retailer order their steps differently. navigateToRetailer gives
        // the storefront route to changeRetailer as its follow-up action. The two
        // storefront-then-collection handlers first route to a default Storefront, then ask
        // changeRetailer to open the dynamic collection or collection subject. The pickup flow
        // passes the ICHomeNavigationTag class, not an instance, as nextDeliveryOption.
        // navigateToRetailerStorefront builds Default params from the action's retailer id and
        // forwards its onRetailerLoaded callback unchanged. The mini store selector contract
        // receives the action's fields in constructor order, plus the literal contract name
        // string.
        return ICHomeFormula.Input(
            openNavigationDrawer = effectRelay::openNavigationDrawer,
            navigateToCart = {
                mainRouter.routeTo(ICAppRoute.Cart(false))
            },
            openUrl = mainRouter::openUrl,
            navigateToChangeLocation = { action ->
                mainRouter.routeTo(ICAddressManagementKey("home", action.homeLoadId?.let { mapOf("home_load_id" to it.value) }))
            },
            navigateToStorefront = {
                mainRouter.routeTo(ICAppRoute.Storefront())
            },
            navigateToRetailer = { retailerId ->
                val params: ICStorefrontParams = ICStorefrontParams.Default(transitionArgs = ICStorefrontTransitionArgs(retailerId = retailerId))
                effectRelay.changeRetailer(
                    retailerId = retailerId,
                    performAction = ICNavigationAction(route = ICAppRoute.Storefront(params = params))
                )
            },
            onNavigateToPickupFlow = { action ->
                mainRouter.showPickupSelection(
                    nextRetailerKey = action.retailerId,
                    nextDeliveryOption = ICHomeNavigationTag::class.java,
                )
            },
            onNavigateToStoreChooser = {
                mainRouter.routeTo(ICStoreChooserPickupContract())
            },
            onNavigateToStorefrontThenCollection = { action ->
                mainRouter.routeTo(ICAppRoute.Storefront())
                effectRelay.changeRetailer(
                    retailerId = action.retailerId,
                    performAction = ICNavigationAction(
                        route = ICAppRoute.DynamicCollection(dynamicSlug = action.slug)
                    )
                )
            },
            onNavigateToStorefrontThenCollectionSubject = { action ->
                mainRouter.routeTo(ICAppRoute.Storefront())
                effectRelay.changeRetailer(
                    retailerId = action.retailerId,
                    performAction = ICNavigationAction(
                        route = ICAppRoute.CollectionSubject(subjectId = action.subjectId)
                    )
                )
            },
            openMiniStoreSelector = { action ->
                mainRouter.routeTo(ICAppRoute.Contract(ICMiniStoreSelectorContract(
                    action.parentLoadId,
                    action.retailerIds,
                    action.pickupOnly,
                    action.serviceAreaType,
                    action.postSelectionAction,
                    "ICMiniStoreSelectorContract"
                )))
            },
            onNavigateToCategorySurface = {
                mainRouter.routeTo(ICAppRoute.CategorySurface(it.rawValue))
            },
            onNavigateToYourRecipes = { action ->
                mainRouter.routeTo(ICYourRecipesKey(
                    selectedTab = action.filter,
                    source = "home",
                    sourceId = action.sourceId,
                    sourceElementId = action.sourceElementId
                ))
            },
            onNavigateToCollectionHub = { collection, childCollectionSlug ->
                mainRouter.routeTo(ICAppRoute.CollectionHub(
                    collection = collection,
                    childCollectionSlug = childCollectionSlug
                ))
            },
            onNavigateToSearch = {
                mainRouter.routeTo(ICAppRoute.AutosuggestSearch(source = ICAutosuggestSource.HOME))
            },
            onShowItem = {
                mainRouter.onItemSelected(it)
            },
            onHomeLoadIdGenerated = callback,
            navigateToGuestLogin = {
                mainRouter.routeTo(ICAppRoute.GuestLogin)
            },
            openDeferredDeeplink = { deeplink ->
                effectRelay.onDeeplinkReceived(deeplink)
            },
            navigateToRetailerStorefront = { action ->
                val params = ICStorefrontParams.Default(
                    transitionArgs = ICStorefrontTransitionArgs(
                        retailerId = action.retailerId,
                    ),
                )
                mainRouter.routeTo(
                    ICAppRoute.RetailerStorefront(
                        params = params,
                        retailerId = action.retailerId,
                        onRetailerLoaded = action.onRetailerLoaded
                    )
                )
            },
            navigateToCollection = { slug ->
                mainRouter.routeTo(
                    ICAppRoute.Collection(slug)
                )
            },
            navigateToCharityImpact = {
                mainRouter.routeTo(
                    ICAppRoute.CharityImpact
                )
            }
        )
    }
}
