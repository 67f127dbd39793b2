package com.instacart.client.di

import android.content.Context
import com.instacart.client.core.span.ICClickableSpanRouter

// Clickable span router that opens the tapped url through the web page router
internal class ClickableSpanRouterProvider(private val component: ICAppComponent) : () -> ICClickableSpanRouter {
  /**
   * Builds a fresh router per invoke; each click creates a web page router for that context.
   */
  override fun invoke(): ICClickableSpanRouter {
    // The context passed at click time is used, so no context is retained by this provider.
    return object : ICClickableSpanRouter {
      override fun openUrl(context: Context, url: String) {
        component.webPageRouterFactory().create(context).open(url)
      }
    }
  }
}
