/*
 * Turns backend formatted-text models into styled Android character sequences and puts them into
 * TextViews along with an accessibility description. Each piece of an ICFormattedText is appended
 * to a SpannableStringBuilder and given the span that its toSpan builds. That span's color comes
 * from the dark-theme override or from a grey-to-semantic mapping, and its font comes from the
 * attributes. ICAction.toSpan then decides between a clickable span and a plain one. The
 * setFormattedText functions build the display text and the alternate text together, then pass
 * both to an applier lambda that decides how the TextView is updated.
 */
package com.instacart.client.core.span

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICNavigateToUrlData
import com.instacart.client.api.action.takeIfNotEmpty
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.getFontCompat
import com.instacart.client.core.isAppInDarkMode
import com.instacart.client.core.views.text.setTextAsync
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.instacart.client.ui.text.ICBackendTextColorSanitizer.TextColor
import com.instacart.snacks.utils.SnacksUtils

/**
 * Sets the content description even when the view ends up hidden because the text is null or
 * blank.
 */
val ShowOrHide: (TextView, CharSequence?, String?) -> Unit = { textView, text, contentDescription ->
    textView.text = text
    textView.contentDescription = contentDescription
    textView.isVisible = !text.isNullOrBlank()
}

val SetText: (TextView, CharSequence?, String?) -> Unit = { textView, text, contentDescription ->
    textView.text = text
    textView.contentDescription = contentDescription
}

val SetTextAsync: (TextView, CharSequence?, String?) -> Unit = { textView, text, contentDescription ->
    textView.setTextAsync(text)
    textView.contentDescription = contentDescription
}

/**
 * A non-blank whole-text alt wins; otherwise each piece adds its own alt, or its value when that
 * alt is null or empty, so a whitespace-only piece alt is still used.
 */
fun ICFormattedText.toAccessibilityText(): String {
    return if (alt.isNotBlank()) {
        alt
    } else {
        buildString {
            strings.forEach { t -> append(if (t.alt.isNullOrEmpty()) t.value else t.alt) }
        }
    }
}

/**
 * Entries without alt text are rendered and then flattened by the StringBuilder, so spans are
 * dropped; entries are concatenated with no separator, so "Hi" and "there" give "Hithere".
 */
fun List<ICFormattedText>.toAccessibilityText(context: Context): String {
    val builder = StringBuilder()
    forEach { text ->
        if (text.hasAlt) {
            builder.append(text.toAccessibilityText())
        } else {
            builder.append(text.toCharSequence(context, semanticColors = false))
        }
    }
    return builder.toString()
}

fun TextView.setFormattedText(
    text: ICFormattedText?,
    trim: Boolean = false,
    semanticColors: Boolean = true,
    applier: (TextView, CharSequence?, String?) -> Unit = SetText,
    overrideProperties: (ICSpanStyle) -> ICSpanStyle = { it },
    actionHandler: ((ICAction) -> Unit)? = null
) {
    // A null text gives a null sequence and a null description, and the applier still runs, so
    // ShowOrHide hides the view in that case.
    val charSequence = text?.toCharSequence(
        context = context,
        trim = trim,
        semanticColors = semanticColors,
        actionHandler = actionHandler,
        overrideProperties = overrideProperties,
    )

    // The description is null unless some alt exists, so accessibility services read the visible
    // text instead.
    applier(
        this,
        charSequence,
        text?.takeIf { it.hasAlt }?.toAccessibilityText(),
    )
}

fun TextView.setFormattedTexts(
    formattedTexts: List<ICFormattedText>,
    separator: String = "\n\n",
    trim: Boolean = false,
    semanticColors: Boolean,
    applier: (TextView, CharSequence?, String?) -> Unit = SetText,
    actionHandler: ((ICAction) -> Unit)? = null
) {
    val alt = SpannableStringBuilder()
    var hasAlt = false
    // Counts transformed entries so that the alt string gets the separator before every entry
    // except the first, matching joinTo; three entries give "A\n\nB\n\nC".
    var entries = 0

    val charSequence = formattedTexts.joinTo(
        SpannableStringBuilder(),
        separator = separator,
        transform = { formattedText ->
            val charSequence = formattedText.toCharSequence(
                context = context,
                trim = trim,
                semanticColors = semanticColors,
                actionHandler = actionHandler,
            )

            if (entries++ > 0) {
                alt.append(separator)
            }

            if (formattedText.hasAlt) {
                alt.append(formattedText.toAccessibilityText())
                // One entry with alt is enough to pass the whole alt string; if no entry has alt,
                // the alt that was built is discarded and null is passed.
                hasAlt = true
            } else {
                // Entries without their own alt contribute their visible text, so the description
                // still covers every entry.
                alt.append(charSequence)
            }

            charSequence
        }
    )

    applier(this, charSequence, if (hasAlt) alt.toString() else null)
}

