/*
 * Maps coupon-redemption output to the service message on the login screen, or to null when there
 * is nothing to show. A logged-out value gives a promotion-styled message built from its prompt
 * text. An error value gives a grey, information-styled message built from its title. toPieces
 * flattens rich text into plain pieces that carry only a bold flag.
 */
package com.instacart.client.authv4.ui

import com.instacart.client.authv4.ui.delegates.servicemessage.ICAuthServiceMessageRenderModel
import com.instacart.client.couponredemption.api.ICCouponRedemptionData
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.icon.Icon
import com.instacart.formula.delegates.UCEFormula

object ICAuthLoginServiceMessageFactory {
    fun generateContent(
        output: UCEFormula.Output<ICCouponRedemptionData, ICRetryableException>
    ): ICAuthServiceMessageRenderModel? {
        // Any value that is neither LoggedOut nor Error falls to the else branch and returns null,
        // so the caller shows no message.
        return when (val couponRedemptionData = output.value) {
            is ICCouponRedemptionData.LoggedOut -> {
                ICAuthServiceMessageRenderModel(
                    couponRedemptionData.targetAccountPromptText.toPieces(),
                    Icon.PROMOTION,
                    ResourceColor(R.color.ds_brand_promotional_dark),
                    ResourceColor(R.color.ds_brand_promotional_light)
                )
            }
            is ICCouponRedemptionData.Error -> {
                ICAuthServiceMessageRenderModel(
                    couponRedemptionData.title.toPieces(),
                    Icon.INFORMATION,
                    ResourceColor(R.color.ds_content_secondary),
                    ResourceColor(R.color.ds_system_grayscale_10)
                )
            }
            else -> null
        }
    }

    fun ICCouponRedemptionData.Text.toPieces(): List<ICAuthServiceMessageRenderModel.TextPiece> {
        // Piece order is kept, and each piece maps to exactly one output piece. Colored pieces
        // keep their text but drop their colour, so they render like Regular ones.
        return pieces.map { piece: ICCouponRedemptionData.RichTextPiece ->
            when (piece) {
                is ICCouponRedemptionData.RichTextPiece.Regular -> ICAuthServiceMessageRenderModel.TextPiece(piece.text, false)
                is ICCouponRedemptionData.RichTextPiece.Bold -> ICAuthServiceMessageRenderModel.TextPiece(piece.text, true)
                is ICCouponRedemptionData.RichTextPiece.Colored -> ICAuthServiceMessageRenderModel.TextPiece(piece.text, false)
            }
        }
    }
}
