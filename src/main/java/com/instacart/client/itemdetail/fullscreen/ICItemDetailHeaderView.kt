/*
 * Item detail header layout with an image, title, subtitle and sold-out tag. Its child views are
 * looked up lazily by id. Tapping the image calls the optional listener.
 */
package com.instacart.client.itemdetail.fullscreen

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.instacart.client.core.bindView
import com.instacart.client.starmarket.R

class ICItemDetailHeaderView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

  private val itemImageView: ImageView by bindView(R.id.ic__itemdetail_image_item)
  private val titleView: TextView by bindView(R.id.ic__itemdetail_text_displayname)
  private val subtitleView: TextView by bindView(R.id.ic__itemdetail_text_subtitle)
  private val soldOutTagView: TextView by bindView(R.id.ic__itemdetail_text_soldouttag)

  interface Listener {
    fun onItemImageSelected()
  }

  /**
   * While this is null, image taps do nothing.
   */
  var listener: Listener? = null

  /**
   * Child views exist only once inflation finishes, so the click handler is attached here rather
   * than in the constructor.
   */
  override fun onFinishInflate() {
    super.onFinishInflate()
    itemImageView.setOnClickListener { listener?.onItemImageSelected() }
    val titleColors = titleView.textColors
    val subtitleColors = subtitleView.textColors
    val unavailableColors = ContextCompat.getColorStateList(context, R.color.ic__browse_text_unavailable)!!
  }
}
