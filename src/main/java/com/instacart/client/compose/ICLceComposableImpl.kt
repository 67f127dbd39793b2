/*
 * Renders a UCE model as three stacked full-size layers for loading, error and content. Lce reads
 * each state through the model's OrNull accessors and passes it to AnimateContentIn, which fades
 * its slot in while the value is non-null and fades it out otherwise. Loading and error are
 * classic Android views hosted through AndroidView.
 */
package com.instacart.client.compose

import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.isVisible
import com.instacart.client.core.views.util.ICTextViews
import com.instacart.client.lce.ui.ICErrorRenderModel
import com.instacart.client.starmarket.R
import com.instacart.client.ui.lce.ICErrorView
import com.instacart.client.ui.lce.ICLoadingView
import com.pelvora.lce.UCE

class ICLceComposableImpl : ICLceComposable {
    @Composable
    override fun <Content> Lce(
        model: UCE<Content, ICErrorRenderModel>,
        content: @Composable() (Content) -> Unit
    ) {
        // Each of the three calls animates on its own, so during a state change one layer can be
        // fading out while another fades in.
        AnimateContentIn(model.loadingOrNull()) {
            Loading()
        }
        AnimateContentIn(model.errorOrNull()) {
            Error(it)
        }
        AnimateContentIn(model.contentOrNull()) {
            content(it)
        }
    }

    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    fun <T> AnimateContentIn(model: T?, content: @Composable() (T) -> Unit) {
        AnimatedVisibility(
            visible = model != null,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // AnimatedVisibility still composes this block while the exit fade runs, when model is
            // already null, so the check keeps null from reaching content and the layer fades out
            // empty.
            if (model != null) {
                content(model)
            }
        }
    }

    @Composable
    private fun Loading() {
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = {
                ICLoadingView(it)
            }
        )
    }

    @Composable
    private fun Error(model: ICErrorRenderModel) {
        // The factory builds the view once, and update runs again each time model changes. The
        // error text is reset to the generic string. The cause is shown only when it differs from
        // that string. The retry button is visible and clickable only when onRetrySelected is
        // non-null, and a null callback clears the listener.
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = {
                ICErrorView(it)
            },
            update = {
                val defaultErrorText = it.context.getString(R.string.il__text_generic_error)
                it.errorTextView.text = defaultErrorText
                model.errorMessage.asText(it).let { errorCause ->
                    ICTextViews.showOrHide(
                        view = it.errorCauseTextView,
                        text = errorCause,
                        condition = errorCause != defaultErrorText
                    )
                }

                it.retryButton.isVisible = model.onRetrySelected != null
                it.retryButton.setOnClickListener(model.onRetrySelected?.let { retry -> View.OnClickListener { retry() } })

                it.show(it, true)
                it.show(it.errorLayoutView, true)
            }
        )
    }
}
