/*
 * Renders a list row that pairs an item the user ordered with its replacement, or with the lack of
 * one, and binds up to two action buttons under it. onBind reports the row as seen, chooses which
 * actions fill the start and end button slots from the replacement policy and whether a
 * replacement item exists, fills the ordered-item views, then shows exactly one of three view
 * groups. bindButton reuses the holder's slot button when its type matches the action, and
 * otherwise swaps in a button from buttonCache or a new one. The cache is shared by every holder
 * this delegate binds. applyButtonState then styles the button and routes its taps to the row's
 * callbacks.
 */
package com.instacart.client.ordersuccess.replacementsV3.delegates

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.loadAny
import com.google.android.material.button.MaterialButton
import com.instacart.client.api.action.ICTypedAction
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.modules.replacement.ICReplacementPolicy
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.configuration.styles.ICAppStyleManager
import com.instacart.client.core.getFontCompat
import com.instacart.client.core.inflate
import com.instacart.client.core.isAppInDarkMode
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.core.span.setFormattedTexts
import com.instacart.client.core.span.toCharSequence
import com.instacart.client.core.views.text.setTextAsync
import com.instacart.client.logging.ICLog
import com.instacart.client.ordersuccess.replacementsV3.ICReplacementChoiceRow
import com.instacart.client.ordersuccess.replacementsV3.ICTypedButtonViewCacheFactory
import com.instacart.client.starmarket.R
import com.instacart.library.network.images.roundCornersAsPercent
import com.instacart.snacks.button.FlatButton
import com.instacart.snacks.button.PrimaryButton
import com.instacart.snacks.button.SecondaryButton

/**
 * The colors below are resolved once from the constructor's context and reused on every bind, so a
 * later change to the app style or theme is not picked up by an existing delegate.
 */
