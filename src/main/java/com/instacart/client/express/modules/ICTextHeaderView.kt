/*
 * Shows a header and a subheader, each taken from a text object, with their emphasized parts drawn
 * in a bold font. A line whose text is missing or blank is hidden. When inflation finishes the
 * view asks for initial focus and keeps the returned subscription. That subscription is cleared
 * when the view is detached from the window.
 */
package com.instacart.client.express.modules

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import com.instacart.client.api.express.modules.ICTextHeaderData
import com.instacart.client.core.bindView
import com.instacart.client.core.getFontCompat
import com.instacart.client.core.span.ICSpan
import com.instacart.client.core.span.ICSpanStyle
import com.instacart.client.core.views.util.requestInitialFocus
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICBindableView
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class ICTextHeaderView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs), ICBindableView<Any> {

  private val headerView: TextView by bindView(R.id.ic__text_header_text_header)
  private val subHeaderView: TextView by bindView(R.id.ic__text_header_text_subheader)

  /**
   * The same span is used for both emphasis levels on both lines, so emphasized and
   * semi-emphasized words look the same.
   */
  private val boldSpan = ICSpan(ICSpanStyle(typeface = context.getFontCompat(R.font.ds_bold)))

  override fun bind(renderModel: Any) {
    renderModel as ICTextHeaderData

    headerView.showTextObject(renderModel.header, boldSpan, boldSpan)
    subHeaderView.showTextObject(renderModel.subHeader, boldSpan, boldSpan)
  }

  private val disposables = CompositeDisposable()
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    disposables.clear()
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    disposables += requestInitialFocus()
  }
}
