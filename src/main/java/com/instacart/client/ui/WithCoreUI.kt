package com.instacart.client.ui

/**
 * Core UI pieces handed to a feature that shows the core UI rows.
 */
interface WithCoreUI {
    fun animationDelegate(): ICAnimationDelegate
}
