/*
 * Keeps a binding and a function, and calls the function with that binding on each run.
 */
package com.instacart.client.drawer.delegate

import androidx.viewbinding.ViewBinding

class HeaderCardRunAction<T : ViewBinding>(
    private val function: (T) -> Unit,
    private val binding: T
) : () -> Unit {
    override fun invoke() {
        function.invoke(binding)
    }
}
