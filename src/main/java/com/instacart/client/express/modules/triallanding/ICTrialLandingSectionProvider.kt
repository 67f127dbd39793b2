/*
 * Turns trial landing module data into one flat list of section rows. The list opens with a header
 * built from the title, subheader and header image. The value props follow, set off from the
 * header by a 12 dp spacer, and a promo code button comes last when there is promo text. Tapping
 * that button sends the module and its promo code action to the injected action handler.
 */
package com.instacart.client.express.modules.triallanding

import com.instacart.client.api.express.account.ICExpressAccountTrialLandingData
import com.instacart.client.api.modules.text.isNotEmpty
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.express.actions.ICExpressActionHandler
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.design.atoms.Dimension

class ICTrialLandingSectionProvider(private val actionHandler: ICExpressActionHandler) : ICModuleSectionProvider<ICExpressAccountTrialLandingData> {
  override fun createType(module: ICComputedModule<ICExpressAccountTrialLandingData>): ICModuleSection {
    return ICModuleSection.fromList(
        buildList {
          add(
              ICTrialLandingHeaderRenderModel(
                  title = module.data.title,
                  subtitle = module.data.subheader,
                  image = module.data.header.image)
          )
          // The spacer is added only when there are value props, so with none the promo button, if
          // present, sits straight under the header.
          if (module.data.valueProps.isNotEmpty()) {
            add(ICSpaceAdapterDelegate.RenderModel(height = Dimension.Dp(12)))
          }
          // Value props are appended as given, keeping their order.
          addAll(module.data.valueProps)
          if (module.data.promoCodeCta.isNotEmpty()) {
            add(
                ICExpressAccountTrialPromoCodeRenderModel(
                    promoCodeCta = module.data.promoCodeCta,
                    onShowPromoCodeDialog = {
                      actionHandler.handle(module, action = module.data.promoCodeCta.action)
                    })
            )
          }
        }
    )
  }
}
