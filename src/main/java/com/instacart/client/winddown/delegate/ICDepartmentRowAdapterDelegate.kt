/*
 * Renders a tappable department row with an image, a title and a background colour in a
 * RecyclerView. onCreate inflates the layout and rounds the inner container once per holder.
 * onBind then applies each RenderModel's colour, click action, title and image to that holder's
 * cached views, so every field is set again on each bind of a recycled holder.
 */
package com.instacart.client.winddown.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.instacart.client.core.ICIdentical
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.ILForegroundConstraintLayout
import com.instacart.client.core.views.setBackgroundColorResId
import com.instacart.client.core.views.setRoundBackground

class ICDepartmentRowAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
  override fun isForObject(item: Any) = item is RenderModel

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
    val holder = Holder(parent.inflate(R.layout.ic__wind_down_department_row)).apply {
      container.setRoundBackground(R.color.ic__surface)
      // Clipping to the outline keeps children such as the loaded image inside the rounded
      // background. It is set here because it does not depend on the model.
      container.clipToOutline = true
    }
    return holder
  }

  override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
    val holder = holder as Holder
    val row = item as RenderModel
    // The row colour goes on the outer frame, while the inner container keeps its rounded surface
    // colour.
    holder.rowContainer.setBackgroundColorResId(row.backgroundColorId)
    // Setting the listener on every bind means a recycled holder never keeps the previous row's
    // action.
    holder.rowContainer.setOnClickListener(row.functions.onClick)
    holder.text.text = row.title

    // Coil ties the request to this ImageView, so rebinding a recycled holder replaces any earlier
    // request.
    holder.image.load(row.imageUrl)
  }

  class Functions(
    val onClick: () -> Unit
  ) : ICIdentical()

  /**
   * backgroundColorId must be a colour resource id, not a resolved colour value.
   */
  data class RenderModel(
    override val id: String,
    val imageUrl: String?,
    val title: String,
    @ColorRes val backgroundColorId: Int,
    val functions: Functions
  ) : ICIdentifiable

  class Holder(view: View) : RecyclerView.ViewHolder(view) {
    val rowContainer: FrameLayout = itemView.findViewById(R.id.department_frame_layout)
    val container: ILForegroundConstraintLayout = itemView.findViewById(R.id.department_row_container)
    val image: ImageView = itemView.findViewById(R.id.department_row_image)
    val text: TextView = itemView.findViewById(R.id.department_row_text)
  }
}
