/*
 * Sets each created activity's recents-screen entry from the app name, launcher icon and backdrop
 * color, and picks the icon form by platform level.
 */
package com.instacart.client.core.activities

import android.app.Activity
import android.app.ActivityManager
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.instacart.client.starmarket.R
import com.instacart.library.util.ILActivityLifecycleCallbacksStub

class ICActivityTaskDescriptionDelegate : ILActivityLifecycleCallbacksStub {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val name = activity.getString(R.string.ic__core_appname)
        @ColorInt val primaryDark = ContextCompat.getColor(activity,
            R.color.ic__backdrop)

        // From API 28 the icon can be passed as a resource id, so no bitmap is decoded. Older
        // levels need the launcher image decoded into a Bitmap on each activity creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            activity.setTaskDescription(ActivityManager.TaskDescription(name,
                R.mipmap.ic__core_ic_launcher,
                primaryDark))
        } else {
            val icon = BitmapFactory.decodeResource(activity.resources,
                R.mipmap.ic__core_ic_launcher)
            // The Bitmap-taking constructor is deprecated on newer levels, but it is the only form
            // this branch can use.
            @Suppress("DEPRECATION")
            activity.setTaskDescription(ActivityManager.TaskDescription(name,
                icon,
                primaryDark))
        }
    }
}
