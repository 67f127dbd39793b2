/*
 * Declares an empty class with no constructor parameters, members or behavior.
 */
package com.instacart.client.collectionhub.rendermodel

class ICCollectionHubPlacementHeaderRenderModelFactory
