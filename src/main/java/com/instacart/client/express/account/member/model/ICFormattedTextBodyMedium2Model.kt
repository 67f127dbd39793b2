/*
 * Holds formatted text, a horizontal margin and an action callback for a body text row, with a
 * do-nothing callback by default.
 */
package com.instacart.client.express.account.member.model

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.design.atoms.Dimension

data class ICFormattedTextBodyMedium2Model(
    val formattedText: ICFormattedText,
    val horizontalMargin: Dimension,
    val actionCallback: (ICAction) -> Unit = {},
)
