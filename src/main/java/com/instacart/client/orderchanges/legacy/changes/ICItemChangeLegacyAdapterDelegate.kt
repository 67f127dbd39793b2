/*
 * Binds one order-change row in a RecyclerView, showing a title, an icon, the original item,
 * substitution text, a replacement item and two action buttons. The Holder looks up its views once
 * and wraps the two item containers in ICShoppedItemRenderer, clearing their elevation and
 * background so they sit flat on the row's colour. onBind writes every field on each call, because
 * holders are reused across rows. When the end action is disabled, the end container's
 * MaterialButton children are tinted with the app's primary action colour and centred.
 */
package com.instacart.client.orderchanges.legacy.changes

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.google.android.material.button.MaterialButton
import com.instacart.client.api.images.ICColoredIcon
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.text.setTextIfNotBlank
import com.instacart.client.core.views.util.loadIcon
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.orderchanges.legacy.shoppeditem.ICShoppedItemRenderModel
import com.instacart.client.orderchanges.legacy.shoppeditem.ICShoppedItemRenderer
import com.instacart.client.starmarket.R
import com.instacart.client.ui.typedbutton.ICTypedActionRenderModel
import com.instacart.client.ui.typedbutton.ICTypedButtonContainer

class ICItemChangeLegacyAdapterDelegate :
    ICAdapterDelegate<ICItemChangeLegacyAdapterDelegate.Holder, ICItemChangeLegacyAdapterDelegate.RenderModel>() {
    /**
     * backgroundColorRes is a colour resource id, not a colour value, and it is resolved against
     * the holder's context at bind time. Both buttons are Options, so a missing action is None
     * rather than null.
     */
    data class RenderModel(
        @ColorRes val backgroundColorRes: Int,
        val title: CharSequence,
        val icon: ICColoredIcon,
        val item: ICShoppedItemRenderModel,

        // Substitution specific items
        val substitutionText: CharSequence,
        val replacementItem: ICShoppedItemRenderModel?,

        // button actions
        val buttonStart: Option<ICTypedActionRenderModel>,
        val buttonEnd: Option<ICTypedActionRenderModel>,

        override val id: String
    ) : ICIdentifiable, ICUsesCustomPayload

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = itemView.findViewById(R.id.ic_order_changes_title)
        val icon: ImageView = itemView.findViewById(R.id.ic_order_changes_icon)

        internal val itemRenderer: ICShoppedItemRenderer

        val substitutionText: TextView = itemView.findViewById(R.id.ic_order_changed_substituted_with)

        internal val replacementItemRenderer: ICShoppedItemRenderer

        val buttonStart: ICTypedButtonContainer = itemView.findViewById(R.id.ic__ic_order_changed_button_start)
        val buttonEnd: ICTypedButtonContainer = itemView.findViewById(R.id.ic__ic_order_changed_button_end)

        /**
         * Inside this block, the local itemView shadows the ViewHolder property of the same name.
         * As a result, the elevation and background lines below act on the original-item
         * container, not on the row root.
         */
        init {
            val replacementItemView: ViewGroup = itemView.findViewById(R.id.ic_order_changed_item_replaced)
            val itemView: ViewGroup = itemView.findViewById(R.id.ic_order_changed_item)
            itemRenderer = ICShoppedItemRenderer(itemView)
            replacementItemRenderer = ICShoppedItemRenderer(replacementItemView)
            itemView.elevation = 0f
            itemView.background = null
            replacementItemView.elevation = 0f
            replacementItemView.background = null
        }
    }

    /**
     * The adapter picks this delegate by type alone, so any RenderModel instance binds here.
     */
    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onCreate(parent: ViewGroup): Holder {
        return Holder(
            view = parent.inflate(R.layout.ic__order_changes_row_changed_item)
        )
    }

    /**
     * The row background colour is looked up on every bind, because a reused holder may previously
     * have shown a row with a different colour.
     */
    override fun onBind(holder: Holder, model: RenderModel, position: Int) {
        holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.context, model.backgroundColorRes))
        holder.title.text = model.title
        holder.icon.loadIcon(model.icon)

        holder.itemRenderer.render(model.item)
        holder.substitutionText.setTextIfNotBlank(model.substitutionText)
        // replacementItem is nullable and is passed to the renderer unchanged.
        holder.replacementItemRenderer.render(model.replacementItem)

        holder.buttonStart.render(model.buttonStart)
        holder.buttonEnd.render(model.buttonEnd)
        // The end button counts as disabled only when an action is present and not enabled. For
        // example, None gives false, and Some with isEnabled = false gives true.
        val isButtonDisabled = when (model.buttonEnd) {
            is None -> false
            is Some -> model.buttonEnd.value.isEnabled.not()
        }
        if (isButtonDisabled) {
            // restyle and center the buttons of a disabled end action
            holder.buttonEnd.children
                .filterIsInstance<MaterialButton>()
                .forEach { button ->
                    val accentColor = ICAppStylingConfigProvider.getStyle(holder.context).primaryActionColor
                    val colorStateList = ColorStateList.valueOf(accentColor)
                    button.iconTint = colorStateList
                    button.setTextColor(colorStateList)
                    button.gravity = Gravity.CENTER
                    // The button's layout params are replaced with FrameLayout params of
                    // wrap-content width and match-parent height, with centre gravity, so the
                    // button sits in the middle of its container.
                    button.layoutParams = FrameLayout.LayoutParams(
                        WRAP_CONTENT,
                        MATCH_PARENT
                    ).apply {
                        gravity = Gravity.CENTER
                    }
                }
        }
    }
}
