/*
 * Builds the storefront header rows that show the service type (delivery or pickup) and let the
 * user switch it. On each evaluation it reads the chooser data, the active service type and the
 * spacing flag from Input. While any of these is missing or loading, it emits a spacer and two
 * placeholder lockup rows. Otherwise it runs a child availability formula for the retailer and
 * turns up to two chooser entries into one service-type row with the availability window. A pickup
 * location chooser row is added only when pickup is active. Every action from these rows goes
 * through one callback that sends bundle updates to the input lambda and all other actions to the
 * router.
 */
package com.instacart.client.storefront.header.servicetype

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICUpdateBundleData
import com.instacart.client.api.delivery.ICServiceTypeChooserData
import com.instacart.client.api.retailer.ICRetailer
import com.instacart.client.api.retailer.ICServiceType
import com.instacart.client.core.func.into
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.lce.isContent
import com.instacart.client.retailer.ICRetailerInfoTab
import com.instacart.client.starmarket.R
import com.instacart.client.storefront.ICStoreAvailabilityFormula
import com.instacart.client.storefront.actions.ICStorefrontRouter
import com.instacart.client.ui.delegates.ICSingleLineLockupRowRenderModel
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.atoms.ResourceText
import com.instacart.design.atoms.Text
import com.instacart.design.icon.Icon
import com.instacart.design.icon.IconResource
import com.instacart.design.icon.IconResourceImpl
import com.instacart.formula.Evaluation
import com.instacart.formula.Listener
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula
import com.instacart.library.util.capitalize
import com.pelvora.lce.Type
import com.pelvora.lce.UC
import com.pelvora.lce.UCE
import java.util.Locale

/**
 * Holds no state of its own. Each row is rebuilt from Input and the child availability result on
 * every evaluation.
 */
