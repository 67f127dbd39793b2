package com.instacart.client.home.itemforward

import com.instacart.client.item.cards.ICItemV4Selected
import com.instacart.client.item.cards.ICQuickAddDelegate

/**
 * Routes the item-forward home modules: the retailer storefront first, then the collection or
 * subject, then the item or the quick add.
 */
interface ICItemForwardRouter {
    fun addToCart(delegate: ICQuickAddDelegate)

    fun navigateToRetailerStorefront(retailerId: String, callback: () -> Unit)

    fun navigateToCollectionSubject(collectionSubjectId: String)

    fun navigateToCollection(collectionSlug: String)

    fun onItemSelected(selected: ICItemV4Selected)
}
