package com.instacart.client.collectionhub.data

/**
 * How the hub shows a collection's items.
 */
enum class ICCollectionHubItemLayout {
    Carousel,
    Grid
}
