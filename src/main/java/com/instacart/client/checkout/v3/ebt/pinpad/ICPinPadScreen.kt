/*
 * Shows a web page for PIN entry inside a loading and error wrapper, and hands the form values
 * that page submits back to the render model. Each render passes the model's web view data to the
 * loading and error renderer. Content from that renderer sets the payload, and the payload posts
 * its form to the web view. A client injects an asset script at each page start. The request to
 * the payload's return url is answered with an empty page, and the values the recorder holds for
 * it go to the model's submit callback.
 */
package com.instacart.client.checkout.v3.ebt.pinpad

import android.view.View
import android.view.ViewGroup
import com.instacart.client.checkout.v3.ebt.ICPayloadRecorder
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.accessibility.ICLceAccessibilityMessages
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.ebt.databinding.IcScreenPinPadBinding
import com.instacart.client.logging.ICLog
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingAccessibilityMessenger
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import java.net.URLEncoder
import kotlin.io.readText
import kotlin.properties.Delegates

internal class ICPinPadScreen(
    override val rootView: ViewGroup,
    val axSink: ICAccessibilitySink
) : ICViewProvider, RenderView<ICPinPadRenderModel> {
    private val binding = IcScreenPinPadBinding.bind(rootView)
    var state: ICPinPadRenderModel? = null
    /**
     * When content arrives, the builder's last lambda runs with the payload. The visibility lambda
     * hides the web view while loading or error is shown.
     */
    private val renderLce = ICLceRenderer.Builder(
        ICLoadingErrorScreen(rootView.toViewParent()),
        { showContent: Boolean -> binding.webView.visibility = if (showContent) View.VISIBLE else View.GONE }
    ).apply {
        axMessenger = ICLoadingAccessibilityMessenger(axSink, ICLceAccessibilityMessages.create(rootView.context))
    }.build { payload: ICPinPadRenderModel.WebViewPayload ->
        if (firstLoad) {
            firstLoad = false
            axSink.focus(binding.toolbar)
        }
        // This assignment goes through the observable delegate below, so it can start a POST.
        webViewPayload = payload
    }

    private val payloadRecorder = ICPayloadRecorder()
    private var firstLoad: Boolean = true
    /**
     * The page is posted only when a non-null payload differs from the previous one, so
     * re-rendering an equal payload does not reload it.
     */
    private var webViewPayload: ICPinPadRenderModel.WebViewPayload? by Delegates.observable(
        initialValue = null,
        onChange = { _, oldValue, newValue ->
            if (newValue != oldValue && newValue != null) {
                binding.webView.apply {
                    // Keys and values are form-encoded and joined with "&", e.g. {a=1, b="x y"}
                    // gives "a=1&b=x+y".
                    val params = newValue.params.entries.mapIndexed { index, entry ->
                        val seperator = if (index > 0) "&" else ""
                        "$seperator${URLEncoder.encode(entry.key, "UTF-8")}=${URLEncoder.encode(entry.value.toString(), "UTF-8")}"
                    }.joinToString("")

                    ICLog.d("Posting url ${newValue.path} with params $params")
                    postUrl(newValue.path, params.toByteArray())
                }
            }
        }
    )

    init {
        // Back uses the latest rendered model; before the first render it does nothing.
        binding.toolbar.setNavigationOnClickListener { state?.onBack?.invoke() }

        binding.webView.settings.javaScriptEnabled = true
        // The recorder object is reachable from page scripts under the name "recorder".
        binding.webView.addJavascriptInterface(payloadRecorder, "recorder")
        binding.webView.webViewClient = object : android.webkit.WebViewClient() {
            override fun onPageStarted(view: android.webkit.WebView?, url: String?, favicon: android.graphics.Bitmap?) {
                // The script is read from assets again on every page start, before the page's own
                // scripts run further.
                val script = binding.webView.rootView.context.assets.open("pinpad_interceptor.js").reader().use { it.readText() }
                binding.webView.evaluateJavascript(script, null)
                super.onPageStarted(view, url, favicon)
            }

            // The return url is answered locally; the params recorded for it are handed to the model instead.
            override fun shouldInterceptRequest(view: android.webkit.WebView?, request: android.webkit.WebResourceRequest?): android.webkit.WebResourceResponse? {
                // Only an exact string match of the full url with the return url is handled here.
                if (request != null && request.url.toString() == webViewPayload?.returnUrl) {
                    val key = payloadRecorder.buildMapKey(request.url.toString(), request.method)
                    val payload = payloadRecorder.payloadMap[key]
                    // With nothing recorded for this url and method, no callback fires, but the
                    // empty page is still returned.
                    if (payload != null) {
                        state?.onSubmitParams?.invoke(payload)
                    }
                    return android.webkit.WebResourceResponse("text/html", "utf-8", java.io.ByteArrayInputStream("".toByteArray()))
                }
                return super.shouldInterceptRequest(view, request)
            }
        }
    }

    override val render = Renderer<ICPinPadRenderModel> {
        if (ICLog.isDebugLoggingEnabled) {
            ICLog.d("rendering state : $it")
        }
        renderLce(it.webViewData)
        // The model is stored after rendering, so callbacks that read it see this render's
        // handlers from then on.
        state = it
    }
}
