package com.mivonix.beamsdk.api

/**
 * Callback interface for the tutorial dialog
 *
 */

interface BeamTutorialDialogListener {
    fun onError(error: Throwable)
    /**
     * Empty default body makes implementing success handling optional; onError is required.
     */
    fun onSuccess() {}
}
