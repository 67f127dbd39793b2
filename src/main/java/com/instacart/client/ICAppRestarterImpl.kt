package com.instacart.client

import android.content.Context
import android.content.Intent

// The constructor argument is not used.
class ICAppRestarterImpl(
    classId: Int,
) {

    /**
     * Always returns the same constant regardless of classId.
     */
    fun getValue(): Any = 21504

    /**
     * Relaunches the launcher activity in a new task and ends this process, so every screen is
     * built again with the new settings.
     */
    fun restart(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        Runtime.getRuntime().exit(0)
    }
}
