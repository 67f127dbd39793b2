/*
 * Holds a binding and a lambda with that binding as receiver, and runs the lambda on the binding
 * when invoked.
 */
package com.instacart.design.delegates

import androidx.viewbinding.ViewBinding

internal class ICButtonRenderModelRunLambda<VB : ViewBinding>(
    private val thisRun: VB.() -> Unit,
    private val binding: VB
) : () -> Unit {
    override fun invoke() {
        binding.thisRun()
    }
}
