/*
 * Wraps a ViewBinding extension lambda with its binding so the two run later as one no-argument
 * callback.
 */
package com.instacart.client.ui.delegates.collection

import androidx.viewbinding.ViewBinding

internal class SimpleCardCollectionBindAction(
    private val thisRun: ViewBinding.() -> Unit,
    private val binding: ViewBinding
) : () -> Unit {
  override fun invoke() {
    binding.thisRun()
  }
}
