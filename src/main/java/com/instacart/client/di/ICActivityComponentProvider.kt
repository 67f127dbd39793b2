/*
 * Lets an activity fetch a dependency component, typed by the caller's generic argument, from the
 * activity and its saved state.
 */
package com.instacart.client.di

import android.app.Activity
import android.os.Bundle

interface ICActivityComponentProvider {
    fun <Component : Any> getComponent(
        activity: Activity,
        savedInstanceState: Bundle?
    ): Component
}
