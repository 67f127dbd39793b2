/*
 * Shows the receipt as a web page inside an overlay screen. Each render wires the close button,
 * shows the spinner and loads the URL with the given headers. The WebViewClient is set once in
 * init and drives the other views during loading. It hides the error view when a page starts and
 * hides the spinner when the page finishes. On a load error it hides the spinner and shows the
 * error view. Showing or hiding the screen runs the overlay animation and either moves
 * accessibility focus to the toolbar or drops it.
 */
package com.instacart.client.receipt

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import com.instacart.client.accessibility.accessibilityControllerOf
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.modal.ICOverlayScreen
import com.instacart.client.core.modal.ICScreenOverlayAnimation
import com.instacart.client.core.toolbar.dirtRemoveNestedFocusHack
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.formula.Renderer
import io.reactivex.rxjava3.core.Completable

class ICReceiptScreen(
    override val rootView: View
) : ICOverlayScreen<ICReceiptRenderModel> {
    private val topBar: ICTopNavigationLayout = rootView.findViewById(R.id.ic__receipt_screen_root)
    private val webView: WebView = rootView.findViewById(R.id.web_view)
    private val progressView: View = rootView.findViewById(R.id.ic__core_view_network_progress)
    private val errorView: ViewGroup = rootView.findViewById(R.id.ic__core_error_layout)
    private val displayAction = ICScreenOverlayAnimation(rootView)
    private val axSink = ICAccessibilitySink(accessibilityControllerOf(rootView.context), "receipt screen")

    override val render = Renderer<ICReceiptRenderModel> {
        topBar.setNavigationOnClickListener(it.onClose)
        // The spinner is shown before every load, and onPageFinished or onReceivedError hides it
        // again.
        progressView.visibility = View.VISIBLE
        // Every render reloads the page, even when the URL and headers are the same as last time.
        webView.loadUrl(it.url, it.headers)
    }

    init {
        webView.webViewClient = object: WebViewClient() {
            // Hides only the spinner, so an error shown earlier in the same load stays shown once
            // the page finishes.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                progressView.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Clears an error view left over from an earlier load, so a new attempt starts
                // without it.
                errorView.visibility = View.GONE
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                progressView.visibility = View.GONE
                errorView.visibility = View.VISIBLE
            }
        }
        webView.settings.run {
            useWideViewPort = true
            javaScriptEnabled = true
        }
    }

    override fun isShown(): Boolean = rootView.isVisible

    override fun show(shown: Boolean, animated: Boolean): Completable {
        return displayAction
            .show(shown, animated)
            .doOnSubscribe {
                if (shown) {
                    topBar.toolbar.dirtRemoveNestedFocusHack {
                        axSink.focus(topBar.toolbar)
                    }
                } else {
                    axSink.forget()
                }
            }
    }
}
