package com.instacart.client.ui.delegates

/**
 * Marker interface with no members.
 */
interface ICSimpleCardCollectionCarouselDelegateFactory
