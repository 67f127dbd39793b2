/*
 * Turns certified-delivery review data and the handoff's item list into an optional render model
 * for an item review screen. The formula holds no state, so each evaluation rebuilds the whole
 * model from Input alone. Rows are built in a fixed order: a space, a header, a second space, an
 * item row and divider for each item, then a secondary button. The confirm, dismiss and
 * secondary-button callbacks come from Input unchanged, except that paramField is combined with
 * onConfirm to make the no-argument confirm callback the render model expects.
 */
package com.instacart.client.deliveryhandoff.certifiedreview

import android.view.Gravity
import arrow.core.Option
import com.instacart.client.api.deliveryhandoff.ICDeliveryHandoffReviewData
import com.instacart.client.api.deliveryhandoff.certifieddelivery.ICCertifiedDeliveryReviewItemsData
import com.instacart.client.core.func.into
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.views.button.ICFlatButtonModel
import com.instacart.client.deliveryhandoff.delegate.ICCertifiedDeliveryItemDelegate
import com.instacart.client.deliveryhandoff.delegate.ICCertifiedDeliveryItemsReviewHeaderDelegate
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula

class ICCertifiedItemReviewFormula : StatelessFormula<ICCertifiedItemReviewFormula.Input, Option<ICCertifiedItemReviewRenderModel>>() {

  /**
   * Both actionData and items may be null; evaluate shows nothing unless both are present and
   * items is not empty.
   */
  data class Input(
      val actionData: ICCertifiedDeliveryReviewItemsData?,
      val items: List<ICDeliveryHandoffReviewData.Item>?,
      val paramField: String,
      val onDismiss: () -> Unit,
      val onConfirm: (String) -> Unit,
      val onSecondaryButtonClick: () -> Unit
  )

  override fun Snapshot<Input, Unit>.evaluate(): Evaluation<Option<ICCertifiedItemReviewRenderModel>> {
    val actionData = input.actionData
    val items = input.items
    /**
     * Missing action data or an empty or null item list yields Option.empty(), so with items =
     * emptyList() no screen model is produced at all.
     */
    if (actionData == null || items.isNullOrEmpty()) {
      return Evaluation(Option.empty())
    }

    return Evaluation(
        Option.just(
            ICCertifiedItemReviewRenderModel(
                title = actionData.title,
                footerText = actionData.primaryButton,
                rows = buildList {
                  add(
                      ICSpaceAdapterDelegate.RenderModel(
                          "top space",
                          Dimension.Dp(0),
                          Dimension.Dp(12),
                          R.color.ic__transparent
                      )
                  )

                  // The header's id and text are both topText, and subtext is null rather than an
                  // empty string when bottomText is null or empty.
                  add(
                      ICCertifiedDeliveryItemsReviewHeaderDelegate.RenderModel(
                          id = actionData.topText,
                          text = actionData.topText,
                          subtext = actionData.bottomText.takeIf { !it.isNullOrEmpty() }
                      )
                  )

                  add(
                      ICSpaceAdapterDelegate.RenderModel(
                          "item list space",
                          Dimension.Dp(0),
                          Dimension.Dp(16),
                          R.color.ic__transparent
                      )
                  )

                  // The index in the id keeps rows with the same name distinct; two items both
                  // named Milk get ids "Milk : 0" and "Milk : 1".
                  items.forEachIndexed { i, item ->
                    add(
                        ICCertifiedDeliveryItemDelegate.RenderModel(
                            id = "${item.name} : $i",
                            quantity = item.quantity.toPlainString(),
                            name = item.name,
                            image = item.image,
                            variant = item.variant,
                        )
                    )
                    // A divider follows every item, the last one included, so the final divider
                    // sits directly above the secondary button.
                    add(ICDividerRenderModel.SubSection())
                  }

                  // secondaryActionLabel is both the button's id and its text, and Gravity.START
                  // aligns it to the start edge.
                  add(
                      ICFlatButtonModel(
                          id = actionData.secondaryActionLabel,
                          gravity = Gravity.START,
                          text = actionData.secondaryActionLabel,
                          onClick = input.onSecondaryButtonClick
                      )
                  )
                },
                onConfirm = input.paramField.into(input.onConfirm),
                onDismiss = input.onDismiss
            )
        )
    )
  }
}