/**
 * Uses isNullOrBlank for pieces, unlike the isNullOrEmpty fallback in toAccessibilityText.
 */
val ICFormattedText.hasAlt: Boolean
    get() {
        return strings.any { !it.alt.isNullOrBlank() } || alt.isNotBlank()
    }

fun ICFormattedText.Text.toSpan(
    context: Context,
    semanticColors: Boolean = true,
    overrideProperties: (ICSpanStyle) -> ICSpanStyle = { it },
    actionHandler: ((ICAction) -> Unit)? = null
): Any? {
    // Returns null when the piece has no action, attributes or color, so the caller sets no span
    // for it.
    val span: Any? = if (action.isNotEmpty() || attributes.isNotEmpty() || color.isNotEmpty()) {
        var textColor = ICColorUtils.parse(color)?.let(::ICColor)

        val darkThemeTextColor = ICColorUtils.parse(darkThemeColor)?.let(::ICColor)
        // In dark mode a parsed dark-theme color takes priority, even when semanticColors is
        // false.
        if (context.isAppInDarkMode && darkThemeTextColor != null) {
            textColor = darkThemeTextColor
        } else if (semanticColors && textColor != null) {
            val colorInt = textColor.colorInt
            // A color counts as grey only when its red, green and blue channels are equal.
            val isGray = Color.red(colorInt) == Color.green(colorInt) && Color.blue(colorInt) == Color.green(colorInt)
            // In dark mode a grey backend color is replaced by the semantic text color of similar brightness
            if (context.isAppInDarkMode && isGray) {
                val red = Color.red(colorInt)
                // Maps grey brightness by the red channel: #333333 (51) gives SECONDARY, #999999
                // (153) gives QUINARY and #CCCCCC (204) gives SENARY.
                val semanticColor: TextColor? = when {
                    !isGray -> null
                    red < 44 -> TextColor.PRIMARY
                    red < 70 -> TextColor.SECONDARY
                    red < 100 -> TextColor.TERTIARY
                    red < 126 -> TextColor.QUATERNARY
                    red < 155 -> TextColor.QUINARY
                    else -> TextColor.SENARY
                }
                if (semanticColor == null) {
                    ICLog.e(
                        IllegalArgumentException(
                            "Failed to adjust backend text color to semantic text color: " +
                                String.format("#%06X", textColor.colorInt and 0xffffff)
                        )
                    )
                } else {
                    val colorRes = when (semanticColor) {
                        TextColor.PRIMARY -> R.color.ic__text_primary
                        TextColor.SECONDARY -> R.color.ic__text_secondary
                        TextColor.TERTIARY -> R.color.ic__text_tertiary
                        TextColor.QUATERNARY -> R.color.ic__text_quaternary
                        TextColor.QUINARY -> R.color.ic__text_quinary
                        TextColor.SENARY -> R.color.ic__text_senary
                    }
                    // The replacement color is read from the app's color resources, so it follows
                    // the current theme.
                    textColor = ICColor(ContextCompat.getColor(context, colorRes))
                }
            }
        }

        var bold = false
        var italic = false
        var underline = false
        var lineThrough = false
        var extrabold = false
        var semibold = false

        // Unknown attribute strings are ignored, and repeated ones have no further effect.
        attributes.forEach { attribute ->
            when (attribute) {
                "bold" -> bold = true
                "extrabold" -> extrabold = true
                "semibold" -> semibold = true
                "italic" -> italic = true
                "underline" -> underline = true
                "line-through" -> lineThrough = true
            }
        }

        // Precedence is semibold, then bold italic, bold, extrabold and italic;
        // ["bold","semibold"] gives the semibold font, and extrabold shares the bold font.
        val font = when {
            semibold -> {
                context.getFontCompat(R.font.ds_semibold)
            }
            bold && italic -> {
                context.getFontCompat(R.font.ds_bold_italic)
            }
            bold -> {
                context.getFontCompat(R.font.ds_bold)
            }
            extrabold -> {
                context.getFontCompat(R.font.ds_bold)
            }
            italic -> {
                context.getFontCompat(R.font.ds_regular_italic)
            }
            else -> {
                null
            }
        }

        // overrideProperties runs after color and font are resolved, so a caller can replace any
        // of them before the action picks the span type.
        action.toSpan(
            context = context,
            style = overrideProperties(
                ICSpanStyle(
                    textColor = textColor,
                    strikethrough = lineThrough,
                    underlined = underline,
                    typeface = font,
                )
            ),
            actionHandler = actionHandler
        )
    } else {
        null
    }
    return span
}

