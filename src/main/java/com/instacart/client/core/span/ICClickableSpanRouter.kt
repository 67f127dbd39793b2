/*
 * Declares a single operation that opens a URL using a given Context.
 */
package com.instacart.client.core.span

import android.content.Context

interface ICClickableSpanRouter {
  fun openUrl(context: Context, url: String)
}
