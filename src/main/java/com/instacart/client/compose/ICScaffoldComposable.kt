/*
 * Declares the composable entry points for a screen: Theme takes composable content, and Scaffold
 * takes a navigation header, a UCE render model with ICErrorRenderModel errors, and a content
 * delegate typed to the same content.
 */
package com.instacart.client.compose

import androidx.compose.runtime.Composable
import com.instacart.client.lce.ui.ICErrorRenderModel
import com.instacart.design.compose.organisms.navigation.TopNavigationHeader
import com.pelvora.lce.UCE

interface ICScaffoldComposable {
    @Composable
    fun Theme(content: @Composable () -> Unit)

    @Composable
    fun <ContentT> Scaffold(
        header: TopNavigationHeader,
        renderModel: UCE<ContentT, ICErrorRenderModel>,
        delegate: ICContentDelegate<ContentT>
    )
}