class ICAvailableServiceTypesFormula(
    private val availabilityFormula: ICStoreAvailabilityFormula
) : StatelessFormula<ICAvailableServiceTypesFormula.Input, ICAvailableServiceTypesFormula.Output>() {
    /**
     * These shared models are reused on every evaluation, so the loading rows and spacers are the
     * same objects between runs.
     */
    companion object {
        /**
         * Used for the whole loading state. It is also used alone when chooser data is ready but
         * child availability has no content yet.
         */
        private val serviceTypesLockupRow = ICSingleLineLockupRowRenderModel(
            "service-type-loading-lockup",
            null,
            true,
            null
        )
        private val pickupChooserLockupRow = ICSingleLineLockupRowRenderModel(
            "pickup-chooser-loading-lockup",
            Icon.MARKER,
            false,
            null
        )
        private val headerBottomSpace = ICSpaceAdapterDelegate.RenderModel(
            "extraBottomSpacing",
            height = Dimension.Resource(R.dimen.ds_space_8pt)
        )
        /**
         * Keeps the same id as headerBottomSpace and only drops the height to zero, so the spacer
         * row stays the same row while collapsing.
         */
        private val noHeaderBottomSpace = headerBottomSpace.copy(
            height = Dimension.Dp(0)
        )
    }

    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<Output> {
        val retailer = input.retailer
        // The child is started only for a non-null retailer, with the retailer id as the child's
        // input. With no retailer, availabilityUct is null.
        val availabilityUct = retailer?.let {
            context.child(availabilityFormula, it.id)
        }

        val availabilityData = input.serviceTypeChooserData
        // Null unless the event holds content. A null value sends evaluation to the loading branch
        // below.
        val activeServiceType = input.activeServiceTypeEvent.contentOrNull()

        // A loading flag or true gives the full spacer, false gives the zero-height one. Any other
        // LCE type reaches error() and throws, so the flag must never carry an error.
        val headerSpace = input.extraHeaderBottomSpacing.asLceType().run {
            when (this) {
                is Type.Loading.UnitType -> headerBottomSpace
                is Type.Content -> when (value) {
                    true -> headerBottomSpace
                    else -> noHeaderBottomSpace
                }

                else -> error("this should not happen: $this")
            }
        }

        val output = when {
            // If the spacing flag is still loading, the spacer here is full height, because
            // loading maps to headerBottomSpace.
            availabilityData == null || activeServiceType == null || input.extraHeaderBottomSpacing.isLoading() -> listOf(
                headerSpace,
                serviceTypesLockupRow,
                pickupChooserLockupRow
            )
            else -> {
                val onUpdateBundleAction = input.onUpdateBundleAction
                val router = input.router
                // Both branches only run side effects inside the transition and change no state.
                // Data of type ICUpdateBundleData goes to onUpdateBundleAction, and every other
                // action goes to router.onAction.
                val actionRouter: Listener<ICAction> = context.eventCallback { action: ICAction ->
                    transition {
                        val data = action.data
                        if (data is ICUpdateBundleData) {
                            onUpdateBundleAction(data)
                        } else {
                            router.onAction(action)
                        }
                    }
                }

                // Built on every non-loading evaluation, even when the chooser row is dropped
                // later because pickup is not active.
                val pickupLocationChooserAction = availabilityData.details.action.into(actionRouter)

                val pickupLocationChooserRenderModel = ICPickupLocationChooserRenderModel(
                    text = availabilityData.details.description,
                    onSelected = pickupLocationChooserAction
                )

                val navigateToRetailerInfo = input.navigateToRetailerInfo
                val pickupTooltip = input.pickupTooltip

                // Until the child availability has content, the service-type row stays a
                // placeholder while the spacer and the pickup chooser still render.
                val availabilityRenderModel = if (!availabilityUct.isContent()) {
                    serviceTypesLockupRow
                } else {
                    // Availability becomes null when the window string is empty. A faster ETA gets
                    // the speed icon and brand color, otherwise there is no icon and ds_pepper_70
                    // is used. Both open the DEFAULT retailer info tab.
                    val availability = availabilityUct?.contentOrNull()
                        ?.takeIf { it.window.isNotEmpty() }
                        ?.let {
                            when {
                                it.fasterEta -> {
                                    ICServiceTypeWithAvailabilityRenderModel.Availability(
                                        icon = Icon.SPEED,
                                        label = it.window,
                                        labelColor = Color.BRAND,
                                        onSelected = ICRetailerInfoTab.DEFAULT.into(navigateToRetailerInfo)
                                    )
                                }
                                else -> {
                                    ICServiceTypeWithAvailabilityRenderModel.Availability(
                                        icon = null,
                                        label = it.window,
                                        labelColor = ResourceColor(R.color.ds_pepper_70),
                                        onSelected = ICRetailerInfoTab.DEFAULT.into(navigateToRetailerInfo)
                                    )
                                }
                            }
                        }

                    val serviceTypeOptions = availabilityData.serviceTypes
                        .mapNotNull {
                            // Entries whose serviceType string ICServiceType.fromString cannot
                            // parse are dropped here. They never reach the switch.
                            val type = ICServiceType.fromString(it.serviceType) ?: return@mapNotNull null
                            // The label is lowercased with Locale.ROOT so the result does not
                            // depend on the device locale, then passed to capitalize. An option is
                            // selected when its type equals the active type.
                            SelectableServiceTypeOption(
                                label = it.labeledAction.label.lowercase(Locale.ROOT).capitalize(),
                                icon = type.icon,
                                action = it.labeledAction.action,
                                selected = activeServiceType == type,
                                serviceType = type
                            )
                        }
                        .let { list -> list.getOrNull(0) to list.getOrNull(1) }
                        .run {
                            val (option1, option2) = this
                            when {
                                // With two options, the first becomes the left side of the switch
                                // and the second the right side. Only the second option's selected
                                // flag is passed, as rightSelected, and only this case receives
                                // pickupTooltip.
                                option1 != null && option2 != null -> ICServiceTypeWithAvailabilityRenderModel.ServiceOptions.Double(
                                    TextSwitch.RenderModel(
                                        id = "service-type-render-model",
                                        switchContentDescName = ResourceText(R.string.ic__storefront_service_selector_content_desc),
                                        leftOption = TextSwitch.RenderModel.Option(
                                            text = Text.value(option1.label),
                                            icon = option1.icon,
                                            onSelected = option1.action.into(actionRouter),
                                            serviceType = option1.serviceType
                                        ),
                                        rightOption = TextSwitch.RenderModel.Option(
                                            text = Text.value(option2.label),
                                            icon = option2.icon,
                                            onSelected = option2.action.into(actionRouter),
                                            serviceType = option2.serviceType
                                        ),
                                        rightSelected = option2.selected,
                                        pickupTooltip = pickupTooltip
                                    )
                                )
                                // With exactly one option, a static Single model is shown with no
                                // action attached.
                                option1 != null -> ICServiceTypeWithAvailabilityRenderModel.ServiceOptions.Single(
                                    icon = option1.icon,
                                    text = option1.label
                                )
                                else -> ICServiceTypeWithAvailabilityRenderModel.ServiceOptions.Single(
                                    icon = activeServiceType.icon,
                                    text = ""
                                )
                            }
                        }

                    ICServiceTypeWithAvailabilityRenderModel(
                        availability = availability,
                        serviceOptions = serviceTypeOptions,
                    )
                }

                // Rows always come in the order spacer, service-type row, then the pickup chooser.
                // The chooser is added only when PICKUP is active, and the null placeholder for
                // other types is filtered out.
                val rows = listOf(
                    headerSpace,
                    availabilityRenderModel,
                    if (activeServiceType == ICServiceType.PICKUP) pickupLocationChooserRenderModel else null
                ).filterNotNull()
                rows
            }
        }

        return Evaluation(Output(output))
    }

    /**
     * The when is used as an expression, so it must be exhaustive. A new ICServiceType constant
     * will not compile until it is mapped to an icon here.
     */
    private val ICServiceType.icon: IconResource
        get() = when (this) {
            ICServiceType.DELIVERY -> IconResourceImpl(Icon.DELIVERY.resId)
            ICServiceType.PICKUP -> IconResourceImpl(Icon.PICKUP.resId)
        }

    /**
     * serviceTypeChooserData, activeServiceTypeEvent and extraHeaderBottomSpacing together decide
     * whether the loading rows are shown.
     */
    data class Input(
        val onUpdateBundleAction: (ICUpdateBundleData) -> Unit,
        val router: ICStorefrontRouter,
        val serviceTypeChooserData: ICServiceTypeChooserData?,
        val activeServiceTypeEvent: UCE<ICServiceType, *>,
        val retailer: ICRetailer?,
        val navigateToRetailerInfo: (ICRetailerInfoTab) -> Unit,
        val extraHeaderBottomSpacing: UC<Boolean>,
        val pickupTooltip: String
    )

    /**
     * Holds mixed render model types: spacers, lockup rows, the service-type row and the pickup
     * chooser. That is why the list is typed as Any.
     */
    data class Output(
        val rows: List<Any>
    )

    /**
     * An intermediate form for each parsed chooser entry. It is turned into switch options or a
     * Single model and is never emitted as a row.
     */
    data class SelectableServiceTypeOption(
        val label: String,
        val icon: IconResource,
        val action: ICAction,
        val selected: Boolean,
        val serviceType: ICServiceType
    )
}
