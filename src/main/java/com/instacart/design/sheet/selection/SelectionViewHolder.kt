/*
 * Holds a RowView as the recycled item view for each selection list row.
 */
package com.instacart.design.sheet.selection

import androidx.recyclerview.widget.RecyclerView
import com.instacart.design.row.RowView

internal class SelectionViewHolder(
    val rowView: RowView
) : RecyclerView.ViewHolder(rowView)
