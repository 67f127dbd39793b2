/*
 * Inflates the loading-more layout once per view instance; the row is static, so later binds leave
 * the view unchanged.
 */
package com.instacart.client.search

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.search.databinding.IcSearchLoadingMoreBinding

class ICSearchLoadingMoreViewFactory : (ICViewArguments) -> ICViewInstance<ICSearchLoadingMoreRenderModel> {
    override fun invoke(build: ICViewArguments): ICViewInstance<ICSearchLoadingMoreRenderModel> {
        // false keeps the inflated root detached from the parent, leaving attachment to the
        // caller.
        val binding = IcSearchLoadingMoreBinding.inflate(build.inflater, build.parent, false)
        return ICViewInstance(
                view = binding.root,
                // The loading indicator needs no model data.
                bind = { _: ICSearchLoadingMoreRenderModel -> }
        )
    }
}
