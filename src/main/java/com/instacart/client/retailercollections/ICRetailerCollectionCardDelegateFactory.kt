package com.instacart.client.retailercollections

/**
 * Declares no members, so it serves purely as a type.
 */
interface ICRetailerCollectionCardDelegateFactory {
}
