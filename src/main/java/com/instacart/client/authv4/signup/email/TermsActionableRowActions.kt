/*
 * Maps each piece of the terms row to a tappable action that opens the terms or privacy URL from
 * the layout config. The piece key is wrapped in braces and matched; for example, tos_link becomes
 * {tos_link} and selects termsUrl. Unlike the login row, an unknown key is logged when the action
 * is built and yields null, so no action is made for it.
 */
package com.instacart.client.authv4.signup.email

import com.instacart.client.authv4.data.layout.ICAuthFormattedStringPiece
import com.instacart.client.authv4.data.layout.ICAuthLayoutOutput
import com.instacart.client.authv4.ui.delegates.actionablerow.ICAuthActionableRowRenderModel
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.instacart.formula.Effects
import com.instacart.formula.Snapshot

internal class TermsActionableRowActions(
    private val layout: ICAuthLayoutOutput,
    private val snapshot: Snapshot<ICAuthSignupEmailFormula.Input, ICAuthSignupEmailFormula.State>
) : (ICAuthFormattedStringPiece) -> ICAuthActionableRowRenderModel.Action? {
    override fun invoke(piece: ICAuthFormattedStringPiece): ICAuthActionableRowRenderModel.Action? {
        val key = "{${piece.key}}"
        val url = when (key) {
            "{tos_link}" -> layout.config.termsUrl
            "{pp_link}" -> layout.config.privacyUrl
            else -> {
                ICLog.e(IllegalArgumentException("Unknown key: $key"))
                return null
            }
        }
        // The URL also serves as the callback key, which keeps the terms and privacy callbacks
        // apart as long as their URLs differ.
        return ICAuthActionableRowRenderModel.Action(
            key = key,
            value = piece.value,
            fontStyle = R.font.ds_regular,
            onTap = snapshot.context.callback(url) {
                transition(
                    effects = Effects {
                        input.navigateToUrl(url)
                    }
                )
            }
        )
    }
}
