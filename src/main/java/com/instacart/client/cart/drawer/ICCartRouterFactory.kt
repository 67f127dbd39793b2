/*
 * Holds the cart analytics and cart service shared by the cart router callbacks.
 */
package com.instacart.client.cart.drawer

import com.instacart.client.cart.ICCartService

class ICCartRouterFactory(
    val analyticsService: ICCartAnalytics,
    val cartService: ICCartService
)
