/*
 * Shows a fixed centered-logo layout as a list row. The delegate claims any RenderModel item,
 * inflates ic__wind_down_centered_logo for it, and onBind sets nothing from the model.
 */
package com.instacart.client.winddown.delegate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R

class ICCenteredLogoHeaderDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
  override fun isForObject(item: Any): Boolean = item is RenderModel

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
    return Holder(parent.inflate(R.layout.ic__wind_down_centered_logo))
  }

  override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
    val holder = holder as Holder
    val row = item as RenderModel
  }

  /**
   * Only an id is carried, so two rows differ just by identity, and everything shown comes from
   * the inflated layout.
   */
  data class RenderModel(
    override val id: String
  ) : ICIdentifiable

  class Holder(view: View) : RecyclerView.ViewHolder(view)
}
