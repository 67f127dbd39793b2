/*
 * Keeps a binding and a function taking it, and runs that function on the binding each time it is
 * invoked.
 */
package com.instacart.design.delegates

import androidx.viewbinding.ViewBinding

/**
 * @see ICPillsRowSkeletonRenderModelDelegateBind
 */
class ICPillsRowSkeletonRenderModelDelegateBindRun(
  private val thisRun: (ViewBinding) -> Unit,
  private val binding: ViewBinding
) : () -> Unit {
  override fun invoke() {
    thisRun(binding)
  }
}
