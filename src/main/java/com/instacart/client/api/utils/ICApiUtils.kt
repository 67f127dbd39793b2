package com.instacart.client.api.utils

import kotlin.jvm.JvmStatic
import kotlin.text.startsWith

object ICApiUtils {
    @JvmStatic
    fun sanitizeBaseUrl(url: String): String =
        if (!url.startsWith("http://") && !url.startsWith("https://")) "https://$url" else url
}
