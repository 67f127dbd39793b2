/*
 * Pairs an action type string with auxiliary modal data, and defaults both so an instance can be
 * built without arguments.
 */
package com.instacart.client.api.replacement

import com.instacart.client.api.action.ICBaseAction

data class ICAuxiliaryModalAction(
    override val type: String = "",
    override val data: ICAuxiliaryModalActionData = ICAuxiliaryModalActionData.EMPTY
) : ICBaseAction<ICAuxiliaryModalActionData> {
    companion object {
        val EMPTY = ICAuxiliaryModalAction()
    }
}
