/*
 * Shows a message as a short platform Toast on the activity it is invoked with.
 */
package com.instacart.client.authv4.di

import android.widget.Toast
import com.instacart.client.authv4.ICAuthV4Activity

internal class AndroidToastAction(private val message: CharSequence) : (ICAuthV4Activity) -> Unit {
  override fun invoke(activity: ICAuthV4Activity) {
    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
  }
}
