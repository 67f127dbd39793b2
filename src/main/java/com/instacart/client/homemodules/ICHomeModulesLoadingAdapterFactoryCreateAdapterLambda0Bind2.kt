package com.instacart.client.homemodules

import androidx.viewbinding.ViewBinding

internal class ICHomeModulesLoadingAdapterFactoryCreateAdapterLambda0Bind2(
	private val binding: ViewBinding
) : Function1<ICHomeModulesLoadingRenderModel.Category, Unit> {
	/**
	 * Binding does nothing, so the row shows only what was inflated.
	 */
	override operator fun invoke(model: ICHomeModulesLoadingRenderModel.Category) { }
}
