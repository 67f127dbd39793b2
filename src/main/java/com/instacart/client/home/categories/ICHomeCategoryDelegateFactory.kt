package com.instacart.client.home.categories

/**
 * Marker type for the factory that builds the home category list delegate.
 */
interface ICHomeCategoryDelegateFactory
