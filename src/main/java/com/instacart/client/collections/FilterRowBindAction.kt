/*
 * Defers a callback on a fixed binding until invoked, with no arguments.
 */
package com.instacart.client.collections

import androidx.viewbinding.ViewBinding

class FilterRowBindAction(
    private val run: (ViewBinding) -> Unit,
    private val binding: ViewBinding
) : () -> Unit {
    override fun invoke() {
        run(binding)
    }

}
