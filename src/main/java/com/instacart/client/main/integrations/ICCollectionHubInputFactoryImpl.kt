/*
 * Turns collection-hub navigation events into calls on the hub router and main router. create
 * builds the hub formula's input, and its navigate callback is this class's own event dispatcher.
 * Storefront-based events always request the storefront first. Some then open the collection, and
 * then add to cart or open item details. Collection, location, hub and URL events each make a
 * single router call. Exit goes to the main router rather than the hub router.
 */
package com.instacart.client.main.integrations

import com.instacart.client.ICMainActivity
import com.instacart.client.collectionhub.ICCollectionHubFormula
import com.instacart.client.collectionhub.ICCollectionHubKey
import com.instacart.client.collectionhub.ICCollectionHubNavigationEvent
import com.instacart.client.collectionhub.data.ICCollectionHubInputFactory
import com.instacart.client.main.ICMainRouter
import com.instacart.client.mainstore.ICMainStoreTab
import com.instacart.client.routes.ICCollectionHubRouter
import com.instacart.formula.android.ActivityStoreContext

class ICCollectionHubInputFactoryImpl(
    private val router: ICMainRouter,
    private val activityStoreContext: ActivityStoreContext<ICMainActivity>,
    private val collectionHubRouter: ICCollectionHubRouter
) : ICCollectionHubInputFactory {
    /**
     * Builds the formula input for one hub key. The exit lambda captures that key, so the close
     * request always names the screen this input was created for.
     */
    fun create(key: ICCollectionHubKey): ICCollectionHubFormula.Input {
        return ICCollectionHubFormula.Input(
            key = key,
            navigate = ::navigate,
            activityStoreContext = activityStoreContext,
            exit = { router.close(key, false) },
        )
    }

    /**
     * A null slug is passed on to the router unchanged.
     */
    private fun navigateToCollection(slug: String?) {
        collectionHubRouter.collectionSlug(slug)
    }

    /**
     * itemId defaults to null, so plain Storefront events open the storefront without naming an
     * item. suppressOnLoadModal is given explicitly at every call, so its default is never used
     * here.
     */
    private fun navigateToStorefront(
        tab: ICMainStoreTab.Type?,
        collectionId: String?,
        slug: String?,
        itemId: String? = null,
        suppressOnLoadModal: Boolean = false
    ) {
        // The first argument is fixed at true for every storefront request made from this class.
        collectionHubRouter.navigateToStorefront(
            true,
            tab,
            collectionId,
            slug,
            itemId,
            suppressOnLoadModal
        )
    }

    /**
     * The when is used as a statement, so an event subtype with no branch would simply do nothing.
     * The order of router calls inside a branch is the order in which the router receives them.
     */
    private fun navigate(event: ICCollectionHubNavigationEvent) {
        when (event) {
            is ICCollectionHubNavigationEvent.Storefront -> {
                navigateToStorefront(
                    tab = event.tab,
                    slug = event.slug,
                    collectionId = event.collectionId,
                    suppressOnLoadModal = event.suppressOnLoadModal
                )
            }

            is ICCollectionHubNavigationEvent.StorefrontThenAddToCart -> {
                // The id of the item being added is passed as itemId. For example, a quick-add of
                // item id "42" first requests the storefront with itemId "42", then calls
                // addToCart.
                navigateToStorefront(
                    tab = event.tab,
                    slug = event.slug,
                    collectionId = event.collectionId,
                    itemId = event.quickAddDelegate.item.id,
                    suppressOnLoadModal = event.suppressOnLoadModal
                )

                // Runs only after the storefront request has been issued.
                collectionHubRouter.addToCart(event.quickAddDelegate)
            }

            is ICCollectionHubNavigationEvent.StorefrontThenCollectionThenAddToCart -> {
                navigateToStorefront(
                    tab = event.tab,
                    slug = event.slug,
                    collectionId = event.collectionId,
                    itemId = event.quickAddDelegate.item.id,
                    suppressOnLoadModal = event.suppressOnLoadModal
                )

                // Opens the collection by the same slug that was given to the storefront, between
                // the storefront request and the add-to-cart.
                navigateToCollection(event.slug)

                collectionHubRouter.addToCart(event.quickAddDelegate)
            }

            is ICCollectionHubNavigationEvent.StorefrontThenCollectionThenItemDetails -> {
                // Here itemId comes from the wrapped item's inner item, event.item.item.id.
                navigateToStorefront(
                    tab = event.tab,
                    slug = event.slug,
                    collectionId = event.collectionId,
                    itemId = event.item.item.id,
                    suppressOnLoadModal = event.suppressOnLoadModal
                )

                navigateToCollection(event.slug)

                // The whole event.item wrapper goes to the item-details route, not just its id.
                collectionHubRouter.navigateToItemDetails(event.item)
            }

            is ICCollectionHubNavigationEvent.StorefrontThenItemDetails -> {
                navigateToStorefront(
                    tab = event.tab,
                    slug = event.slug,
                    collectionId = event.collectionId,
                    itemId = event.item.item.id,
                    suppressOnLoadModal = event.suppressOnLoadModal
                )

                collectionHubRouter.navigateToItemDetails(event.item)
            }

            is ICCollectionHubNavigationEvent.Collection -> navigateToCollection(event.slug)

            is ICCollectionHubNavigationEvent.ChangeLocation -> collectionHubRouter.navigateToChangeLocation()

            is ICCollectionHubNavigationEvent.CollectionHub -> collectionHubRouter.collectionHub(category = event.category, childCollectionSlug = event.childCollectionSlug)
             is ICCollectionHubNavigationEvent.Url -> collectionHubRouter.link(event)
        }
    }
}
