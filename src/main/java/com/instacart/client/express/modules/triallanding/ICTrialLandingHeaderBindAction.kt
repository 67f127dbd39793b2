/*
 * Packs a callback and a view binding into a no-argument action that runs the callback on that
 * binding.
 */
package com.instacart.client.express.modules.triallanding

import androidx.viewbinding.ViewBinding

class ICTrialLandingHeaderBindAction(
    private val function: (ViewBinding) -> Unit,
    private val binding: ViewBinding
) : () -> Unit {
    override fun invoke() = function.invoke(binding)
}
