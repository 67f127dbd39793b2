package com.instacart.client.itemratings

/**
 * Marker interface with no members.
 */
interface ICProductReviewsInputFactory
