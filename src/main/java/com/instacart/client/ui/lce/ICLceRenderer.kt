/*
 * Builds a Renderer that maps each loading, content or error state onto view visibility in an
 * ICLoadingErrorScreen plus a caller-supplied content toggle. The Builder collects the screen, the
 * toggle, an optional accessibility messenger and an error callback; build pairs screen and toggle
 * in a wrapper and returns a renderer that branches on the state's type. Loading and content
 * states clear the error views, while error states fill in texts and attach a single-use retry
 * listener.
 */
package com.instacart.client.ui.lce

import android.view.View
import com.instacart.client.ui.delegates.fromThrowable
import com.instacart.client.core.views.util.ICTextViews
import com.instacart.client.lce.utils.errorMessage
import com.instacart.client.starmarket.R
import com.instacart.formula.Renderer
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

class ICLceRenderer {

  class Builder(private val lceScreen: ICLoadingErrorScreen, private val showContent: (show: Boolean) -> Unit) {
    var axMessenger: ICLoadingAccessibilityMessenger? = null
    /**
     * Invoked last in the error branch, after the error views are set up; the default does
     * nothing.
     */
    var renderError: ((Throwable) -> Unit) = {}

    /**
     * Optional handler for notifying accessibility automatically.
     */
    fun accessibilityHandler(axMessenger: ICLoadingAccessibilityMessenger): Builder {
      this.axMessenger = axMessenger
      return this
    }

    fun <T : Any> build(renderData: (T) -> Unit = {}): Renderer<UCT<T>> {
      val wrapper = ICLoadingErrorScreenWrapper(lceScreen, showContent)

      return Renderer { uct ->
        when (val lce = uct.asLceType()) {
          is Type.Loading.UnitType -> {
            axMessenger?.notifyLoading()

            // hide content
            wrapper.showContent(false)
            // display loading
            wrapper.loadingErrorScreen.apply {
              // hide the error if previously discovered
              hideErrorViews()
              // show loading progress bar
              progressView?.show(true)
              // show full screen loading view
              layout?.show(true)
            }
          }

          is Type.Content-> {
            axMessenger?.notifyLoaded()

            // show content
            wrapper.showContent(true)
            // display content
            wrapper.loadingErrorScreen.apply {
              hideErrorViews()
              // hide loading progress bar
              progressView?.show(false)
              // hide full screen loading view
              layout?.show(false)
            }
            renderData(lce.value as T)
          }

          is Type.Error.ThrowableType -> {
            // show error
            val error = lce.value
            // The message may be null; orEmpty hands the messages formatter an empty string in
            // that case.
            val errorMessage = error.errorMessage(lceScreen.parent.resources)

            axMessenger?.let { messenger ->
              messenger.notify(messenger.messages.error(errorMessage.orEmpty()))
            }

            // A null retryAction leaves the retry button hidden and its click listener cleared
            // below.
            val retryAction = fromThrowable(error).retryAction

            // hide content
            wrapper.showContent(false)
            // display error
            wrapper.loadingErrorScreen.apply {
              val genericError = parent.resources.getString(R.string.il__text_generic_error)
              errorTextView?.text = genericError
              // The third argument is false when the cause message equals the generic error text,
              // so the same wording need not appear twice.
              errorCauseTextView?.let { ICTextViews.showOrHide(it, errorMessage, genericError != errorMessage) }
              retryButton?.apply {
                visibility = if (retryAction != null) View.VISIBLE else View.GONE
                // Each error render installs a fresh listener whose new Throwable captures this
                // render's stack, allowing one retry per error shown; hideErrorViews removes it on
                // the next loading or content state.
                setOnClickListener(retryAction?.let { ICLoadingErrorScreenRetryClickListener(it, Throwable(), wrapper.loadingErrorScreen) })
              }
              // show full screen error view
              layout?.show(true)
              errorLayoutView?.show(true)
              // hide loading progress bar
              progressView?.show(false)
            }

            renderError(error)
          }
          else -> error("this should not happen: $lce")
        }
      }
    }
  }
}
