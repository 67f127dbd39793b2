/*
 * Singleton render model that carries no data for the loading dialog.
 */
package com.instacart.client.core.dialog

object ICLoadingDialogRenderModel
