/*
 * Turns one configurable order-ahead item module into the flat, ordered list of render models for
 * its screen, using the current selections, expanded sections and invalid options passed in as
 * input. The list starts with the item header, title, price and calorie row and a divider. Each
 * visible option then adds a header row, and an expanded single- or multi-selection option also
 * adds a row per item followed by a sub-section divider. A bottom divider closes the list. The
 * merger supplies totals and per-item prices, and the validator decides which options are visible.
 * Taps are wrapped into transitions that call the input's lambdas, so this formula keeps no state
 * and its output depends only on Input and the two collaborators.
 */
package com.instacart.client.orderahead.sectionprovider

import android.content.Context
import android.graphics.Typeface
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import com.instacart.client.api.orderahead.ICOrderAheadConfigurableItemData
import com.instacart.client.api.orderahead.ICOrderAheadConfigurableProductsOptionType
import com.instacart.client.api.orderahead.isAdditivePrice
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.orderahead.configurableitem.ICConfigurableItemMerger
import com.instacart.client.orderahead.configurableitem.ICConfigurableItemValidator
import com.instacart.client.orderahead.delegate.ICConfigurableItemHeaderRenderModel
import com.instacart.client.orderahead.delegate.ICConfigurableItemOption
import com.instacart.client.orderahead.delegate.ICConfigurableItemPriceCaloriesRowIdsRenderModel
import com.instacart.client.orderahead.delegate.ICConfigurableItemPriceCaloriesRowRenderModel
import com.instacart.client.orderahead.delegate.ICOptionTypeRowIdsRenderModel
import com.instacart.client.orderahead.delegate.ICOptionTypeRowRenderModel
import com.instacart.client.orderahead.delegate.OptionType
import com.instacart.client.orderahead.delegate.toConfigurableItemOption
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDivider
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.atoms.TextColor
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.icon.IconResourceImpl
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import java.math.BigDecimal

/**
 * Stateless, so each evaluation rebuilds the whole list from Input; the Context is used only to
 * format string resources.
 */
