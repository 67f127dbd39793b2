/*
 * Binder for a loading store cell; invoke ignores the model and the binding and changes nothing.
 */
package com.instacart.client.homemodules

import androidx.viewbinding.ViewBinding

internal class ICHomeModulesLoadingStoreBinder(
	private val binding: ViewBinding
) : Function1<ICHomeModulesLoadingRenderModel.Store, Unit> {
	override operator fun invoke(model: ICHomeModulesLoadingRenderModel.Store) { }
}
