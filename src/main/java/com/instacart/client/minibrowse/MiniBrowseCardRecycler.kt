/*
 * Shows mini browse cards in a horizontal list with nested scrolling turned off, fed through a
 * diffing list adapter. Each card is bound in one of two states. In the loading state the title is
 * hidden, and gray rounded fills sit behind the loading text and in all four image slots. In the
 * loaded state the card shows its title and tap handler, and Coil fetches up to four images. The
 * view holder computes the corner radius, the loading color, the binding and the four image views
 * once, and supplies the rounded shape that both placeholders use.
 */
package com.instacart.client.minibrowse

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.imageview.ShapeableImageView
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.minibrowse.databinding.IcMiniBrowseCardBinding
import com.instacart.client.starmarket.R
import com.instacart.design.internal.FillViewShapeDrawable
import com.instacart.design.internal.tint
import kotlin.math.roundToInt

class MiniBrowseCardRecycler : RecyclerView {

  /**
   * Assigned in the constructor; the row builder submits card lists through it.
   */
  lateinit var listAdapter: ListAdapter<ICMiniBrowseCardRenderModel, ViewHolder>

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    // Items are compared with the card model's Diff callback, so submitting a new list rebinds
    // only the positions it reports as changed.
    listAdapter = object: ListAdapter<ICMiniBrowseCardRenderModel, ViewHolder>(ICMiniBrowseCardRenderModel.Diff()) {
      override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(this@MiniBrowseCardRecycler.inflate(R.layout.ic__mini_browse_card))
      }

      override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemData = getItem(position)
        holder.binding.run {
          // The card's binding holds text views for the title and its placeholder.
          val title = title as TextView
          val titleLoading = titleLoading as TextView
          val carrot = carrot as View
          // Loading cards hide the title with invisible rather than gone, so the card keeps its
          // size while the placeholder shows.
          if (itemData.loading) {
            title.isInvisible = true
            titleLoading.isVisible = true
            titleLoading.background = LayerDrawable(arrayOf<Drawable>(
                FillViewShapeDrawable(holder.createRoundedShape(holder.backgroundCornerRadius)).tint(holder.loadingColor))
            ).apply {
              // 4dp vertical inset for the loading placeholder
              val pixels = (4 * holder.context.resources.displayMetrics.density).roundToInt()
              // Only layer 0 exists. At a density of 2.0 the inset is 8 pixels top and bottom, so
              // the gray bar is shorter than the text view.
              setLayerInset(0, 0, pixels, 0, pixels)
            }
            carrot.isInvisible = true
            holder.images.forEach { imageView ->
              imageView.setImageDrawable(
                  FillViewShapeDrawable(holder.createRoundedShape(holder.backgroundCornerRadius)).tint(holder.loadingColor))
            }
          } else {
            title.isVisible = true
            title.text = itemData.title
            titleLoading.isGone = true
            carrot.isVisible = true
            root.setOnClickListener(itemData.onTap)

            holder.images.forEachIndexed { index, imageView ->
              val image = itemData.images.getOrNull(index)
              with(imageView) {
                val loader = Coil.imageLoader(context)
                contentDescription = image?.alt
                loader.enqueue(ImageRequest.Builder(context).data(image).target(this).build())
              }
            }
          }
        }
      }
    }

    adapter = listAdapter
    // Turned off so this horizontal list does not take part in nested scrolling with its scrolling
    // parent.
    isNestedScrollingEnabled = false
  }

  class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Read once per holder, in pixels, and shared by both the title and image placeholders.
     */
    val backgroundCornerRadius = view.context.resources.getDimension(R.dimen.ds_radius_image)
    val loadingColor = ContextCompat.getColor(context, R.color.ds_system_grayscale_20)
    val binding = IcMiniBrowseCardBinding.bind(view)
    /**
     * Exactly four slots; binding matches them by index against the model's image list.
     */
    val images = listOf<ShapeableImageView>(
        binding.image1 as ShapeableImageView, binding.image2 as ShapeableImageView,
        binding.image3 as ShapeableImageView, binding.image4 as ShapeableImageView
    )

    /**
     * The eight values are the x and y radii for each of the four corners. A null inset and null
     * inner radii give a solid filled shape.
     */
    fun createRoundedShape(cornerRadius: Float) = RoundRectShape(
        floatArrayOf(
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius
        ), null, null
    )
  }
}
