/*
 * Resource identifiers are republished under the recyclerview package, grouped by resource type,
 * next to two string helpers that use none of them. Each constant copies the matching field of
 * com.instacart.client.starmarket.R, so code that uses androidx.recyclerview.R gets the app's own
 * values. const values are inlined into callers when those callers compile, so a caller built
 * against an older value keeps that value until it is recompiled. R.dimen.formatQuantity turns a
 * BigDecimal and an optional unit into display text. R.id.escapeBytes renders every byte read from
 * a zzjd as printable ASCII with C-style escapes.
 */
package androidx.recyclerview

import com.google.android.gms.internal.measurement.zzjd
import java.math.BigDecimal
import java.math.RoundingMode

// Values of the names that the recyclerview library reads come from the app's resource table.
object R {
  /**
   * Attribute arrays and their indexes. Each IntArray lists attribute resource IDs, and each
   * Name_attr constant is the position of that attribute inside the Name array. A TypedArray from
   * obtainStyledAttributes(attrs, Name) is read by those positions.
   */
  object styleable {
    @JvmField
    val ColorStateListItem: IntArray = com.instacart.client.starmarket.R.styleable.ColorStateListItem
    /**
     * This is the app-namespace alpha. The android_ prefixed names on the next two lines are the
     * framework android:alpha and android:color slots of the same array.
     */
    const val ColorStateListItem_alpha: Int = com.instacart.client.starmarket.R.styleable.ColorStateListItem_alpha
    const val ColorStateListItem_android_alpha: Int = com.instacart.client.starmarket.R.styleable.ColorStateListItem_android_alpha
    const val ColorStateListItem_android_color: Int = com.instacart.client.starmarket.R.styleable.ColorStateListItem_android_color
    /**
     * All six FontFamily indexes that follow are app-namespace font provider settings, matching
     * the fontProvider entries in R.attr.
     */
    @JvmField
    val FontFamily: IntArray = com.instacart.client.starmarket.R.styleable.FontFamily
    const val FontFamily_fontProviderAuthority: Int = com.instacart.client.starmarket.R.styleable.FontFamily_fontProviderAuthority
    const val FontFamily_fontProviderCerts: Int = com.instacart.client.starmarket.R.styleable.FontFamily_fontProviderCerts
    const val FontFamily_fontProviderFetchStrategy: Int = com.instacart.client.starmarket.R.styleable.FontFamily_fontProviderFetchStrategy
    const val FontFamily_fontProviderFetchTimeout: Int = com.instacart.client.starmarket.R.styleable.FontFamily_fontProviderFetchTimeout
    const val FontFamily_fontProviderPackage: Int = com.instacart.client.starmarket.R.styleable.FontFamily_fontProviderPackage
    const val FontFamily_fontProviderQuery: Int = com.instacart.client.starmarket.R.styleable.FontFamily_fontProviderQuery
    /**
     * In FontFamilyFont, each of font, fontStyle, fontVariationSettings, fontWeight and ttcIndex
     * has two indexes: one for the android: attribute and one for the app attribute. The two
     * spellings are therefore separate slots.
     */
    @JvmField
    val FontFamilyFont: IntArray = com.instacart.client.starmarket.R.styleable.FontFamilyFont
    const val FontFamilyFont_android_font: Int = com.instacart.client.starmarket.R.styleable.FontFamilyFont_android_font
    const val FontFamilyFont_android_fontStyle: Int = com.instacart.client.starmarket.R.styleable.FontFamilyFont_android_fontStyle
    const val FontFamilyFont_android_fontVariationSettings: Int = com.instacart.client.starmarket.R.styleable.FontFamilyFont_android_fontVariationSettings
    const val FontFamilyFont_android_fontWeight: Int = com.instacart.client.starmarket.R.styleable.FontFamilyFont_android_fontWeight
    const val FontFamilyFont_android_ttcIndex: Int = com.instacart.client.starmarket.R.styleable.FontFamilyFont_android_ttcIndex
    /**
     * From here the indexes are the app-namespace counterparts of the five android_ slots above.
     */
    const val FontFamilyFont_font: Int = com.instacart.client.starmarket.R.styleable.FontFamilyFont_font
    const val FontFamilyFont_fontStyle: Int = com.instacart.client.starmarket.R.styleable.FontFamilyFont_fontStyle
    const val FontFamilyFont_fontVariationSettings: Int = com.instacart.client.starmarket.R.styleable.FontFamilyFont_fontVariationSettings
    const val FontFamilyFont_fontWeight: Int = com.instacart.client.starmarket.R.styleable.FontFamilyFont_fontWeight
    const val FontFamilyFont_ttcIndex: Int = com.instacart.client.starmarket.R.styleable.FontFamilyFont_ttcIndex
    /**
     * All twelve GradientColor indexes below are framework android: attributes; none of them has
     * an app-namespace twin.
     */
    @JvmField
    val GradientColor: IntArray = com.instacart.client.starmarket.R.styleable.GradientColor
    const val GradientColor_android_centerColor: Int = com.instacart.client.starmarket.R.styleable.GradientColor_android_centerColor
    const val GradientColor_android_centerX: Int = com.instacart.client.starmarket.R.styleable.GradientColor_android_centerX
    const val GradientColor_android_centerY: Int = com.instacart.client.starmarket.R.styleable.GradientColor_android_centerY
    const val GradientColor_android_endColor: Int = com.instacart.client.starmarket.R.styleable.GradientColor_android_endColor
    const val GradientColor_android_endX: Int = com.instacart.client.starmarket.R.styleable.GradientColor_android_endX
    const val GradientColor_android_endY: Int = com.instacart.client.starmarket.R.styleable.GradientColor_android_endY
    const val GradientColor_android_gradientRadius: Int = com.instacart.client.starmarket.R.styleable.GradientColor_android_gradientRadius
    const val GradientColor_android_startColor: Int = com.instacart.client.starmarket.R.styleable.GradientColor_android_startColor
    const val GradientColor_android_startX: Int = com.instacart.client.starmarket.R.styleable.GradientColor_android_startX
    const val GradientColor_android_startY: Int = com.instacart.client.starmarket.R.styleable.GradientColor_android_startY
    const val GradientColor_android_tileMode: Int = com.instacart.client.starmarket.R.styleable.GradientColor_android_tileMode
    const val GradientColor_android_type: Int = com.instacart.client.starmarket.R.styleable.GradientColor_android_type
    /**
     * GradientColorItem has only two slots, color and offset, both in the android: namespace.
     */
    @JvmField
    val GradientColorItem: IntArray = com.instacart.client.starmarket.R.styleable.GradientColorItem
    const val GradientColorItem_android_color: Int = com.instacart.client.starmarket.R.styleable.GradientColorItem_android_color
    const val GradientColorItem_android_offset: Int = com.instacart.client.starmarket.R.styleable.GradientColorItem_android_offset
    /**
     * These RecyclerView indexes come before their array. Declaration order does not matter for
     * inlined const values, and the array is a separate static field.
     */
    const val RecyclerView_android_clipToPadding: Int = com.instacart.client.starmarket.R.styleable.RecyclerView_android_clipToPadding
    const val RecyclerView_android_descendantFocusability: Int = com.instacart.client.starmarket.R.styleable.RecyclerView_android_descendantFocusability
    const val RecyclerView_android_orientation: Int = com.instacart.client.starmarket.R.styleable.RecyclerView_android_orientation
    /**
     * The five fastScroll indexes share their names with R.attr constants below. Those are
     * attribute IDs, these are array positions, and they are not interchangeable.
     */
    const val RecyclerView_fastScrollEnabled: Int = com.instacart.client.starmarket.R.styleable.RecyclerView_fastScrollEnabled
    const val RecyclerView_fastScrollHorizontalThumbDrawable: Int = com.instacart.client.starmarket.R.styleable.RecyclerView_fastScrollHorizontalThumbDrawable
    const val RecyclerView_fastScrollHorizontalTrackDrawable: Int = com.instacart.client.starmarket.R.styleable.RecyclerView_fastScrollHorizontalTrackDrawable
    const val RecyclerView_fastScrollVerticalThumbDrawable: Int = com.instacart.client.starmarket.R.styleable.RecyclerView_fastScrollVerticalThumbDrawable
    const val RecyclerView_fastScrollVerticalTrackDrawable: Int = com.instacart.client.starmarket.R.styleable.RecyclerView_fastScrollVerticalTrackDrawable
    /**
     * layoutManager, reverseLayout, spanCount and stackFromEnd are app-namespace slots.
     * clipToPadding, descendantFocusability and orientation above are android: slots.
     */
    const val RecyclerView_layoutManager: Int = com.instacart.client.starmarket.R.styleable.RecyclerView_layoutManager
    const val RecyclerView_reverseLayout: Int = com.instacart.client.starmarket.R.styleable.RecyclerView_reverseLayout
    const val RecyclerView_spanCount: Int = com.instacart.client.starmarket.R.styleable.RecyclerView_spanCount
    const val RecyclerView_stackFromEnd: Int = com.instacart.client.starmarket.R.styleable.RecyclerView_stackFromEnd

