/*
 * Shows Row items in a RecyclerView by putting a plain RowView in a simple holder and pushing each
 * whole Row into it on bind. The differ matches rows by id, detects changed content by Row
 * equality and returns the new Row as the change payload.
 */
package com.instacart.design.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.design.row.Row
import com.instacart.design.row.RowView
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

class ICRowAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Row>() {

    override fun isForObject(item: Any): Boolean {
        return item is Row
    }

    override fun itemDiffer(): ICDiffer<Row> {
        return object : ICDiffer<Row> {
            override fun areItemsTheSame(oldItem: Row, item: Row): Boolean {
                // Identity is the id alone, so two rows that share an id are matched as one item
                // even if every other field differs.
                return oldItem.id == item.id
            }

            override fun areContentsTheSame(oldItem: Row, item: Row): Boolean {
                return oldItem == item
            }

            override fun getChangePayload(oldItem: Row, item: Row): Any {
                return item
            }
        }
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return ILSimpleViewHolder(RowView(parent.context))
    }

    override fun onBind(
        holder: RecyclerView.ViewHolder,
        item: Row,
        position: Int,
        payloads: List<Any>
    ) {
        val rowView = (holder as ILSimpleViewHolder<*>).view as RowView
        val row = item as Row
        rowView.setConfiguration(row)
    }
}
