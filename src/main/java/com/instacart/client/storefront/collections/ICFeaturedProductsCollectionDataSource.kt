/*
 * Holds a featured products collection formula so it can be injected as one dependency.
 */
package com.instacart.client.storefront.collections

import com.instacart.client.storefront.featuredproducts.ICFeaturedProductsCollectionFormula

class ICFeaturedProductsCollectionDataSource(
    internal val featuredProductsCollectionFormula: ICFeaturedProductsCollectionFormula
)
