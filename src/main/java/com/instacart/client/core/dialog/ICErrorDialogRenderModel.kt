/*
 * Model for the error dialog: only the throwable to describe.
 */
package com.instacart.client.core.dialog

data class ICErrorDialogRenderModel(val throwable: Throwable)
