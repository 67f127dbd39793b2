/*
 * Declares no members; the feature factory casts it to its implementation to create input.
 */
package com.instacart.client.ordersatisfaction.highlights

interface ICOrderSatisfactionHighlightsInputFactory {

}
