/*
 * Binds an ICMessage into a row inflated from the multi-banner message layout by setting the
 * header and body text. Both texts use one color, parsed from the message color with the
 * text-on-accent resource as the fallback argument. This delegate is registered in the inner
 * adapter of the multiple banner cards row.
 */
package com.instacart.client.modules.cards

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.modules.cards.ICMessage
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.starmarket.R

class ICMultiBannerMessageAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

  override fun isForObject(item: Any): Boolean {
    return item is ICMessage
  }

  override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
    // The cast assumes the holder came from onCreate; a holder made by another delegate throws
    // ClassCastException.
    val viewHolder = holder as ViewHolder
    val model = item as ICMessage

    // The fallback color is looked up from the holder's context on every bind, so it follows the
    // current theme resources.
    val textColor = ICColorUtils.parse(model.color, ContextCompat.getColor(viewHolder.context, R.color.ic__text_on_accent))

    with(viewHolder.headerView) {
      text = model.header
      setTextColor(textColor)
    }

    with(viewHolder.bodyTextView) {
      text = model.body
      setTextColor(textColor)
    }
  }

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
    return ViewHolder(parent.inflate(R.layout.ic__module_row_multi_banner_message))
  }

  /**
   * Both views are looked up once when the holder is created, so binds only set text and color.
   */
  class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val headerView: TextView = itemView.findViewById(R.id.ic__multi_banner_message_view_header)
    val bodyTextView: TextView = itemView.findViewById(R.id.ic__multi_banner_message_view_body)
  }
}
