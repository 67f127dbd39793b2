/*
 * Error row state holding the action its retry button runs.
 */
package com.instacart.client.ui.delegates

data class ICErrorRenderModel(
    val retryAction: () -> Unit
)
