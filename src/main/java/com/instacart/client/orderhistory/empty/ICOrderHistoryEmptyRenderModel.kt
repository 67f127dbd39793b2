/*
 * Singleton render model that marks the empty order-history state.
 */
package com.instacart.client.orderhistory.empty

object ICOrderHistoryEmptyRenderModel
