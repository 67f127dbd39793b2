/*
 * Resolves a Typeface for each BeamFontType from settings kept in private shared preferences,
 * loading it from assets or from font resources and falling back to the bundled Poppins fonts.
 * setCustomFont reads a location and a path, caches asset fonts by path in fontCache, and sets
 * fontError when no font loads. Once fontError is set, later calls on the same instance skip the
 * preferences and return the default font.
 */
package com.mivonix.beamsdk.internal

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.mivonix.beamsdk.api.BeamManager.BeamFontLocation
import com.mivonix.beamsdk.api.BeamManager.BeamFontType
import java.util.Hashtable
import java.util.Locale

class BeamFontUtils {

    @JvmField
    val fontCache = Hashtable<String, Typeface>()
    /**
     * Set on the first failed load and never cleared here, so every later call uses only the
     * defaults.
     */
    @JvmField
    var fontError = false

    fun getResourceId(context: Context, resName: String): Int {
        // Returns 0 when the app package has no font resource of that name, which the resource
        // branch checks.
        return context.resources.getIdentifier(resName, "font", context.packageName)
    }

    fun fontWithoutExtension(font: String): String {
        // Cuts at the last dot, so "poppins_bold.ttf" gives "poppins_bold". A name without a dot
        // makes lastIndexOf return -1, so callers check for a dot first.
        return font.substring(
            startIndex = 0,
            endIndex = font.lastIndexOf(
                char = '.',
                ignoreCase = false
            )
        )
    }

    fun getDefaultFontTypes(type: BeamFontType): String {
        return when (type) {
            BeamFontType.REGULAR ->  "poppins_regular.ttf"
            BeamFontType.SEMI_BOLD -> "poppins_semi_bold.ttf"
            BeamFontType.BOLD -> "poppins_bold.ttf"
        }
    }

    fun getPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("com.mivonix.beamsdk.preferences", Context.MODE_PRIVATE)
    }

    @Suppress("SwallowedException", "TooGenericExceptionCaught")
    internal fun setCustomFont(context: Context, font: BeamFontType): Typeface? {
        if (fontError) {
            return ResourcesCompat.getFont(context, getResourceId(context, fontWithoutExtension(getDefaultFontTypes(font))))
        }

        val fontLocation = getPreferences(context).getInt("beam_font_location", -1)
        // The key is "beam_font" plus the lowercase type name, e.g. "beam_fontregular" for
        // REGULAR.
        var fontPath = getPreferences(context).getString("beam_font${font.name.lowercase(Locale.getDefault())}", null)
        var typeface: Typeface? = null

        // An empty path loads no font, so it ends in the default font below.
        if (fontPath == null) fontPath = ""

        // Any location other than resources is loaded from the assets
        if (fontLocation != BeamFontLocation.RESOURCES.ordinal) {
            // A missing location (-1) also takes this branch. Asset fonts are cached by path, so
            // each file is read once per instance.
            typeface = fontCache[fontPath]
            if (typeface == null) {
                try {
                    typeface = Typeface.createFromAsset(context.assets, fontPath)
                    fontCache[fontPath!!] = typeface
                } catch (e: Exception) {
                    // falls back to the default font below
                }
            }
        } else {
            val resourceId = getResourceId(
                context,
                if (fontPath!!.contains('.')) fontWithoutExtension(fontPath!!) else fontPath!!
            )
            if (resourceId != 0) typeface = ResourcesCompat.getFont(context, resourceId)
        }

        if (typeface == null) {
            fontError = true
            val isFileType: Boolean = getDefaultFontTypes(font).contains(".ttf")
            val defaultFontTypes = getDefaultFontTypes(font)
            typeface = ResourcesCompat.getFont(
                context,
                getResourceId(
                    context,
                    if (isFileType) fontWithoutExtension(defaultFontTypes) else defaultFontTypes
                )
            )
        }

        return typeface
    }
}
