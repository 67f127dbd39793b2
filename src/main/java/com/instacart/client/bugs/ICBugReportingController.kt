/*
 * Holds one process-wide flag recording whether bug reporting was initialized.
 */
package com.instacart.client.bugs

object ICBugReportingController {
    var initialized: Boolean = false
}
