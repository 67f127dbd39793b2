/*
 * Data for the warning dialog, where text defaults to empty, buttons to absent, and only onClose
 * must be supplied.
 */
package com.instacart.client.account.address

import com.instacart.client.core.dialog.ICDialogButtonRenderModel

data class ICWarningRenderModel(
    val title: String = "",
    val message: String = "",
    val positiveButton: ICDialogButtonRenderModel? = null,
    val negativeButton: ICDialogButtonRenderModel? = null,
    val onClose: () -> Unit
)
