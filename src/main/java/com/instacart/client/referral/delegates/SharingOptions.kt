/*
 * Data that ICSharingOptionsDelegate binds to the share row: a title, a Facebook visibility flag
 * and one callback per clickable view.
 */
package com.instacart.client.referral.delegates

data class SharingOptions(
    val title: String,
    val isFacebookInstalled: Boolean,
    val onTermsClick: () -> Unit,
    val onFacebookShareClick: () -> Unit,
    val onShareButtonClick: () -> Unit,
    val onCopyToClipboardClick: () -> Unit
)
