/*
 * Binds the split-tender web view screen. The root view is used as the top navigation layout, and
 * the progress bar and web view are looked up as required children, failing at construction if
 * either is missing. Each render stores the model, sets the title and back action, and loads the
 * url through a Renderer. The WebViewClient hides the loader and fades the page in once loading
 * finishes. When a request matches the model's intercept url, it answers with an empty page and
 * posts the intercept callback.
 */
package com.instacart.client.orderstatus.splittender

import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.viewbinding.ViewBindings
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.views.util.fadeIn
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.loading.GenericLoading
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer

class ICOrderStatusSplitTenderScreen(
    override val rootView: View
) : ICViewProvider, RenderView<ICOrderStatusSplitTenderRenderModel> {

  private val topBar = rootView as ICTopNavigationLayout
  private val progressBar: View = ViewBindings.findChildViewById<GenericLoading>(rootView, R.id.progress_bar)
      ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.progress_bar))
  private val webView: WebView = ViewBindings.findChildViewById<WebView>(rootView, R.id.web_view)
      ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.web_view))
  private val webViewRenderer = Renderer<String>(webView::loadUrl)

  private var currentModel: ICOrderStatusSplitTenderRenderModel? = null

  init {
    webView.settings.apply {
      domStorageEnabled = true
      javaScriptEnabled = true
    }
    webView.webViewClient = object : WebViewClient() {
      override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        progressBar.visibility = View.GONE
        webView.fadeIn()
      }

      override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // shouldInterceptRequest is not called on the main thread, so the callback is posted to
        // the root view rather than run here, and the empty response keeps the exit url from
        // loading.
        if (request != null && request.url.toString() == currentModel?.urlToIntercept) {
          rootView.post {
            currentModel?.onUrlIntercepted?.invoke()
          }
          return WebResourceResponse("text/html", "utf-8", "".byteInputStream())
        }
        return super.shouldInterceptRequest(view, request)
      }
    }
  }

  override val render = Renderer<ICOrderStatusSplitTenderRenderModel> { model ->
    currentModel = model
    topBar.setTitle(model.title)
    topBar.setNavigationOnClickListener(model.onBack)
    webViewRenderer(model.url)
  }
}
