/*
 * Queues toasts and shows them one at a time in the container, each in a ToastView placed above an
 * optional bottom anchor. show(toast) enqueues and starts display only when the queue was empty.
 * The dismissal callback removes the view, pops the head of the queue and calls checkAndShow for
 * the next toast. checkAndShow waits for the anchor's layout when needed so its height can offset
 * the margin. A listener on the container removes the visible toast when the container is detached
 * and shows the queue head again on reattach.
 */
package com.instacart.design.organisms.toasts

import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.core.view.isVisible

import com.instacart.client.starmarket.R
import com.instacart.design.organisms.Toast

import java.util.LinkedList

class ToastManagerImpl(
    val container: ViewGroup,
    val strategy: ContainerStrategy
) : ToastManager {
    /**
     * Duplicates are only dropped when they follow each other: the sequence A, B, A shows A twice.
     */
    var lastAddedToastId: String? = null
    internal var toastView: ToastView? = null
    @JvmField
    var bottomAnchorView: View? = null
    var queue: LinkedList<Toast> = LinkedList()
    // Set when a detach drops the toast on screen; that toast is still the head of the queue and
    // is shown again on the next attach.
    private var droppedOnDetach = false

    init {
        container.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The toastView check keeps a second ToastView from being added if one is already
                // on screen.
                if (droppedOnDetach && toastView == null) {
                    droppedOnDetach = false
                    checkAndShow()
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                toastView?.let {
                    container.removeView(it)
                    droppedOnDetach = true
                }
                toastView = null
            }
        })
    }

    fun checkAndShow() {
        // Peeks without removing: the head stays queued until its dismissal, which lets show treat
        // a queue size above one as a toast already in progress.
        val toast = queue.peekFirst()
        if (toast != null) {
            val bav = bottomAnchorView
            if (bav != null && bav.isVisible) {
                // Being laid out with no pending layout means the anchor's height is current.
                if (ViewCompat.isLaidOut(bav) && !bav.isLayoutRequested) {
                    show(toast, bav)
                } else {
                    // The anchor's height is not final yet, so show the toast after its next layout
                    bav.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Unregisters itself first so this toast is shown only once for this
                            // layout pass.
                            v.removeOnLayoutChangeListener(this)
                            show(toast, bav)
                        }
                    })
                }
            } else {
                // When the anchor is missing or hidden, the toast gets no height offset and
                // indexOfChild(null) gives -1.
                show(toast, null)
            }
        }
    }

    override fun setBottomAnchorView(view: View) {
        bottomAnchorView = view
    }

    override fun show(toast: Toast) {
        if (lastAddedToastId != null && lastAddedToastId == toast.id) {
            return
        }
        lastAddedToastId = toast.id
        queue.addLast(toast)
        // A size above one means the head is still pending or showing; its dismissal callback will
        // call checkAndShow.
        if (queue.size > 1) {
            // wait for current toast to dismiss
            return
        }
        checkAndShow()
    }

    fun show(toast: Toast, view: View?) {
        // A new ToastView is created and added only when none exists; otherwise the current one is
        // reused with its existing margins.
        val tv = toastView ?: ToastView(container.context).apply {
            id = R.id.ds_toast_view
            val anchor = view
            val anchorHeight = when {
                anchor == null -> 0
                else -> anchor.height
            }
            // Index -1 appends at the end of the children; otherwise the toast is inserted just
            // before the anchor in child order.
            var anchorIndex = container.indexOfChild(anchor)
            container.addView(this, anchorIndex, strategy.generateParams().apply {
                // For example, if the spacing is 12 px and the anchor is 56 px tall, the bottom
                // margin is 68 px.
                bottomMargin = container.context.resources.getDimensionPixelSize(R.dimen.ds_space_12pt) + anchorHeight
                leftMargin = container.context.resources.getDimensionPixelSize(R.dimen.ds_keyline_1)
                rightMargin = container.context.resources.getDimensionPixelSize(R.dimen.ds_keyline_1)
            })
        }
        toastView = tv
        // On dismissal the order is: notify the toast, remove and clear its view, pop the head,
        // then show the next queued toast.
        tv.show(toast) {
            toast.onDismissed?.invoke()
            toastView?.let { container.removeView(it) }
            toastView = null
            queue.removeFirst()
            checkAndShow()
        }
    }
}
