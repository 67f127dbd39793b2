/*
 * Turns a callback that takes a view binding into a no-argument function that runs it on one fixed
 * binding.
 */
package com.instacart.client.itemdetailsv4.ui

import androidx.viewbinding.ViewBinding

private class BindRunAction(private val thisRun: (ViewBinding) -> Unit, private val binding: ViewBinding) : Function0<Unit> {
  override fun invoke() {
    thisRun.invoke(binding)
  }
}
