/*
 * Renders a single quick search footer row that holds a typed button container. isForObject
 * matches only the nested RenderModel. onCreate inflates the footer layout into a Holder that
 * looks up the button once. onBind passes the model's optional typed action to the button's render
 * function.
 */
package com.instacart.client.quicksearch.delegate

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import arrow.core.Option

import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.client.ui.typedbutton.ICTypedActionRenderModel
import com.instacart.client.ui.typedbutton.ICTypedButtonContainer

class ICQuickSearchFooterAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
  override fun isForObject(item: Any): Boolean = item is ICQuickSearchFooterAdapterDelegate.RenderModel

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
    return Holder(parent.inflate(R.layout.ic__quick_search_footer))
  }

  override fun onBind(holder: RecyclerView.ViewHolder, rawItem: Any, position: Int) {
    holder as ICQuickSearchFooterAdapterDelegate.Holder
    val item = rawItem as ICQuickSearchFooterAdapterDelegate.RenderModel
    // The Option is passed unchanged, so an absent action still reaches render rather than being
    // skipped here.
    holder.button.render.invoke(item.typedAction)
  }

  class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val button: ICTypedButtonContainer = itemView.findViewById(R.id.ic__quick_search_footer_button)
  }

  /**
   * Every instance built with the default id shares the same id string.
   */
  data class RenderModel(
      val typedAction: Option<ICTypedActionRenderModel>,
      override val id: String = "quick search footer"
  ) : ICIdentifiable, ICUsesCustomPayload
}
