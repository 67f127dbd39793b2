/*
 * Turns a text module into one static row, optionally swapping its text for a value from the
 * dynamic data store, and sends taps through an action router before reporting them as text-action
 * effects.
 */
package com.instacart.client.primitive.providers

import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.api.primitive.ICText
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICModuleActionRouterFactory
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.primitive.ICDynamicDataStore
import com.instacart.client.primitive.ICPrimitiveEffect
import com.instacart.client.primitive.delegate.ICTextDelegate

class ICTextSectionProvider(
    private val moduleActionRouterFactory: ICModuleActionRouterFactory?,
    private val dynamicDataStore: ICDynamicDataStore?,
    private val onTextAction: (ICPrimitiveEffect.TextAction) -> Unit = {},
    private val enableIDS: Boolean = true
) : ICModuleSectionProvider<ICText> {

  override fun createType(module: ICComputedModule<ICText>): ICModuleSection {
    var data = module.data
    val router = moduleActionRouterFactory?.createRouter(module)

    // Replace the text with dynamic data bound to the "text" key, when available
    val dynamicText = data.dynamicallyRequires.find { it.asKey == "text" }
    // Only the first requirement mapped to "text" is used. If the store is null or holds nothing
    // for that key, the module's own text stays.
    dynamicText?.let {
      val text = dynamicDataStore?.get<ICFormattedText>(it.key)
      if (text != null) {
        data = data.copy(text = text)
      }
    }

    // The store is read once here, so later store changes don't reach this row. On click, the
    // action is routed only when a router factory was given, and the effect is then always emitted
    // with the possibly replaced data.
    val textRenderModel = ICTextDelegate.RenderModel(
        text = data,
        enableIDS = enableIDS,
        onClick = {
          router?.route(it)
          onTextAction.invoke(ICPrimitiveEffect.TextAction(module, data, it))
        }
    )
    return ICModuleSection.fromSingleRow(textRenderModel)
  }
}