    /**
     * Java reads this as the static field R.styleable.RecyclerView, next to the int fields that
     * index into it.
     */
    @JvmField
    val RecyclerView: IntArray = com.instacart.client.starmarket.R.styleable.RecyclerView
  }

  /**
   * Dimension resource IDs only. The actual size comes from resources at runtime, for example
   * through Resources.getDimensionPixelSize with one of these values.
   */
  object dimen {
    const val compat_button_inset_horizontal_material: Int = com.instacart.client.starmarket.R.dimen.compat_button_inset_horizontal_material
    const val compat_button_inset_vertical_material: Int = com.instacart.client.starmarket.R.dimen.compat_button_inset_vertical_material
    const val compat_button_padding_horizontal_material: Int = com.instacart.client.starmarket.R.dimen.compat_button_padding_horizontal_material
    const val compat_button_padding_vertical_material: Int = com.instacart.client.starmarket.R.dimen.compat_button_padding_vertical_material
    const val compat_control_corner_material: Int = com.instacart.client.starmarket.R.dimen.compat_control_corner_material
    const val compat_notification_large_icon_max_height: Int = com.instacart.client.starmarket.R.dimen.compat_notification_large_icon_max_height
    const val compat_notification_large_icon_max_width: Int = com.instacart.client.starmarket.R.dimen.compat_notification_large_icon_max_width
    /**
     * The fastscroll and item_touch_helper entries are IDs like the rest, not pixel or velocity
     * amounts themselves.
     */
    const val fastscroll_default_thickness: Int = com.instacart.client.starmarket.R.dimen.fastscroll_default_thickness
    const val fastscroll_margin: Int = com.instacart.client.starmarket.R.dimen.fastscroll_margin
    const val fastscroll_minimum_range: Int = com.instacart.client.starmarket.R.dimen.fastscroll_minimum_range
    const val item_touch_helper_max_drag_scroll_per_frame: Int = com.instacart.client.starmarket.R.dimen.item_touch_helper_max_drag_scroll_per_frame
    const val item_touch_helper_swipe_escape_max_velocity: Int = com.instacart.client.starmarket.R.dimen.item_touch_helper_swipe_escape_max_velocity
    const val item_touch_helper_swipe_escape_velocity: Int = com.instacart.client.starmarket.R.dimen.item_touch_helper_swipe_escape_velocity
    /**
     * The notification_ entries resolve the same way; their size depends on the device
     * configuration when the resources are read, not on the number stored here.
     */
    const val notification_action_icon_size: Int = com.instacart.client.starmarket.R.dimen.notification_action_icon_size
    const val notification_action_text_size: Int = com.instacart.client.starmarket.R.dimen.notification_action_text_size
    const val notification_big_circle_margin: Int = com.instacart.client.starmarket.R.dimen.notification_big_circle_margin
    const val notification_content_margin_start: Int = com.instacart.client.starmarket.R.dimen.notification_content_margin_start
    const val notification_large_icon_height: Int = com.instacart.client.starmarket.R.dimen.notification_large_icon_height
    const val notification_large_icon_width: Int = com.instacart.client.starmarket.R.dimen.notification_large_icon_width
    const val notification_main_column_padding_top: Int = com.instacart.client.starmarket.R.dimen.notification_main_column_padding_top
    const val notification_media_narrow_margin: Int = com.instacart.client.starmarket.R.dimen.notification_media_narrow_margin
    const val notification_right_icon_size: Int = com.instacart.client.starmarket.R.dimen.notification_right_icon_size
    const val notification_right_side_padding_top: Int = com.instacart.client.starmarket.R.dimen.notification_right_side_padding_top
    const val notification_small_icon_background_padding: Int = com.instacart.client.starmarket.R.dimen.notification_small_icon_background_padding
    const val notification_small_icon_size_as_large: Int = com.instacart.client.starmarket.R.dimen.notification_small_icon_size_as_large
    const val notification_subtext_size: Int = com.instacart.client.starmarket.R.dimen.notification_subtext_size
    const val notification_top_pad: Int = com.instacart.client.starmarket.R.dimen.notification_top_pad
    const val notification_top_pad_large_text: Int = com.instacart.client.starmarket.R.dimen.notification_top_pad_large_text