fun ICFormattedText.toCharSequence(
    context: Context,
    trim: Boolean = false,
    semanticColors: Boolean = true,
    actionHandler: ((ICAction) -> Unit)? = null,
    overrideProperties: (ICSpanStyle) -> ICSpanStyle = { it }
): CharSequence {
    val spanText = this
    return SpannableStringBuilder().apply {
        spanText.strings.forEach { text ->
            val finalText = if (trim) {
                // Trimming is per piece, so "Hello " followed by "world" becomes "Helloworld".
                text.copy(valueAny = text.value.trim())
            } else {
                text
            }

            // start and end bracket only this piece's text; an empty piece gives an empty range.
            val start = length
            append(finalText.value)
            val end = length

            finalText.toSpan(
                context = context,
                semanticColors = semanticColors,
                actionHandler = actionHandler,
                overrideProperties = overrideProperties
            )?.let { span ->
                setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }

        // The whole-text action span is set after the piece spans and covers the full length with
        // DEFAULT style, so a clickable whole-text action gets the brand color.
        val action = spanText.action.takeIfNotEmpty()
        if (action != null) {
            setSpan(
                action.toSpan(
                    context = context,
                    actionHandler = actionHandler,
                    style = ICSpanStyle.DEFAULT,
                ),
                0, length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }
}

/**
 * Uses the default semanticColors and no style override for every entry.
 */
fun List<ICFormattedText>.toCharSequence(
    context: Context,
    separator: String = "\n\n",
    trim: Boolean = false,
    actionHandler: ((ICAction) -> Unit)? = null
): CharSequence {
    return joinTo(SpannableStringBuilder(), separator) { text ->
        text.toCharSequence(context = context, trim = trim, actionHandler = actionHandler)
    }
}

fun ICAction.toSpan(
    context: Context,
    style: ICSpanStyle,
    actionHandler: ((ICAction) -> Unit)?
): Any {
    val action = this
    val data = action.data
    // The checks run in order: a handler with a non-empty action invokes the handler, otherwise
    // URL data opens through the router, otherwise the span is a plain styled ICSpan.
    return if (actionHandler != null && action.isNotEmpty()) {
        val finalStyle = linkStyleOrDefault(style, context)
        ICClickableSpan(style = finalStyle, onClick = { actionHandler.invoke(action) })
    } else if (data is ICNavigateToUrlData) {
        val finalStyle = linkStyleOrDefault(style, context)
        ICClickableSpan(style = finalStyle, onClick = {
            (ICAndroidDi.getDependency(context, ICClickableSpanRouter::class.java.name) as ICClickableSpanRouter)
                .openUrl(context, data.url)
        })
    } else {
        ICSpan(style)
    }
}

/**
 * A DEFAULT style becomes the brand color alone, a style without a color keeps its other fields
 * but takes the brand color, and a style with a color is returned unchanged.
 */
fun linkStyleOrDefault(style: ICSpanStyle, context: Context): ICSpanStyle {
    val globalLinkColor = ICColor(SnacksUtils.getStyle(context).brandColor)
    return when {
        style == ICSpanStyle.DEFAULT -> {
            ICSpanStyle(textColor = globalLinkColor)
        }
        style.textColor == null -> {
            ICSpanStyle(globalLinkColor, style.textSize, style.strikethrough, style.underlined, style.typeface)
        }
        else -> {
            style
        }
    }
}

fun View.setOnActionClickListener(action: ICAction?, actionHandler: ((ICAction) -> Unit)?) {
    // The listener is installed even when the action or handler is null, and a click then does
    // nothing.
    val clickListener = View.OnClickListener { if (action != null) actionHandler?.invoke(action) }
    setOnClickListener(clickListener)
}