class ICReplacementPairDelegate(context: Context) : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    /**
     * Primary action color from the app style. It is the fill of a selected approve button and the
     * text, ripple and stroke color of unselected buttons.
     */
    val actionColor = ColorStateList.valueOf(ICAppStylingConfigProvider.getStyle(context).primaryActionColor)
    val textColorOnAccentColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.ic__text_on_accent))
    val transparent = ColorStateList.valueOf(Color.TRANSPARENT)
    /**
     * Maps an action type to buttons that were detached from a slot. bindButton adds the button it
     * replaces and takes one from here before building a new one, so a row can get back a button
     * of the right kind.
     */
    val buttonCache = ICTypedButtonViewCacheFactory()

    override fun isForObject(item: Any): Boolean = item is ICReplacementChoiceRow

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return ICReplacementItemViewHolder(parent.inflate(R.layout.ic__order_success_replacement_row_approve_item))
    }

    /**
     * The casts throw if the holder or model is of another type; they depend on isForObject having
     * routed only ICReplacementChoiceRow here. onSeen runs on every bind, so the same row can
     * report being seen again when it is rebound or recycled.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, model: Any, position: Int, payloads: List<Any>) {
        holder as ICReplacementItemViewHolder
        model as ICReplacementChoiceRow
        val context = holder.itemView.context
        model.onSeen(model.data, model.module)

        val orderItemRow = model.data.itemRow
        val typedActions = model.data.typedActions
        // A replacement counts as received only when the item differs from the ICV3Item.EMPTY
        // sentinel.
        val receivedItemExists = model.replacementItem != ICV3Item.EMPTY
        when {
            // With no replacement to approve, only a link button is offered, in the end slot.
            // isInvisible hides the start button but keeps its space, so the end button does not
            // shift. If there is no link action, bindButton hides the end button too.
            model.replacementPolicy == ICReplacementPolicy.DoNotReplace || !receivedItemExists -> {
                val linkButton = typedActions.firstOrNull { it.type == "link_button" }
                bindButton(context, linkButton, model, holder, Position.END)
                holder.startButton?.second?.isInvisible = true
            }
            else -> {
                // Actions fill the slots in list order. For [approve, link], approve goes to start
                // and link to end. With a single action, getOrNull(1) is null, so the end button
                // is hidden.
                bindButton(context, typedActions.firstOrNull(), model, holder, Position.START)
                bindButton(context, typedActions.getOrNull(1), model, holder, Position.END)
            }
        }

        holder.orderedHeader.setFormattedText(orderItemRow.headerText)
        holder.orderedImage.loadImage(orderItemRow.item.image, R.drawable.ds_placeholder_square_rounded)
        holder.orderedPrimaryDetails.setFormattedTexts(orderItemRow.primaryDetails, semanticColors = true)
        holder.orderedName.setTextAsync(orderItemRow.item.name)
        holder.orderedSize.text = orderItemRow.item.sizeWithEbtTag()
        holder.orderedSecondaryDetails.setFormattedTexts(orderItemRow.secondaryDetails, semanticColors = true)

        // DoNotReplace is checked first, so it wins even when no replacement item exists. Each
        // branch sets all three groups, so a recycled holder never keeps a group visible from its
        // previous row.
        when {
            model.replacementPolicy == ICReplacementPolicy.DoNotReplace -> {
                holder.doNotReplaceGroup.isVisible = true
                holder.noReplacementGroup.isVisible = false
                holder.replacementItemGroup.isVisible = false
            }
            !receivedItemExists -> {
                holder.doNotReplaceGroup.isVisible = false
                holder.noReplacementGroup.isVisible = true
                holder.replacementItemGroup.isVisible = false
                ICAppStyleManager.styleTextAction(holder.chooseReplacementButton, true)
                val secondaryRow = model.data.secondaryItemRow
                // An empty fallback text falls back to the default "choose replacement" string
                // resource.
                val fallbackText = secondaryRow.fallbackText.toCharSequence(context)
                holder.chooseReplacementButton.setTextAsync(
                    if (fallbackText.isEmpty()) {
                        context.getString(R.string.ic__order_success_replacement_choose)
                    } else {
                        fallbackText
                    }
                )
                // Setting the listener on each bind replaces the one from the holder's previous
                // row.
                holder.chooseReplacementButton.setOnClickListener {
                    // The link action is looked up at tap time; with no link button the tap does
                    // nothing.
                    val action = typedActions.firstOrNull { it.type == "link_button" }?.labeledAction?.action
                    action?.let { model.onButtonTap(it) }
                }
            }
            else -> {
                holder.doNotReplaceGroup.isVisible = false
                holder.noReplacementGroup.isVisible = false
                holder.replacementItemGroup.isVisible = true

                val secondaryItemRow = model.data.secondaryItemRow
                holder.receivedHeader.setFormattedText(secondaryItemRow.headerText)
                holder.receivedImage.loadImage(model.replacementItem.image, R.drawable.ds_placeholder_square_rounded)
                holder.receivedName.setTextAsync(model.replacementItem.name)
                holder.receivedSize.text = model.replacementItem.sizeWithEbtTag()

                // After the user picks a replacement, its quantity and price replace the
                // server-provided detail texts. Only the quantity is semibold, so the font is reset
                // first for a recycled holder.
                holder.receivedPrimaryDetails.typeface = Typeface.DEFAULT
                if (model.userHasPickedReplacement) {
                    // With no quantity the server-provided primary details are shown instead.
                    model.replacementQuantity?.let {
                        holder.receivedPrimaryDetails.text = it.toString()
                        holder.receivedPrimaryDetails.typeface = context.getFontCompat(R.font.ds_semibold)
                    } ?: holder.receivedPrimaryDetails.setFormattedTexts(secondaryItemRow.primaryDetails, semanticColors = true)
                    // After a pick, the price comes from the chosen item's own pricing rather than
                    // from the server-provided secondary details.
                    holder.receivedSecondaryDetails.text = model.replacementItem.pricing.price
                } else {
                    holder.receivedPrimaryDetails.setFormattedTexts(secondaryItemRow.primaryDetails, semanticColors = true)
                    holder.receivedSecondaryDetails.setFormattedTexts(secondaryItemRow.secondaryDetails, semanticColors = true)
                }
            }
        }
    }

    /**
     * Binds one slot in one of three ways. A null action hides the current button. A missing
     * button, or one of a different type, is replaced. A button of the same type is reused and
     * only restyled.
     */
    fun bindButton(
        context: Context,
        action: ICTypedAction?,
        row: ICReplacementChoiceRow,
        holder: ICReplacementItemViewHolder,
        position: Position
    ) {
        // Despite its name, this pair of locals holds whichever slot the position selects, start
        // or end.
        val startButtonContainer: ViewGroup
        val startButton: Pair<String, MaterialButton>?
        when (position) {
            Position.START -> {
                startButtonContainer = holder.startButtonContainer
                startButton = holder.startButton
            }

            Position.END -> {
                startButtonContainer = holder.endButtonContainer
                startButton = holder.endButton
            }
        }

        if (action == null) {
            // The hidden button stays in its container and in the holder, so a later bind with an
            // action of the same type can show it again without rebuilding.
            startButton?.second?.isInvisible = true
        } else if (startButton == null || startButton.first != action.type) {
            val button: MaterialButton

            // Removing all children drops the previous button from the container before the new
            // one is added, so each slot shows one button.
            if (startButtonContainer.childCount != 0) {
                startButtonContainer.removeAllViews()
            }
            // Return the previous button to the cache so it can be reused
            if (startButton != null) {
                // The old button is filed under its own type, so a later lookup by type gets back
                // a button of the matching kind.
                buttonCache.viewMap.getOrPut(startButton.first) { mutableListOf() }.add(startButton.second)
            }

            // The most recently cached button of this type is reused first. Only when none is
            // cached is a new one built: approve gets a secondary style, link a flat one, and any
            // other type is logged and given a primary button.
            button = buttonCache.viewMap[action.type]?.removeLastOrNull() ?: when (action.type) {
                "approve_button" -> SecondaryButton(context)
                "link_button" -> FlatButton(context)
                else -> {
                    ICLog.e("unknown button type : ${action.type}")
                    PrimaryButton(context)
                }
            }
            startButtonContainer.addView(button)
            // Storing the type with the button lets the next bind compare types and skip the swap
            // when they match.
            when (position) {
                Position.START -> holder.startButton = action.type to button
                Position.END -> holder.endButton = action.type to button
            }

            applyButtonState(button, action, row)
        } else {
            applyButtonState(startButton.second, action, row)
        }
    }

    /**
     * Sets isVisible first, which undoes an isInvisible left by an earlier bind of this button.
     * Each branch then sets its own text, colors and click listener, so a reused button shows this
     * action's state.
     */
    fun applyButtonState(button: MaterialButton, action: ICTypedAction, row: ICReplacementChoiceRow) {
        button.isVisible = true
        val context = button.context
        when (action.type) {
            "approve_button" -> {
                // Under UsersChoice the approve button shows its selected look, and tapping it
                // reports the already approved row.
                when (row.replacementPolicy) {
                    is ICReplacementPolicy.UsersChoice -> {
                        // The check-mark icon and on-accent tint mark the approve button as
                        // selected when the policy is UsersChoice.
                        button.icon = context.resources.getDrawable(R.drawable.ic__replacement_ic_check_mark, context.theme)
                        button.iconTint = textColorOnAccentColor
                        button.backgroundTintList = actionColor
                        button.setTextColor(textColorOnAccentColor)
                        button.text = action.labeledAction.labelSelected
                        button.rippleColor = textColorOnAccentColor
                        button.strokeColor = transparent
                        // In the selected state, a tap reports the row as already approved instead
                        // of running the action again.
                        button.setOnClickListener {
                            row.onAlreadyApprovedTap(row)
                        }
                    }
                    else -> {
                        // Clearing the icon and making the background transparent turns a reused,
                        // previously selected button back into an outlined one.
                        button.icon = null
                        button.backgroundTintList = transparent
                        button.setTextColor(actionColor)
                        button.text = action.labeledAction.label
                        button.rippleColor = actionColor
                        button.strokeColor = actionColor

                        button.setOnClickListener {
                            row.onButtonTap(action.labeledAction.action)
                        }
                    }
                }
            }
            "link_button" -> {
                // Link buttons get their label, text color, ripple and tap action set; icon,
                // background and stroke are not changed here.
                button.text = action.labeledAction.label
                button.setTextColor(actionColor)
                button.rippleColor = actionColor
                button.setOnClickListener {
                    row.onButtonTap(action.labeledAction.action)
                }
            }
        }
    }

    /**
     * Selects which slot of the holder bindButton reads and writes.
     */
    enum class Position {
        START, END
    }
}

/**
 * Loads the image model with Coil into this view, showing placeholderRes until it is ready.
 * Hardware bitmaps are allowed only from Android P (API 28) up, and corners are rounded only while
 * the app is in dark mode. The image's alt text becomes the content description, or null when
 * there is no image.
 */
private fun ImageView.loadImage(image: ICImageModel?, placeholderRes: Int) {
    val alt = image?.alt
    loadAny(image) {
        allowHardware(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        placeholder(placeholderRes)
        if (this@loadImage.context.isAppInDarkMode) {
            roundCornersAsPercent(0.1f)
        }
    }
    contentDescription = alt
}
