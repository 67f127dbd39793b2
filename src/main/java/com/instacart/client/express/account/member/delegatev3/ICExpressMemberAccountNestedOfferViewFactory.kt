/*
 * Creates a recyclable offer item view: it inflates the offer layout, checks that the tile child
 * exists, wraps both in the generated binding, and returns an instance whose bind function is the
 * offer binder over that binding.
 */
package com.instacart.client.express.account.member.delegatev3

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.express.databinding.IcExpressMemberAccountOfferItemBinding
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.tiles.TileView

class ICExpressMemberAccountNestedOfferViewFactory : (ICViewArguments) -> ICViewInstance<ICExpressMemberAccountNestedOfferRenderModel> {
  override fun invoke(arguments: ICViewArguments): ICViewInstance<ICExpressMemberAccountNestedOfferRenderModel> {
    // Passing false uses the parent only for layout params; the view is not attached to it here.
    val view: View = arguments.inflater.inflate(R.layout.ic__express_member_account_offer_item, arguments.parent, false)
    // A layout without the tile fails at creation, with the resource name in the message, rather
    // than later at bind.
    val tile = ViewBindings.findChildViewById<TileView>(view, R.id.tile)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tile)}")
    // The inflated root must be a ConstraintLayout, or the cast throws.
    val binding: ViewBinding = IcExpressMemberAccountOfferItemBinding(view as ConstraintLayout, tile)
    return ICViewInstance(binding.root, null, bind = ICExpressMemberAccountNestedOfferBinder(binding))
  }
}
