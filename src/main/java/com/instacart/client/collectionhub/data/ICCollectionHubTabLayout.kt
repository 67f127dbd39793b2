package com.instacart.client.collectionhub.data

/**
 * How the hub's collection tabs look: text only, or with illustrations.
 */
enum class ICCollectionHubTabLayout {
    Text,
    Images
}
