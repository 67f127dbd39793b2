/*
 * Runs a checkout tip screen as a Formula. State starts as loading. One update stream fetches tip
 * module data for the input path and preselects the flagged option, and another keeps module
 * tracking params from the relay store. Each evaluation turns the loaded data into a list of
 * header, title section and tip rows, and their callbacks move selection and custom amounts into
 * state. Saving writes the chosen amount into the relay's order attributes under "initial_tip",
 * tracks it and closes the screen; an empty amount shows a toast instead.
 */
package com.instacart.client.checkout.v3.tip2

import androidx.collection.ArrayMap
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.checkout.v3.modules.ICCheckoutTipModuleData
import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService
import com.instacart.client.checkout.v3.ICCheckoutV3Relay
import com.instacart.client.checkout.v3.tip.ICTipChoiceHelper
import com.instacart.client.checkout.v3.tip.ICTipOption
import com.instacart.client.checkout.v3.tip.adapter.ICTipSelectStepAdapterDelegate
import com.instacart.client.checkout.v3.tip.adapter.ICTipSelectStepCustomAdapterDelegate
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.modules.network.ICAsyncDataResponseType
import com.instacart.client.modules.network.ICModuleDataService
import com.instacart.client.starmarket.R
import com.instacart.design.molecules.Section
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT

