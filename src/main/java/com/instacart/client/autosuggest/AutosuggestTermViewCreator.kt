/*
 * Inflates one term row without attaching it to its parent, then wraps the root view with a binder
 * made from that same binding, so each row instance only ever binds its own views.
 */
package com.instacart.client.autosuggest

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.autosuggest.impl.databinding.IcAutosuggestTermBinding

internal class AutosuggestTermViewCreator : (ICViewArguments) -> ICViewInstance<ICAutosuggestTermRenderModel> {
    override fun invoke(build: ICViewArguments): ICViewInstance<ICAutosuggestTermRenderModel> {
        val binding = IcAutosuggestTermBinding.inflate(build.inflater, build.parent, false)
        return ICViewInstance(binding.root, null, bind = AutosuggestTermBinder(binding))
    }
}
