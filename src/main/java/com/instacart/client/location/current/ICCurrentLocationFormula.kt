/*
 * Drives the current-location flow: callers get the stored address, a request callback and an
 * optional settings dialog. A request either reports the stored address when permission is
 * GRANTED, or asks for permission and remembers the request. The permission stream always runs,
 * and its transition sets the status and whether the dialog shows. The location stream runs only
 * while GRANTED and writes the address. Dialog choices either open app settings, flagging
 * openedSettings so the next RESTRICTED status won't show the dialog again, or drop the pending
 * request.
 */
package com.instacart.client.location.current

import com.instacart.client.address.graphql.fragment.AddressAutocompleteLocation
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.permissions.ICPermissionStatus
import com.instacart.client.permissions.ICPermissionUseCase
import com.instacart.design.alert.Alert
import com.instacart.design.atoms.Text
import com.instacart.formula.Effects
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.dialog.ICDialogRenderModel

class ICCurrentLocationFormula(
    val currentLocationUseCase: ICCurrentLocationUseCase,
    val dialogFactory: ICDialogRenderModelFactory,
    val openAppSettingsUseCase: ICOpenAppSettingsUseCase,
    val permissionUseCase: ICPermissionUseCase
) : Formula<ICCurrentLocationFormula.Input, ICCurrentLocationFormula.State, ICCurrentLocationFormula.Output>() {

    data class Input(
        val permissionDialogText: ICPermissionDialogText,
        val onRequestCompleted: (AddressAutocompleteLocation) -> Unit
    )

    /**
     * locationRequested marks a pending user request, openedSettings marks that settings were
     * opened from the dialog, and permissionStatus stays null until the first permission event.
     */
    data class State(
        val locationRequested: Boolean = false,
        val showPermissionDialog: Boolean = false,
        val openedSettings: Boolean = false,
        val permissionStatus: ICPermissionStatus? = null,
        val address: AddressAutocompleteLocation? = null
    )

    data class Output(
        val permissionDialog: ICDialogRenderModel<Alert>?,
        val currentLocation: AddressAutocompleteLocation?,
        val requestCurrentLocation: () -> Unit
    )

    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<Output> {
        return Evaluation(
            output = Output(
                permissionDialog = permissionDialog(),
                currentLocation = state.address,
                requestCurrentLocation = context.callback {
                    if (state.permissionStatus == ICPermissionStatus.GRANTED) {
                        // Only the address already held in state is reported; with none stored,
                        // the callback is not called.
                        transition(ICCurrentLocationLastKnownAddressEffect(this))
                    } else {
                        // Without granted permission the permission is asked for, and the request
                        // is remembered so that a later RESTRICTED status can raise the dialog.
                        transition(
                            state.copy(locationRequested = true),
                            Effects { permissionUseCase.requestPermission("android.permission.ACCESS_FINE_LOCATION") }
                        )
                    }
                }
            ),
            updates = context.updates {
                // Because this depends on state, the location stream starts when the status
                // becomes GRANTED and stops when it leaves GRANTED.
                if (state.permissionStatus == ICPermissionStatus.GRANTED) {
                    onEvent(ICCurrentLocationRequestStream(this@ICCurrentLocationFormula), transition = ICCurrentLocationEventTransition)
                }
                onEvent(ICPermissionStatusStream(this@ICCurrentLocationFormula), transition = ICCurrentLocationStatusTransition)
            }
        )
    }

    private fun Snapshot<Input, State>.permissionDialog(): ICDialogRenderModel<Alert>? {
        // Without the flag no dialog is built, and Output carries null.
        if (!state.showPermissionDialog) {
            return null
        }
        return dialogFactory.confirm(
            message = Text.value(input.permissionDialogText.message),
            title = Text.value(input.permissionDialogText.title),
            primaryButtonText = Text.value(input.permissionDialogText.action),
            onDismiss = context.eventCallback<Boolean> { result ->
                val newState = state.copy(showPermissionDialog = false)
                // A true result opens app settings; otherwise the pending request is dropped so
                // that a later RESTRICTED status shows no dialog.
                if (result) {
                    transition(newState.copy(openedSettings = true), Effects {
                        openAppSettingsUseCase.openSettings()
                    })
                } else {
                    transition(newState.copy(locationRequested = false))
                }
            }
        )
    }
}
