/*
 * Carries what one render of the tip screen needs: title, list content, footer label, heart
 * animation state and callbacks.
 */
package com.instacart.client.checkout.v3.tip2

import com.pelvora.lce.UCT

data class ICTipRenderModel(
    val title: String,
    val heartAnimationPath: String?,
    val contentEvent: UCT<List<Any>>,
    val primaryButton: String?,
    val animationLocation: ICTipHeartAnimationLocation?,
    val onAction: () -> Unit,
    val onAnimationPlayed: () -> Unit
)
