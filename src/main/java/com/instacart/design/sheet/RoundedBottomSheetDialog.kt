/*
 * Material bottom-sheet dialog with a fixed theme that caps its height, sets its peek height from
 * the laid-out sheet, and can dismiss after a delay. One handler and one replaceable runnable hold
 * the pending dismissal, which is cancelled on detach.
 */
package com.instacart.design.sheet

import android.content.Context
import android.os.Handler
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.instacart.client.starmarket.R

class RoundedBottomSheetDialog constructor(context: Context) : BottomSheetDialog(context, R.style.ds_sheet_dialog_theme) {

    private val handler = Handler()

    private var dismissRunnable: Runnable = Runnable { dismiss() }

    /**
     * Height cap of 83.3% of screen height, truncated; for example, a 2400 px screen gives 1999.
     */
    val maxHeight = (context.resources.displayMetrics.heightPixels * 0.833f).toInt()

    fun delayedDismiss(delay: Long = 200, dismiss: () -> Unit) {
        // Cancels any earlier pending dismissal so only the latest request runs; the caller's
        // callback runs before the dialog closes.
        handler.removeCallbacks(dismissRunnable)
        dismissRunnable = Runnable {
            dismiss()
            this.dismiss()
        }
        handler.postDelayed(dismissRunnable, delay)
    }

    fun expandSheet() {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    public override fun onContentChanged() {
        super.onContentChanged()
        val bottomSheet = findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.post {
            // Caps the sheet at maxHeight once it has been laid out.
            if (bottomSheet.height > maxHeight) {
                val params = bottomSheet.layoutParams
                params.height = maxHeight
                bottomSheet.layoutParams = params
            }
        }
        val dialogs = findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        // Posted so the height is read after layout; matching the peek height shows the whole
        // sheet when collapsed.
        dialogs?.post {
            behavior.peekHeight = dialogs.height
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a queued dismissal from firing once the window is gone.
        handler.removeCallbacks(dismissRunnable)
    }

    override fun show() {
        if (!isShowing) {
            super.show()
        }
    }
}
