/*
 * A swipe-dismissable toast view: after inflation it sets up a ViewDragHelper driven by
 * ICSwipeToDismissHelper, rounds the content background, and builds a renderer that fills the
 * icon, title, primary action button and progress bar from a render model. Touch events go to the
 * drag helper. renderer and dragHelper are lateinit and assigned only in onFinishInflate outside
 * edit mode, so setNotification and touch handling depend on that having run.
 */
package com.instacart.client.browse.notification

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.customview.widget.ViewDragHelper

import com.instacart.client.core.bindView
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.starmarket.R
import com.instacart.client.toasts.ICToastActionRenderModel
import com.instacart.client.toasts.ICTransientNotificationRenderModel
import com.instacart.formula.Renderer

import com.instacart.design.internal.tint

import com.instacart.client.core.views.setRoundBackground

internal class ICTransientNotificationView : FrameLayout {
  private val contentView: ViewGroup by bindView(R.id.ic__notification_timed_view_content)
  private val iconView: ImageView by bindView(R.id.ic__timed_notification_image_icon)
  private val titleView: TextView by bindView(R.id.ic__timed_notification_text_title)
  private val primaryAction: Button by bindView(R.id.ic__timed_notification_button_primary)
  private val progressBar: ProgressBar by bindView(R.id.ic__timed_notification_view_progress)

  private lateinit var renderer: Renderer<ICTransientNotificationRenderModel>
  internal lateinit var dragHelper: ICSwipeToDismissHelper

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  override fun onFinishInflate() {
    super.onFinishInflate()
    // In the layout editor the helper and renderer are skipped, so touch handling and
    // setNotification would hit uninitialized lateinit properties there.
    if (!isInEditMode) {
      // Every swipe is allowed to dismiss this view.
      dragHelper = ICSwipeToDismissHelper(
          canSwipeDismissView = { true }
      )
      // The helper is both the callback and the holder of the ViewDragHelper created from it, so
      // it must exist before create is called.
      dragHelper.viewDragHelper = ViewDragHelper.create(this, dragHelper)
      contentView.setRoundBackground(R.color.ic__notification_bg)
      val progressBarRenderer = ICNotificationProgressBar.createRenderer(progressBar)
      // The icon is drawn at 20 dp and tinted with the on-accent text color; a null icon hides the
      // image view.
      renderer = Renderer.create { model ->
        setIcon(model.icon?.toDrawable(context = context, sizeDp = 20)?.tint(ContextCompat.getColor(context, R.color.ic__text_on_accent)))
        setTitle(model.title)
        setPrimaryAction(model.primaryAction)
        progressBarRenderer(model.progress)
      }
    }
  }

  private fun setIcon(icon: Drawable?) {
    iconView.setImageDrawable(icon)
    iconView.isVisible = icon != null
  }

  private fun setTitle(title: CharSequence) {
    titleView.text = title
    // Blank titles, including whitespace-only ones, hide the text view.
    titleView.isVisible = !title.isBlank()
  }

  private fun setPrimaryAction(primaryAction: ICToastActionRenderModel?) {
    this.primaryAction.isVisible = primaryAction != null
    // With no action the button is only hidden; its previous text and listener stay attached.
    if (primaryAction != null) {
      this.primaryAction.text = primaryAction.title
      this.primaryAction.setOnClickListener(primaryAction.onSelected)
    }
  }

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    return dragHelper.viewDragHelper.shouldInterceptTouchEvent(ev)
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean {
    dragHelper.viewDragHelper.processTouchEvent(event)
    // Returning true keeps this view receiving the rest of the gesture even when no child handles
    // it.
    return true
  }

  fun setNotification(renderModel: ICTransientNotificationRenderModel) {
    renderer(renderModel)
  }
}
