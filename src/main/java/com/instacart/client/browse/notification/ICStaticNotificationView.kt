/*
 * Shows a static notification banner whose content comes from a render model and which can be
 * swiped sideways. After inflation, it builds a renderer that maps the model onto the message
 * text, one of three action styles, a count bubble or red dot, and a progress bar. Touch events go
 * through a swipe-to-dismiss drag helper. The renderer and the drag helper exist only once
 * onFinishInflate has run outside edit mode, and the touch handlers skip the helper in edit mode.
 */
package com.instacart.client.browse.notification

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.customview.widget.ViewDragHelper
import com.instacart.client.api.images.ICColoredIcon
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.bindView
import com.instacart.client.core.views.text.ICSquareTextView
import com.instacart.client.core.views.util.loadIcon
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.starmarket.R
import com.instacart.client.toasts.ICProgress
import com.instacart.client.toasts.ICStaticNotificationRenderModel
import com.instacart.client.toasts.ICToastActionRenderModel
import com.instacart.formula.Renderer
import com.instacart.library.widgets.ILForegroundConstraintLayout
import com.instacart.client.core.views.setRoundBackground

class ICStaticNotificationView(
  context: Context,
  attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

  private val clickableContainer by bindView<ILForegroundConstraintLayout>(R.id.ic__static_notification_view_clickable)
  private val messageView by bindView<TextView>(R.id.ic__static_notification_text_message)
  private val primaryActionView by bindView<TextView>(R.id.ic__static_notification_button_primary)
  private val notificationView by bindView<ICSquareTextView>(R.id.ic__static_notification_view_notification)
  private val redDotNotificationView by bindView<View>(R.id.ic__static_notification_view_notification_reddot)
  private val progressBar by bindView<ProgressBar>(R.id.ic__static_notification_view_progress)
  private val actionIcon by bindView<ImageView>(R.id.action_icon)

  /**
   * Set in onFinishInflate, so any touch handled before inflation finishes would hit an
   * uninitialized lateinit.
   */
  lateinit var dragHelper: ICSwipeToDismissHelper
  lateinit var renderer: Renderer<in ICStaticNotificationRenderModel>

  override fun onFinishInflate() {
    super.onFinishInflate()

    if (isInEditMode) return

    // The predicate always allows capture, so the banner can always be dragged. The ViewDragHelper
    // is built with this view as parent and the helper as callback, then stored on the helper so
    // that onViewReleased can settle the view.
    dragHelper = ICSwipeToDismissHelper(canSwipeDismissView = { true }).also {
      it.viewDragHelper = ViewDragHelper.create(this, it)
    }

    clickableContainer.setRoundBackground(R.color.ic__notification_bg)

    val progressRenderer: Renderer<ICProgress?> = ICNotificationProgressBar.createRenderer(progressBar)
    renderer = Renderer.create { model: ICStaticNotificationRenderModel ->
      setMessage(model.message)

      val primaryAction = model.primaryAction
      val primaryIcon = primaryAction?.icon

      // No action hides both action views and drops the container ripple. An icon, or a blank
      // title, shows the icon view. Any other title shows the text button. In each case with an
      // action, the whole container also gets the ripple and the action's listener.
      if (primaryAction == null) {
        actionIcon.visibility = View.GONE
        primaryActionView.visibility = View.GONE
        setWholeViewClickable(false, null)

      } else if (primaryIcon != null) {
        actionIcon.visibility = View.VISIBLE
        primaryActionView.visibility = View.GONE
        actionIcon.loadIcon(primaryIcon)
        actionIcon.setOnClickListener(primaryAction.onSelected)
        setWholeViewClickable(true, primaryAction)
      } else {
        if (primaryAction.title.isBlank()) {
          actionIcon.visibility = View.VISIBLE
          primaryActionView.visibility = View.GONE
          // A blank title with no icon falls back to a grey right arrow, so the action stays
          // visible.
          actionIcon.loadIcon(ICColoredIcon("arrowRightSmall", "#909090"))
          actionIcon.setOnClickListener(primaryAction.onSelected)
          setWholeViewClickable(true, primaryAction)
        } else {
          setStrongAction(primaryAction)
        }
      }

      val displayNotificationView = model.isNotificationBubbleShown
      // With the bubble enabled, a count of 0 shows only the red dot and a count of 3 shows "3".
      // With the bubble disabled, both stay hidden whatever the count.
      val displayRedDotNotificationOnly = displayNotificationView && model.notificationCount == 0

      // The text is updated even when the bubble ends up hidden.
      notificationView.text = model.notificationCount.toString()
      notificationView.visibility = if (displayNotificationView && !displayRedDotNotificationOnly) View.VISIBLE else View.GONE

      redDotNotificationView.visibility =
        if (displayRedDotNotificationOnly) View.VISIBLE else View.GONE

      // Passing a null progress is allowed, since the progress renderer takes ICProgress?.
      progressRenderer.invoke(model.progress)
    }

  }

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    return if (isInEditMode) {
      false
    } else {
      dragHelper.viewDragHelper.shouldInterceptTouchEvent(ev)
    }
  }

  /**
   * Returning true keeps the rest of the gesture coming to this view after the down event, so the
   * drag helper sees every move and the release.
   */
  override fun onTouchEvent(event: MotionEvent): Boolean {
    return if (isInEditMode) {
      false
    } else {
      dragHelper.viewDragHelper.processTouchEvent(event)
      true
    }
  }

  fun setWholeViewClickable(clickable: Boolean, action: ICToastActionRenderModel?) {
    clickableContainer.setForeground(
      if (clickable) ICRippleUtils.rounded(clickableContainer) else null
    )
    clickableContainer.setOnClickListener(action?.onSelected)
  }

  private fun setMessage(message: CharSequence) {
    messageView.text = message
    // GONE rather than INVISIBLE, so a blank message takes no layout space.
    messageView.visibility = if (message.isNotBlank()) View.VISIBLE else View.GONE
  }

  private fun setStrongAction(action: ICToastActionRenderModel) {
    actionIcon.visibility = View.GONE
    primaryActionView.visibility = View.VISIBLE
    primaryActionView.text = action.title
    primaryActionView.setOnClickListener(action.onSelected)
    setWholeViewClickable(clickable = true, action = action)
  }
}
