/*
 * Turns one Review checkout step into the ordered list of render models a recycler shows for it.
 * The list starts with an image header. If the step is expanded, it continues with either loading
 * rows or description text plus item rows grouped by retailer, and then a spacer. Every step ends
 * with a divider. Taps inside the models are routed through callbacks to stepActions, to
 * reviewActions' relay and analytics, or to the relay held by the step factory. The two
 * instruction label actions are built once and reused on every rebuild.
 */
package com.instacart.client.checkout.v3.review

import android.content.Context
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.checkout.v3.ICCheckoutItemKey
import com.instacart.client.api.checkout.v3.actions.ICCheckoutLabelAction
import com.instacart.client.api.checkout.v3.modules.ICCheckoutReviewModuleData
import com.instacart.client.checkout.ui.ICCheckoutCaretRenderer
import com.instacart.client.checkout.ui.ICCheckoutFormattedTextAdapterDelegate
import com.instacart.client.checkout.ui.ICCheckoutStepFactory
import com.instacart.client.checkout.ui.ICCheckoutStepImageHeaderAdapterDelegate
import com.instacart.client.checkout.v3.ICCheckoutIntent
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.ICCheckoutStepActionDelegate
import com.instacart.client.checkout.v3.ICCheckoutStepModelBuilder
import com.instacart.client.checkout.v3.ICCheckoutV3Relay
import com.instacart.client.core.recycler.delegate.ICDividerAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICTextDelegate
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import java.math.BigDecimal

/**
 * The context is read only while the property initialisers run, to load the two action labels. The
 * relay is used only to create the step factory.
 */
