/*
 * Maps a computed modal footer module to the footer row's render model, with an optional primary
 * button. A tap on that button runs ICQuickSearchFooterButtonAction, which hands the footer's
 * action to ICQuickSearchFooterActionHandler, which passes it with this module to the host's
 * onAction.
 */
package com.instacart.client.quicksearch

import arrow.core.none
import arrow.core.toOption
import com.instacart.client.api.modules.footer.ICModalFooter
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.icon.ICIcon
import com.instacart.client.quicksearch.delegate.ICQuickSearchFooterAdapterDelegate
import com.instacart.client.ui.typedbutton.ICTypedActionRenderModel

internal class ICQuickSearchFooterRenderMapper(
  private val factory: ICQuickSearchRowFactory,
  private val input: ICQuickSearchRowFactory.Input
) : ((ICComputedModule<ICModalFooter>) -> ICQuickSearchFooterAdapterDelegate.RenderModel) {

  override fun invoke(module: ICComputedModule<ICModalFooter>): ICQuickSearchFooterAdapterDelegate.RenderModel {
    val data = module.data

    val actionHandler = ICQuickSearchFooterActionHandler(input, module)

    return ICQuickSearchFooterAdapterDelegate.RenderModel(
      typedAction = if (data.primaryButtonIcon.isEmpty() && data.primaryButtonText.isEmpty()) {
        none()
      } else {
        ICTypedActionRenderModel.primaryButton(
          label = data.primaryButtonText,
          icon = ICIcon.fromSnacks(data.primaryButtonIcon, false)?.toDrawable(factory.context),
          isEnabled = true,
          onTap = ICQuickSearchFooterButtonAction(
            onAction = actionHandler,
            data = data
          )
        ).toOption()
      }
    )
  }
}