    @JvmStatic
    fun formatQuantity(quantity: BigDecimal, quantityUnit: String?): String {
      // HALF_UP rounds halves away from zero, so 2.5 becomes 3 and -2.5 becomes -3. This rounded
      // copy is only used to test for a fractional part.
      val scaleInt = quantity.setScale(0, RoundingMode.HALF_UP)
      // compareTo ignores scale, so 7.000 minus 7 is 0.000, which equals zero and picks scale 0.
      // For 2.5 the absolute difference is 2.5 - 3 = -0.5, which picks scale 2.
      val scale = if (quantity.abs().subtract(scaleInt.abs()).compareTo(BigDecimal.ZERO) == 0) 0 else 2
      // Fractions are rounded HALF_UP to two places: 1.005 gives 1.01, and 0.001 gives 0.00
      // because only the integer test chose the scale. With a scale of 0 or 2, toString never uses
      // exponent notation, so 1E+2 is printed as 100.
      val multiString = quantity.setScale(scale, RoundingMode.HALF_UP).toString()

      // Null, empty and whitespace-only units return the bare number. After this check
      // quantityUnit is smart-cast to non-null.
      if (quantityUnit.isNullOrBlank()) {
        return multiString
      }

      // Units of three or more characters get a separating space, and shorter ones are attached: 2
      // with kg gives 2kg. The length counts the unit exactly as passed, so a padded unit like "
      // g" has length 2 and is attached with its own leading space.
      return if (quantityUnit.length >= 3) {
        "$multiString $quantityUnit"
      } else {
        "$multiString$quantityUnit"
      }
    }
  }

