/*
 * Binds one checkout list row, drawn as a single-choice radio row or a multi-choice checkbox row,
 * from an immutable RenderModel. onCreate inflates the row layout into a Holder, which looks up
 * its views once, widens the edit button's touch area and installs an accessibility callback.
 * onBind first stores the model in the Holder, because that callback reads it later. It then sets
 * visibility, text, images and click listeners from the model, and hands the row's tag and view to
 * the accessibility sink. Differ matches rows by id and delivers the whole new model as the change
 * payload.
 */
package com.instacart.client.checkout.ui

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.images.load
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.checkout.ICCheckoutAccessibilitySink
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.getContext
import com.instacart.client.core.getDrawableCompatTintInt
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.views.util.getColor
import com.instacart.client.core.views.util.getString
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.core.views.util.showOrHide
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Color
import com.instacart.design.view.setAccessibilityNodeInfo
import com.instacart.library.util.ILDisplayUtils
import com.instacart.library.widgets.ILForegroundConstraintLayout
import com.pelvora.lce.Type
import com.pelvora.lce.UC

/**
 * SimpleList items can be Multi-Selection or Single selection
 */
class ICCheckoutSimpleListItemAdapterDelegate(val axSink: ICCheckoutAccessibilitySink) :
    ICAdapterDelegate<ICCheckoutSimpleListItemAdapterDelegate.Holder, ICCheckoutSimpleListItemAdapterDelegate.RenderModel>() {

    override fun itemDiffer(): ICDiffer<RenderModel> = ICIdentifiableDiffer

    /**
     * Only RenderModel items are routed to this delegate; anything else is left for other
     * delegates.
     */
    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onCreate(parent: ViewGroup): Holder {
        return Holder(
            parent.inflate(R.layout.ic__checkout_simple_list_item),
            axSink
        )
    }

    override fun onBind(holder: Holder, model: RenderModel, position: Int) {
        // Stored first so the accessibility callback set up in Holder describes this binding and
        // not a previously recycled one.
        holder.model = model

        // A null tag leaves any tag from an earlier binding on the recycled view.
        model.tag?.let { id ->
            holder.itemView.setTag(id)
        }

        holder.title.showOrHide(model.title)
        holder.subtitle.showOrHide(model.subtitle)

        // SelectionType has two values, so exactly one of the radio button and the checkbox is
        // visible.
        holder.radioButton.isVisible = model.selectionType == SelectionType.SINGLE
        holder.checkBox.isVisible = model.selectionType == SelectionType.MULTI

        holder.radioButton.isChecked = model.isSelected
        holder.checkBox.isChecked = model.isSelected

        // The button shows only for an enabled, selected row that asks for it. Its text and
        // listener are still set when it is hidden.
        holder.chooseButton.isVisible = model.isEnabled && model.showChooseButton && model.isSelected
        holder.chooseButton.text = model.buttonText
        holder.chooseButton.setOnClickListener(model.functions.onConfirm)

        // Only a loading unit state or content is drawn. Any other state makes error() throw
        // IllegalStateException.
        when (val type = model.infoText.asLceType()) {
            is Type.Loading.UnitType -> {
                holder.infoText.isGone = true
                holder.infoTextLoading.isVisible = true
            }
            is Type.Content -> {
                holder.infoText.showOrHide(type.value)
                holder.infoTextLoading.isGone = true
            }
            else -> error("this should not happen: $type")
        }
        // The color is resolved against the item view in both branches, so it is ready when
        // loading turns into content.
        holder.infoText.setTextColor(model.infoTextColor.value(holder.itemView))

        holder.editButton.isVisible = model.showEditButton
        holder.editButton.setOnClickListener(model.functions.onEdit)
        // The description is set only while the button shows, so a hidden button keeps the
        // description from its last shown binding.
        if (model.showEditButton) {
            holder.editButton.contentDescription = holder.getContext().getString(R.string.ic__checkout_v3_address_edit, model.title)
        }

        holder.description.showOrHide(model.description)

        // The value -1 means no end drawable. Any other value is passed to setImageResource as a
        // resource id.
        if (model.endDrawableResId == -1) {
            holder.endDrawable.isGone = true
        } else {
            holder.endDrawable.isVisible = true
            holder.endDrawable.setImageResource(model.endDrawableResId)
        }

        if (model.endImageSmall != null) {
            with(holder.endImageSmall) {
                isVisible = true
                val endImage = model.endImageSmall
                contentDescription = endImage?.alt
                load(endImage)
            }
        } else {
            holder.endImageSmall.isGone = true
        }

        // When there is no chip, its text and background are cleared as well, so a recycled row
        // cannot show a stale pill.
        with(holder.chip) {
            val chip = model.chip
            if (chip != null) {
                isVisible = true
                text = chip.text
                // The pill background is tinted with the chip's color int.
                background = context.getDrawableCompatTintInt(R.drawable.ic__storechooser_bg_pillnormal, chip.color)
            } else {
                isGone = true
                text = null
                background = null
            }
        }

        // There are three states. A disabled row gets a surface-colored veil at alpha 128 of 255,
        // about half opacity, over its text, and it cannot be clicked. A selected row gets the
        // selected background. An unselected row gets a rounded ripple, and tapping it confirms.
        if (!model.isEnabled) {
            val backgroundColorInt = holder.itemView.getColor(R.color.ic__surface)
            holder.textContainer.foreground = ColorDrawable(backgroundColorInt)
                .apply { alpha = 128 }

            holder.itemView.setBackgroundColor(holder.itemView.getColor(R.color.ic__surface))
            holder.itemView.setOnClickListener(null)
            holder.itemView.isClickable = false
        } else if (model.isSelected) {
            holder.textContainer.foreground = null
            holder.itemView.setBackgroundColor(holder.itemView.getColor(R.color.ic__checkout_selected_list_item_background))

            // If the choose button is shown, the row itself has no click action and confirming
            // happens only through the button. Otherwise tapping the row confirms again.
            holder.itemView.setOnClickListener(
                if (!model.showChooseButton) model.functions.onConfirm else null
            )
        } else {
            holder.textContainer.foreground = null
            holder.itemView.background = ICRippleUtils.rounded(holder.itemView)
            holder.itemView.setOnClickListener(model.functions.onConfirm)
        }
        holder.axSink.checkFocus(model.tag, holder.itemView)
    }

    /**
     * Rows are the same item when their ids match. The payload is always the entire new model, so
     * any field change arrives as the new RenderModel.
     */
    class Differ : ICDiffer<RenderModel> {
        override fun areItemsTheSame(old: RenderModel, new: RenderModel): Boolean {
            return old.id == new.id
        }

        override fun getChangePayload(old: RenderModel, new: RenderModel): Any {
            return new
        }
    }

    class Holder(view: View, val axSink: ICCheckoutAccessibilitySink) : RecyclerView.ViewHolder(view) {
        val radioButton: RadioButton = itemView.findViewById(R.id.ic__checkout_simple_list_item_radio_button)
        val checkBox: CheckBox = itemView.findViewById(R.id.ic__checkout_simple_list_item_checkbox)
        val textContainer: ILForegroundConstraintLayout = itemView.findViewById(R.id.ic__checkout_simple_list_item_text_container)
        val title: TextView = itemView.findViewById(R.id.ic__checkout_simple_list_item_title)
        val subtitle: TextView = itemView.findViewById(R.id.ic__checkout_simple_list_item_subtitle)
        val description: TextView = itemView.findViewById(R.id.ic__checkout_simple_list_description)
        val endDrawable: ImageView = itemView.findViewById(R.id.ic__checkout_simple_list_item_text_end_image)
        val endImageSmall: ImageView = itemView.findViewById(R.id.ic__checkout_simple_list_item_text_end_image_small)

        val chooseButton: Button = itemView.findViewById(R.id.ic__checkout_simple_list_button_choose)
        val chip: TextView = itemView.findViewById(R.id.ic__checkout_simple_list_chip)
        val infoText: TextView = itemView.findViewById(R.id.ic__checkout_simple_list_info_text)
        val infoTextLoading: FrameLayout = itemView.findViewById(R.id.ic__checkout_simple_list_info_text_loading)
        val editButton: ImageView = itemView.findViewById(R.id.ic__checkout_simple_list_button_edit)

        /**
         * This is null until the first onBind. The accessibility callback does nothing while it is
         * null.
         */
        var model: RenderModel? = null

        init {
            editButton.background = ICRippleUtils.flat(editButton, null)
            // The padding is 8dp converted to pixels. For example, a 24px hit rect with 8px
            // padding becomes 40px on each axis.
            val padding = ILDisplayUtils.dpToPx(8)
            val editButtonParent = editButton.parent as View
            // Expands the edit button's touch area by the padding on every side
            editButtonParent.post {
                // The code runs posted, after layout, so getHitRect returns the button's real
                // bounds in its parent. The delegate is attached to the parent view.
                val touchArea = Rect()
                editButton.getHitRect(touchArea)
                touchArea.left -= padding
                touchArea.top -= padding
                touchArea.right += padding
                touchArea.bottom += padding
                editButtonParent.touchDelegate = TouchDelegate(touchArea, editButton)
            }
            itemView.setAccessibilityNodeInfo { _, info ->
                val model = model ?: return@setAccessibilityNodeInfo

                // A disabled row announces the "not available" string as its text. An enabled row
                // sets the text to null.
                val availabilityText = if (!model.isEnabled) {
                    itemView.getString(R.string.ic__checkout_address_not_available)
                } else {
                    null
                }
                info.text = availabilityText
            }
        }
    }

    /**
     * Every field that onBind reads comes from here. Functions does not override equals, so two
     * models with separately built Functions compare unequal even if all other fields match.
     */
    data class RenderModel(
        override val id: String,
        val title: String?,
        val subtitle: CharSequence?,
        val description: CharSequence?,
        val buttonText: String?,
        val infoText: UC<String>,
        val infoTextColor: Color,
        val endDrawableResId: Int,
        val endImageSmall: ICImageModel?,
        val isEnabled: Boolean,
        val isSelected: Boolean,
        val showChooseButton: Boolean,
        val showEditButton: Boolean,
        val chip: Chip?,
        val functions: Functions,
        val selectionType: SelectionType,
        val tag: String?
    ) : ICIdentifiable, ICUsesCustomPayload
    /**
     * The color is an int used directly as the tint for the pill drawable.
     */
    data class Chip(val text: String, val color: Int)
    /**
     * Either callback may be null. Each is passed as is to setOnClickListener on the choose
     * button, the edit button or the row.
     */
    class Functions(
        val onConfirm: (() -> Unit)?,
        val onEdit: (() -> Unit)?
    )

    /**
     * SINGLE shows the radio button and MULTI shows the checkbox. Both controls take their checked
     * state from isSelected.
     */
    enum class SelectionType {
        SINGLE, MULTI
    }
}
