package com.instacart.client.ui.carouselcard

/**
 * Declares no members, so an implementation adds no behaviour through this type.
 */
interface ICCardCarouselDelegateFactory {
}
