package com.instacart.client.checkout.v3.orderloading

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.checkout.v3.delegate.ICCheckoutPlacingOrderItemAdapterDelegate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter

/**
 * Shows the one retailer of the order being placed: its header, the arrival time and a row of the
 * ordered items' images (ICOrderLoadingSingleRetailerBundle).
 */
class ICCheckoutPlacingOrderSingleRetailerAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
  override fun isForObject(item: Any): Boolean = item is RenderModel

  override fun onBind(holder: RecyclerView.ViewHolder, item: Any, index: Int) {
    holder as Holder
    item as RenderModel
    holder.header.text = item.header
    holder.arrivalTime.text = item.arrivalTime
    holder.itemsAdapter.setItems(item.items)
  }

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
    val context = parent.context
    val root = LinearLayout(context).apply {
      orientation = LinearLayout.VERTICAL
      layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    val header = TextView(context)
    val arrivalTime = TextView(context)
    val itemsAdapter = ICSimpleDelegatingAdapter().apply {
      registerDelegate(ICCheckoutPlacingOrderItemAdapterDelegate())
    }
    val items = RecyclerView(context).apply {
      layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
      adapter = itemsAdapter
    }
    root.addView(header)
    root.addView(arrivalTime)
    root.addView(items)
    return Holder(root, header, arrivalTime, itemsAdapter)
  }

  class Holder(
    view: LinearLayout,
    val header: TextView,
    val arrivalTime: TextView,
    val itemsAdapter: ICSimpleDelegatingAdapter
  ) : RecyclerView.ViewHolder(view)

  data class RenderModel(
    val header: String,
    val arrivalTime: String,
    val items: List<ICCheckoutPlacingOrderItemAdapterDelegate.RenderModel>
  )
}
