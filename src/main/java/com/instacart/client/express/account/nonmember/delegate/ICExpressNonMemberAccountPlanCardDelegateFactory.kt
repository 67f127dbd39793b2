/*
 * Declares the row model for one plan card in the non-member plan selector. It also builds an
 * adapter delegate that matches RenderModel items and creates their views with
 * PlanCardViewFactory, whose binder reads these fields to fill the card.
 */
package com.instacart.client.express.account.nonmember.delegate

import com.instacart.client.api.express.modules.ICNonMemberAccountPlanSelectorData
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.models.ICIdentifiable

class ICExpressNonMemberAccountPlanCardDelegateFactory {

  fun createDelegate() = ICAdapterDelegate.builder(RenderModel::class.java).build(PlanCardViewFactory())

  /**
   * The id comes from ICIdentifiable. onClicked receives plan when the card is tapped, and footer
   * is null when no footer should show.
   */
  data class RenderModel(
      override val id: String,
      val plan: ICNonMemberAccountPlanSelectorData.Plan,
      val title: ICFormattedText,
      val subtitle: ICFormattedText,
      val subtext: String?,
      val badge: ICNonMemberAccountPlanSelectorData.Badge,
      val selected: Boolean,
      val onClicked: (ICNonMemberAccountPlanSelectorData.Plan) -> Unit,
      val footer: Footer?
  ) : ICIdentifiable {

    data class Footer(
        val backgroundColor: String,
        val image: ICImageModel,
        val text: ICFormattedText
    )
  }
}
