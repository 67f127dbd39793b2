/*
 * Captures a binding and a function so that calling it later runs the function on that binding.
 */
package com.instacart.client.announcementbanner.delegate

import androidx.viewbinding.ViewBinding

internal class ICSecondaryBannerBindAction(
    private val thisRun: (ViewBinding) -> Unit,
    private val binding: ViewBinding
) : () -> Unit {
  override fun invoke() {
    thisRun.invoke(binding)
  }
}
