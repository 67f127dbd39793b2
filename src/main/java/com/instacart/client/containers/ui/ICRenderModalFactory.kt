package com.instacart.client.containers.ui

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICModalConfiguration
import com.instacart.formula.dialog.ICDialogRenderModel

/**
 * Makes the dialog of a modal that an action asked for; its actions come back through the two
 * callbacks.
 */
interface ICRenderModalFactory {
    fun create(
        data: ICModalConfiguration,
        onActionAdded: (ICAction) -> Unit,
        onActionClick: (ICAction) -> Unit
    ): ICDialogRenderModel<*>
}
