package com.instacart.client.alternateretailer

/**
 * Marker interface with no members; it declares nothing to implement.
 */
interface ICAlternateRetailerInputFactory
