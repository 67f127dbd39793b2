/*
 * Loads flash-sale data by running the placement query and then, under the same cache key, the
 * flash sales query, and maps the result into item ids and an optional upcoming-sale card. A live
 * sale takes priority over an upcoming one, and the card is built only when no key is passed.
 */
package com.instacart.client.flashsale.repo

import com.apollographql.apollo.api.Input
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.flashsale.FlashSalePlacementQuery
import com.instacart.client.flashsale.FlashSalesQuery
import io.reactivex.rxjava3.core.Single

class ICFlashSaleRepo(
    private val apolloApi: ICApolloApi
) {
    /**
     * Fails with the error of whichever query fails, because flatMap starts the second query only
     * after the first one succeeds.
     */
    fun getInfo(cacheKey: String, postalCode: String, zoneId: String, key: String?): Single<ICFlashSaleInfo> {
        return apolloApi
                .query(cacheKey, FlashSalePlacementQuery())
                // The placement value itself is not used by the flash sales query.
                .flatMap { _ ->
                    apolloApi
                            .query(cacheKey, FlashSalesQuery(postalCode, zoneId, Input.fromNullable(key), 7))
                            .map { data ->
                                val live = data.flashSales.live
                                val upcoming = data.flashSales.upcoming

                                var upcomingCard: ICFlashSaleInfo.UpcomingSaleCard? = null
                                // For example, with live null, upcoming present and key null, this
                                // returns the upcoming ids and a card; with a key set, the same
                                // data gives an empty list and no card.
                                val items = when {
                                    live != null -> live.items.map { it.id }
                                    upcoming != null && key == null -> {
                                        val upcomingIds = upcoming.items.map { it.id }
                                        upcomingCard = ICFlashSaleInfo.UpcomingSaleCard("THE BIG DEAL", "Up to 90% off", "New deals drop every Wednesday at 12pm", upcoming.startsAt)
                                        upcomingIds
                                    }
                                    else -> emptyList()
                                }
                                // With a key only the first item is kept.
                                ICFlashSaleInfo(if (key != null) items.take(1) else items, upcomingCard)
                            }
                }
    }
}
