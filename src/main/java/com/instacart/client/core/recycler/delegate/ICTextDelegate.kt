/*
 * Shows a RenderModel's text in a TextView row. onCreate inflates the view once and gives it
 * LinkMovementMethod so links react to taps. onBind then applies the model's text, size in sp,
 * color resource, bold or regular font, gravity and line limit on every bind.
 */
package com.instacart.client.core.recycler.delegate

import android.view.View
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.getFontCompat
import com.instacart.client.core.inflate
import com.instacart.client.core.randomUUID
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.views.util.setTextColorResId
import com.instacart.client.core.views.util.showOrHide
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

/**
 * Renders a block of text; links in it are clickable.
 */
class ICTextDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
  override fun isForObject(item: Any): Boolean {
    return item is RenderModel
  }

  override fun itemDiffer(): ICDiffer<RenderModel> = ICIdentifiableDiffer

  override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
    // The holder must be the ILSimpleViewHolder built in onCreate, whose view is the TextView cast
    // on the next lines.
    val viewHolder = holder as ILSimpleViewHolder<*>
    val model = item as RenderModel
    val textView = viewHolder.view as TextView

    textView.showOrHide(model.text)
    // The single-argument setTextSize interprets the value in sp, so the default 14f means 14sp.
    textView.setTextSize(model.textSizeSp)
    textView.setTextColorResId(model.textColorId)
    // Both branches set a typeface, so a recycled view that showed a bold row goes back to regular
    // when the next model has isBold false.
    if (model.isBold) {
      textView.typeface = textView.context.getFontCompat(R.font.ds_bold)
    } else {
      textView.typeface = textView.context.getFontCompat(R.font.ds_regular)
    }
    textView.gravity = model.gravity
    // The default of Int.MAX_VALUE places no line limit on the text.
    textView.maxLines = model.maxLines
  }

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
    return ILSimpleViewHolder(parent.inflate<View>(R.layout.ic__text)).also { viewHolder ->
      val textView = viewHolder.view as TextView
      // The movement method belongs to the view and is not part of the model, so it is set once
      // here instead of on each bind.
      textView.movementMethod = LinkMovementMethod.getInstance()
    }
  }

  /**
   * Unless an id is passed, each construction calls randomUUID() for it, while copy() keeps the id
   * of the model it copies.
   */
  data class RenderModel(
    override val id: String = randomUUID(),
    val text: CharSequence,
    val textSizeSp: Float = 14f,
    val textColorId: Int = R.color.ic__text_secondary,
    val isBold: Boolean = false,
    val maxLines: Int = Int.MAX_VALUE,
    val gravity: Int = Gravity.START
  ) : ICIdentifiable
}
