/*
 * Drives the screen for configuring an order-ahead item. A child container formula loads the
 * item's configurable module and lays out the option rows, while this formula keeps selections,
 * expanded sections, quantity and dialog flags in ICConfigurableItemState. The first time the
 * loaded container holds the configurable module, the updates block seeds the state from the
 * module's existing unit configuration. Row taps flow through toggleExpand and onSelect, the
 * footer stepper edits the quantity, and the save callback checks mandatory options before it
 * hands a cart payload to the host as an effect. Back navigation asks for confirmation when the
 * selection moves away from the initial configuration.
 */
package com.instacart.client.orderahead.configurableitem

import androidx.compose.ui.text.style.isMoreThanZero
import androidx.compose.ui.text.style.isZero
import arrow.core.Option
import arrow.core.toOption
import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.containers.ICContainerKey
import com.instacart.client.api.analytics.ICItemPriceAnalytics
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.items.ICV3QtyAttributes
import com.instacart.client.api.modules.ICModules
import com.instacart.client.api.orderahead.ICCartItemUnitConfiguration
import com.instacart.client.api.orderahead.ICOrderAheadCartUnitComponentConfiguration
import com.instacart.client.api.orderahead.ICOrderAheadCartUnitConfiguration
import com.instacart.client.api.orderahead.ICOrderAheadConfigurableItemData
import com.instacart.client.api.orderahead.ICOrderAheadConfigurableProductsOptionType
import com.instacart.client.cart.ICQuantityChange
import com.instacart.client.cart.ICSaveItemQuantity
import com.instacart.client.cart.api.analytics.ICConfigurableItemAnalytics
import com.instacart.client.containers.ICContainerFormula
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.containers.events.ICModuleActionSelected
import com.instacart.client.core.ICCurrency
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.func.noOp
import com.instacart.client.itemdetails.ICItemDetailIdsFeatureFlagCache
import com.instacart.client.itemdetails.footer.ICItemQuantityHost
import com.instacart.client.logging.ICLog
import com.instacart.client.modules.items.details.ICProductAttributeModuleFormula
import com.instacart.client.modules.items.details.ICProductAttributeModuleFormulaFactory
import com.instacart.client.orderahead.delegate.ICConfigurableItemOption
import com.instacart.client.orderahead.delegate.toConfigurableItemOption
import com.instacart.client.orderahead.sectionprovider.ICConfigurableItemRowFactory
import com.instacart.client.starmarket.R
import com.instacart.design.alert.Alert
import com.instacart.design.atoms.ResourceText
import com.instacart.design.molecules.Stepper
import com.instacart.formula.Effects
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.dialog.ICDialogRenderModel
import java.math.BigDecimal

/**
 * The state is filled in two stages. initialState returns a default state, and the module,
 * selections and quantity arrive later through the updates block once the child container has
 * loaded. Until then the footer stays empty and the price is zero.
 */
