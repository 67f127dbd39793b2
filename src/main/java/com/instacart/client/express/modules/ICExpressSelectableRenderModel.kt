/*
 * Wraps selectable module data so that a selection produces an ICAction, and keeps the handler
 * visible as onSelect.
 */
package com.instacart.client.express.modules

import com.instacart.client.api.action.ICAction
import com.instacart.client.core.recycler.ICSelectableRenderModel

class ICExpressSelectableRenderModel<DATA>(
    data: DATA,
    code: Int,
    val onSelect: (ICAction) -> Unit,
) : ICSelectableRenderModel<DATA, ICAction>(data, onSelect, code = code)
