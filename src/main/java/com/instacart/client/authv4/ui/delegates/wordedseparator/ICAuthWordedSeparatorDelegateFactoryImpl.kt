/*
 * Builds the list adapter delegate for worded separator rows. The builder is keyed on
 * ICWordedSeparatorRenderModel, so only that model type reaches this view. Each created view
 * inflates its own binding, and bind copies the model's text into it.
 */
package com.instacart.client.authv4.ui.delegates.wordedseparator

import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.authv4.ui.impl.databinding.IcAuthWordedSeparatorBinding
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder

class ICAuthWordedSeparatorDelegateFactoryImpl : ICAuthWordedSeparatorDelegateFactory {

  override fun createDelegate(): ICAdapterDelegate<*, ICWordedSeparatorRenderModel> {
    val builder = ICAdapterDelegate.builder(ICWordedSeparatorRenderModel::class.java, null)
    // Differ, span count and accessibility counting are all left unset.
    builder.differ = null
    builder.spanCount = null
    builder.shouldCountForAccessibility = null
    return builder.build { arguments ->
      val binding = IcAuthWordedSeparatorBinding.inflate(arguments.inflater, arguments.parent, false)

      // bind fully overwrites the only dynamic field.
      ICViewInstance(
        view = binding.root,
        bind = { model ->
          binding.text.text = model.text
        }
      )
    }
  }
}
