/*
 * Binder for a loading category cell; invoke ignores the model and the binding and changes
 * nothing.
 */
package com.instacart.client.homemodules

import androidx.viewbinding.ViewBinding

internal class ICHomeModulesLoadingCategoryBinder(
	private val binding: ViewBinding
) : Function1<ICHomeModulesLoadingRenderModel.Category, Unit> {
	override operator fun invoke(model: ICHomeModulesLoadingRenderModel.Category) { }
}
