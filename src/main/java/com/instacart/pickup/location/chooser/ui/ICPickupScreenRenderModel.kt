/*
 * Carries one frame of the pickup screen: the LCE data event, an optional map model, an optional
 * commanded card position and the callbacks the screen invokes. Back presses go to
 * onUpNavigationTapped. Equality and hashing cover all six fields, lambdas included.
 */
package com.instacart.pickup.location.chooser.ui

import com.instacart.client.pickupmap.ICFocusedPickupLocationState
import com.instacart.client.pickupmap.ICPickupMapRenderModel
import com.instacart.formula.android.BackCallback
import com.pelvora.lce.UCT

class ICPickupScreenRenderModel(
    val dataEvent: UCT<ICPickupContentData>,
    val mapRenderModel: ICPickupMapRenderModel?,
    val commandedPosition: ICFocusedPickupLocationState?,
    val currentPositionCallback: ((position: Int) -> Unit) = {},
    val onUpNavigationTapped: () -> Unit,
    val onChangeLocationTapped: () -> Unit
) : BackCallback {

    // Returning true marks the back press as handled once the up-navigation callback has run.
    override fun onBackPressed(): Boolean {
        onUpNavigationTapped()
        return true
    }

    // Lambdas compare by reference here, so two models holding separately created but identical
    // callbacks are unequal.
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ICPickupScreenRenderModel -> false
        else -> dataEvent == other.dataEvent &&
            mapRenderModel == other.mapRenderModel &&
            commandedPosition == other.commandedPosition &&
            currentPositionCallback == other.currentPositionCallback &&
            onUpNavigationTapped == other.onUpNavigationTapped &&
            onChangeLocationTapped == other.onChangeLocationTapped
    }

    // Uses the same fields as equals with the usual 31 multiplier; a null map model or position
    // adds 0.
    override fun hashCode(): Int {
        var result = dataEvent.hashCode()
        result = 31 * result + (mapRenderModel?.hashCode() ?: 0)
        result = 31 * result + (commandedPosition?.hashCode() ?: 0)
        result = 31 * result + currentPositionCallback.hashCode()
        result = 31 * result + onUpNavigationTapped.hashCode()
        result = 31 * result + onChangeLocationTapped.hashCode()
        return result
    }

    override fun toString(): String {
        return "ICPickupScreenRenderModel(dataEvent=$dataEvent, mapRenderModel=$mapRenderModel, commandedPosition=$commandedPosition, currentPositionCallback=$currentPositionCallback, onUpNavigationTapped=$onUpNavigationTapped, onChangeLocationTapped=$onChangeLocationTapped)"
    }
}
