/*
 * Defers a render call: invoking it passes the held binding to the stored function.
 */
package com.instacart.client.storefront.content.banner.richtext

import androidx.viewbinding.ViewBinding

internal class ICRichTextBannerBindAction(
  private val thisRun: (Any?) -> Unit,
  private val binding: ViewBinding
) : () -> Unit {
  override fun invoke() {
    thisRun(binding)
  }
}
