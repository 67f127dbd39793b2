/*
 * Source of CartBadgeConfiguration values that ICCartActionView observes while attached.
 */
package com.instacart.client.cart

import com.instacart.formula.Producer

interface ICCartBadgeConfigProducer : Producer<CartBadgeConfiguration>
