/*
 * On a tile tap, forwards the offer's CTA action to the render model's click callback.
 */
package com.instacart.client.express.account.member.delegatev3

internal class ICExpressMemberAccountNestedOfferClickAction(
  private val model: ICExpressMemberAccountNestedOfferRenderModel,
) : () -> Unit {
  override fun invoke() {
    model.onOfferClicked(model.data.ctaText.action)
  }
}
