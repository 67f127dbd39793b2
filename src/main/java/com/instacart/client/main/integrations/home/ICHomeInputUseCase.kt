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
 * Maps every home-screen action onto app navigation. Routing goes through mainRouter, while
 * retailer switches and the navigation drawer go through effectRelay, so a change of retailer
 * happens before its follow-up route runs.
 */
class ICHomeInputUseCase(
    val effectRelay: ICMainEffectRelay,
    val mainRouter: ICMainRouter
) {

    /**
     * The callback is handed through unchanged as Input.callback; this class never calls it
     * itself. Each call builds a fresh Input whose lambdas hold the two dependencies.
     */
    fun createInput(callback: (String) -> Unit): ICHomeFormula.Input {
        return ICHomeFormula.Input(
            openNavigationDrawer = effectRelay::openNavigationDrawer,
            openCart = {
                mainRouter.routeTo(ICAppRoute.Cart(false))
            },
            openUrl = mainRouter::openUrl,
            openChangeLocation = { action ->
                mainRouter.routeTo(ICAddressManagementKey("home", action.homeLoadId?.let { mapOf("home_load_id" to it.value) }))
            },
            openRecipeScan = {
                mainRouter.routeTo(ICAppRoute.Storefront())
            },
            openRetailerStorefront = { retailerId ->
                val params: ICStorefrontParams = ICStorefrontParams.Default(transitionArgs = ICStorefrontTransitionArgs(retailerId = retailerId))
                effectRelay.changeRetailer(
                    switchToRetailerId = retailerId,
                    navigate = ICNavigationAction(route = ICAppRoute.Storefront(params = params))
                )
            },
            openPickupFlow = { action ->
                mainRouter.showPickupSelection(
                    retailerId = action.retailerId,
                    onSuccessDestroyMatching = ICHomeNavigationTag::class.java,
                )
            },
            openPickupSelector = {
                mainRouter.routeTo(ICStoreChooserPickupContract())
            },
            openRetailerCollection = { action ->
                mainRouter.routeTo(ICAppRoute.Storefront())
                effectRelay.changeRetailer(
                    switchToRetailerId = action.retailerId,
                    navigate = ICNavigationAction(
                        route = ICAppRoute.DynamicCollection(collectionSlug = action.slug)
                    )
                )
            },
            openRetailerCollectionSubject = { action ->
                mainRouter.routeTo(ICAppRoute.Storefront())
                effectRelay.changeRetailer(
                    switchToRetailerId = action.retailerId,
                    navigate = ICNavigationAction(
                        route = ICAppRoute.CollectionSubject(id = action.subjectId)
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
            openCategorySurface = {
                mainRouter.routeTo(ICAppRoute.CategorySurface(it.rawValue))
            },
            openRecipeHub = { action ->
                mainRouter.routeTo(ICYourRecipesKey(
                    filter = action.filter,
                    source = "home",
                    sourceId = action.sourceId,
                    sourceElementId = action.sourceElementId
                ))
            },
            openCollectionHub = { collection, createdFrom ->
                mainRouter.routeTo(ICAppRoute.CollectionHub(
                    navSurface = collection,
                    createdFrom = createdFrom
                ))
            },
            onSearchButtonSelected = {
                mainRouter.routeTo(ICAppRoute.AutosuggestSearch(source = ICAutosuggestSource.HOME))
            },
            itemActions = {
                mainRouter.onItemSelected(it)
            },
            callback = callback,
            openAuth = {
                mainRouter.routeTo(ICAppRoute.GuestLogin)
            },
            openDeepLink = { deeplink ->
                mainRouter.onDeeplinkReceived(deeplink)
            },
            openLiveShoppingRetailerStorefront = { action ->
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
            openRecurringBrandKitCollectionById = { slug ->
                mainRouter.routeTo(
                    ICAppRoute.Collection(slug)
                )
            },
            openCharityImpactOverview = {
                mainRouter.routeTo(
                    ICAppRoute.CharityImpact
                )
            }
        )
    }
}
