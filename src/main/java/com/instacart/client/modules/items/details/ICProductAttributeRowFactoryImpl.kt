/*
 * Turns product attribute data (details, warnings, nutrition facts and a disclaimer) into one
 * ordered, flat list of row models for a list adapter. createDetailsRows does all the work: it
 * returns nothing when there is nothing to show, and otherwise adds optional card framing, an
 * information row, nutrition rows and a disclaimer row. The useNewLayout argument picks between
 * two ways of drawing the nutrition block and the disclaimer. The feature flag cache picks which
 * information model class is used. Expansion state is not held here: callers pass the flags and
 * click callbacks, so a toggle only shows after the list is built again.
 */
package com.instacart.client.modules.items.details

import android.content.Context
import com.instacart.client.api.item.details.ICProductAttributeData
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.itemdetail.fullscreen.nutrition.ICNutritionRow
import com.instacart.client.itemdetail.fullscreen.nutrition.ids.ICNutritionHeaderRowRenderModelIds
import com.instacart.client.itemdetail.fullscreen.nutrition.ids.ICNutritionRowDelegateFactoryIds
import com.instacart.client.itemdetail.model.ICItemDisclaimerModel
import com.instacart.client.itemdetail.model.ICItemSectionHeaderModel
import com.instacart.client.itemdetails.ICItemDetailIdsFeatureFlagCache
import com.instacart.client.modules.views.ICGeneralRowFactory
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDivider
import com.instacart.design.atoms.Dimension
import com.instacart.design.row.RowBuilder
import kotlin.math.roundToInt

/**
 * Context is only used to read string resources, and rowFactory only supplies the card shadow
 * rows; the flag cache is read again on every build.
 */