  /**
   * View and tag ID values. Each equals the app's own value, so looking up or tagging a view
   * through either R class refers to the same ID.
   */
  object id {
    const val accessibility_action_clickable_span: Int = com.instacart.client.starmarket.R.id.accessibility_action_clickable_span
    /**
     * The custom action IDs run from 0 to 31, thirty-two in all, listed in string order (0, 1, 10
     * to 19, 2, 20 and so on). The numeric suffix, not the position in this list, identifies each
     * one.
     */
    const val accessibility_custom_action_0: Int = com.instacart.client.starmarket.R.id.accessibility_custom_action_0
    const val accessibility_custom_action_1: Int = com.instacart.client.starmarket.R.id.accessibility_custom_action_1
    const val accessibility_custom_action_10: Int = com.instacart.client.starmarket.R.id.accessibility_custom_action_10
    const val accessibility_custom_action_11: Int = com.instacart.client.starmarket.R.id.accessibility_custom_action_11
    const val accessibility_custom_action_12: Int = com.instacart.client.starmarket.R.id.accessibility_custom_action_12
    const val accessibility_custom_action_13: Int = com.instacart.client.starmarket.R.id.accessibility_custom_action_13
    const val accessibility_custom_action_14: Int = com.instacart.client.starmarket.R.id.accessibility_custom_action_14
    const val accessibility_custom_action_15: Int = com.instacart.client.starmarket.R.id.accessibility_custom_action_15
    const val accessibility_custom_action_16: Int = com.instacart.client.starmarket.R.id.accessibility_custom_action_16
    const val accessibility_custom_action_17: Int = com.instacart.client.starmarket.R.id.accessibility_custom_action_17
    const val accessibility_custom_action_18: Int = com.instacart.client.starmarket.R.id.accessibility_custom_action_18
    const val accessibility_custom_action_19: Int = com.instacart.client.starmarket.R.id.accessibility_custom_action_19
    const val accessibility_custom_action_2: Int = com.instacart.client.starmarket.R.id.accessibility_custom_action_2
    const val accessibility_custom_action_20: Int = com.instacart.client.starmarket.R.id.accessibility_custom_action_20
    const val accessibility_custom_action_21: Int = com.instacart.client.starmarket.R.id.accessibility_custom_action_21
    const val accessibility_custom_action_22: Int = com.instacart.client.starmarket.R.id.accessibility_custom_action_22
    const val accessibility_custom_action_23: Int = com.instacart.client.starmarket.R.id.accessibility_custom_action_23
    const val accessibility_custom_action_24: Int = com.instacart.client.starmarket.R.id.accessibility_custom_action_24
    const val accessibility_custom_action_25: Int = com.instacart.client.starmarket.R.id.accessibility_custom_action_25
    const val accessibility_custom_action_26: Int = com.instacart.client.starmarket.R.id.accessibility_custom_action_26
    const val accessibility_custom_action_27: Int = com.instacart.client.starmarket.R.id.accessibility_custom_action_27
    const val accessibility_custom_action_28: Int = com.instacart.client.starmarket.R.id.accessibility_custom_action_28
    const val accessibility_custom_action_29: Int = com.instacart.client.starmarket.R.id.accessibility_custom_action_29
    const val accessibility_custom_action_3: Int = com.instacart.client.starmarket.R.id.accessibility_custom_action_3
    const val accessibility_custom_action_30: Int = com.instacart.client.starmarket.R.id.accessibility_custom_action_30
    const val accessibility_custom_action_31: Int = com.instacart.client.starmarket.R.id.accessibility_custom_action_31
    const val accessibility_custom_action_4: Int = com.instacart.client.starmarket.R.id.accessibility_custom_action_4
    const val accessibility_custom_action_5: Int = com.instacart.client.starmarket.R.id.accessibility_custom_action_5
    const val accessibility_custom_action_6: Int = com.instacart.client.starmarket.R.id.accessibility_custom_action_6
    const val accessibility_custom_action_7: Int = com.instacart.client.starmarket.R.id.accessibility_custom_action_7
    const val accessibility_custom_action_8: Int = com.instacart.client.starmarket.R.id.accessibility_custom_action_8
    const val accessibility_custom_action_9: Int = com.instacart.client.starmarket.R.id.accessibility_custom_action_9
    /**
     * The remaining IDs are single names with no numbering; line1 and line3 exist, but there is no
     * line2 entry here.
     */
    const val action_container: Int = com.instacart.client.starmarket.R.id.action_container
    const val action_divider: Int = com.instacart.client.starmarket.R.id.action_divider
    const val action_image: Int = com.instacart.client.starmarket.R.id.action_image
    const val action_text: Int = com.instacart.client.starmarket.R.id.action_text
    const val actions: Int = com.instacart.client.starmarket.R.id.actions
    const val async: Int = com.instacart.client.starmarket.R.id.async
    const val blocking: Int = com.instacart.client.starmarket.R.id.blocking
    const val chronometer: Int = com.instacart.client.starmarket.R.id.chronometer
    const val dialog_button: Int = com.instacart.client.starmarket.R.id.dialog_button
    const val forever: Int = com.instacart.client.starmarket.R.id.forever
    const val icon: Int = com.instacart.client.starmarket.R.id.icon
    const val icon_group: Int = com.instacart.client.starmarket.R.id.icon_group
    const val info: Int = com.instacart.client.starmarket.R.id.info
    const val italic: Int = com.instacart.client.starmarket.R.id.italic
    const val item_touch_helper_previous_elevation: Int = com.instacart.client.starmarket.R.id.item_touch_helper_previous_elevation
    const val line1: Int = com.instacart.client.starmarket.R.id.line1
    const val line3: Int = com.instacart.client.starmarket.R.id.line3
    const val normal: Int = com.instacart.client.starmarket.R.id.normal
    const val notification_background: Int = com.instacart.client.starmarket.R.id.notification_background
    const val notification_main_column: Int = com.instacart.client.starmarket.R.id.notification_main_column
    const val notification_main_column_container: Int = com.instacart.client.starmarket.R.id.notification_main_column_container
    const val right_icon: Int = com.instacart.client.starmarket.R.id.right_icon
    const val right_side: Int = com.instacart.client.starmarket.R.id.right_side
    /**
     * The tag_ entries are ID resources like the others, and nothing in this object assigns them
     * to views.
     */
    const val tag_accessibility_actions: Int = com.instacart.client.starmarket.R.id.tag_accessibility_actions
    const val tag_accessibility_clickable_spans: Int = com.instacart.client.starmarket.R.id.tag_accessibility_clickable_spans
    const val tag_accessibility_heading: Int = com.instacart.client.starmarket.R.id.tag_accessibility_heading
    const val tag_accessibility_pane_title: Int = com.instacart.client.starmarket.R.id.tag_accessibility_pane_title
    const val tag_screen_reader_focusable: Int = com.instacart.client.starmarket.R.id.tag_screen_reader_focusable
    const val tag_transition_group: Int = com.instacart.client.starmarket.R.id.tag_transition_group
    const val tag_unhandled_key_event_manager: Int = com.instacart.client.starmarket.R.id.tag_unhandled_key_event_manager
    const val tag_unhandled_key_listeners: Int = com.instacart.client.starmarket.R.id.tag_unhandled_key_listeners
    const val text: Int = com.instacart.client.starmarket.R.id.text
    const val text2: Int = com.instacart.client.starmarket.R.id.text2
    const val time: Int = com.instacart.client.starmarket.R.id.time
    const val title: Int = com.instacart.client.starmarket.R.id.title

