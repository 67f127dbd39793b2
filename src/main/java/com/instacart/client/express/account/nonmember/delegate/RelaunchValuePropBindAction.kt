/*
 * Turns a one-argument binder into an action with no arguments by giving it the stored binding.
 */
package com.instacart.client.express.account.nonmember.delegate

import androidx.viewbinding.ViewBinding

internal class RelaunchValuePropBindAction(private val thisRun: (Any?) -> Unit, private val binding: ViewBinding): () -> Unit {
  override fun invoke() {
    thisRun(binding)
  }
}
