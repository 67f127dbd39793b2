package com.instacart.client.express.placement.trial

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import com.instacart.client.starmarket.R
import com.pelvora.lce.Type

class ICToastHelper(private val context: Context) {
  fun displayToast(
    text: CharSequence,
    duration: Int = Toast.LENGTH_LONG
  ) {
    // Defaults to the long duration when none is given.
    Toast.makeText(context, text, duration).show()
  }

  /**
   * Shows the string resource as a long toast.
   */
  fun error(@StringRes text: Int) {
    displayToast(context.getString(text))
  }

  /**
   * Shows a failed request: the throwable's message when it has one, else the generic error.
   */
  fun show(error: Type.Error<*>) {
    val message = (error.value as? Throwable)?.message
    if (message.isNullOrBlank()) error(R.string.ic__uncaught_error) else displayToast(message)
  }
}
