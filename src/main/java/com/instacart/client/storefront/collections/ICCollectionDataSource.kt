/*
 * Wraps a single product collection formula, exposed as a read-only property.
 */
package com.instacart.client.storefront.collections

class ICCollectionDataSource(
    val productCollectionFormula: ICProductCollectionFormula
)
