package com.instacart.client.bugs

object ICBugReportingController {
    private var initialized: Boolean = false
}
