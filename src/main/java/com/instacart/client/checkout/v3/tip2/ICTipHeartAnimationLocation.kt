package com.instacart.client.checkout.v3.tip2

/**
 * Where on screen the tapped tip option sits, so the heart animation plays from there.
 */
data class ICTipHeartAnimationLocation(
    val x: Float,
    val y: Float
) {
    constructor(x: Int, y: Int) : this(x.toFloat(), y.toFloat())
}
