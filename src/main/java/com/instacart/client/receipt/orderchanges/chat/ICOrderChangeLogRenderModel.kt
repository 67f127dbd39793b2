/*
 * Pairs an ICOrderChangeLog with a nullable local image Uri.
 */
package com.instacart.client.receipt.orderchanges.chat

import android.net.Uri
import com.instacart.client.api.receipt.orderchanges.ICOrderChangeLog

data class ICOrderChangeLogRenderModel(
    val log: ICOrderChangeLog,
    val localImageUri: Uri?
)
