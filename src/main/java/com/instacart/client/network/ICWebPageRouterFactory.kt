/*
 * Creates a web page router bound to an Android Context.
 */
package com.instacart.client.network

import android.content.Context

interface ICWebPageRouterFactory {
  fun create(context: Context): ICWebPageRouter
}
