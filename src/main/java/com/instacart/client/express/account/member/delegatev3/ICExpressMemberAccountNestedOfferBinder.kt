/*
 * Renders a nested offer into its tile. The view factory builds this binder over the item's
 * binding, and each call with a render model sets a new tile configuration built from the offer
 * data.
 */
package com.instacart.client.express.account.member.delegatev3

import androidx.viewbinding.ViewBinding
import com.instacart.client.core.span.toCharSequence
import com.instacart.client.core.views.util.toCoilNonItemImage
import com.instacart.client.express.databinding.IcExpressMemberAccountOfferItemBinding
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.design.organisms.tiles.Tile

class ICExpressMemberAccountNestedOfferBinder(
  private val binding: ViewBinding,
) : (ICExpressMemberAccountNestedOfferRenderModel) -> Unit {
  /**
   * The cast requires a binding of the offer item layout; any other binding type throws
   * ClassCastException.
   */
  override fun invoke(
    model: ICExpressMemberAccountNestedOfferRenderModel
  ): Unit = with(binding as IcExpressMemberAccountOfferItemBinding) {
    // Title and subtext are resolved against the root view's context. A tap runs the click action,
    // which forwards the offer's CTA action to the model's callback.
    tile.setConfiguration(
      Tile.B(
        imageType = Tile.B.ImageType.Single(model.data.image.toCoilNonItemImage()),
        title = model.data.text.toCharSequence(rootView.context),
        subtext = model.data.ctaText.toCharSequence(rootView.context),
        textOptions = Tile.TextOptions(
          titlePadding = Tile.Padding(paddingTop = Dimension.Resource(R.dimen.ds_space_12pt)),
          subtextPadding = Tile.Padding(paddingTop = Dimension.Resource(R.dimen.ds_space_24pt), paddingBottom = Dimension.Resource(R.dimen.ds_space_20pt)),
        ),
        onSelected = ICExpressMemberAccountNestedOfferClickAction(model)
      )
    )
  }
}
