/*
 * Binds header rows that may act as dropdown toggles. A row whose model has a filterKey shows a
 * tinted arrow, a rounded ripple background and a click listener; a row without one hides the
 * arrow and drops those. A click starts a half-turn of the arrow and keeps that animator on the
 * Holder so onRemoveTransientState can cancel it. It then passes the key to
 * onExpandDropdownSelected, and the arrow's direction on the next bind comes from the model's
 * isExpandedDropDown.
 */
package com.instacart.client.modules.filters.screen.delegates

import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.getDrawableCompatTintInt
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.ResourceColor

internal class ICSearchFilterHeaderAdapterDelegate(
    val onExpandDropdownSelected: (filterKey: String) -> Unit
) : ICAdapterDelegate<ICSearchFilterHeaderAdapterDelegate.Holder, ICSearchFilterHeaderRenderModel>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The header layout's root must be a ConstraintLayout, or this cast throws.
         */
        val root: ConstraintLayout = itemView as ConstraintLayout
        val headerView: TextView = itemView.findViewById(R.id.ic__search_filters_view_header_text)
        val dropDownIndicator: ImageView = itemView.findViewById(R.id.ic__search_filters_drop_down_indicator)
        /**
         * Last rotation started by a click on this row, kept only so it can be cancelled.
         */
        var rotationAnimator: ViewPropertyAnimator? = null
    }

    override fun isForObject(item: Any): Boolean {
        return item is ICSearchFilterHeaderRenderModel
    }

    override fun onCreate(parent: ViewGroup): Holder {
        return Holder(parent.inflate(R.layout.ic__search_filters_view_header))
    }

    override fun onBind(holder: Holder, model: ICSearchFilterHeaderRenderModel, position: Int) {
        val onExpandDropdownSelected = this.onExpandDropdownSelected
        // A recycled view may be left at 180 or -180 degrees by an earlier click, so rotation is
        // reset before the new arrow is shown.
        holder.dropDownIndicator.rotation = 0f
        holder.root.contentDescription = model.contentDescription

        holder.headerView.text = model.displayName

        holder.dropDownIndicator.visibility = if (model.filterKey != null) View.VISIBLE else View.GONE
        if (model.filterKey != null) {
            // Set only for expandable rows; when filterKey is null the background and click
            // listener are cleared so a recycled view does not keep them.
            holder.root.background = ICRippleUtils.rounded(
                holder.root,
                ResourceColor(R.color.ic__surface),
                ICRippleUtils.DEFAULT_ROUNDED_RADIUS
            )
        } else {
            holder.root.background = null
            holder.root.setOnClickListener(null)
            // An earlier bind's setOnClickListener marks the view clickable, so clickability is
            // cleared too for a row that cannot expand.
            holder.root.isClickable = false
        }

        if (model.filterKey != null) {
            val drawableId = when {
                model.isExpandedDropDown -> R.drawable.snacks_arrow_up_small
                else -> R.drawable.snacks_arrow_down_small
            }

            val primaryActionColor = ICAppStylingConfigProvider.getStyle(holder.context).primaryActionColor
            holder.dropDownIndicator.setImageDrawable(
                holder.root.getDrawableCompatTintInt(
                    drawableId,
                    primaryActionColor
                )
            )

            holder.root.setOnClickListener {
                // Flip the arrow in the direction of the new dropdown state
                val animator = when {
                    // Expanded rows show the up arrow and turn it to 180 degrees, while collapsed
                    // rows turn the down arrow to -180, so it points the other way until a later
                    // bind resets rotation and picks the drawable again.
                    model.isExpandedDropDown -> holder.dropDownIndicator.animate().rotation(180f)
                    else -> holder.dropDownIndicator.animate().rotation(-180f)
                }
                animator.start()
                holder.rotationAnimator = animator
                onExpandDropdownSelected(model.filterKey)
            }
        }
    }

    override fun onRemoveTransientState(holder: Holder) {
        holder.rotationAnimator?.cancel()
    }
}
