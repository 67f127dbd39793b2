/*
 * Finds the nearest ComposeView around the current view and stores a ToastQueue on it as a view
 * tag. It then shows the queue's first toast as an Android ToastView, pinned to the bottom of the
 * box. When that toast is dismissed, its onDismissed callback runs, a counter goes up and the head
 * is dropped, so the next toast shows.
 */
package com.instacart.client.compose

import android.view.View
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.viewinterop.AndroidView
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.toasts.ToastView

@Composable
fun BoxScope.ToastIntegration() {
    // With no ComposeView ancestor, the function returns early, so no queue is published and
    // nothing is drawn.
    val composeView = findRootComposeView(LocalView.current)
        ?: return
    val toastState = remember { ToastQueue() }
    val dismissedCount = remember { mutableStateOf(0) }
    // The tag is set once for each ComposeView found, and set again only if a different view is
    // found.
    LaunchedEffect(composeView) {
        composeView.setTag(com.instacart.client.starmarket.R.id.ds_toast_state_tag, toastState)
    }
    val current = toastState.queue.firstOrNull()
    current?.let {
        // Keyed on the toast and the dismissal count so each new head of the queue creates a fresh ToastView
        key(current, dismissedCount.value) {
            AndroidView(
                factory = { context ->
                    ToastView(context)
                        .apply {
                            show(current) {
                                current.onDismissed?.invoke()
                                // Bumping the counter changes the key even if the next toast
                                // equals the dismissed one, so it still gets a new view.
                                dismissedCount.value++
                                toastState.queue = toastState.queue.drop(1)
                            }
                        }
                },
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.ds_keyline_1),
                        end = dimensionResource(R.dimen.ds_keyline_1),
                        bottom = dimensionResource(R.dimen.ds_space_12pt),
                    )
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .wrapContentHeight()
            )
        }
    }
}

/**
 * Starts at the given view itself and walks up through parents. It returns the first ComposeView
 * it meets, which is the nearest one, not the outermost, and gives null once a parent is not a
 * View.
 */
private fun findRootComposeView(view: View): ComposeView? {
    var currentView: View? = view
    while (currentView != null) {
        if (currentView is ComposeView) {
            return currentView
        } else {
            val parent = currentView.parent
            currentView = when (parent) {
                is View -> {
                    parent
                }
                else -> null
            }
        }
    }
    return null
}
