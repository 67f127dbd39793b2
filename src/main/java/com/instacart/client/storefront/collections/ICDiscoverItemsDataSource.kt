/*
 * Wraps a discover items formula so it can be passed around as one dependency.
 */
package com.instacart.client.storefront.collections

class ICDiscoverItemsDataSource(
    internal val discoverItemsFormula: ICDiscoverItemsFormula
)
