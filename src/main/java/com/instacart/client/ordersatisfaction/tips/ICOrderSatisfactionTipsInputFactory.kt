/*
 * Marker interface with no members; the feature factory casts it before use.
 */
package com.instacart.client.ordersatisfaction.tips

interface ICOrderSatisfactionTipsInputFactory
