package com.instacart.client.compose

import androidx.compose.runtime.Composable
import com.instacart.client.lce.ui.ICErrorRenderModel
import com.pelvora.lce.UCE

/**
 * Draws a UCE: the loading view, the error view with its retry, or [content] for the content value.
 */
interface ICLceComposable {
    @Composable
    fun <Content> Lce(
        model: UCE<Content, ICErrorRenderModel>,
        content: @Composable (Content) -> Unit
    )
}