class ICConfigurableItemFormula(
    private val resourceLocator: ICResourceLocator,
    private val containerFormula: ICLoggedInContainerFormula,
    private val host: ICItemQuantityHost,
    private val rowFactory: ICConfigurableItemRowFactory,
    private val configurableItemValidator: ICConfigurableItemValidator,
    private val configurableItemMerger: ICConfigurableItemMerger,
    private val productAttributeModuleFormulaFactory: ICProductAttributeModuleFormulaFactory,
    private val idsFeatureFlagCache: ICItemDetailIdsFeatureFlagCache
) : Formula<ICConfigurableItemFormula.Input, ICConfigurableItemState, ICConfigurableItemRenderModel>() {

    /**
     * Assigned in initialState and read inside the grid builder, so initialState must run before
     * any evaluation builds rows. It is replaced each time initialState runs.
     */
    private lateinit var productAttributeModuleFormula: ICProductAttributeModuleFormula

    /**
     * Returns the ids of options that block saving: mandatory options for which the validator's
     * optionMeetsRequirements returns true and whose id matches no valid selection's sectionKey.
     * Yields an empty set while no module is stored. toSet keeps the option order, so the first
     * element is the earliest such option, and addToCart scrolls to that one.
     */
    private fun validateOptions(state: ICConfigurableItemState): Set<String> {
        val moduleData: ICOrderAheadConfigurableItemData = state.module?.data as ICOrderAheadConfigurableItemData? ?: return emptySet()
        val configOptions = moduleData.configurableProducts.options
        // Selections are flattened across all sections. Each one still carries its sectionKey,
        // which the last filter matches against the option id.
        val selectedOptions = state.selectedOptionItems.values.flatten()
        val validSelections = configurableItemValidator.getValidSelections(selectedOptions, configOptions)
        return configOptions
            .filter { it.mandatory && configurableItemValidator.optionMeetsRequirements(selectedOptions, it) }
            .filter { configOption -> !validSelections.any { it.sectionKey == configOption.id } }
            .map { it.id }
            .toSet()
    }

    /**
     * Builds the product attribute formula keyed by the same container path as the child container
     * before returning a default state.
     */
    override fun initialState(input: Input): ICConfigurableItemState {
        productAttributeModuleFormula = productAttributeModuleFormulaFactory.create(
            ICContainerKey(input.containerPath)
        )
        return ICConfigurableItemState()
    }

    override fun Snapshot<Input, ICConfigurableItemState>.evaluate(): Evaluation<ICConfigurableItemRenderModel> {
        // Flips the section id in or out of the expanded set and asks the view to move
        // accessibility focus to that row.
        val toggleExpand = context.eventCallback<String> { id ->
            val newExpandedSections = state.expandedSections.toMutableSet()
            if (id in newExpandedSections) {
                newExpandedSections.remove(id)
            } else {
                newExpandedSections.add(id)
            }
            transition(
                state.copy(
                    expandedSections = newExpandedSections,
                    refocusA11yOnRowId = id
                )
            )
        }
        val onSelect = context.eventCallback<ICConfigurableItemOption> { selection ->
            val updatedSelections = state.selectedOptionItems.toMutableMap()

            // A single-select section is cleared first, so the toggle below always ends with just
            // the tapped option, and tapping the chosen option adds it back rather than
            // deselecting it. Example: size holds [small]; tapping small clears it to [] and then
            // adds small again.
            if (selection.isSingleSelect) {
                updatedSelections[selection.sectionKey] = emptyList()
            }

            // For multi-select sections, an option already present is removed and a new one is
            // appended.
            val updatedSectionOptions = updatedSelections[selection.sectionKey]?.toMutableList() ?: mutableListOf()
            val existingOption = updatedSectionOptions.firstOrNull { option -> option.id == selection.id }
            if (existingOption != null) {
                updatedSectionOptions.remove(existingOption)
            } else {
                updatedSectionOptions.add(selection)
            }
            updatedSelections[selection.sectionKey] = updatedSectionOptions

            // A single choice collapses its section and focuses the section row. A multi-select
            // tap leaves the sections as they are and focuses the tapped option row.
            val expandedSections: Set<String>
            val a11yRowId: String?
            if (selection.isSingleSelect) {
                val mutableExpandedSections = state.expandedSections.toMutableSet()
                mutableExpandedSections.remove(selection.sectionKey)
                a11yRowId = selection.sectionKey
                expandedSections = mutableExpandedSections
            } else {
                a11yRowId = selection.id
                expandedSections = state.expandedSections
            }

            val updatedState = state.copy(
                selectedOptionItems = updatedSelections
            )

            // Error markers are recomputed only after a save attempt has already flagged sections,
            // so no errors appear while the user is first choosing. After that they update live
            // and disappear as sections become valid.
            transition(
                updatedState.copy(
                    expandedSections = expandedSections,
                    invalidOptions = if (state.invalidOptions.isNotEmpty()) {
                        validateOptions(updatedState)
                    } else {
                        emptySet()
                    },
                    refocusA11yOnRowId = a11yRowId
                )
            )
        }

        // Child container formula for containerPath. The buildGrid lambda captures this
        // evaluation's state and the two row callbacks, so the rows reflect the latest selections
        // and expansion. Module actions are passed to the input's router as an effect.
        val rowEvents = context.child(
            containerFormula,
            ICLoggedInContainerFormula.Input(
                containerPath = input.containerPath,
                buildGrid = {
                    rowFactory.build(
                        state.selectedOptionItems,
                        state.expandedSections,
                        toggleExpand,
                        onSelect,
                        state.invalidOptions,
                        productAttributeModuleFormula,
                        idsFeatureFlagCache.isIdsEnabled
                    )
                },
                callbacks = ICContainerFormula.Callbacks(
                    onModuleActionSelected = context.eventCallback { selected: ICModuleActionSelected ->
                        transition { input.actionRouter.route(selected.action) }
                    }
                )
            )
        )

        val content = rowEvents.gridRenderModel.content
        // The price is read from the container's current module rather than state.module, so it is
        // known as soon as the container loads. Without that module the unit price is zero.
        val configurableItemData = rowEvents.currentContainer
            ?.findModuleOfType(ICModules.TYPE_ITEM_ORDER_AHEAD_CONFIGURABLE)
            ?.data as ICOrderAheadConfigurableItemData?
        val unitPrice: BigDecimal = if (configurableItemData != null) {
            // Unit price for the currently valid selections, as computed by the merger.
            configurableItemMerger.buildTotalsForValidSelections(
                state.selectedOptionItems,
                configurableItemData
            ).calculatedPrice
        } else {
            BigDecimal.ZERO
        }

        // The footer exists only after the updates block has stored the module; until then it is
        // None.
        val priceLineRenderModel: Option<ICConfigurableItemDetailFooterModel> = state.module?.let { module ->
            val moduleData: ICOrderAheadConfigurableItemData = module.data as ICOrderAheadConfigurableItemData
            // The total is unit price times stepper quantity. For example, 4.50 × 2 gives 9.00
            // before formatting. A zero quantity shows no total.
            val lastTotalPrice = if (state.lastQuantityState.isMoreThanZero) {
                val quantityState = state.lastQuantityState
                val lastTotalDisplayPrice = unitPrice.multiply(quantityState)
                ICCurrency.format(lastTotalDisplayPrice)
            } else {
                null
            }
            // The item is already in the cart when the unit configuration has a uuid
            val disabled = moduleData.unitConfiguration.uuid != null
            val qtyAttributes = moduleData.baseItem.qtyAttributes ?: ICV3QtyAttributes.EMPTY
            val enabled = !disabled
            // The stepper moves by the item's increment. Increment is enabled only below max and
            // decrement only above min, and the action callback applies no bounds of its own.
            val stepperModel = Stepper(
                quantity = state.lastQuantityState,
                minimumQuantity = BigDecimal.ZERO,
                quantitySuffix = qtyAttributes.localizedUnitString,
                onAction = context.eventCallback<Stepper.Action> { action ->
                    val updatedQuantity = when (action) {
                        Stepper.Action.Decrement -> state.lastQuantityState.subtract(qtyAttributes.increment)
                        Stepper.Action.Increment -> state.lastQuantityState.add(qtyAttributes.increment)
                    }

                    transition(
                        state.copy(
                            lastQuantityState = updatedQuantity
                        )
                    )
                },
                incrementEnabled = state.lastQuantityState < qtyAttributes.max,
                decrementEnabled = state.lastQuantityState > qtyAttributes.min
            )

            // An item already in the cart can be saved even at zero quantity, so an existing line
            // can be changed. A new item needs a positive quantity.
            val showAddToCartButton = state.lastQuantityState.isMoreThanZero || disabled
            // The label is chosen in this order: editing an existing cart unit, nothing in cart,
            // same quantity as in cart, zero quantity, and otherwise a quantity change. The zero
            // check uses BigDecimal equals, which also compares scale, while the quantity check
            // uses compareTo.
            val addToCartButtonStringRes: String = state.quantityInCart.let { uuidInCart ->
                when {
                    disabled -> resourceLocator.getString(R.string.ic__itemdetail_updateitem_save_changes)
                    uuidInCart == BigDecimal.ZERO -> resourceLocator.getString(R.string.ic__itemdetail_title_addtocart)
                    state.lastQuantityState.compareTo(uuidInCart) == 0 -> resourceLocator.getString(R.string.ic__itemdetail_additem_in_cart)
                    state.lastQuantityState.isZero -> resourceLocator.getString(R.string.ic__itemdetail_additem_remove)
                    else -> resourceLocator.getString(R.string.ic__itemdetail_title_changeqty)
                }
            }

            // If any section is invalid, the handler flags it and scrolls to the first one.
            // Otherwise it builds a single cart unit configuration from the valid selections and
            // passes it to the host.
            val addToCart = context.callback<Unit> {
                val invalidSections = validateOptions(state)
                if (invalidSections.isNotEmpty()) {
                    transition(
                        state.copy(
                            invalidOptions = invalidSections,
                            optionIdToScrollTo = invalidSections.firstOrNull()
                        )
                    )
                } else {
                    val quantity = state.lastQuantityState
                    // uuid is null for a new item and carries the existing unit when editing, so
                    // the same payload serves both adding and updating.
                    val update = state.module
                        ?.let {
                            it.data as ICOrderAheadConfigurableItemData
                        }?.let { module ->
                            val selections = configurableItemMerger.validator.getValidSelections(
                                state.selectedOptionItems,
                                module.configurableProducts.options
                            )

                            ICOrderAheadCartUnitConfiguration(
                                legacyItemId = module.baseItem.legacyId,
                                cartUnitConfigurations = listOf(
                                    ICCartItemUnitConfiguration(
                                        configurations = selections.map { option ->
                                            ICOrderAheadCartUnitComponentConfiguration(
                                                configOptionId = option.sectionKey,
                                                configOptionItemId = option.id
                                            )
                                        },
                                        uuid = module.unitConfiguration.uuid,
                                        quantity = quantity
                                    )
                                )
                            )
                        }

                    // Reached only when no module is stored. It logs the error and keeps the empty
                    // invalid set instead of saving.
                    val configurableItem: ICOrderAheadCartUnitConfiguration = if (update == null) {
                        ICLog.e("Configurable item cart payload was null")
                        return@callback transition(
                            state.copy(
                                invalidOptions = invalidSections
                            )
                        )
                    } else {
                        update
                    }

                    // The analytics price is the formatted unit price, not the quantity total.
                    val displayPrice = ICItemPriceAnalytics(price = ICCurrency.format(unitPrice))
                    val itemId = configurableItem.legacyItemId
                    // Only the source type and source value that are non-null become tracking
                    // parameters.
                    val trackingParams = listOfNotNull(
                        input.trackingSourceType?.let { ICTrackingParams.PARAM_SOURCE_TYPE to it },
                        input.trackingSourceValue?.let { ICTrackingParams.PARAM_SOURCE_VALUE to it }
                    ).toMap()
                    transition(
                        state.copy(
                            invalidOptions = invalidSections
                        ),
                        Effects {
                            // The cart write runs as an effect after the state transition. The
                            // quantity change goes from quantityInCart, which the updates block
                            // sets to zero, to the stepper quantity.
                            host.saveItemQuantity(
                                ICSaveItemQuantity.create(
                                    itemId = itemId,
                                    itemPriceAnalytics = displayPrice,
                                    quantityChange = ICQuantityChange(state.quantityInCart, quantity),
                                    itemAnalytics = ICConfigurableItemAnalytics(itemId, trackingParams),
                                    unitConfigurations = configurableItem.cartUnitConfigurations
                                )
                            )
                        }
                    )
                }
            }

            ICConfigurableItemDetailFooterModel(
                showQuantityPicker = enabled,
                stepper = stepperModel,
                totalText = lastTotalPrice,
                saveButtonLabel = addToCartButtonStringRes,
                isSaveEnabled = showAddToCartButton,
                onSaveSelected = addToCart
            )
        }.toOption()

        // Falls back to an empty item until the container provides the module.
        val item = configurableItemData?.baseItem ?: ICV3Item.EMPTY

        val scrollToOptionId = state.optionIdToScrollTo
        // The dialog is raised by the back callback. The positive action hides it and closes
        // through onCloseOrderAhead, while the negative action and a user dismissal only hide it.
        val dialog = when {
            state.showConfirmationDialog -> {
                val alert = Alert(
                    title = Alert.Label(
                        text = ResourceText(R.string.ic__order_ahead_dialog_title),
                        contentDescription = null
                    ),
                    description = Alert.Label(
                        text = ResourceText(R.string.ic__order_ahead_dialog_message),
                        contentDescription = null
                    ),
                    primaryAction = Alert.Action(
                        label = Alert.Label(
                            text = ResourceText(R.string.ic__order_ahead_dialog_positive),
                            contentDescription = null
                        ),
                        onSelected = context.callback<Unit> {
                            transition(
                                state.copy(showConfirmationDialog = false),
                                Effects { input.onCloseOrderAhead() }
                            )
                        }
                    ),
                    secondaryAction = Alert.Action(
                        label = Alert.Label(
                            text = ResourceText(R.string.ic__order_ahead_dialog_negative),
                            contentDescription = null
                        ),
                        onSelected = context.callback<Unit> {
                            transition(state.copy(showConfirmationDialog = false))
                        }
                    ),
                    tertiaryAction = null
                )
                ICDialogRenderModel.Shown(
                    state = alert,
                    onDialogDismissedByUser = context.callback<Unit> {
                        transition(state.copy(showConfirmationDialog = false))
                    }
                )
            }
            else -> ICDialogRenderModel.None
        }

        return Evaluation(
            output = ICConfigurableItemRenderModel(
                contentLce = content,
                containerRenderModel = rowEvents.gridRenderModel,
                baseItem = item,
                totalPrice = unitPrice,
                footerModel = priceLineRenderModel,
                firstErrorRowId = scrollToOptionId,
                onBackCallback = context.callback<Unit> {
                    // Ask for confirmation when a non-base option outside the initial configuration is selected
                    val shouldShowDialog = state.module?.let { module ->
                        val moduleData = module.data as ICOrderAheadConfigurableItemData
                        // Items in the starting configuration never trigger the dialog, and
                        // neither do options of the base selection type. Example: a sauce option
                        // with items X and Y, where X was in the cart configuration, yields [Y],
                        // so selecting Y shows the dialog and keeping X does not.
                        val initialStateItems = moduleData.unitConfiguration.componentConfigurations
                            .map { it.configOptionItemId }
                        val nonBaseProductOptions = moduleData.configurableProducts.options
                            .filter { it.type != ICOrderAheadConfigurableProductsOptionType.BASE_SELECTION }
                            .flatMap { configOption ->
                                configOption.items.filter { option ->
                                    option.id !in initialStateItems
                                }.map { it.id }
                            }
                        val isAnyNonBaseProductOptionSelected = !state.selectedOptionItems.values.flatten()
                            .none { option -> option.id in nonBaseProductOptions }
                        isAnyNonBaseProductOptionSelected
                    } ?: false

                    // With no stored module the dialog is skipped and the screen closes directly.
                    when {
                        shouldShowDialog -> transition(state.copy(showConfirmationDialog = true))
                        else -> transition(Effects(input.onCloseOrderAhead))
                    }
                },
                onScrolledToError = context.callback<Unit> {
                    // These are one-shot fields. The view reports that it has consumed them, and
                    // clearing them stops the same scroll or focus from repeating on the next
                    // render.
                    transition(state.copy(optionIdToScrollTo = null))
                },
                refocusA11yOnRowId = state.refocusA11yOnRowId,
                onConsumedA11yFocus = context.callback<Unit> {
                    transition(state.copy(refocusA11yOnRowId = null))
                },
                dialogRenderModel = dialog
            ),
            updates = context.updates {
                // Seeds the state from the container's configurable module. The stream key is the
                // constant Unit, so the stream is started once rather than on every evaluation,
                // and later evaluations do not overwrite the user's edits.
                if (rowEvents.currentContainer != null) {
                    rowEvents.currentContainer
                        ?.findModuleOfType(ICModules.TYPE_ITEM_ORDER_AHEAD_CONFIGURABLE)
                        ?.let { configurableItemModule ->
                            events(StartEventStream(Unit)) {
                                val moduleData: ICOrderAheadConfigurableItemData = configurableItemModule.data as ICOrderAheadConfigurableItemData
                                val expandedSections: Set<String> = when {
                                    // A new item (no uuid) opens every section; an item being
                                    // edited starts with all sections collapsed.
                                    moduleData.unitConfiguration.uuid == null -> moduleData.configurableProducts.options.map { it.id }.toSet()
                                    else -> emptySet()
                                }
                                // Example: component configurations (size, L), (sauce, X) and
                                // (sauce, Y) group to size → [L] and sauce → [X, Y].
                                val groupedConfigurations = moduleData.unitConfiguration.componentConfigurations.groupBy { it.configOptionId }
                                val selectedOptionItems = moduleData.configurableProducts.options
                                    .map { option ->
                                        val selections = groupedConfigurations[option.id]?.map { configuration ->
                                            configuration.configOptionItemId
                                        }

                                        // Existing selections take priority. Otherwise a base
                                        // selection option preselects all of its items, and any
                                        // other option starts empty.
                                        val selectedItems = when {
                                            selections?.isNotEmpty() == true -> option.id to option.items.filter { item ->
                                                item.id in selections
                                            }.map { toConfigurableItemOption(it, option) }
                                            option.type == ICOrderAheadConfigurableProductsOptionType.BASE_SELECTION -> {
                                                option.id to option.items.map {
                                                    toConfigurableItemOption(it, option)
                                                }
                                            }
                                            else -> option.id to emptyList()
                                        }
                                        selectedItems
                                    }
                                    .toMap()

                                // Quantity in cart is reset to zero, and the stepper starts at the
                                // item's minimum, or at one when the item has no quantity
                                // attributes.
                                transition(
                                    this@updates.state.copy(
                                        module = configurableItemModule,
                                        selectedOptionItems = selectedOptionItems,
                                        expandedSections = expandedSections,
                                        quantityInCart = BigDecimal.ZERO,
                                        lastQuantityState = moduleData.baseItem.qtyAttributes?.min ?: BigDecimal.ONE
                                    )
                                )
                            }
                        }
                }
            }
        )
    }

    /**
     * Screen parameters. containerPath keys both the child container and the product attribute
     * formula, the source type and value feed the save analytics, and the router and close lambda
     * handle navigation.
     */
    data class Input(
        val containerPath: String,
        val trackingSourceType: String?,
        val trackingSourceValue: String?,
        val trackingCollectionHubCategory: String?,
        val trackingCollectionHubLoadId: String?,
        val actionRouter: ICActionRouter,
        val onCloseOrderAhead: () -> Unit
    )
}
