/*
 * Has no members; the feature factory casts it to its implementation to build input.
 */
package com.instacart.client.ordersatisfaction.thumbs

interface ICOrderSatisfactionThumbsInputFactory
