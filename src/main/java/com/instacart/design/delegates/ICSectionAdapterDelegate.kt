/*
 * Shows Section items in a RecyclerView by inflating a layout whose root is a SectionView and
 * passing each Section to that view on bind. Diffing matches sections by id, compares content by
 * equality and hands back the new Section as the change payload.
 */
package com.instacart.design.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.starmarket.R
import com.instacart.design.molecules.Section
import com.instacart.design.molecules.SectionView

class ICSectionAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Section>() {

    override fun isForObject(item: Any): Boolean {
        return item is Section
    }

    override fun itemDiffer(): ICDiffer<Section> {
        return object : ICDiffer<Section> {
            override fun areItemsTheSame(oldItem: Section, item: Section): Boolean {
                return oldItem.id == item.id
            }

            override fun areContentsTheSame(oldItem: Section, item: Section): Boolean {
                return oldItem == item
            }

            override fun getChangePayload(oldItem: Section, item: Section): Any {
                return item
            }
        }
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        // The inflated root is cast to SectionView, so creating a holder throws if the layout's
        // root is any other view type.
        val holder = ViewHolder(
            parent.inflate(R.layout.ic__core_row_section,
                false
            ) as SectionView)
        return holder
    }

    override fun onBind(
        holder: RecyclerView.ViewHolder,
        item: Section,
        position: Int,
        payloads: List<Any>
    ) {
        (holder as ViewHolder).section.setSection(item as Section)
    }

    /**
     * Keeps the typed SectionView so onBind can reach it with one cast of the holder instead of
     * casting its view.
     */
    class ViewHolder(val section: SectionView) : RecyclerView.ViewHolder(section)
}