    @JvmStatic
    fun escapeBytes(input: zzjd): String {
      // input.zzd() sizes the builder and bounds the loop. It is only a lower bound for the
      // builder, since an escape adds one or three extra characters per byte.
      val result = StringBuilder(input.zzd())
      // When input.zzd() is 0 the range 0..-1 is empty, so nothing is appended.
      for (i in 0..input.zzd() - 1) {
        val b = input.zza(i)
        // Matching uses the signed int value, so bytes 0x80 to 0xFF arrive as -128 to -1. They
        // match none of these cases and fall to the octal branch.
        when (b.toInt()) {
          // C standard escape sequences.
          7 /* '\a' */ -> result.append("\\a")
          8 /* '\b' */ -> result.append("\\b")
          12 /* '\f' */ -> result.append("\\f")
          10 /* '\n' */ -> result.append("\\n")
          13 /* '\r' */ -> result.append("\\r")
          9 /* '\t' */ -> result.append("\\t")
          11 /* '\u000B' */ -> result.append("\\v")
          // Backslash and both quote characters lie inside the printable range, so they must be
          // matched here first. Otherwise they would be copied unescaped and the output could not
          // be read back unambiguously.
          92 /* '\\' */ -> result.append("\\\\")
          39 /* '\'' */ -> result.append("\\\'")
          34 /* '\"' */ -> result.append("\\\"")
          else -> {
            // Only ASCII characters between 0x20 (space) and 0x7e (tilde) are
            // printable.  Other byte values must be escaped.
            if (b >= 0x20 && b <= 0x7e) {
              // A printable byte is at most 0x7e, so converting it through Int to Char keeps its
              // value.
              result.append(b.toInt().toChar())
            } else {
              // Other bytes are written as a backslash and three octal digits, highest first. 0x30
              // is the digit 0, so each group of bits from 0 to 7 becomes the characters 0 to 7.
              result.append('\\')
              // This keeps the top two bits. After ushr 6 a negative byte still has high bits set,
              // and the final and 0x3 keeps only bits 7 and 6, so byte -56 (0xC8, binary 11001000)
              // gives 3.
              result.append((0x30 + ((b.toInt() ushr 6) and 0xff and 0x3)).toChar())
              // This keeps the middle bits 5 to 3; for 0xC8 it gives 1.
              result.append((0x30 + ((b.toInt() ushr 3) and 0xff and 0x7)).toChar())
              // This keeps the low three bits; for 0xC8 it gives 0, so that byte is written as
              // \310. Byte 0 gives \000 and byte 0x7f gives \177.
              result.append((0x30 + ((b.toInt()) and 0xff and 0x7)).toChar())
            }
          }
        }
      }
      // Each byte adds 1, 2 or 4 characters, so the result is between input.zzd() and four times
      // that length.
      return result.toString()
    }
  }

