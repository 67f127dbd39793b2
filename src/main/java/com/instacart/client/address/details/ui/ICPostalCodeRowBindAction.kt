package com.instacart.client.address.details.ui

import androidx.viewbinding.ViewBinding

// Runs the given block against the binding when invoked.
internal class ICPostalCodeRowBindAction(
    private val renderInput: (ViewBinding) -> Unit,
    private val binding: ViewBinding
) : () -> Unit {

    /**
     * Calling the instance as a function just delegates to runAction, so both entry points do the
     * same thing.
     */
    override fun invoke() {
        runAction()
    }

    fun runAction() {
        renderInput(binding)
    }
}
