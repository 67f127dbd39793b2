/*
 * Wraps the collection hub products formula behind one read-only public property.
 */
package com.instacart.client.storefront.collections

class ICCollectionHubCollectionProductsDataSource(
    val collectionProductsFormula: ICCollectionHubCollectionProductsFormula
)
