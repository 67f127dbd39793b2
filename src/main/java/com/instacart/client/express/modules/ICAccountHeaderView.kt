/*
 * Account header row view that loads the header graphics at full screen width and shows the header
 * and subheader text with bold styling. The image loader is taken from the context's dependency
 * graph at construction, so the view must be created from a context that provides it. Each bind
 * also requests initial focus, and that subscription is held until the view leaves the window.
 */
package com.instacart.client.express.modules

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.instacart.client.core.di.getDependency
import com.instacart.client.containers.banners.ICGraphicsImageLoadingUseCase
import com.instacart.client.core.ICContexts
import com.instacart.client.core.bindView
import com.instacart.client.core.span.ICSpan
import com.instacart.client.core.span.ICSpanStyle
import com.instacart.client.core.views.util.requestInitialFocus
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICBindableView
import com.instacart.library.util.ILDisplayUtils

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class ICAccountHeaderView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0), ICBindableView<ICAccountHeaderRenderModel> {

  private val bannerImageLoadingUseCase = context.getDependency(ICGraphicsImageLoadingUseCase::class)
  private val imageView: ImageView by bindView(R.id.ic__account_header_image_graphic)
  private val headerView: TextView by bindView(R.id.ic__account_header_text_header)
  private val subheaderView: TextView by bindView(R.id.ic__account_header_text_subheader)
  /**
   * One span instance serves both text views and both style arguments, and the font is resolved
   * once per view.
   */
  private val boldSpan = ICSpan(ICSpanStyle(typeface = ICContexts.getFontCompat(context, R.font.ds_bold)))
  private val disposables = CompositeDisposable()

  override fun bind(renderModel: ICAccountHeaderRenderModel) {
    bannerImageLoadingUseCase.load(context, renderModel.graphics, ILDisplayUtils.getScreenWidth().toInt(), imageView)
    headerView.showTextObject(
        renderModel.data.header,
        boldSpan,
        boldSpan
    )
    subheaderView.showTextObject(
        renderModel.data.subhead,
        boldSpan,
        boldSpan
    )

    disposables += requestInitialFocus()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Clear rather than dispose keeps the container usable, so a bind after the view is reattached
    // can still add subscriptions.
    disposables.clear()
  }
}
