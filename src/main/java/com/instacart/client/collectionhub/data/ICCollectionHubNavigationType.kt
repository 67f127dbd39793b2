package com.instacart.client.collectionhub.data

/**
 * Where choosing a retailer of the hub leads: its storefront or the collection in its store.
 */
enum class ICCollectionHubNavigationType {
    Storefront,
    Collection
}
