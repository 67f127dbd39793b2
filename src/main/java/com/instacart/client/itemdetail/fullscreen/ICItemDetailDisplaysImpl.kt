/*
 * Picks the horizontal alignment for item detail content. Phones, as judged by ICDisplays from the
 * given resources, get start alignment. Every other device gets centered content.
 */
package com.instacart.client.itemdetail.fullscreen

import android.content.res.Resources
import android.view.Gravity
import com.instacart.client.itemdetails.fullscreen.ICItemDetailDisplays
import com.instacart.client.ui.ICDisplays

class ICItemDetailDisplaysImpl : ICItemDetailDisplays {
  override fun getDetailsAlignment(resources: Resources): Int {
    return if (ICDisplays.isPhone(resources)) {
      Gravity.START
    } else {
      Gravity.CENTER_HORIZONTAL
    }
  }
}
