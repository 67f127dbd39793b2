/*
 * Forwards item-card actions to the main router, holding no state beyond its three injected
 * collaborators. Adding to cart runs the delegate's own add action and then shows a toast that
 * links to the cart. Each navigate method wraps its id or slug in an app route and hands it to the
 * main router.
 */
package com.instacart.client.routes

import com.instacart.client.core.ICResourceLocator
import com.instacart.client.home.itemforward.ICItemForwardRouter
import com.instacart.client.item.cards.ICItemV4Selected
import com.instacart.client.item.cards.ICQuickAddDelegate
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.ICMainRouter
import com.instacart.client.starmarket.R
import com.instacart.client.toasts.ICToastManager
import com.instacart.design.organisms.Toast

class ICItemForwardRouterImpl(
    private val mainRouter: ICMainRouter,
    private val toastManager: ICToastManager,
    private val resourceLocator: ICResourceLocator
) : ICItemForwardRouter {
    /**
     * The delegate's add action runs before the toast is built, so the toast reports an add that
     * has already been started. The item name is formatted into the string resource, and the
     * toast's action routes to the cart screen with the flag set to false.
     */
    override fun addToCart(delegate: ICQuickAddDelegate) {
        delegate.addToCart.invoke()
        toastManager.showToast(
            Toast(
                text = resourceLocator.getString(R.string.ic__item_added_to_cart, delegate.item.name),
                action = Toast.Action(
                    text = resourceLocator.getString(R.string.ic__toast_action_view_cart),
                    onSelected = { mainRouter.routeTo(ICAppRoute.Cart(false)) }
                )
            )
        )
    }

    override fun navigateToRetailerStorefront(retailerId: String, callback: () -> Unit) {
        // The callback is not run here; it travels inside the route as onRetailerLoaded.
        mainRouter.routeTo(route = ICAppRoute.RetailerStorefront(retailerId = retailerId, onRetailerLoaded = callback))
    }

    override fun navigateToCollectionSubject(collectionSubjectId: String) {
        mainRouter.routeTo(ICAppRoute.CollectionSubject(collectionSubjectId))
    }

    override fun navigateToCollection(collectionSlug: String) {
        mainRouter.routeTo(ICAppRoute.Collection(collectionSlug))
    }

    override fun onItemSelected(selected: ICItemV4Selected) {
        // Selection goes straight through to the main router without building a route.
        mainRouter.onItemSelected(selected)
    }
}
