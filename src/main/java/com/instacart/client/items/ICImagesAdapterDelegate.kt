/*
 * Adapter delegate that claims the ICItemImage entries of a mixed list, inflates an image cell for
 * them and draws each image through a renderer built once per holder. Clicks report the cell's
 * ImageView, not the bound item, to the supplied callback.
 */
package com.instacart.client.items

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.browse.items.ICItemImage
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.formula.Renderer

internal class ICImagesAdapterDelegate(
    private val clickListener: (ImageView) -> Unit
) : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
  override fun isForObject(item: Any): Boolean {
    return item is ICItemImage
  }

  override fun onBind(holder: RecyclerView.ViewHolder, model: Any, position: Int) {
    // These casts depend on onBind receiving only holders from onCreate and items accepted by
    // isForObject; anything else throws ClassCastException.
    holder as ViewHolder
    model as ICItemImage
    holder.imageRenderer(model)
  }

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
    val holder = ViewHolder(
        itemView = parent.inflate(R.layout.ic__core_view_image)
    )
    // Attached once per holder rather than on each bind; it passes only the view, so no stale
    // model is captured.
    holder.itemView.setOnClickListener {
      clickListener(holder.itemImageView)
    }
    return holder
  }

  private class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val itemImageView: ImageView = itemView.findViewById(R.id.ic__browse_view_picture)
    val imageRenderer: Renderer<ICItemImage> = ICItemViewUI.itemImageRenderer(itemImageView)
  }
}
