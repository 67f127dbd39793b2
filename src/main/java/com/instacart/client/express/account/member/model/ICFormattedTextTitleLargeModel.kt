/*
 * Holds the formatted text and horizontal margin that the large title view builder binds.
 */
package com.instacart.client.express.account.member.model

import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.design.atoms.Dimension

data class ICFormattedTextTitleLargeModel(
    val formattedText: ICFormattedText,
    val horizontalMargin: Dimension)
