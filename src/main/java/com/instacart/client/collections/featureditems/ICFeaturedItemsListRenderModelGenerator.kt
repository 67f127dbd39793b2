package com.instacart.client.collections.featureditems

/**
 * Declares no members, so it holds no state.
 */
class ICFeaturedItemsListRenderModelGenerator
