/*
 * Pairs a block with a ViewBinding; invoking it runs the block on that stored binding.
 */
package com.instacart.client.homemodules

import androidx.viewbinding.ViewBinding

internal class ICHomeModulesLoadingCategoryBindAction(
	private val block: (ViewBinding) -> Unit,
	private val binding: ViewBinding
) : Function0<Unit> {
	override operator fun invoke() = block.invoke(binding)
}
