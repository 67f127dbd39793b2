/*
 * Keeps a binding and a function taking it, and runs that function on the binding each time it is
 * invoked.
 */
package com.instacart.design.delegates

import androidx.viewbinding.ViewBinding

/**
 * @see ICPillInHorizontalListAdapterDelegateBind
 */
class ICPillInHorizontalListAdapterDelegateBindRun(
  private val thisRun: (ViewBinding) -> Unit,
  private val binding: ViewBinding
) : () -> Unit {
  override fun invoke() {
    thisRun(binding)
  }
}
