/*
 * Shared item corner radius, a Float of 4.
 */
package com.instacart.client.orderchanges.itemlist

val ItemCornerRadius: Float = 4f
