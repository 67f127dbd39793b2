/*
 * Builds the store chooser render model from the current state. The toolbar appears only once the
 * grid holds content, and the overlay appears only when overlay data exists. The grid model is
 * passed through unchanged. Service-type buttons are built only when the header lists more than
 * one service type, and only the first two become the button pair. Every click is wired either to
 * the events relays or to the input callbacks.
 */
package com.instacart.client.storechooser.pickup

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICUpdateBundleData
import com.instacart.client.api.action.takeIfNotEmpty
import com.instacart.client.api.retailer.ICServiceType
import com.instacart.client.core.func.into
import com.instacart.client.core.func.orNoOp
import com.instacart.client.icon.ICIcon
import com.instacart.client.logging.ICLog
import com.instacart.client.servicechooserbuttons.ButtonRenderModel
import com.instacart.client.servicechooserbuttons.ICServiceTypeButtonDrawable
import com.instacart.client.servicechooserbuttons.ServiceChooserButtonRenderModel
import com.instacart.client.starmarket.R
import com.instacart.formula.RenderModelGenerator

internal class ICStoreChooserRenderModelGenerator(
    private val events: ICStoreChooserStateEvents,
    private val input: ICStoreChooserFormula.Input
) : RenderModelGenerator<ICStoreChooserState, ICStoreChooserRenderModel> {
    override fun toRenderModel(state: ICStoreChooserState): ICStoreChooserRenderModel {
        // This is null when there is no container state, and it is then handed to the render model
        // as is.
        val render = state.containerState?.gridRenderModel

        // A missing grid or missing content counts as false, so the toolbar is left null until
        // content is present.
        val isContentType = render?.content?.isContent() == true

        val toolbarRenderModel = if (isContentType) {
            ICStoreChooserToolbarRenderModel(
                title = state.headerData.title,
                locationIcon = ICIcon.fromSnacks(state.headerData.locationIcon, true),
                location = state.headerData.location,
                onTitleClick = state.headerData.addresses.into(input.onShowPickupLocationSearchScreen),
                buttons = state.headerData.serviceTypes.takeIf { it.size > 1 }?.map { type ->
                    val action = type.labeledAction.action
                    // Both values are declared without an initializer, so each branch of the
                    // following when must assign both exactly once; the compiler rejects a branch
                    // that misses one.
                    val drawableState: ICServiceTypeButtonDrawable.State
                    val contentDescriptionResId: Int?
                    when (type.type) {
                        "available", "new" -> {
                            // determine if the action switches to pickup or delivery
                            val action = action.takeIfNotEmpty()
                            // The target service type is read from the update-bundle params of a
                            // non-empty action. An empty action or other data kind yields null,
                            // and the button then gets no content description.
                            val serviceType = action?.let {
                                val actionData = it.data
                                if (actionData is ICUpdateBundleData) {
                                    ICServiceType.fromString(actionData.params["active_service_type"] as String?)
                                } else {
                                    null
                                }
                            }
                            // For example, an active_service_type resolving to PICKUP gives the
                            // switch-to-pickup description, while null leaves it unset.
                            contentDescriptionResId = when (serviceType) {
                                ICServiceType.PICKUP -> R.string.ic_store_front_splash_switch_to_pickup
                                ICServiceType.DELIVERY -> R.string.ic_store_front_splash_switch_to_delivery
                                null -> {
                                    null
                                }
                            }
                            drawableState = ICServiceTypeButtonDrawable.State.AVAILABLE
                        }
                        "active" -> {
                            drawableState = ICServiceTypeButtonDrawable.State.SELECTED
                            contentDescriptionResId = null
                        }
                        "unavailable" -> {
                            drawableState = ICServiceTypeButtonDrawable.State.DISABLED
                            contentDescriptionResId = null
                        }
                        else -> {
                            // Unknown type strings are logged and shown as disabled rather than
                            // failing the render.
                            ICLog.w("Unsupported service button type")
                            drawableState = ICServiceTypeButtonDrawable.State.DISABLED
                            contentDescriptionResId = null
                        }
                    }
                    // The click passes the button's own labeled action (the outer value, not the
                    // takeIfNotEmpty result) to events.serviceTypeButtonClicked, whatever drawable
                    // state was chosen.
                    ServiceChooserButtonRenderModel(
                        title = type.labeledAction.label,
                        subtitle = type.badge,
                        state = drawableState,
                        clicked = action.into(events.serviceTypeButtonClicked::accept),
                        contentDescriptionResId = contentDescriptionResId
                    )
                }?.let { buttonModels ->
                    ButtonRenderModel(buttonModels.first(), buttonModels.get(1))
                },
                onUpClick = input.onExit,
            )
        } else {
            null
        }

        val overlayModel = state.overlayData?.let { data ->
            ICStoreChooserOverlayRenderModel(
                title = data.title,
                body = data.formattedBodyLines,
                confirmationButtonText = data.confirm,
                logo = data.image,
                onClick = if (data.action == ICAction.EMPTY) {
                    // When the overlay carries no action, the confirm button behaves exactly like
                    // dismissing the overlay.
                    data.into(events.overlayDismissed::accept)
                } else {
                    data.action.into(events.overlayButtonClicked::accept)
                },
                onDismiss = data.into(events.overlayDismissed::accept)
            )
        }

        // When there is no container state, orNoOp supplies the close-tracking callback, so the
        // render model always gets one.
        return ICStoreChooserRenderModel(
            toolbarRenderModel = toolbarRenderModel,
            gridRenderModel = render,
            overlayRenderModel = overlayModel,
            trackCloseEvent = state.containerState?.trackCloseEvent.orNoOp(),
            onExit = input.onExit
        )
    }
}
