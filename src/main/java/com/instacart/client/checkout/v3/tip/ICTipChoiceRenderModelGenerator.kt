/*
 * Turns an ICTipChoiceState into the render model for the tip-choice screen. toRenderModel builds
 * a flat row list of description lines, an optional spacer and one row per tip with dividers
 * between them, marking the row whose data matches the selected tip. Row taps, custom-amount
 * edits, up navigation, save, initial load and back press are all forwarded to the relays on
 * ICTipChoiceStateEvents. On the first load it also works out which row to scroll to, and it picks
 * the save button's content description from the selected tip.
 */
package com.instacart.client.checkout.v3.tip

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.instacart.client.checkout.v3.tip.adapter.ICTipDescriptionLineDelegate
import com.instacart.client.checkout.v3.tip.adapter.ICTipSelectStepAdapterDelegate
import com.instacart.client.checkout.v3.tip.adapter.ICTipSelectStepCustomAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICDividerAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.formula.RenderModelGenerator
import com.instacart.formula.android.BackCallback

/**
 * Keeps no per-render state beyond the two constructor values, so each result depends only on the
 * state passed in.
 */
class ICTipChoiceRenderModelGenerator(
    val events: ICTipChoiceStateEvents,
    val tipChoiceHelper: ICTipChoiceHelper
) : RenderModelGenerator<ICTipChoiceState, ICTipChoiceRenderModel> {

    override fun toRenderModel(input: ICTipChoiceState): ICTipChoiceRenderModel {
        val tipsData = input.data

        val selectedTip: Option<ICTipOption> = input.selectedTip
        val initialLoadActions: ICTipChoiceInitialLoadActions?
        val tipDelegates = buildList<Any> {
            addAll(
              tipsData.descriptionLines.map {
                  ICTipDescriptionLineDelegate.RenderModel(
                      text = it.text
                  )
              }
            )

            // The 8dp transparent spacer separates description text from the tips, so it is added
            // only when both are present; with no description lines or no tips it is left out.
            if (tipsData.descriptionLines.isNotEmpty() && input.tips.isNotEmpty()) {
                add(
                    ICSpaceAdapterDelegate.RenderModel(
                        id = "description space",
                        height = Dimension.Dp(8),
                        width = Dimension.Dp(0),
                        color = R.color.ic__transparent
                    )
                )
            }

            for ((index, tip) in input.tips.withIndex()) {
                // A tip counts as selected when its data equals the selected tip's data, so a
                // custom tip copied with a new amount still matches; with None no row is selected.
                val selected = when (selectedTip) {
                    None -> false
                    is Some -> selectedTip.value.data == tip.data
                }

                val delegate: Any = when (tip) {
                    is ICTipOption.StaticTip -> ICTipSelectStepAdapterDelegate.RenderModel(
                        isSelected = selected,
                        text = tip.data.label,
                        onTap = { events.onTipOptionTap.accept(tip) }
                    )
                    is ICTipOption.CustomTip -> ICTipSelectStepCustomAdapterDelegate.RenderModel(
                        isSelected = selected,
                        text = tip.data.label,
                        textContentDescription = tipChoiceHelper.getCustomTipContentDescription(
                            isCustomSelected = selected,
                            label = tip.data.label,
                            value = tip.amount,
                        ),
                        value = tip.amount,
                        onTap = { events.onTipOptionTap.accept(tip) },
                        onCustomTipAmountChange = {
                          val newTip = tip.copy(amount = it)
                          events.onCustomAmountChanged.accept(newTip)
                        },
                    )
                }
                add(delegate)

                // Dividers go only between tip rows: with three tips, "tip 0 divider" and "tip 1
                // divider" are added, and none follows index 2.
                if (index != input.tips.lastIndex) {
                    add(
                        ICDividerAdapterDelegate.RenderModel(
                            id = "tip $index divider",
                        )
                    )
                }
            }
            // indexOfFirst runs over the rows built so far, so the position counts description
            // lines, the spacer and dividers. With two description lines and the second tip
            // selected, the rows are line, line, spacer, tip 0, divider, tip 1, which gives 5.
            // When no row is selected the result is -1, which becomes null.
            if (input.isFirstLoad) {
                initialLoadActions = ICTipChoiceInitialLoadActions(positionToScrollTo = indexOfFirst {
                    (it is ICTipSelectStepAdapterDelegate.RenderModel && it.isSelected) || (it is ICTipSelectStepCustomAdapterDelegate.RenderModel && it.isSelected)
                }.takeIf { it != -1 })
            } else {
                initialLoadActions = null
            }
        }

        val tipDescription = tipsData.description

        // The save button's description names the selected tip's label, and for a custom tip also
        // its amount; without a selection a generic save string is used.
        val iconContentDescription: CharSequence = when (selectedTip) {
            None -> tipChoiceHelper.resourceLocator.getString(R.string.ic__checkout_v3_save_tip)
            is Some -> when (val tip = selectedTip.value) {
                is ICTipOption.StaticTip -> {
                    tipChoiceHelper.resourceLocator.getString(
                        R.string.ic__checkout_v3_save_tip_content_description,
                        tip.data.label
                    )
                }
                is ICTipOption.CustomTip -> {
                    tipChoiceHelper.resourceLocator.getString(
                        R.string.ic__checkout_v3_save_tip_custom_content_description,
                        tip.data.label,
                        tip.amount
                    )
                }
            }
        }
        // Every callback only pushes Unit or a tip into an event relay; the state changes happen
        // wherever those relays are consumed.
        return ICTipChoiceRenderModel(
            title = tipDescription,
            rows = tipDelegates,
            saveTipButtonContentDescription = iconContentDescription,
            onUpNav = { events.onUpNav.accept(Unit) },
            onSaveTip = { events.onSaveTip.accept(Unit) },
            onInitialLoad = { events.onInitialLoad.accept(Unit) },
            initialLoadActions = initialLoadActions,
            backCallback = object : BackCallback {
                // Back press emits the same event as saving the selected tip.
                override fun onBackPressed(): Boolean {
                    events.onSaveTip.accept(Unit)
                    return true
                }
            },
        )
    }
}