  /**
   * An attr value is an attribute resource ID, unlike the R.styleable constants of the same names,
   * which are positions within an array. Passing one where the other is expected reads the wrong
   * slot.
   */
  object attr {
    const val alpha: Int = com.instacart.client.starmarket.R.attr.alpha
    const val fastScrollEnabled: Int = com.instacart.client.starmarket.R.attr.fastScrollEnabled
    const val fastScrollHorizontalThumbDrawable: Int = com.instacart.client.starmarket.R.attr.fastScrollHorizontalThumbDrawable
    const val fastScrollHorizontalTrackDrawable: Int = com.instacart.client.starmarket.R.attr.fastScrollHorizontalTrackDrawable
    const val fastScrollVerticalThumbDrawable: Int = com.instacart.client.starmarket.R.attr.fastScrollVerticalThumbDrawable
    const val fastScrollVerticalTrackDrawable: Int = com.instacart.client.starmarket.R.attr.fastScrollVerticalTrackDrawable
    /**
     * font, fontStyle, fontVariationSettings, fontWeight and ttcIndex are the app-namespace
     * attribute IDs. Their android: counterparts are framework attributes and so are not listed
     * here.
     */
    const val font: Int = com.instacart.client.starmarket.R.attr.font
    const val fontProviderAuthority: Int = com.instacart.client.starmarket.R.attr.fontProviderAuthority
    const val fontProviderCerts: Int = com.instacart.client.starmarket.R.attr.fontProviderCerts
    const val fontProviderFetchStrategy: Int = com.instacart.client.starmarket.R.attr.fontProviderFetchStrategy
    const val fontProviderFetchTimeout: Int = com.instacart.client.starmarket.R.attr.fontProviderFetchTimeout
    const val fontProviderPackage: Int = com.instacart.client.starmarket.R.attr.fontProviderPackage
    const val fontProviderQuery: Int = com.instacart.client.starmarket.R.attr.fontProviderQuery
    const val fontStyle: Int = com.instacart.client.starmarket.R.attr.fontStyle
    const val fontVariationSettings: Int = com.instacart.client.starmarket.R.attr.fontVariationSettings
    const val fontWeight: Int = com.instacart.client.starmarket.R.attr.fontWeight
    /**
     * layoutManager, reverseLayout, spanCount and stackFromEnd match the app-namespace
     * RecyclerView slots in R.styleable by name only.
     */
    const val layoutManager: Int = com.instacart.client.starmarket.R.attr.layoutManager
    const val recyclerViewStyle: Int = com.instacart.client.starmarket.R.attr.recyclerViewStyle
    const val reverseLayout: Int = com.instacart.client.starmarket.R.attr.reverseLayout
    const val spanCount: Int = com.instacart.client.starmarket.R.attr.spanCount
    const val stackFromEnd: Int = com.instacart.client.starmarket.R.attr.stackFromEnd
    const val ttcIndex: Int = com.instacart.client.starmarket.R.attr.ttcIndex
  }

