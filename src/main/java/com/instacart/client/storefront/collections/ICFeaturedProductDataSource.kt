/*
 * Holds a featured products formula so it can be injected as one dependency.
 */
package com.instacart.client.storefront.collections

import com.instacart.client.storefront.featuredproducts.ICFeaturedProductsFormula

class ICFeaturedProductDataSource(
    internal val featuredProductsFormula: ICFeaturedProductsFormula
)
