/*
 * Turns each result of the featured products query into a state change for the alternate brands
 * formula. Only content changes state: the items and their ads data are packed into one item
 * collection. Error and loading results leave state as it is, and any other result type throws.
 */
package com.instacart.client.youritems.alternatebrands

import com.instacart.client.graphql.item.ICAdsFeaturedProductData
import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.client.youritems.fragment.YourItemsAlternateBrandsData
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

internal object AlternateBrandsDataTransition : Transition<ICYourItemsAlternateBrandsFormula.Input, ICYourItemsAlternateBrandsFormula.State, UCT<YourItemsAlternateBrandsData.FeaturedProductsList>> {
  override fun TransitionContext<ICYourItemsAlternateBrandsFormula.Input, ICYourItemsAlternateBrandsFormula.State>.toResult(
      alternateBrandsDataLce: UCT<YourItemsAlternateBrandsData.FeaturedProductsList>
  ): Transition.Result<ICYourItemsAlternateBrandsFormula.State> {
    // asLceType narrows the result so the branches can match on concrete subtypes. For example, an
    // error that arrives after content has loaded returns none(), so state keeps the earlier
    // content.
    return when (val type = alternateBrandsDataLce.asLceType()) {
      is Type.Content -> {
        val featuredProductsList = type.value
        // sideloadedItems and itemIdsV4 are mapped from the same list in the same order, so index
        // i refers to the same item in both. Ads data comes from the separate featuredProducts
        // list.
        val itemCollectionData = ICItemCardLayoutFormula.ItemCollectionData(
            sideloadedItems = featuredProductsList.items.map { it.fragments.itemData },
            itemIdsV4 = featuredProductsList.items.map { it.fragments.itemData.id },
            adsFeaturedProductData = featuredProductsList.featuredProducts.map { ICAdsFeaturedProductData(it.fragments.adsFeaturedProductData) }
        )
        // Setting itemCollectionData to Content is what makes evaluate start the item card child
        // formula.
        transition(state.copy(itemCollectionData = Type.Content(itemCollectionData)))
      }
      is Type.Error.ThrowableType -> none()
      is Type.Loading.UnitType -> none()
      else -> throw IllegalStateException("this should not happen: $type")
    }
  }
}
