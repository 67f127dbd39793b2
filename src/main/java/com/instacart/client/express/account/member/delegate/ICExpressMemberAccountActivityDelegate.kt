/*
 * Renders an account-activity item as a header, a subheader and a two-column grid of propositions.
 * The outer delegate creates a Holder that owns a nested RecyclerView and its own
 * PropositionAdapter. onBind sets the two texts and hands the model's proposition list to that
 * adapter. The adapter diffs the new list against the previous one and binds each proposition's
 * image, value, unit and subheader.
 */
package com.instacart.client.express.account.member.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import coil.imageLoader
import coil.request.ImageRequest
import com.instacart.client.api.express.account.ICExpressAccountActivity
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.toCharSequence
import com.instacart.client.core.views.util.showTextAsync
import com.instacart.client.starmarket.R

class ICExpressMemberAccountActivityDelegate :
  ICAdapterDelegate<ICExpressMemberAccountActivityDelegate.Holder, ICExpressAccountActivity>() {
  /**
   * Answers true only for ICExpressAccountActivity instances, so this delegate handles just those
   * items.
   */
  override fun isForObject(item: Any): Boolean {
    return item is ICExpressAccountActivity
  }

  override fun onCreate(parent: ViewGroup): Holder {
    return Holder(parent.inflate(R.layout.ic__express_account_activity))
  }

  override fun onBind(holder: Holder, model: ICExpressAccountActivity, position: Int) {
    // A null header skips toCharSequence, and showTextAsync receives null.
    holder.header.showTextAsync(model.header?.toCharSequence(holder.context))
    holder.subheader.showTextAsync(model.subheader?.toCharSequence(holder.context))
    // The adapter lives in the recycled Holder, so binding it to another item diffs against that
    // earlier item's propositions.
    holder.propositionsAdapter.submitList(model.activityProps)
  }

  class Holder(view: View) : ViewHolder(view) {
    val header: TextView = itemView.findViewById(R.id.ic__header)
    val subheader: TextView = itemView.findViewById(R.id.ic__subheader)
    /**
     * One adapter per Holder, created with it and reused across every bind.
     */
    val propositionsAdapter = PropositionAdapter()

    init {
      itemView.findViewById<RecyclerView>(R.id.ic__propositions)
        .also {
          // With two spans, five propositions are laid out in rows of 2, 2 and 1.
          it.layoutManager = GridLayoutManager(it.context, 2)
          it.adapter = propositionsAdapter
        }
    }
  }

  class PropositionAdapter :
    ListAdapter<ICExpressAccountActivity.ActivityProposition, ViewHolder>(PropositionAdapter.Callback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
      return Holder(parent.inflate(R.layout.ic__express_account_activity_proposition))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
      // ListAdapter is typed with the base ViewHolder, so the cast is needed. onCreateViewHolder
      // only ever returns the inner Holder, so the cast holds.
      holder as Holder
      val model = getItem(position)

      holder.graphic.contentDescription = model.graphic?.alt
      // Coil takes the graphic object as request data and loads it into the ImageView, enqueueing
      // a new request on each bind.
      holder.graphic.context.imageLoader.enqueue(
        ImageRequest.Builder(holder.graphic.context).data(model.graphic).target(holder.graphic).build()
      )
      holder.value.showTextAsync(model.value?.toCharSequence(holder.context))
      holder.units.showTextAsync(model.unit?.toCharSequence(holder.context))
      holder.subheader.showTextAsync(model.subheader?.toCharSequence(holder.context))
    }

    object Callback : DiffUtil.ItemCallback<ICExpressAccountActivity.ActivityProposition>() {
      override fun areItemsTheSame(
        oldItem: ICExpressAccountActivity.ActivityProposition,
        newItem: ICExpressAccountActivity.ActivityProposition
      ): Boolean {
        // Row identity is the proposition type, so a changed field with the same type rebinds that
        // row in place instead of removing and inserting it.
        return oldItem.type == newItem.type
      }

      override fun areContentsTheSame(
        oldItem: ICExpressAccountActivity.ActivityProposition,
        newItem: ICExpressAccountActivity.ActivityProposition,
      ): Boolean {
        // Relies on the model's equals, so any difference it detects rebinds the row.
        return oldItem == newItem
      }
    }

    /**
     * This nested Holder shadows the outer one, so Holder inside PropositionAdapter refers to this
     * class.
     */
    class Holder(view: View) : ViewHolder(view) {
      val graphic: ImageView = itemView.findViewById(R.id.ic__graphic)
      val value: TextView = itemView.findViewById(R.id.ic__value)
      val units: TextView = itemView.findViewById(R.id.ic__unit)
      val subheader: TextView = itemView.findViewById(R.id.ic__subheader)
    }
  }
}
