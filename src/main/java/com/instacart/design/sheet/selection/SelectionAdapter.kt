package com.instacart.design.sheet.selection

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.atoms.TextColor
import com.instacart.design.atoms.toTextColor
import com.instacart.design.icon.Icon
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.design.row.RowView

/**
 * Shows the selection items as rows; tapping an enabled row marks it as the only selected item
 * and passes it to [itemSelectedCallback].
 */
internal class SelectionAdapter : ListAdapter<SelectionSheet.Selection, RecyclerView.ViewHolder>(SelectionDiff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SelectionViewHolder(
            rowView = RowView(parent.context)
        )
    }

    var itemSelectedCallback: (SelectionSheet.Selection) -> Unit = {}
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Safe cast holds only because onCreateViewHolder always returns a SelectionViewHolder.
        holder as SelectionViewHolder
        val item = getItem(position)
        // Selecting rebuilds the whole list so only the tapped item stays selected, then reports
        // the tapped item as it was before the copy.
        val onItemSelected: () -> Unit = {
            // We want to submit a new selection list whenever any of the selections change
            val newList = currentList.map { selection ->
                when {
                    // If the selection is the item we're interacting with we want to select it
                    selection == item -> {
                        // Matched by data-class equality, so a second identical item would also be
                        // marked selected.
                        selection.copy(isSelected = true)
                    }
                    // Only copy previously selected items, so unchanged items stay equal
                    selection.isSelected -> {
                        // Copying only changed items keeps every other item equal, so DiffUtil
                        // leaves those rows unchanged.
                        selection.copy(isSelected = false)
                    }
                    else -> {
                        selection
                    }
                }
            }
            // Submit the new list
            submitList(newList)

            // Pass the selection back
            itemSelectedCallback(item)
        }

        with(item) {
            holder.rowView.setConfiguration(
                RowBuilder(R.style.ds_body_large_1, R.style.ds_body_large_2).apply {
                    leading(
                        label(
                            label.text.asText(holder.rowView),
                            when {
                                // Selected wins over disabled: a selected but disabled item still
                                // shows the primary colour.
                                isSelected -> TextColor.PRIMARY
                                isEnabled -> TextColor.SECONDARY
                                else -> TextColor.DISABLED.toTextColor()
                            },
                        ),
                        option = Row.LeadingOption.Image(SelectionViewHolderImage(image), onItemSelected.takeIf { isEnabled }),
                        contentDescription = label.contentDescription?.asText(holder.rowView)?.toString()
                    )
                    // Only the selected row shows the confirm icon; unselected rows get no
                    // trailing view.
                    if (isSelected) {
                        trailing(
                            option = Row.TrailingOption.Icon(
                                Icon.CONFIRM,
                                ResourceColor(R.color.ds_brand_primary_regular)
                            ),
                            contentDescription = null
                        )
                    }
                }.build("")
            )
        }
    }
}
