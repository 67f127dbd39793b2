/*
 * Calling this function runs the stored callback on the stored view binding.
 */
package com.instacart.client.search

import androidx.viewbinding.ViewBinding

class SpecialRequestRunBinding(
    private val thisRun: (ViewBinding) -> Unit,
    private val binding: ViewBinding
) : () -> Unit  {
    override fun invoke() {
        thisRun.invoke(binding)
    }
}
