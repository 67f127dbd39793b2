/*
 * Defines the two parcelable auth destinations, login and signup, each carrying a guest flag.
 */
package com.instacart.client.authv4.route

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ICAuthRoute : Parcelable {

  @Parcelize
  data class LoginScreen(val isGuest: Boolean)  : ICAuthRoute()
  @Parcelize
  data class SignupScreen(val isGuest: Boolean): ICAuthRoute()
}
