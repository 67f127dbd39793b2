/*
 * Maps each formatted-string piece in the login row to a tappable action whose key is the piece
 * key wrapped in braces. Only the {login} key leads anywhere: tapping it navigates to login with
 * the input's guest flag. Other keys still get an action, but its tap only logs an error.
 */
package com.instacart.client.authv4.signup.email

import com.instacart.client.authv4.data.layout.ICAuthFormattedStringPiece
import com.instacart.client.authv4.ui.delegates.actionablerow.ICAuthActionableRowRenderModel
import com.instacart.client.logging.ICLog
import com.instacart.formula.Effects
import com.instacart.formula.Snapshot

internal class LoginActionableRowActions(
    private val snapshot: Snapshot<ICAuthSignupEmailFormula.Input, ICAuthSignupEmailFormula.State>
) : (ICAuthFormattedStringPiece) -> ICAuthActionableRowRenderModel.Action {
    override fun invoke(piece: ICAuthFormattedStringPiece): ICAuthActionableRowRenderModel.Action {
        // For example, a piece key login becomes {login}, the only value the tap handler below
        // acts on.
        val key = "{${piece.key}}"
        return ICAuthActionableRowRenderModel.Action(
            key = key,
            value = piece.value,
            onTap = snapshot.context.callback {
                transition(
                    effects = if (key == "{login}") {
                        Effects {
                            input.navigateToLogin(input.isGuest)
                        }
                    } else {
                        Effects {
                            ICLog.e(IllegalArgumentException("Unknown key: $key"))
                        }
                    }
                )
            }
        )
    }
}
