/*
 * Reads a TextView's laid-out line count and max lines when run.
 */
package com.instacart.design.alert

import android.widget.TextView

internal class IsEllipsizedRunnable(private val view: TextView) : Runnable {
    override fun run() {
        view.layout.lineCount
        view.maxLines
    }
}
