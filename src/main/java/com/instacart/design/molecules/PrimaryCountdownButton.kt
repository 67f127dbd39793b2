/*
 * Lays out a countdown button as a frame that holds a text view, a progress bar and a clickable
 * container. Callers set the direction, the text and five lifecycle listeners, which default to
 * no-op objects. Clicks are forwarded to the container. Disabling resets progress to zero,
 * detaching clears the progress bar's animation, and while loading is on the frame intercepts all
 * touches. The three lateinit views and the loading delegate must be assigned before any of these
 * members run, or Kotlin throws on access.
 */
package com.instacart.design.molecules

import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Button with a countdown
 */
class PrimaryCountdownButton protected constructor() : FrameLayout(null) {
    enum class CountdownDirection {
        START_TO_END,
        END_TO_START
    }

    enum class State {
        IN_PROGRESS,
        PAUSED,
        STOPPED
    }

    var countdownDirection: CountdownDirection = CountdownDirection.START_TO_END
    var onCountdownStartedListener: (PrimaryCountdownButton) -> Unit = OnCountdownStartedDefault
    var onCountdownCanceledListener: (PrimaryCountdownButton) -> Unit = OnCountdownCanceledDefault
    var onCountdownPausedListener: (PrimaryCountdownButton) -> Unit = OnCountdownPausedDefault
    var onCountdownResumedListener: (PrimaryCountdownButton) -> Unit = OnCountdownResumedDefault
    var onCountdownEndedListener: (PrimaryCountdownButton) -> Unit = OnCountdownEndedDefault

    private lateinit var textView: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var buttonContainer: View

    var buttonText: String
        get() = textView.text.toString()
        set(value) {
            textView.text = value
        }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        // Clicks go to the inner container, not to the frame itself.
        buttonContainer.setOnClickListener(listener)
    }

    override fun setEnabled(enabled: Boolean) {
        if (!enabled) {
            // Progress is cleared only on disable; enabling keeps the current value.
            progressBar.progress = 0
        }
        textView.isEnabled = enabled
        super.setEnabled(enabled)
    }

    var loading: Boolean
        get() = loadingDelegate.isLoading
        set(value) {
            loadingDelegate.isLoading = value
        }
    private lateinit var loadingDelegate: LoadingDelegate

    //region Lifecycle functionality
    override fun onDetachedFromWindow() {
        progressBar.clearAnimation()
        super.onDetachedFromWindow()
    }

    /**
     * Null until the class assigns a state; outside code can only read it.
     */
    var state: State? = null
        private set

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning the loading flag keeps touches from the children, including the container's
        // click, for as long as loading is true.
        return loadingDelegate.isLoading
    }
    //endregion

    private interface LoadingDelegate {
        var isLoading: Boolean
    }
}