  /**
   * Color resource IDs, not ARGB values. They must be resolved through resources before use as a
   * color, for example before calling toColorStateList on the result.
   */
  object color {
    /**
     * Both the androidx_core_ prefixed and the plain names exist. Each copies its own source
     * field, so a change to one does not follow from the other here.
     */
    const val androidx_core_ripple_material_light: Int = com.instacart.client.starmarket.R.color.androidx_core_ripple_material_light
    const val androidx_core_secondary_text_default_material_light: Int = com.instacart.client.starmarket.R.color.androidx_core_secondary_text_default_material_light
    const val notification_action_color_filter: Int = com.instacart.client.starmarket.R.color.notification_action_color_filter
    const val notification_icon_bg_color: Int = com.instacart.client.starmarket.R.color.notification_icon_bg_color
    const val ripple_material_light: Int = com.instacart.client.starmarket.R.color.ripple_material_light
    const val secondary_text_default_material_light: Int = com.instacart.client.starmarket.R.color.secondary_text_default_material_light
  }

  /**
   * Drawable resource IDs; the drawable is loaded from resources when used.
   */
  object drawable {
    const val notification_action_background: Int = com.instacart.client.starmarket.R.drawable.notification_action_background
    const val notification_bg: Int = com.instacart.client.starmarket.R.drawable.notification_bg
    const val notification_bg_low: Int = com.instacart.client.starmarket.R.drawable.notification_bg_low
    const val notification_bg_low_normal: Int = com.instacart.client.starmarket.R.drawable.notification_bg_low_normal
    const val notification_bg_low_pressed: Int = com.instacart.client.starmarket.R.drawable.notification_bg_low_pressed
    const val notification_bg_normal: Int = com.instacart.client.starmarket.R.drawable.notification_bg_normal
    const val notification_bg_normal_pressed: Int = com.instacart.client.starmarket.R.drawable.notification_bg_normal_pressed
    const val notification_icon_background: Int = com.instacart.client.starmarket.R.drawable.notification_icon_background
    const val notification_template_icon_bg: Int = com.instacart.client.starmarket.R.drawable.notification_template_icon_bg
    const val notification_template_icon_low_bg: Int = com.instacart.client.starmarket.R.drawable.notification_template_icon_low_bg
    const val notification_tile_bg: Int = com.instacart.client.starmarket.R.drawable.notification_tile_bg
    const val notify_panel_notification_icon_bg: Int = com.instacart.client.starmarket.R.drawable.notify_panel_notification_icon_bg
  }

