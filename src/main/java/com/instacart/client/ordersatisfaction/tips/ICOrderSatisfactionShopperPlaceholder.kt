/*
 * Circular placeholder in place of a shopper image: a gray circle filling its parent box.
 */
package com.instacart.client.ordersatisfaction.tips

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.colors.ColorSpec

object ICOrderSatisfactionShopperPlaceholder : ContentSlot {
    @Composable
    override fun BoxScope.Content() {
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(ColorSpec.SystemGrayscale30.value(), CircleShape)
        )
    }
}
