package com.instacart.client.authv4.onboarding.retailerchooser.retailers

import com.instacart.client.authv4.onboarding.retailerchooser.ICAuthOnboardingRetailerChooserFormula
import com.instacart.client.authv4.onboarding.retailerchooser.ICAuthOnboardingRetailerChooserRenderModel
import com.instacart.client.authv4.onboarding.retailerchooser.delegates.ICAuthOnboardingRetailerCardRenderModel
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.Image
import com.instacart.design.atoms.Text
import com.instacart.formula.FormulaContext
import com.instacart.formula.Transition

/**
 * The retailer chooser's render model: the layout's title and one card per available retailer,
 * with a spacer between cards; a card tap selects its retailer.
 */
fun ICAuthOnboardingRetailersRenderModelGenerator.toRenderModel(
  state: ICAuthOnboardingRetailerChooserFormula.State,
  context: FormulaContext<ICAuthOnboardingRetailerChooserFormula.Input, ICAuthOnboardingRetailerChooserFormula.State>,
  imageFactory: (ImageModel) -> Image,
  onRetailerSelected: Transition<ICAuthOnboardingRetailerChooserFormula.Input, ICAuthOnboardingRetailerChooserFormula.State, String>,
  onBackPressed: () -> Unit
): ICAuthOnboardingRetailerChooserRenderModel {
  val content = state.retailersEvent.mapContent { retailers ->
    retailers.flatMapIndexed { index, retailer ->
      val card = ICAuthOnboardingRetailerCardRenderModel(
        id = retailer.id,
        logoImage = imageFactory(retailer.imageModel),
        name = retailer.name,
        onSelected = context.callback(retailer.id, ToRetailerRowTransition(onRetailerSelected, retailer)),
        deliveryEta = retailer.deliveryEta?.let { eta ->
          ICAuthOnboardingRetailerCardRenderModel.EtaRowInfo(text = Text.value(eta.formattedEtaString()), icon = null)
        }
      )
      if (index == 0) {
        listOf(card)
      } else {
        listOf(ICSpaceAdapterDelegate.RenderModel(id = "spacing-${retailer.id}", height = Dimension.Dp(8)), card)
      }
    }
  }
  return ICAuthOnboardingRetailerChooserRenderModel(
    title = state.layoutEvent.contentOrNull()?.title.orEmpty(),
    content = content,
    onBackPressed = onBackPressed
  )
}
