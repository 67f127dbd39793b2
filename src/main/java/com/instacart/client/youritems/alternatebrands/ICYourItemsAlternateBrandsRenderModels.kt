package com.instacart.client.youritems.alternatebrands

import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.molecules.Section

/**
 * Builds the alternate brands carousel block: title section, the item card rows, then a bottom
 * space, all on the carousel background. Returns null while the card child has no rows (loading,
 * error or an empty list).
 */
fun ICYourItemsAlternateBrandsRenderModelGenerator.generate(
    input: ICYourItemsAlternateBrandsFormula.Input,
    itemCardData: ICItemCardLayoutFormula.Output?,
): ICAlternateBrandsRenderModel? {
  val rows = itemCardData?.rows.orEmpty()
  if (rows.isEmpty()) return null
  val data = input.alternateBrandsData
  val list = mutableListOf<Any>()
  list.add(
      Section(
          id = data.carouselTitle,
          title = data.carouselTitle,
          titleTextStyle = R.style.ds_subtitle_large,
          spacing = Section.Spacing.CLASSIC,
          subtitle = data.carouselDisclaimer,
      ).copy(backgroundColor = ResourceColor(R.color.ic__alternates_carousel_background))
  )
  list.addAll(rows)
  list.add(
      ICSpaceAdapterDelegate.RenderModel(
          id = "Your items alternate brands - bottom space",
          height = Dimension.Resource(dimensionResource = R.dimen.ds_keyline_1),
          color = R.color.ic__alternates_carousel_background,
      )
  )
  return ICAlternateBrandsRenderModel(list = list, position = data.position)
}
