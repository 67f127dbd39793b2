package com.instacart.client.announcementbanner.delegate

/**
 * Marker interface with no members.
 */
interface ICHomeBannerCarouselDelegateFactory
