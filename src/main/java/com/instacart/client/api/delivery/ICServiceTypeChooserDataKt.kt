/*
 * Adapts a chooser entry into an ICTypedAction for action handling.
 */
@file:JvmName("ICServiceTypeChooserDataKt")

package com.instacart.client.api.delivery

import com.instacart.client.api.action.ICTypedAction

fun ICServiceTypeChooserData.ServiceTypeAction.asTypedAction() = ICTypedAction(type, labeledAction, badge)
