/*
 * A singleton with no data whose type selects the loading header delegate.
 */
package com.instacart.client.collectionhub.overviewtab

object ICCollectionHubPlacementHeaderLockup
