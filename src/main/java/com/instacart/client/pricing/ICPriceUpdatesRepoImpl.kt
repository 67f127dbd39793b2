/*
 * Fulfils the price-updates repository by passing the product ids straight to the pricing service;
 * it returns nothing and keeps no state.
 */
package com.instacart.client.pricing

import com.instacart.client.items.pricing.ICPriceUpdatesRepo
import com.instacart.client.items.pricing.ICPricingService

class ICPriceUpdatesRepoImpl(val pricingService: ICPricingService) : ICPriceUpdatesRepo {

    override fun fetchPricesForItems(productIds: List<String>) {
        pricingService.fetchPrice(productIds)
    }
}
