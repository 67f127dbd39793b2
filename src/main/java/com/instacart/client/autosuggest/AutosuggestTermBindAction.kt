/*
 * Keeps a binding function together with its view binding, so the pair can run later as a call
 * with no arguments.
 */
package com.instacart.client.autosuggest

import androidx.viewbinding.ViewBinding

internal class AutosuggestTermBindAction(
    private val function: (ViewBinding) -> Unit,
    private val binding: ViewBinding
) : () -> Unit {
  override fun invoke(): Unit = function(binding)
}
