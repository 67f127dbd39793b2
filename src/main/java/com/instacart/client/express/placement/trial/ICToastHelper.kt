package com.instacart.client.express.placement.trial

import android.content.Context
import android.widget.Toast

class ICToastHelper(private val context: Context) {
  fun displayToast(
    text: CharSequence,
    duration: Int = Toast.LENGTH_LONG
  ) {
    // Defaults to the long duration when none is given.
    Toast.makeText(context, text, duration).show()
  }
}
