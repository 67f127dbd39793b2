/*
 * Declares a formula that takes a buy-it-again request and emits the rows to show on the home
 * screen. The request carries retailer, location, sort order, page size and click callbacks.
 * Callers can begin from Output.EMPTY.
 */
package com.instacart.client.home.buyitagain

import com.apollographql.apollo.api.Input as ApolloInput
import com.instacart.client.graphql.core.type.YourItemsOrderBy
import com.instacart.client.home.latency.ICHomeImageFactory
import com.instacart.client.item.cards.ICItemV4Selected
import com.instacart.client.ui.itemcards.ICItemCardConfig
import com.instacart.formula.IFormula

interface ICHomeBuyItAgainFormula : IFormula<ICHomeBuyItAgainFormula.Input, ICHomeBuyItAgainFormula.Output> {

    /**
     * orderBy is an Apollo Input, so it can be left absent rather than sent as an explicit value.
     * onItemClick is nullable, while onRetailerClicked must always be given.
     */
    data class Input(
        val lastVisitedRetailerId: String?,
        val categoryId: String?,
        val postalCode: String,
        val cacheKey: String,
        val orderBy: ApolloInput<YourItemsOrderBy>,
        val pageViewId: String,
        val pageSource: String?,
        val disableAds: Boolean,
        val first: Int,
        val onItemClick: ((OnItemClick) -> Unit)?,
        val onRetailerClicked: (String) -> Unit,
        val itemCardConfig: ICItemCardConfig?,
        val latitude: Double,
        val longitude: Double,
        val imageFactory: ICHomeImageFactory
    )

    /**
     * Payload handed to onItemClick: retailerId is always set, itemV4Selected may be null.
     */
    data class OnItemClick(
        val retailerId: String,
        val itemV4Selected: ICItemV4Selected?
    )

    data class Output(
        val list: List<Any> = emptyList()
    ) {
        companion object {
            @JvmField
            val EMPTY = Output()
        }
    }
}
