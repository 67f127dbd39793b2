/*
 * Holds a confirm dialog's title, message, two optional buttons and cancelability, all with
 * defaults.
 */
package com.instacart.client.core.dialog

data class ICConfirmDialogRenderModel(
    val title: String = "",
    val message: String = "",
    val positiveButton: ICDialogButtonRenderModel? = null,
    val negativeButton: ICDialogButtonRenderModel? = null,
    val isCancelable: Boolean = true
)
