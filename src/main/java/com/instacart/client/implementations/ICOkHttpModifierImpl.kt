/*
 * Leaves the OkHttp builder unchanged but fails with IllegalStateException if
 * ICBugReportingController has not been initialized.
 */
package com.instacart.client.implementations

import com.instacart.client.bugs.ICBugReportingController
import com.instacart.client.di.ICOkHttpModifier

import okhttp3.OkHttpClient

class ICOkHttpModifierImpl : ICOkHttpModifier {
    override fun modify(builder: OkHttpClient.Builder) {
        check(ICBugReportingController.initialized) {
            "You need to call ICBugReportingController.init() before calling this method."
        }
    }
}
