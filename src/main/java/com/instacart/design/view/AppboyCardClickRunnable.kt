/*
 * Defers a call to a static AppboyCardAdapter method, passing it the stored adapter and position
 * once run.
 */
package com.instacart.design.view

import com.appboy.ui.contentcards.AppboyCardAdapter

class AppboyCardClickRunnable(
    private val adapter: AppboyCardAdapter,
    private val position: Int
) : Runnable {
  override fun run() {
    AppboyCardAdapter.`$r8$lambda$wQrvwtzaIO_g9B8m9IFqqWVsoGY`(adapter, position)
  }
}
