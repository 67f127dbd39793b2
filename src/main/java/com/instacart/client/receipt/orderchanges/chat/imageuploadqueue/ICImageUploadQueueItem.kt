/*
 * Holds one queued image's pick id and preview URI, and which of its row's progress, retry and
 * failure views to show.
 */
package com.instacart.client.receipt.orderchanges.chat.imageuploadqueue

import android.net.Uri
import com.instacart.client.imageupload.ImagePickId

data class ICImageUploadQueueItem(
    val imagePickId: ImagePickId,
    val imageUri: Uri,
    val isProgressBarVisible: Boolean,
    val isRetryButtonVisible: Boolean,
    val isFailureMessageVisible: Boolean
)
