/*
 * Builds screen scaffolding in Compose. The content-only Scaffold wraps its content in the design
 * theme and then an inset layer. The header overload places content under a top navigation bar,
 * with toasts in the same box. The generic overload passes the render model through
 * lceComposable.Lce and hands each rendered value to the delegate, padded by the navigation bar's
 * padding. The inset layer composes content only after an embedded stub view has been created and
 * stored in remembered state.
 */
package com.instacart.client.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import com.google.accompanist.insets.ProvideWindowInsets
import com.instacart.design.compose.atoms.colors.backgroundColor
import com.instacart.client.lce.ui.ICErrorRenderModel
import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.organisms.navigation.TopNavigation
import com.instacart.design.compose.organisms.navigation.TopNavigationHeader
import com.pelvora.lce.UCE

internal class ICScaffoldComposableImpl(@JvmField val lceComposable: ICLceComposable) : ICScaffoldComposable {
    @Composable
    override fun Theme(content: @Composable () -> Unit) {
        DesignTheme {
            content()
        }
    }

    @Composable
    fun Scaffold(
        header: TopNavigationHeader,
        content: @Composable (PaddingValues) -> Unit
    ) {
        // Calls the content-only overload, so the theme and inset providers wrap both the
        // navigation and the toasts.
        Scaffold {
            Box(modifier = Modifier.fillMaxSize()) {
                TopNavigation(
                    header = header,
                    content = { padding ->
                        Box(modifier = Modifier.fillMaxSize().background(backgroundColor())) {
                            // The background fills the whole area behind the content. The padding
                            // is passed on to the content and is not applied here.
                            content(padding)
                        }
                    }
                )
                // Placed after TopNavigation in the same Box, so toasts draw above the navigation
                // bar and the screen content.
                ToastIntegration()
            }
        }
    }

    @Composable
    override fun <ContentT> Scaffold(header: TopNavigationHeader, renderModel: UCE<ContentT, ICErrorRenderModel>, delegate: ICContentDelegate<ContentT>) {
        // The padding comes from TopNavigation. It is applied only around the delegate's content,
        // inside whatever Lce renders.
        Scaffold(header) { padding ->
            lceComposable.Lce(renderModel) { content ->
                Box(modifier = Modifier.padding(padding)) {
                    delegate.Content(content)
                }
            }
        }
    }

    @Composable
    fun Scaffold(content: @Composable () -> Unit) {
        Theme {
            DesignInsetIntegration {
                content()
            }
        }
    }

    /**
     * Hosts an [InsetStubView] in the view tree and provides window insets read through it,
     * while the content still sees the original view as [LocalView].
     */
    @Composable
    private fun DesignInsetIntegration(content: @Composable () -> Unit) {
        // Captured before any override, so the content below gets this view back after
        // ProvideWindowInsets has seen the stub.
        val default = LocalView.current
        val context = LocalContext.current
        val viewHolder = remember { ViewHolder() }
        // Read during composition, so the write in update triggers a recomposition. On the first
        // pass it is null, and no content is composed.
        val stubView = viewHolder.view.value
        // The factory creates the stub. Update stores it in the holder, which lets the next
        // composition provide it.
        AndroidView(
            factory = { InsetStubView(context) },
            update = { view -> viewHolder.view.value = view }
        )

        if (stubView != null) {
            CompositionLocalProvider(LocalView provides stubView) {
                ProvideWindowInsets {
                    // restore the original view for the content
                    CompositionLocalProvider(LocalView provides default) {
                        content()
                    }
                }
            }
        }
    }

    /**
     * Remembered per composition, so the stub reference survives recompositions. It starts as
     * null.
     */
    class ViewHolder(@JvmField val view: MutableState<InsetStubView?> = mutableStateOf(null))
}