class ICConfigurableItemModuleGridFormula(
    private val applicationContext: Context,
    private val configurableItemValidator: ICConfigurableItemValidator,
    private val configurableItemMerger: ICConfigurableItemMerger
) : StatelessFormula<ICConfigurableItemModuleGridFormula.Input, List<Any>>() {

    /**
     * selectedOptionItems, expandedSections and invalidOptions are all keyed by option id, as the
     * lookups below show; isIdsEnabled switches the price row and item rows to their Ids model
     * variants and changes the highlight color of an unselected mandatory option.
     */
    data class Input(
        val module: ICComputedModule<ICOrderAheadConfigurableItemData>,
        val selectedOptionItems: Map<String, List<ICConfigurableItemOption>>,
        val expandedSections: Set<String>,
        val onHeaderSelected: (String) -> Unit,
        val onOptionSelected: (ICConfigurableItemOption) -> Unit,
        val invalidOptions: Set<String>,
        val isIdsEnabled: Boolean
    )

    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<List<Any>> {
        /**
         * The callbacks built later capture these local copies.
         */
        val input = input
        val context = context

        /**
         * Models are appended in display order, so the order of the steps below is the order on
         * screen.
         */
        val items = mutableListOf<Any>()
        val module = input.module

        // render item header
        val baseItem = module.data.baseItem
        /**
         * The header shows only the base item's image; the name goes in the title row.
         */
        val headerRenderModel = ICConfigurableItemHeaderRenderModel(image = baseItem.image)
        items.add(headerRenderModel)

        // render item title
        val orderAheadItemDetails = configurableItemMerger.buildTotalsForValidSelections(
            selectedOptionItems = input.selectedOptionItems,
            moduleData = module.data
        )
        items.add(
            RowBuilder(
                R.style.ds_body_large_1,
                R.style.ds_body_large_2,
                R.style.ds_body_medium_2,
                TextColor.PRIMARY
            ).apply {
                // When the merger reports valid selections, they are passed to leading() after the
                // name; otherwise the name is shown alone.
                if (orderAheadItemDetails.selectedOptions.isNotEmpty()) {
                    leading(
                        label(
                            text = module.data.baseItem.name,
                            fontStyleOverride = R.font.ds_semibold
                        ),
                        orderAheadItemDetails.selectedOptions
                    )
                } else {
                    leading(
                        label(
                            text = module.data.baseItem.name,
                            fontStyleOverride = R.font.ds_semibold
                        )
                    )
                }
            }.build("title and selections")
        )

        // render price and calorie row
        val priceDetails = orderAheadItemDetails.priceDetails
        val price = priceDetails.price
        val fullPrice = priceDetails.fullPrice
        /**
         * Calories show only when the total is above zero; a total of zero or below hides them.
         */
        val hasCalories = orderAheadItemDetails.totalCalories > 0

        val priceText = buildSpannedString {
            inSpans(StyleSpan(Typeface.BOLD)) {
                append(price)
            }
        }
        /**
         * A null fullPrice gives no struck-through text, and fullPriceVisible below is false;
         * otherwise it is drawn at 90% size with a strikethrough next to the bold price.
         */
        val fullPriceText = fullPrice?.let {
            buildSpannedString {
                inSpans(RelativeSizeSpan(0.9f)) {
                    inSpans(StrikethroughSpan()) {
                        append(it)
                    }
                }
            }
        }

        /**
         * The model is picked from two flags, calories present and isIdsEnabled. Both model types
         * take the same arguments, and without calories the text is null and the visibility flag
         * false.
         */
        val caloriesRowRenderModel = if (hasCalories) {
            val calories = applicationContext.getString(
                R.string.ic__order_ahead_calories,
                orderAheadItemDetails.totalCalories
            )
            if (input.isIdsEnabled) {
                ICConfigurableItemPriceCaloriesRowIdsRenderModel(
                    priceText = priceText,
                    fullPriceText = fullPriceText,
                    fullPriceVisible = fullPrice != null,

                    caloriesText = calories,
                    caloriesVisible = hasCalories
                )
            } else {
                ICConfigurableItemPriceCaloriesRowRenderModel(
                    priceText = priceText,
                    fullPriceText = fullPriceText,
                    fullPriceVisible = fullPrice != null,

                    caloriesText = calories,
                    caloriesVisible = hasCalories
                )
            }
        } else {
            if (input.isIdsEnabled) {
                ICConfigurableItemPriceCaloriesRowIdsRenderModel(
                    priceText = priceText,
                    fullPriceText = fullPriceText,
                    fullPriceVisible = fullPrice != null,

                    caloriesText = null,
                    caloriesVisible = hasCalories
                )
            } else {
                ICConfigurableItemPriceCaloriesRowRenderModel(
                    priceText = priceText,
                    fullPriceText = fullPriceText,
                    fullPriceVisible = fullPrice != null,

                    caloriesText = null,
                    caloriesVisible = hasCalories
                )
            }
        }

        items.add(caloriesRowRenderModel)

        /**
         * The module id is part of the key, so each module gets its own divider key.
         */
        items.add(ICDividerRenderModel.Section("item header divider${module.id}"))

        // render options
        module.data.configurableProducts.options.forEach { option ->
            // only show the options that have the required parent items selected
            val showOption = option.type != ICOrderAheadConfigurableProductsOptionType.BASE_SELECTION &&
                configurableItemValidator.optionMeetsRequirements(
                    selectedOptions = input.selectedOptionItems.values.flatten(),
                    option = option
                )

            // Base-selection options never get their own section, and the other options appear
            // only when the validator approves them against the selected items of every option,
            // flattened into one list.
            if (!showOption) {
                return@forEach
            }

            // render option header
            val optionExpanded = option.id in input.expandedSections
            // An option with no entry in the map counts as having nothing selected.
            val selectedItems = input.selectedOptionItems.get(option.id).orEmpty()
            val selectedBgColor: Int
            // With nothing selected, the subtitle is a prompt: "choose one" for a mandatory
            // option, or the multi-option string with the item count (for example 4 items gives
            // the string formatted with 4). Once something is selected, it summarises the choices
            // instead.
            val subTitleText = if (selectedItems.isEmpty()) {
                // Only an unselected mandatory option gets a highlight color: detrimental when it
                // is in invalidOptions, otherwise a brand color that depends on isIdsEnabled. All
                // other cases use grayscale 50.
                selectedBgColor = if (option.mandatory) {
                    if (option.id in input.invalidOptions) {
                        R.color.ds_system_detrimental_dark
                    } else {
                        if (input.isIdsEnabled) {
                            R.color.ds_brand_primary_regular
                        } else {
                            R.color.ds_brand_highlight_regular
                        }
                    }
                } else {
                    R.color.ds_system_grayscale_50
                }

                if (option.mandatory) {
                    applicationContext.getString(R.string.ic__order_ahead_sub_header_choose_one)
                } else {
                    applicationContext.getString(
                        R.string.ic__order_ahead_sub_header_multi_option,
                        option.items.size
                    )
                }
            } else {
                selectedBgColor = R.color.ds_system_grayscale_50
                // Item prices are merged against the selections of all options, not just this one,
                // so the displayed price can depend on choices made elsewhere.
                val selectedOptionItems = input.selectedOptionItems.values.flatten()

                // Three or more selections collapse into a count plus a summed price. For example,
                // items priced 0.50, 1.00 and 0 give 3 and the text for 1.50, always built as
                // additive. Fewer selections are listed one by one.
                if (selectedItems.size >= 3) {
                    // The fold starts from BigDecimal.ZERO and adds each merged item price, so the
                    // sum keeps exact decimal values.
                    val price = selectedItems.fold(BigDecimal.ZERO, { costTotal, item ->
                        val itemCost = configurableItemMerger.mergeOptionAttributes(
                            optionItem = item.optionItem,
                            selectedOptionItems = selectedOptionItems
                        ).price
                        costTotal.add(itemCost)
                    })

                    applicationContext.getString(R.string.ic__order_ahead_sub_header_consolidated,
                        selectedItems.size,
                        configurableItemMerger.buildPriceText(price, true)
                    )
                } else {
                    // joinToString's default ", " separator gives text such as "name1price1,
                    // name2price2", where each price text uses that item's own additive flag.
                    selectedItems.joinToString {
                        val itemPriceDetails = configurableItemMerger.mergeOptionAttributes(
                            optionItem = it.optionItem,
                            selectedOptionItems = selectedOptionItems
                        )

                        val priceText = configurableItemMerger.buildPriceText(
                            price = itemPriceDetails.price,
                            isAdditivePrice = it.optionItem.isAdditivePrice()
                        )

                        "${it.optionItem.name}$priceText"
                    }
                }
            }

            val headerRowRenderModel = RowBuilder(
                R.style.ds_body_medium_1,
                R.style.ds_body_medium_2,
                R.style.ds_body_small_2,
                TextColor.PRIMARY
            ).apply {
                // The accessibility text states whether the section is expanded and reads both the
                // option name and the subtitle.
                val contentDescription = applicationContext.getString(
                    if (optionExpanded) {
                        R.string.ic__order_ahead_a11y_option_header_expanded
                    } else {
                        R.string.ic__order_ahead_a11y_option_header_collapsed
                    },
                    option.name, subTitleText
                )
                // An empty subtitle would leave a blank second label, so only the name is shown
                // then.
                if (subTitleText.isNotEmpty()) {
                    leading(
                        label(option.name),
                        label(subTitleText, TextColor.toTextColor(ResourceColor(selectedBgColor))),
                        contentDescription = contentDescription
                    )
                } else {
                    leading(label(option.name), contentDescription)
                }
                // The chevron points up when the section is expanded. Tapping it calls
                // onHeaderSelected with this option's id inside a transition, and the id in the
                // callback key keeps each header's callback separate.
                trailing(text = null, contentDescription = null, option = Row.TrailingOption.Icon(
                    if (optionExpanded) {
                        IconResourceImpl(R.drawable.ds_chevron_up)
                    } else {
                        IconResourceImpl(R.drawable.ds_chevron_down)
                    },
                    onSelected = context.callback("Selection callback: ${option.id}") {
                        transition { input.onHeaderSelected(option.id) }
                    }
                ))
            }.build(option.id)
            items.add(headerRowRenderModel)

            // render option items
            if (optionExpanded) {
                // Only single- and multi-selection options render item rows; any other type shows
                // just its header, even when expanded.
                when (option.type) {
                    ICOrderAheadConfigurableProductsOptionType.SINGLE_SELECTION,
                    ICOrderAheadConfigurableProductsOptionType.MULTI_SELECTION -> {
                        val renderModels = mutableListOf<Any>()

                        option.items.forEach {
                            // Each item's price, full price, calories and deal flag come from
                            // merging it with all current selections.
                            val itemPriceDetails = configurableItemMerger.mergeOptionAttributes(
                                optionItem = it,
                                selectedOptionItems = input.selectedOptionItems.values.flatten()
                            )

                            // Positive extra calories are folded into the display name through the
                            // additional-calories string; otherwise the plain item name is used.
                            val calories = if (itemPriceDetails.calories > 0) {
                                applicationContext.getString(
                                    R.string.ic__order_ahead_additional_calories,
                                    it.name,
                                    itemPriceDetails.calories
                                )
                            } else {
                                it.name
                            }

                            // An item is selected when its id matches any selected entry stored
                            // under this option's id.
                            val isSelected = input.selectedOptionItems.get(option.id).orEmpty().any { selectedOption ->
                                selectedOption.id == it.id
                            }
                            // toConfigurableItemOption gives the base option; its
                            // id, sectionKey, isAdditivePrice and optionItem are copied into the
                            // option built below, and display name, selection, price and deal come
                            // from this screen's state instead.
                            val baseOption = toConfigurableItemOption(it, option)

                            // This val shadows the outer option from the next line on, so
                            // option.id below is the item option's id. Inside this initializer,
                            // option.type still refers to the outer option, which decides SINGLE
                            // or MULTI. Items are always enabled here.
                            val option = ICConfigurableItemOption(
                                id = baseOption.id,
                                sectionKey = baseOption.sectionKey,
                                displayName = calories,
                                isSelected = isSelected,
                                isEnabled = true,
                                price = itemPriceDetails.price,
                                fullPrice = itemPriceDetails.fullPrice,
                                isAdditivePrice = baseOption.isAdditivePrice,
                                deal = itemPriceDetails.isDeal,
                                type = if (option.type == ICOrderAheadConfigurableProductsOptionType.SINGLE_SELECTION) {
                                    OptionType.SINGLE
                                } else {
                                    OptionType.MULTI
                                },
                                optionItem = baseOption.optionItem
                            )

                            // The callback key uses the item option's id. The Boolean from the row
                            // is ignored, and the option built above is handed to onOptionSelected
                            // inside a transition.
                            val eventListener = context.eventCallback("option callback: ${option.id}") { _: Boolean ->
                                transition { input.onOptionSelected(option) }
                            }

                            // Both model classes receive the same fields; isIdsEnabled only picks
                            // the class.
                            val optionRenderModel = if (input.isIdsEnabled) {
                                ICOptionTypeRowIdsRenderModel(
                                    id = option.id,
                                    sectionKey = option.sectionKey,
                                    displayName = option.displayName,
                                    isSelected = option.isSelected,
                                    isEnabled = option.isEnabled,
                                    price = option.price,
                                    fullPrice = option.fullPrice,
                                    isAdditivePrice = option.isAdditivePrice,
                                    deal = option.deal,
                                    type = option.type,
                                    optionItem = option.optionItem,
                                    onSelected = eventListener
                                )
                            } else {
                                ICOptionTypeRowRenderModel(
                                    id = option.id,
                                    sectionKey = option.sectionKey,
                                    displayName = option.displayName,
                                    isSelected = option.isSelected,
                                    isEnabled = option.isEnabled,
                                    price = option.price,
                                    fullPrice = option.fullPrice,
                                    isAdditivePrice = option.isAdditivePrice,
                                    deal = option.deal,
                                    type = option.type,
                                    optionItem = option.optionItem,
                                    onSelected = eventListener
                                )
                            }

                            renderModels.add(optionRenderModel)
                        }

                        // render divider
                        renderModels.add(ICDividerRenderModel.SubSection("option-item-divider-${option.id}"))

                        // Item rows and their closing sub-section divider are appended together,
                        // after the option's header.
                        items.addAll(renderModels)
                    }
                    else -> {}
                }
            }
        }

        // drop a trailing sub-section divider before the bottom divider
        if (items.lastOrNull() is ICDividerRenderModel.SubSection) {
            // A sub-section divider is last only when the last visible option was expanded and
            // rendered items. It is removed so it does not sit directly above the bottom divider.
            items.removeAt(items.lastIndex)
        }

        /**
         * The bottom divider is always added, even when no option section is shown.
         */
        items.add(ICDivider("bottom divider", 1, R.color.ds_system_grayscale_20))
        /**
         * No state or side effects are produced; the list is the whole output.
         */
        return Evaluation(items)
    }
}