class ICCheckoutReviewModelBuilder(
    context: Context,
    val stepActions: ICCheckoutStepActionDelegate,
    val reviewActions: ICReviewActionDelegate,
    relay: ICCheckoutV3Relay
) : ICCheckoutStepModelBuilder<ICCheckoutStep.Review> {
    /**
     * Lets the caller pick this builder: it returns true only for ICCheckoutStep.Review instances.
     */
    override fun isForObject(data: Any): Boolean = data is ICCheckoutStep.Review

    /**
     * Shown on items whose instructions are blank. It shares the same "checkout/edit_instruction"
     * action as editInstructionAction and differs only in its label and icon.
     */
    private val addInstructionAction: ICCheckoutLabelAction = ICCheckoutLabelAction(
        label = context.getString(R.string.ic__checkout_v3_action_add_instruction),
        action = ICAction("checkout/edit_instruction"),
        icon = "note"
    )

    /**
     * Shown instead of addInstructionAction once an item already has non-blank instructions.
     */
    private val editInstructionAction: ICCheckoutLabelAction = ICCheckoutLabelAction(
        label = context.getString(R.string.ic__checkout_v3_action_edit_instruction),
        action = ICAction("checkout/edit_instruction"),
        icon = "noteFilled"
    )

    /**
     * Supplies the loading rows and the relay that formatted-text link taps are posted to.
     */
    private val stepFactory = ICCheckoutStepFactory(relay)

    /**
     * currentIndex is this step's position and activeIndex is the position of the active step. A
     * collapsed step yields exactly two entries, the header and the closing divider. An expanded
     * step adds its body rows between those two.
     */
    override fun buildCheckoutStep(
        step: ICCheckoutStep.Review,
        currentIndex: Int,
        activeIndex: Int,
        isExpanded: Boolean
    ): List<Any> {
        // Copied into locals so the click lambdas built below capture these values rather than
        // reading the properties later.
        val stepFactory = stepFactory
        return buildList {
            val stepActions = this@ICCheckoutReviewModelBuilder.stepActions

            // True only for a step before the active one that is confirmed or cannot be edited.
            // For example, currentIndex 1, activeIndex 3, no confirmedValue and editable gives
            // false, so the collapsed header is drawn at half alpha.
            val isCompleted = activeIndex > currentIndex && (step.confirmedValue != null || step.module.isEditable.not())
            // When expanded, the caret shows only if the step is complete or optional. When
            // collapsed, steps at or before the active one show a collapsed caret. Later steps
            // hide it.
            val caretState = when {
                isExpanded -> {
                    if (step.isComplete || step.module.isOptional) {
                        ICCheckoutCaretRenderer.CaretState.EXPANDED
                    } else {
                        ICCheckoutCaretRenderer.CaretState.INVISIBLE
                    }
                }
                currentIndex <= activeIndex -> ICCheckoutCaretRenderer.CaretState.COLLAPSED
                else -> ICCheckoutCaretRenderer.CaretState.INVISIBLE
            }
            // The header is added in every state, using expandedTitle while expanded. It is
            // enabled only for editable steps that are expanded or not after the active step.
            add(
                ICCheckoutStepImageHeaderAdapterDelegate.RenderModel(
                    id = "image_header ${step.id}",
                    title = if (isExpanded) step.module.expandedTitle else step.module.title,
                    icon = step.icon,
                    caretRenderModel = ICCheckoutCaretRenderer.RenderModel(step.id, caretState),
                    isExpanded = isExpanded,
                    isClickable = step.module.isEditable,
                    isEnabled = step.module.isEditable && (isExpanded || currentIndex <= activeIndex),
                    imageUrls = step.module.retailerItems
                        .flatMap { retailerItems ->
                            retailerItems.items.mapNotNull { suggestion ->
                                suggestion.image.url.takeIf {
                                    // Thumbnails come only from items whose quantity in the step
                                    // metadata is above zero. Items with zero quantity, or with no
                                    // image URL, yield null and are dropped by mapNotNull.
                                    step.getItemMetadata(retailerItems.retailer.id, suggestion.id).itemQuantity.value > BigDecimal.ZERO
                                }
                            }
                        },
                    headerContentDescription = if (step.module is ICCheckoutReviewModuleData) {
                        // A header content description is set only when the module is an
                        // ICCheckoutReviewModuleData.
                        R.string.ic__checkout_v3_review_header_description
                    } else {
                        null
                    },
                    alpha = if (!(isExpanded || isCompleted)) 0.5f else 1f,
                    onClick = { stepActions.onHeaderClick(step) }
                )
            )
            // Everything up to the closing divider is built only for the expanded step.
            if (isExpanded) {
                when {
                    // While loading, the factory's loading rows replace the description and items,
                    // but the 8dp bottom spacer is still added after them.
                    step.loadingState.isLoading -> addAll(stepFactory.defaultLoading(step))
                    else -> {
                        // Optional rich description. Actions tapped inside it are posted as
                        // PerformGeneralAction through the step factory's relay.
                        step.module.formattedDescription?.let {
                            add(
                                ICCheckoutFormattedTextAdapterDelegate.RenderModel(
                                    id = "formatted text ${step.id}",
                                    text = it,
                                    functions = ICCheckoutFormattedTextAdapterDelegate.Functions({ action -> stepFactory.relay.postIntent(ICCheckoutIntent.PerformGeneralAction(action)) })
                                )
                            )
                            // A transparent 8dp gap separates the formatted text from what
                            // follows.
                            add(
                                ICSpaceAdapterDelegate.RenderModel(
                                    id = "formatted text space ${step.id}",
                                    width = Dimension.Dp(0),
                                    height = Dimension.Dp(8),
                                    color = R.color.ic__transparent
                                )
                            )
                        }

                        // Each plain description line is followed by a 4dp gap. The index in both
                        // ids keeps the rows distinct even when two lines have the same text.
                        step.module.descriptionLines.forEachIndexed { index, descriptionLine ->
                            add(
                                ICTextDelegate.RenderModel(
                                    id = "description line$index ${step.id}",
                                    text = descriptionLine
                                )
                            )
                            add(
                                ICSpaceAdapterDelegate.RenderModel(
                                    id = "space$index ${step.id}",
                                    width = Dimension.Dp(0),
                                    height = Dimension.Dp(4),
                                    color = R.color.ic__transparent
                                )
                            )
                        }

                        // Item rows are collected in their own list and appended after the
                        // description rows.
                        val itemRows = buildList<Any> {
                            step.module.retailerItems.forEach { retailerItems ->
                                if (retailerItems.items.isEmpty()) return@forEach
                                // Combines the step id and the retailer id. Item row ids extend
                                // it, so the same item listed under two retailers still gets two
                                // distinct ids.
                                val retailerRowId = "${step.id} ${retailerItems.retailer.id}"
                                add(
                                    ICTextDelegate.RenderModel(
                                        id = "title $retailerRowId",
                                        text = retailerItems.retailer.name,
                                        textSizeSp = 16f,
                                        isBold = true
                                    )
                                )
                                add(
                                    ICSpaceAdapterDelegate.RenderModel(
                                        id = "space $retailerRowId",
                                        width = Dimension.Dp(0),
                                        height = Dimension.Dp(8),
                                        color = R.color.ic__transparent
                                    )
                                )
                                // For each item: one item row, then a divider unless the item is
                                // the last one.
                                retailerItems.items.forEachIndexed { index, item ->
                                    val itemRowId = "${item.id} $retailerRowId"
                                    // Looked up by retailer id and item id. It supplies the
                                    // quantity, instructions and replacement choice used below.
                                    val itemMetaData = step.getItemMetadata(retailerItems.retailer.id, item.id)
                                    val actions = when {
                                        // Only items listed as having editable instructions get an
                                        // action. Empty or whitespace-only instructions give
                                        // "add", anything else gives "edit".
                                        retailerItems.idsOfEditableInstructionsItems.contains(item.id) -> {
                                            val labelAction = if (itemMetaData.instructions.isBlank()) {
                                                addInstructionAction
                                            } else {
                                                editInstructionAction
                                            }
                                            listOf(labelAction)
                                        }
                                        else -> emptyList()
                                    }
                                    // Image taps forward the item's clickAction, if it has one.
                                    // Action taps post PerformAction with a key holding the
                                    // retailer, the item and the instructions as they were when
                                    // this list was built. Quantity changes are tracked as
                                    // "change_quantity" before ItemQuantityUpdate is posted.
                                    add(
                                        ICCheckoutItemRenderModel(
                                            id = itemRowId,
                                            item = item,
                                            iconUrl = item.image.url.orEmpty(),
                                            title = item.name,
                                            instructions = itemMetaData.instructions,
                                            replacementText = itemMetaData.replacement?.replacementPolicy.let {
                                                // The replacement policy keys the module's content
                                                // map. If no content is found, the label is null and
                                                // replacementText ends up empty through orEmpty.
                                                val replacementContent = step.module.replacementPolicyContent[it]
                                                val label = replacementContent?.optionText
                                                // For "users_choice" the chosen replacement's name
                                                // is appended to the label. If either the label or
                                                // the name is null, only the label is used.
                                                val replacementItemName = itemMetaData.replacement?.replacementItemName
                                                // For example, label "Choose replacement" with item
                                                // name "Oat milk" gives "Choose replacement Oat
                                                // milk.", with the period added here.
                                                if (it == "users_choice" && label != null && replacementItemName != null) {
                                                    "$label $replacementItemName."
                                                } else {
                                                    // The label alone may be null. The orEmpty after
                                                    // this block turns that into an empty string.
                                                    label
                                                }
                                            }.orEmpty(),
                                            price = item.pricing.price.orEmpty(),
                                            quantityPicker = step.quantityTypeFactory.pickerState(item, itemMetaData.itemQuantity),
                                            actions = actions,
                                            functions = ICCheckoutItemRenderModel.Functions(
                                                onImageClick = {
                                                    item.clickAction?.let { clickAction ->
                                                        reviewActions.relay.onAction(clickAction)
                                                    }
                                                },
                                                onActionClick = { action ->
                                                    val checkoutItemKey = ICCheckoutItemKey(
                                                        retailer = retailerItems.retailer,
                                                        item = item,
                                                        instructions = itemMetaData.instructions
                                                    )
                                                    reviewActions.relay.postIntent(ICCheckoutIntent.PerformAction(action, checkoutItemKey))
                                                },
                                                onQuantityChange = { quantity ->
                                                    reviewActions.analyticsService.trackStepEvent(step, "change_quantity")
                                                    reviewActions.relay.postIntent(ICCheckoutIntent.ItemQuantityUpdate(item, quantity))
                                                }
                                            )
                                        )
                                    )

                                    // only add a divider if we're not the last item
                                    if (index < retailerItems.items.size - 1) {
                                        // For three items, dividers with 16dp side margins are
                                        // added after indexes 0 and 1 only.
                                        add(
                                            ICDividerAdapterDelegate.RenderModel(
                                                id = "divider $itemRowId",
                                                horizontalMarginDp = 16
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        // Placed after any formatted text and description lines.
                        addAll(itemRows)
                    }
                }
                // An 8dp transparent spacer closes the expanded body, whether that body is loading
                // rows or content.
                add(
                    ICSpaceAdapterDelegate.RenderModel(
                        id = "space ${step.id}",
                        width = Dimension.Dp(0),
                        height = Dimension.Dp(8),
                        color = R.color.ic__transparent
                    )
                )
            }
            // Appended for every step, expanded or not, so each step's list ends with a full-width
            // divider.
            add(
                ICDividerAdapterDelegate.RenderModel(
                    id = "divider ${step.id}"
                )
            )
        }
    }
}
