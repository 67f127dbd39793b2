package com.instacart.client.ui.delegates

/**
 * Marker type with no members, implemented by the carousel factory.
 */
interface ICTileCarouselDelegateFactory
