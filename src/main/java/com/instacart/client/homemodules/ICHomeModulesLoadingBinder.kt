/*
 * Binds the loading row by filling its horizontal list with placeholder items.
 */
package com.instacart.client.homemodules

import androidx.viewbinding.ViewBinding
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.homemodules.impl.databinding.IcHomeModulesLoadingViewBinding

internal class ICHomeModulesLoadingBinder(
	private val viewBinding: ViewBinding,
	private val adapter: ICSimpleDelegatingAdapter
) : Function1<ICHomeModulesLoadingRenderModel, Unit> {
	override operator fun invoke(model: ICHomeModulesLoadingRenderModel) {
		with(viewBinding as IcHomeModulesLoadingViewBinding) {
			// 0..4 is inclusive, so each bind sends five copies of the same model to the adapter;
			// the cast throws if a binding of another type is passed.
			adapter.applyChanges((0..4).map{ model })
		}
	}
}
