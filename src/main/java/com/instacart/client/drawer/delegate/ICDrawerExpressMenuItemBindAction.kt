/*
 * Holds a function and a binding so that invoke later applies the function to that binding.
 */
package com.instacart.client.drawer.delegate

import androidx.viewbinding.ViewBinding

class ICDrawerExpressMenuItemBindAction(
  private val thisRun: Function1<ViewBinding, Unit>,
  private val binding: ViewBinding
) : Function0<Unit> {
  override fun invoke(): Unit = thisRun(binding)
}