internal class ICProductAttributeRowFactoryImpl(
    private val context: Context,
    private val rowFactory: ICGeneralRowFactory,
    private val itemDetailIdsFeatureFlagCache: ICItemDetailIdsFeatureFlagCache
) : ICProductAttributeRowFactory {

    /**
     * The list is rendered top to bottom, so the order of the add calls is the order on screen;
     * the mixed model types explain the List<Any> result.
     */
    fun createDetailsRows(
        moduleId: String,
        config: ICProductAttributeSectionConfig,
        data: ICProductAttributeData,
        showCardShadow: Boolean,
        isDetailsExpanded: Boolean,
        isProp65Expanded: Boolean,
        useNewLayout: Boolean,
        onDetailsExpandClicked: () -> Unit,
        onProp65ExpandClicked: () -> Unit
    ): List<Any> {
        val nutrition = data.nutrition
        // Blank bodies are dropped before the emptiness check, so a product whose details are all
        // blank counts as having no details.
        val details = data.details.filter { it.body.isNotBlank() }
        val disclaimer = nutrition.disclaimer
        // When all four sources are empty, not even the card shadows are returned; warnings alone
        // are enough to build the card.
        if (details.isEmpty() && nutrition.nutrients.isEmpty() && disclaimer.isBlank() && data.warningDetails.isEmpty()) {
            return emptyList()
        }

        return buildList {
            // The 8dp top margin and shadow pair with the bottom shadow at the end; both use the
            // same flag, so the card always opens and closes together.
            if (showCardShadow) {
                add(
                    ICSpaceAdapterDelegate.RenderModel(
                        id = "$moduleId-top-margin",
                        width = Dimension.Dp(0),
                        height = Dimension.Dp(8),
                        color = R.color.ic__background
                    )
                )
                add(rowFactory.createTopCardShadow())
            }
            // Warnings alone also produce this row; for example, no details but one warning gives
            // a row with empty paragraphs and one warning paragraph.
            if (details.isNotEmpty() || data.warningDetails.isNotEmpty()) {
                add(
                    if (itemDetailIdsFeatureFlagCache.isIdsEnabled) {
                        ICItemInformationRenderModelIds(
                            data = ICItemInformationRenderModelIds.Data(
                                paragraphs = details,
                                warningParagraphs = data.warningDetails,
                                isDetailsExpanded = isDetailsExpanded,
                                isProp65Expanded = isProp65Expanded
                            ),
                            onViewMoreSelected = onDetailsExpandClicked,
                            onProp65ExpandClicked = onProp65ExpandClicked
                        )
                    } else {
                        ICItemInformationModel(
                            data = ICItemInformationModel.Data(
                                paragraphs = details,
                                warningParagraphs = data.warningDetails,
                                isDetailsExpanded = isDetailsExpanded,
                                isProp65Expanded = isProp65Expanded
                            ),
                            onViewMoreSelected = onDetailsExpandClicked,
                            onProp65ExpandClicked = onProp65ExpandClicked
                        )
                    }
                )
            }

            // Serving size, servings and calories are ignored unless at least one nutrient exists;
            // the disclaimer is checked separately below.
            if (nutrition.nutrients.isNotEmpty()) {
                // In the new layout a single header row carries every summary label, followed by
                // the nutrient rows and a closing divider.
                if (useNewLayout) {
                    add(
                        ICNutritionHeaderRowRenderModelIds(
                            nutritionLabel = config.headerText,
                            servingSizeLabel = context.getString(R.string.ic__product_text_serving_size, nutrition.servingSize),
                            servingsLabel = context.getString(R.string.ic__product_text_servings_per_container, nutrition.servingsPerContainer),
                            amountPerServingLabel = context.getString(R.string.ic__product_text_amount_per_serving),
                            caloriesLabel = nutrition.calories
                                .takeUnless { it.isBlank() }
                                ?.let { context.getString(R.string.ic__product_text_calories) + " " + it.toDouble().roundToInt() },
                            dailyValueLabel = context.getString(R.string.ic__product_text_daily_value),
                        )
                    )

                    // Each nutrient is level 0, and its subcategories follow it directly at level
                    // 1.
                    nutrition.nutrients.forEach {
                        add(ICNutritionRowDelegateFactoryIds(it.label, 0, it.pctDailyValue, it.total))
                        it.subcategories.forEach {
                            add(ICNutritionRowDelegateFactoryIds(it.label, 1, it.pctDailyValue, it.total))
                        }
                    }

                    // A 6dp divider, inset 18dp on each side, closes the nutrition block in the
                    // new layout only.
                    add(
                        ICDivider(
                            size = Dimension.Dp(6),
                            foregroundResource = R.color.ds_brand_secondary_dark,
                            startMargin = Dimension.Dp(18),
                            endMargin = Dimension.Dp(18)
                        )
                    )

                } else {
                    // The old layout uses a tall section header, then separate rows for serving
                    // size, servings per container and the amount-per-serving caption.
                    add(
                        ICItemSectionHeaderModel(
                            columnHorizontalGravity = config.nutritionAndDetailsAlignment,
                            label = config.headerText,
                            isTallHeaderShown = true
                        )
                    )
                    add(
                        ICNutritionRow(
                            label = null,
                            level = 0,
                            percentage = null,
                            value = context.getString(R.string.ic__product_text_serving_size, nutrition.servingSize)
                        )
                    )
                    add(ICNutritionRow(
                        label = null,
                        level = 0,
                        percentage = null,
                        value = context.getString(R.string.ic__product_text_servings_per_container, nutrition.servingsPerContainer)
                    ))
                    add(
                        ICNutritionRow(
                            label = context.getString(R.string.ic__product_text_amount_per_serving),
                            level = 0,
                            percentage = null,
                            value = null,
                        )
                    )
                    // Unlike the new layout, this row is simply left out when calories are blank.
                    // Non-blank values are rounded the same way.
                    if (nutrition.calories.isNotBlank()) {
                        add(
                            ICNutritionRow(
                                label = context.getString(R.string.ic__product_text_calories) + " " + nutrition.calories.toDouble().roundToInt(),
                                level = 0,
                                percentage = null,
                                value = ""
                            )
                        )
                    }
                    // This flattens nutrients the same way as the new layout, with ICNutritionRow
                    // in place of the Ids rows.
                    nutrition.nutrients.forEach {
                        add(ICNutritionRow(it.label, 0, it.pctDailyValue, it.total))
                        it.subcategories.forEach {
                            add(ICNutritionRow(it.label, 1, it.pctDailyValue, it.total))
                        }
                    }
                }
            }

            // The new layout draws the disclaimer as a small-label row with the text as its
            // leading content; the old layout uses ICItemDisclaimerModel.
            if (disclaimer.isNotBlank()) {
                val disclaimerModel = ICItemDisclaimerModel(body = disclaimer)
                if (useNewLayout) {
                    val builder = RowBuilder(R.style.ds_label_small, R.style.ds_label_small)
                    builder.leading(disclaimer)
                    add(builder.build(""))
                } else {
                    add(disclaimerModel)
                }
            }

            // This closes the card opened by the top shadow.
            if (showCardShadow) {
                add(rowFactory.createBottomCardShadow())
            }
        }
    }

}
