/*
 * Renders the header row of the did-you-forget list in a RecyclerView. isForObject claims only
 * RenderModel items, onCreate inflates the header layout into a Holder, and onBind copies the
 * title and subtitle into that Holder's two TextViews. Differ tells the list how to compare two
 * header models.
 */
package com.instacart.client.ordersuccess.didyouforget

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.views.text.setTextAsync
import com.instacart.client.starmarket.R

class ICDidYouForgetHeaderDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
  data class RenderModel(
    val title: CharSequence,
    val subtitle: CharSequence
  )

  /**
   * Any two RenderModels count as the same item, so a changed title or subtitle rebinds the
   * existing row instead of replacing it. Contents are compared with data-class equality, and the
   * new model is the change payload.
   */
  object Differ : ICDiffer<Any> {
    override fun areItemsTheSame(old: Any, new: Any): Boolean {
      old as RenderModel
      new as RenderModel
      return true
    }

    override fun areContentsTheSame(old: Any, new: Any): Boolean {
      old as RenderModel
      new as RenderModel
      return new == old
    }

    override fun getChangePayload(old: Any, new: Any): Any {
      old as RenderModel
      new as RenderModel
      return new
    }
  }

  override fun isForObject(item: Any): Boolean = item is RenderModel

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
    return Holder(
      parent.inflate(R.layout.ic__order_success_did_you_forget__header)
    )
  }

  override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
    holder as Holder
    item as RenderModel

    holder.title.text = item.title
    // The title is set directly, while the subtitle goes through setTextAsync.
    holder.subtitle.setTextAsync(item.subtitle)
  }

  class Holder(view: View) : RecyclerView.ViewHolder(view) {
    val title: TextView = itemView.findViewById(R.id.ic__did_you_forget_title)
    val subtitle: TextView = itemView.findViewById(R.id.ic__did_you_forget_subtitle)
  }
}
