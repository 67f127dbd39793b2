/*
 * Shares an item's text as plain text by starting the system chooser from the container view's
 * context, letting the user pick the target app each time.
 */
package com.instacart.client.itemdetail.container

import android.content.Intent
import android.view.ViewGroup
import com.instacart.client.itemdetail.actions.ICShareItem

internal class ShareItemChooser(private val container: ViewGroup) : (ICShareItem.ActionData) -> Unit {
  override fun invoke(data: ICShareItem.ActionData) {
    container.context.apply {
      val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, data.shareTextMessage)
      }
      startActivity(Intent.createChooser(sendIntent, "Share via"))
    }
  }
}
