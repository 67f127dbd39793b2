package com.instacart.client.collectionhub.overviewtab

/**
 * Declared here with no body or members.
 */
class ICCollectionHubPlacementHeaderDelegateFactoryImpl
