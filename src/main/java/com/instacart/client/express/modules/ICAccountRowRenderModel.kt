/*
 * Holds one account row's data, the callback its button fires, and whether its top border shows.
 */
package com.instacart.client.express.modules

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.express.modules.ICAccountSectionRow

data class ICAccountRowRenderModel(
    val data: ICAccountSectionRow,
    val onSelect: (ICAction?) -> Unit,
    val isTopBorderShown: Boolean = true
)
