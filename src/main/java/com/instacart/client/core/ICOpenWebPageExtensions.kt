/*
 * Opens a URL, trying a Chrome Custom Tab first when asked and falling back to a plain browsable
 * VIEW intent. The URL is parsed once, and optional headers become a Bundle that is shared by both
 * attempts. Any failure in the Custom Tab attempt falls through to the fallback, and the function
 * returns false only when parsing or the fallback fails.
 */
package com.instacart.client.core

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Browser
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.instacart.snacks.utils.SnacksUtils

/**
 * @return true if the web page was successfully opened else false
 */
fun Context.openWebPage(
    url: String,
    headers: Map<String, String>,
    useCustomTabs: Boolean
): Boolean {
    val uri = try {
        val parsed = Uri.parse(url)
        if (parsed.scheme.isNullOrBlank()) {
            Uri.parse("https://${url}")
        } else {
            parsed
        }
    } catch (e: Exception) {
        ICLog.i(e)
        return false
    }

    // An empty map gives null, so no EXTRA_HEADERS extra is added at all.
    val extraHeaders = if (headers.isNotEmpty()) {
        Bundle().apply {
            headers.forEach { (key, value) ->
                putString(key, value)
            }
        }
    } else {
        null
    }

    if (useCustomTabs) {
        try {
            // configuration of custom tabs
            val intent = Intent(Intent.ACTION_VIEW)

            intent.putExtra(
                CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE,
                CustomTabsIntent.SHOW_PAGE_TITLE
            )

            // toolbar color is forced to be opaque
            val initialBackgroundColor: Int? = ContextCompat.getColor(
                this,
                R.color.ic__surface
            ) or 0xFF000000.toInt()

            val initialSecondaryColor: Int?

            val style = SnacksUtils.getStyle(this)

            initialSecondaryColor = style.brandColor

            // The EXTRA_SESSION key, even holding a null binder, is what marks the intent as a
            // Custom Tabs request for the browser.
            if (!intent.hasExtra(CustomTabsIntent.EXTRA_SESSION)) {
                val bundle = Bundle()
                bundle.putBinder(CustomTabsIntent.EXTRA_SESSION, null)
                intent.putExtras(bundle)
            }

            // flags for Custom Tabs
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)

            val bundleSameColor = Bundle()

            if (initialBackgroundColor != null) {
                bundleSameColor.putInt(
                    CustomTabsIntent.EXTRA_TOOLBAR_COLOR,
                    initialBackgroundColor
                )
            }

            // The secondary color is optional and only set when available.
            if (initialSecondaryColor != null) {
                bundleSameColor.putInt(
                    CustomTabsIntent.EXTRA_SECONDARY_TOOLBAR_COLOR,
                    initialSecondaryColor
                )
            }

            intent.putExtras(bundleSameColor)
            intent.putExtra(
                CustomTabsIntent.EXTRA_SHARE_STATE,
                CustomTabsIntent.SHARE_STATE_DEFAULT
            )

            // An Application context is not an Activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (this is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            extraHeaders?.let {
                // add headers
                intent.putExtra(Browser.EXTRA_HEADERS, extraHeaders)
            }

            intent.data = uri

            ContextCompat.startActivity(
                this,
                intent,
                null
            )
            return true
        } catch (e: ActivityNotFoundException) {
            ICLog.w("Chrome Custom Tabs disabled")
        } catch (e: Exception) {
            ICLog.i(e)
        }
    }

    return try {
        val intent = Intent(Intent.ACTION_VIEW, uri)

        // CATEGORY_BROWSABLE limits the match to activities that say they can be opened from a web
        // link.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)

        if (this is Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        extraHeaders?.let {
            // add headers
            intent.putExtra(Browser.EXTRA_HEADERS, extraHeaders)
        }

        startActivity(intent)
        true
    } catch (e: Exception) {
        ICLog.i(e)
        false
    }
}
