/*
 * Renders ICSearchMessagingRenderModel items in a RecyclerView. isForObject claims only those
 * items, onCreate inflates the messaging layout into a ViewHolder, and onBind turns both text
 * functions into text using the holder's context and writes the results into the two text views.
 * Both text views use LinkMovementMethod so that clickable spans inside the text respond to taps.
 * The row as a whole gets a spoken description and the model's accessibilityAction as its click
 * handler.
 */
package com.instacart.client.modules.search

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.getContext
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.starmarket.R

class ICSearchMessagingAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

  override fun isForObject(item: Any): Boolean {
    return item is ICSearchMessagingRenderModel
  }

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
    return ViewHolder(
      view = parent.inflate(R.layout.ic__module_view_search_messaging)
    )
  }

  override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
    // Both casts assume that this delegate only binds holders it created and items that
    // isForObject accepted. Anything else throws ClassCastException.
    holder as ViewHolder
    val renderModel = item as ICSearchMessagingRenderModel
    val primaryText = renderModel.primaryText(holder.getContext())
    val secondaryText = renderModel.secondaryText(holder.getContext())
    holder.primaryTextView.text = primaryText
    holder.secondaryTextView.text = secondaryText
    // Screen readers announce the whole row as a single button made of both texts, because the
    // individual spans inside the text are hard to reach by touch exploration.
    holder.itemView.contentDescription = "$primaryText, $secondaryText, Button"
    holder.itemView.setOnClickListener(renderModel.accessibilityAction)
  }

  class ViewHolder(
    view: View
  ) : RecyclerView.ViewHolder(view) {
    val primaryTextView: TextView = itemView.findViewById(R.id.ic__search_messaging_text_primary)
    val secondaryTextView: TextView = itemView.findViewById(R.id.ic__search_messaging_text_secondary)

    init {
      primaryTextView.movementMethod = LinkMovementMethod.getInstance()
      secondaryTextView.movementMethod = LinkMovementMethod.getInstance()
    }
  }
}
