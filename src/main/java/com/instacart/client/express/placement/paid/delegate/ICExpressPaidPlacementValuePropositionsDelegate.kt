/*
 * Binds a row that holds a nested vertical RecyclerView of value propositions. Each Holder builds
 * its own adapter once, registers the single-proposition delegate on it and attaches it in init.
 * onBind then swaps in the model's list and triggers a full refresh.
 */
package com.instacart.client.express.placement.paid.delegate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.starmarket.R

class ICExpressPaidPlacementValuePropositionsDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

  /**
   * This model has no id, unlike the child models it wraps.
   */
  data class RenderModel(
    val items: List<ICExpressPaidPlacementValuePropositionDelegate.RenderModel>
  )

  class Holder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The adapter is owned by this holder and reused across rebinds, so only its items change per
     * bind.
     */
    val adapter = ICSimpleDelegatingAdapter()
      .apply { registerDelegate(ICExpressPaidPlacementValuePropositionDelegate()) }

    init {
      val savingsList: RecyclerView = itemView.findViewById(R.id.ic__express_savings_values_list)
      savingsList.layoutManager = LinearLayoutManager(context)
      savingsList.adapter = adapter
    }
  }

  override fun isForObject(item: Any): Boolean = item is RenderModel

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder =
    Holder(parent.inflate(R.layout.ic__express_paid_placement_row_value_propositions))

  override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
    holder as Holder
    val model = item as RenderModel
    // notifyDataSetChanged redraws every child row; an empty items list leaves the nested list
    // blank.
    holder.adapter.setItems(model.items)
    holder.adapter.notifyDataSetChanged()
  }
}