  object integer {
    /**
     * This is the resource ID of an integer, not the integer itself; the number is read with
     * Resources.getInteger.
     */
    const val status_bar_notification_info_maxnum: Int = com.instacart.client.starmarket.R.integer.status_bar_notification_info_maxnum
  }

  /**
   * Layout resource IDs to pass to an inflater.
   */
  object layout {
    const val custom_dialog: Int = com.instacart.client.starmarket.R.layout.custom_dialog
    const val notification_action: Int = com.instacart.client.starmarket.R.layout.notification_action
    const val notification_action_tombstone: Int = com.instacart.client.starmarket.R.layout.notification_action_tombstone
    const val notification_template_custom_big: Int = com.instacart.client.starmarket.R.layout.notification_template_custom_big
    const val notification_template_icon_group: Int = com.instacart.client.starmarket.R.layout.notification_template_icon_group
    const val notification_template_part_chronometer: Int = com.instacart.client.starmarket.R.layout.notification_template_part_chronometer
    const val notification_template_part_time: Int = com.instacart.client.starmarket.R.layout.notification_template_part_time
  }

  object string {
    /**
     * A string resource ID; its text comes from resources at runtime.
     */
    const val status_bar_notification_info_overflow: Int = com.instacart.client.starmarket.R.string.status_bar_notification_info_overflow
  }

  /**
   * Style resource IDs for TextAppearance and widget styles, applied by ID.
   */
  object style {
    const val TextAppearance_Compat_Notification: Int = com.instacart.client.starmarket.R.style.TextAppearance_Compat_Notification
    const val TextAppearance_Compat_Notification_Info: Int = com.instacart.client.starmarket.R.style.TextAppearance_Compat_Notification_Info
    const val TextAppearance_Compat_Notification_Line2: Int = com.instacart.client.starmarket.R.style.TextAppearance_Compat_Notification_Line2
    const val TextAppearance_Compat_Notification_Time: Int = com.instacart.client.starmarket.R.style.TextAppearance_Compat_Notification_Time
    const val TextAppearance_Compat_Notification_Title: Int = com.instacart.client.starmarket.R.style.TextAppearance_Compat_Notification_Title
    const val Widget_Compat_NotificationActionContainer: Int = com.instacart.client.starmarket.R.style.Widget_Compat_NotificationActionContainer
    const val Widget_Compat_NotificationActionText: Int = com.instacart.client.starmarket.R.style.Widget_Compat_NotificationActionText
  }
}
