/*
 * Starts ICAuthV4Activity from the main activity for guest login or signup. Each method sends a
 * lambda through activityStore, and the lambda builds an Intent carrying the chosen ICAuthRoute
 * under "authRoute". It then starts that Intent for result with request code 283.
 */
package com.instacart.client.routes

import android.content.Intent
import com.instacart.client.ICMainActivity
import com.instacart.client.authv4.ICAuthV4Activity
import com.instacart.client.authv4.route.ICAuthRoute
import com.instacart.formula.android.ActivityStoreContext

class ICGuestRouter(val activityStore: ActivityStoreContext<ICMainActivity>) {

    fun showGuestLogin() {
        activityStore.send { activity ->
            val route = ICAuthRoute.LoginScreen(true)
            val intent = Intent(activity, ICAuthV4Activity::class.java).apply {
                putExtra("authRoute", route)
            }
            // Signup uses the same request code, so the result cannot tell login from signup by
            // its code alone.
            activity.startActivityForResult(intent, 283)
        }
    }

    fun showGuestSignup() {
        activityStore.send { activity ->
            val route = ICAuthRoute.SignupScreen(true)
            val intent = Intent(activity, ICAuthV4Activity::class.java).apply {
                putExtra("authRoute", route)
            }
            activity.startActivityForResult(intent, 283)
        }
    }
}
