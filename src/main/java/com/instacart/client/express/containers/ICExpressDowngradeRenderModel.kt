/*
 * Render model for the downgrade module: it wraps the module's content as a membership choice list
 * and builds one selectable model with code 0 that passes selection through to onSelect. The
 * selectable model is created once, when this object is constructed.
 */
package com.instacart.client.express.containers

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.express.modules.ICExpressChurnDowngradeModuleData
import com.instacart.client.api.express.modules.ICMembershipChoiceData
import com.instacart.client.express.modules.ICExpressSelectableRenderModel

internal class ICExpressDowngradeRenderModel(val data: ICExpressChurnDowngradeModuleData, val onSelect: (action: ICAction) -> Unit) {
  val selectableRenderModel: ICExpressSelectableRenderModel<ICMembershipChoiceData> = ICExpressSelectableRenderModel(
    data = ICMembershipChoiceData(memberships = data.content),
    code = 0,
    onSelect = onSelect
  )
}
