/*
 * Builds a web page router for a given Context by wrapping ICWebPageRouterImpl around an anonymous
 * delegate that opens pages through that Context, and gives every router this factory creates the
 * same header provider.
 */
package com.instacart.client

import android.content.Context
import com.instacart.client.core.openWebPage
import com.instacart.client.network.ICWebPageRouter
import com.instacart.client.network.ICWebPageRouterFactory
import com.instacart.client.network.ICWebPageRouterImpl
import com.instacart.client.network.ICWebViewHeaderProvider

class ICAppModuleWebPageRouterFactory(
    private val webViewHeaderProvider: ICWebViewHeaderProvider
): ICWebPageRouterFactory {
    /**
     * Each call returns a new router bound to the supplied Context, and the delegate holds that
     * Context for as long as the router lives.
     */
    override fun create(context: Context): ICWebPageRouter {
        return ICWebPageRouterImpl(
            object : ICWebPageRouterImpl.Delegate {
                // Passes url, headers and the append flag straight through, and returns the
                // Boolean from openWebPage unchanged as the delegate's result.
                override fun open(url: String, headers: Map<String, String>, appendDefaultHeaders: Boolean): Boolean {
                    return context.openWebPage(url, headers, appendDefaultHeaders)
                }
            },
            webViewHeaderProvider
        )
    }
}
