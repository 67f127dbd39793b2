/*
 * Chooses and fires the navigation that follows a successful retailer change from a store row,
 * using the hub's selected collection and the navigation type and subtype of the hub data.
 */
package com.instacart.client.collectionhub.rendermodel

import com.instacart.client.collectionhub.ICCollectionHubFormula
import com.instacart.client.collectionhub.ICCollectionHubNavigationEvent
import com.instacart.client.collectionhub.data.CollectionHubCollection
import com.instacart.client.collectionhub.data.ICCollectionHubNavigationType
import com.instacart.client.mainstore.ICMainStoreTab
import com.instacart.formula.TransitionContext

internal class ICCollectionHubStoreRowFactoryOnSelectedEventLambda(
    private val context: TransitionContext<ICCollectionHubFormula.Input, ICCollectionHubFormula.State>,
    private val params: ICCollectionHubStoreRowFactory.Params
) : () -> Unit {
    override fun invoke() {
        val page = context.state.selectedCollection
        // Selected collection data must be a CollectionHubCollection or null, else the cast
        // throws; with no selection the slug is empty.
        val slug = (page?.data as CollectionHubCollection?)?.slug ?: ""
        // A missing subtype is looked up as an empty icon type; a null tabType picks the plain
        // collection route below.
        val tabType = ICMainStoreTab.Type.fromIconType(params.collectionHubData.navigationSubType?.value ?: "")
        // Only the Collection type uses tab type and slug; every other type opens the storefront
        // with just the collection id, null when nothing is selected.
        when (params.collectionHubData.navigationType) {
            ICCollectionHubNavigationType.Collection -> {
                if (tabType != null) {
                    context.input.navigate(
                        ICCollectionHubNavigationEvent.Storefront(
                            tabType,
                            (context.state.selectedCollection?.data as CollectionHubCollection?)?.id,
                            slug
                        )
                    )
                } else {
                    context.input.navigate(ICCollectionHubNavigationEvent.Collection(slug))
                }
            }
            else -> {
                context.input.navigate(
                    ICCollectionHubNavigationEvent.Storefront(
                        null,
                        (context.state.selectedCollection?.data as CollectionHubCollection?)?.id,
                        null,
                    )
                )
            }
        }
    }
}
