/*
 * Maps a server-described button into one section row, choosing its render model from the button's
 * SSO flag, style string, color override and size. createType builds the click handler and passes
 * it into createButton, which picks the delegate model. Each click first routes the clicked
 * button's action through a router made for this module, then reports a ButtonAction effect.
 */
package com.instacart.client.primitive.providers

import com.instacart.client.api.primitive.ICButton
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICModuleActionRouterFactory
import com.instacart.client.core.views.ICHasTag
import com.instacart.client.logging.ICLog
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.primitive.ICPrimitiveEffect
import com.instacart.client.primitive.delegate.ICColoredPrimaryButtonDelegate
import com.instacart.client.primitive.delegate.ICExternalButtonDelegate
import com.instacart.client.primitive.delegate.ICFlatButtonDelegate
import com.instacart.client.primitive.delegate.ICPrimaryLargeButtonDelegate
import com.instacart.client.primitive.delegate.ICPrimarySmallButtonDelegate
import com.instacart.client.primitive.delegate.ICSecondaryButtonDelegate

class ICButtonSectionProvider(
    val moduleActionRouterFactory: ICModuleActionRouterFactory,
    val onButtonAction: (ICPrimitiveEffect.ButtonAction) -> Unit
) : ICModuleSectionProvider<ICButton> {

  companion object {
    /**
     * The checks run in order, so an SSO button gets the external model whatever its style, and a
     * "primary" button with a colorOverride is colored even when its size is "small". For example,
     * style "primary" with size "large" and no override gives the large primary model. Any style
     * other than "primary", "secondary" or "flat" is logged and rendered as large primary. The key
     * is passed unchanged to every model.
     */
    fun createButton(data: ICButton, onClick: (ICButton) -> Unit, key: String? = null): ICHasTag {
      return when {
        data.isSsoButton() -> ICExternalButtonDelegate.RenderModel(key, data, onClick)
        else -> {
          when (data.snacksStyle) {
            "primary" -> when {
              data.colorOverride != null -> {
                ICColoredPrimaryButtonDelegate.RenderModel(key, data, onClick)
              }
              data.size == "small" -> ICPrimarySmallButtonDelegate.RenderModel(key, data, onClick)
              else -> ICPrimaryLargeButtonDelegate.RenderModel(key, data, onClick)
            }
            "secondary" -> ICSecondaryButtonDelegate.RenderModel(key, data, onClick)
            "flat" -> ICFlatButtonDelegate.RenderModel(key, button = data, onClick = onClick)
            else -> {
              ICLog.e("No mapping for button snack style ${data.snacksStyle}. Falling back to primary")
              ICPrimaryLargeButtonDelegate.RenderModel(key, data, onClick)
            }
          }
        }
      }
    }
  }

  override fun createType(module: ICComputedModule<ICButton>): ICModuleSection {
    val data = module.data
    val actionRouter = moduleActionRouterFactory.createRouter(module = module)
    // Routing comes before the effect, and both use the action of the clicked button passed in,
    // while the effect also carries the module and its data.
    val onClick: (ICButton) -> Unit = {
      actionRouter.route(it.action)
      onButtonAction(ICPrimitiveEffect.ButtonAction(module, data, it.action))
    }
    // No key is passed here, so the row's render model gets a null key.
    return ICModuleSection.fromSingleRow(createButton(data, onClick))
  }
}
