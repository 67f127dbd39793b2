/*
 * Generator class with no members; the feature factory passes a new instance to the thumbs
 * formula.
 */
package com.instacart.client.ordersatisfaction.thumbs

class ICOrderSatisfactionThumbsRenderModelGenerator {
}