class ICTipFormula(
    private val resourceLocator: ICResourceLocator,
    private val moduleDataService: ICModuleDataService,
    private val choiceHelper: ICTipChoiceHelper,
    private val analyticsService: ICCheckoutAnalyticsService,
    private val relay: ICCheckoutV3Relay
) : Formula<ICTipFormula.Input, ICTipFormula.State, ICTipRenderModel>() {

    data class Input(
        val path: String,
        val onClose: () -> Unit,
        val onToast: (String) -> Unit
    )

    /**
     * customTip holds the typed custom amount apart from selectedTip, so the amount survives
     * switching to a static tip and back; animationLocation is set only by static taps and cleared
     * once the animation plays.
     */
    data class State(
        val tipModuleData: UCT<ICCheckoutTipModuleData> = Type.Loading.UnitType,
        val moduleTrackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
        val customTip: ICTipOption.CustomTip? = null,
        val selectedTip: ICTipOption? = null,
        val suggestedTip: ICTipOption? = null,
        val animationLocation: ICTipHeartAnimationLocation? = null
    )

    /**
     * Built once per formula instance and reused for every fetch of the tip module.
     */
    private val typeRef = ICAsyncDataResponseType.ModuleData(ICCheckoutTipModuleData::class)

    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICTipRenderModel> {
        /**
         * Only Content, Loading.UnitType and Error.ThrowableType are handled; loading and error
         * values pass through unchanged as the content event.
         */
        val tipModuleData = when (val uctTipModuleData = state.tipModuleData.asLceType()) {
            is Type.Content -> {
                val tipModuleData = uctTipModuleData.value
                val explicitTip = tipModuleData.explicitTip
                val content = buildList<Any> {
                    // The header row is only added when the module supplies a non-empty animation
                    // path.
                    if (tipModuleData.image.animationPath.isNotEmpty()) {
                        add(
                            ICTipHeaderRenderModel(
                                animationPath = tipModuleData.image.animationPath,
                                alt = tipModuleData.image.alt
                            )
                        )
                    }

                    add(
                        Section(
                            id = "title",
                            titleTextStyle = R.style.ds_title_medium,
                            title = explicitTip.description,
                            spacing = Section.Spacing.CLASSIC,
                            subtitle = explicitTip.descriptionLine
                        )
                    )

                    // For custom options the amount typed into state wins over the server value:
                    // if the user entered "7", re-evaluation keeps "7" instead of resetting to the
                    // option's value.
                    val options = explicitTip.tipOptions.map {
                        if (it.isCustom) {
                            ICTipOption.CustomTip(
                                data = it,
                                amount = state.customTip?.amount ?: it.value
                            )
                        } else {
                            ICTipOption.StaticTip(data = it)
                        }
                    }

                    options.forEach { option ->
                        when (option) {
                            is ICTipOption.StaticTip -> {
                                // Each static row's callback is keyed by its label, and a tap
                                // records both the option and where the heart animation should
                                // start.
                                add(ICTipSelectStepAdapterDelegate.RenderModel(
                                    isSelected = state.selectedTip?.data == option.data,
                                    text = option.data.label,
                                    onTap = eventCallback<ICTipHeartAnimationLocation>(option.data.label) { animationLocation ->
                                        transition(this@evaluate.state.copy(
                                            selectedTip = option,
                                            animationLocation = animationLocation
                                        ))
                                    }
                                ))
                            }
                            is ICTipOption.CustomTip -> {
                                // A custom row counts as checked only when the selected option has
                                // the same data and that data is flagged custom; with no selection
                                // it is unchecked.
                                val isChecked = state.selectedTip?.let {
                                    it.data == option.data && it.data.isCustom
                                } ?: false
                                val amount = state.customTip?.amount ?: option.amount
                                // Typing a custom amount updates selectedTip and customTip
                                // together, so the typed text is both the active choice and the
                                // value shown on later evaluations.
                                add(ICTipSelectStepCustomAdapterDelegate.RenderModel(
                                    isSelected = isChecked,
                                    text = option.data.label,
                                    textContentDescription = choiceHelper.getCustomTipContentDescription(isChecked, option.data.label, amount),
                                    value = amount,
                                    onTap = callback("custom-tip") {
                                        // Tapping the custom row selects it with its current
                                        // amount but leaves customTip untouched.
                                        transition(this@evaluate.state.copy(selectedTip = option))
                                    },
                                    onCustomTipAmountChange = eventCallback<String> { text ->
                                        transition(
                                            this@evaluate.state.copy(
                                                selectedTip = option.copy(amount = text),
                                                customTip = option.copy(amount = text)
                                            )
                                        )
                                    }
                                ))
                            }
                        }
                    }
                }

                // The built rows replace the module data as the content sent to the render model.
                Type.Content(content)
            }
            is Type.Loading.UnitType -> {
                uctTipModuleData
            }
            is Type.Error.ThrowableType -> {
                uctTipModuleData
            }
            else -> {
                // Any other Type variant throws an IllegalStateException during evaluation.
                error("this should not happen: $uctTipModuleData")
            }
        }

        /**
         * Null while loading or on error, which leaves the heart animation path and primary button
         * label null.
         */
        val content = state.tipModuleData.contentOrNull()
        return Evaluation(
            renderModel = ICTipRenderModel(
                title = resourceLocator.getString(R.string.ic__checkout_tip_title),
                heartAnimationPath = content?.inlineImage?.animationPath?.takeIf { it.isNotEmpty() },
                contentEvent = tipModuleData,
                primaryButton = content?.createOrderLabelAction?.label,
                animationLocation = state.animationLocation,
                onAction = callback {
                    // The save logic runs as a transition effect, so it reads the state current at
                    // tap time and changes no formula state itself.
                    transition {
                        state.tipModuleData.contentOrNull()?.let { moduleData ->
                            val selectedTip = state.selectedTip
                            val tip = selectedTip?.tipAmount()
                            // A selected tip with a null or empty amount, or no selection at all,
                            // shows the invalid-tip toast and keeps the screen open.
                            if (tip.isNullOrEmpty()) {
                                input.onToast(choiceHelper.resourceLocator.getString(R.string.ic__checkout_v3_invalid_tip))
                            } else {
                                relay.setState { state ->
                                    state.copy(
                                        orderAttributes = ArrayMap<String, Any>(state.orderAttributes.size).apply {
                                            putAll(state.orderAttributes)
                                            put("initial_tip", tip)
                                        },
                                        modifiedByUser = true
                                    )
                                }

                                // Tracking runs only when the selected option yields a non-null
                                // tracking amount, and the event reports the saved tip string.
                                state.selectedTip?.trackingAmount(tip)?.let { trackingAmount ->
                                    analyticsService.trackTipScreenSave(
                                        trackable = moduleData.explicitTip,
                                        params = state.moduleTrackingParams,
                                        amount = tip
                                    )
                                }

                                // The screen closes only after the relay update and tracking calls
                                // have been made.
                                input.onClose()
                            }
                        }
                    }
                },
                onAnimationPlayed = callback {
                    // Clearing the location stops the same heart animation from being handed to
                    // the view again on the next render.
                    transition(state.copy(animationLocation = null))
                }
            ),
            updates = context.updates {
                // Load ICCheckoutTipModuleData
                onEvent(
                    stream = RxStream.fromObservable {
                        // The fetch result is converted to a UCT, so loading and error emissions
                        // arrive here as well as content.
                        moduleDataService.fetchModuleData(typeRef, input.path).toUCT()
                    }
                ) { uctData ->
                    val moduleData = uctData.contentOrNull()
                    // Loading or error emissions are stored as they are; content is re-wrapped and
                    // also resets the selection.
                    if (moduleData != null) {
                        // The first option flagged selected becomes the initial choice, custom
                        // ones keeping their server amount; if none is flagged, selectedTip
                        // becomes null, and a later content emission replaces any choice the user
                        // made.
                        val initialTip = moduleData.explicitTip.tipOptions.firstOrNull { it.isSelected }?.let { tipOption ->
                            if (tipOption.isCustom) {
                                ICTipOption.CustomTip(tipOption, tipOption.amount)
                            } else {
                                ICTipOption.StaticTip(tipOption)
                            }
                        }
                        transition(state.copy(
                            tipModuleData = Type.Content(moduleData),
                            selectedTip = initialTip
                        ))
                    } else {
                        transition(state.copy(tipModuleData = uctData))
                    }
                }
                // Module Tracking Params
                onEvent(
                    stream = RxStream.fromObservable {
                        // Tracking params come from the first current module whose data is tip
                        // module data, falling back to EMPTY when there is no container or no such
                        // module.
                        relay.store.select {
                            it.container?.currentModules?.firstOrNull { module -> module.data is ICCheckoutTipModuleData }?.module?.trackingParams ?: ICTrackingParams.EMPTY
                        }
                    }
                ) { params ->
                    transition(state.copy(moduleTrackingParams = params))
                }
            }
        )
    }
}
