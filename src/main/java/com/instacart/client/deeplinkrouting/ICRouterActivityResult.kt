/*
 * Outcomes of deeplink routing; only the storefront case, carrying an optional link.
 */
package com.instacart.client.deeplinkrouting

import android.net.Uri

sealed class ICRouterActivityResult {
  data class Storefront(val deeplink: Uri?) : ICRouterActivityResult()
}
