/*
 * Turns a browse container fragment key into the input for the browse container formula, wiring
 * each callback to the main component's router and effect relay. The key's title and path form the
 * container state. Its config supplies query params, item context and the cart flag. Its optional
 * autosuggest context only shapes the search route.
 */
package com.instacart.client.main.integrations

import com.instacart.client.autosuggest.ICAutosuggestConfig
import com.instacart.client.autosuggest.ICAutosuggestSource
import com.instacart.client.browse.containers.ICBrowseContainerFormula
import com.instacart.client.browse.containers.ICBrowseContainerInputFactory
import com.instacart.client.browse.containers.ICContainerState
import com.instacart.client.browse.containers.contract.ICBrowseContainerFragmentKey
import com.instacart.client.itemdetail.fullscreen.ICItemDetailFlags
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.storechooser.pickup.ICStoreChooserPickupContract

class ICBrowseContainerInputFactoryImpl(
    private val component: ICMainComponent
) : ICBrowseContainerInputFactory {

    /**
     * Router and relay are fetched once here and captured by every callback lambda below. Each
     * formula input therefore keeps using the instances obtained when it was built.
     */
    override fun create(key: ICBrowseContainerFragmentKey): ICBrowseContainerFormula.Input {
        val config = key.config
        val router = component.mainRouter()
        val relay = component.effectRelay()

        // On search, a hint from the key's autosuggest context wins over the event's hint. The
        // event's hint is used only when the context or its hint is null. The search route gets a
        // copy of the config whose base query params come from the event, so searching can narrow
        // or reset the browse filters.
        return ICBrowseContainerFormula.Input(
            container = ICContainerState(title = key.title, path = key.path),
            baseQueryParams = config.baseQueryParams,
            contextualSearchParams = config.contextualSearchParams,
            actionRouter = router.actionRouter,
            navigateToSearch = { navigateToSearchEvent ->
                router.routeTo(
                    ICAppRoute.AutosuggestSearch(
                        source = ICAutosuggestSource.STOREFRONT,
                        config = ICAutosuggestConfig(
                            retailerConfig = key.autosuggestContext?.retailerConfig,
                            initialQuery = navigateToSearchEvent.initialQuery,
                            overrideSearchHint = key.autosuggestContext?.overrideSearchHint
                                ?: navigateToSearchEvent.overrideSearchHint
                        ),
                        browseConfig = config.copy(baseQueryParams = navigateToSearchEvent.baseQueryParams)
                    )
                )
            },
            showCart = if (config.isCartEnabled) {
                { relay.toggleCart(show = true) }
            } else {
                // When the config disables the cart, no show-cart callback is passed at all,
                // rather than a no-op one.
                null
            },
            onOpenStoreChooser = {
                router.close(key)
                router.routeTo(ICStoreChooserPickupContract())
            },
            onToastMessage = relay::showAndroidToast,
            onExit = { exitEvent ->
                if (exitEvent.hasRetailerChanged) {
                    // If the retailer changed, the app goes to the storefront route instead of
                    // closing this container.
                    router.routeTo(ICAppRoute.Storefront())
                } else {
                    // Only this key's screen is closed, so the user returns to whatever was under
                    // it.
                    router.close(key)
                }
            },
            itemModuleCallbacks = router.itemModuleCallbacks(ICItemDetailFlags.DEFAULT.copy(itemContext = config.itemContext)),
            itemContext = config.itemContext
        )
    }
}
