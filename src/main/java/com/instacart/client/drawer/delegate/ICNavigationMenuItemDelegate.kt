/*
 * Adapter delegate for drawer menu rows. It claims every ICMenuItem, creates a row view with a
 * rounded ripple foreground, and on each bind applies the selected or unselected look from the nav
 * drawer style passed to the constructor. The bind step also sets the label, the tinted icon, the
 * content description and the click handler.
 */
package com.instacart.client.drawer.delegate

import android.os.Build
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.instacart.client.configuration.styles.ICNavDrawerStyle
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.ICViewGroups
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.drawer.ICFirstLevelRowView
import com.instacart.client.drawer.model.ICMenuItem
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

class ICNavigationMenuItemDelegate(
    val style: ICNavDrawerStyle
) : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    /**
     * onBind casts the item to ICMenuItem without checking, relying on this rule to route only
     * menu items here.
     */
    override fun isForObject(item: Any): Boolean = item is ICMenuItem

    override fun onBind(viewHolder: RecyclerView.ViewHolder, item: Any, position: Int) {
        val holder = viewHolder as ILSimpleViewHolder<*>
        val itemModel = item as ICMenuItem

        val itemView = holder.view as ICFirstLevelRowView

        // Both branches set the background, label appearance and text colour, so a recycled row
        // never keeps the previous item's selection styling.
        if (itemModel.isSelected) {
            itemView.setBackgroundResource(R.color.ic__drawer_bg_selected)
            itemView.setLabelAppearance(R.style.ICNavigationDrawer_MenuItem_Label_Selected)
            itemView.textColor = style.textColorSelected
        } else {
            itemView.setBackground(null)
            itemView.setLabelAppearance(R.style.ICNavigationDrawer_MenuItem_Label)
            itemView.textColor = style.textColor
        }
        itemView.name = itemModel.name
        val iconTint = if (itemModel.isSelected) style.iconColorSelected else style.iconColor
        // The icon is rebuilt on every bind so its tint follows the current selection state.
        val icon = itemModel.iconFactory.createIcon((holder.view as ICFirstLevelRowView).context, iconTint)
        itemView.setIcon(icon)
        itemView.contentDescription = itemModel.contentDescription

        // The listener is replaced on each bind, so a click always runs the onClick of the item
        // now shown.
        holder.itemView.setOnClickListener { itemModel.onClick() }
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ICViewGroups.inflate<ICFirstLevelRowView>(parent, R.layout.ic__navigation_drawer_menuitem)

        // The ripple is shaped from the row view itself.
        val drawable = ICRippleUtils.rounded(view as ICFirstLevelRowView)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.foreground = drawable
        } else {
            view.foreground = drawable
        }
        return ILSimpleViewHolder(view)
    }
}
