/*
 * Renders one image row whose size, round shape, width mode, background and optional click come
 * from a RenderModel. With the defaults, the image is requested at dpToPx(24) square on the
 * surface colour, with no click and no rounding. ICImageListAdapterDelegate reuses this delegate
 * for each item of its horizontal strip. Because holders are recycled, onBind resets every view
 * property in both branches.
 */
package com.instacart.client.winddown.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.instacart.client.core.ICIdentical
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.library.network.images.transformations.ICRoundCutOutTransformation
import com.instacart.library.util.ILDisplayUtils
import com.instacart.library.widgets.ILForegroundLinearLayout
import com.instacart.client.core.views.setBackgroundColorResId

class ICImageAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
  override fun isForObject(item: Any): Boolean = item is RenderModel

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
    return Holder(parent.inflate(R.layout.ic__wind_down_centered_image))
  }

  override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
    val holder = holder as Holder
    val row = item as RenderModel
    // Both branches set the width, so a holder last bound full width returns to wrap_content.
    when {
      row.fullWidth -> holder.container.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
      else -> holder.container.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
    }
    holder.container.setBackgroundColorResId(row.backgroundColorId)
    val onClick = row.functions.onClick
    // Setting a listener makes a view clickable, and clearing it does not undo that. Turning
    // clickable off stops a recycled container from still taking touches and press feedback.
    if (onClick != null) {
      holder.container.setOnClickListener { onClick() }
    } else {
      holder.container.setOnClickListener(null)
      holder.container.isClickable = false
    }
    holder.image.load(row.imageUrl) {
      // Asks Coil for an image at these pixel dimensions rather than the view's measured size.
      size(row.width, row.height)
      // Rounding is added only when circleTransform is true. The holder's single transformation
      // instance is reused across binds.
      if (row.circleTransform) transformations(holder.transformation)
    }
  }

  class Functions(
    val onClick: (() -> Unit)? = null
  ) : ICIdentical()

  data class RenderModel(
    override val id: String,
    val imageUrl: String? = null,
    val width: Int = ILDisplayUtils.dpToPx(24),
    val height: Int = ILDisplayUtils.dpToPx(24),
    @ColorRes val backgroundColorId: Int = R.color.ic__surface,
    val circleTransform: Boolean = false,
    val fullWidth: Boolean = false,
    val functions: Functions = Functions()
  ) : ICIdentifiable

  class Holder(view: View) : RecyclerView.ViewHolder(view) {
    val container: ILForegroundLinearLayout = itemView.findViewById(R.id.ic__wind_down_centered_image_container)
    val image: ImageView = itemView.findViewById(R.id.ic__wind_down_centered_image)
    /**
     * Built once per holder from the image's context, so binds never allocate a new one.
     */
    val transformation = ICRoundCutOutTransformation(image.context)
  }
}
