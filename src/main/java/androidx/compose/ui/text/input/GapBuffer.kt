package androidx.compose.ui.text.input

import android.content.Context
import com.instacart.client.api.images.ICGraphicsImage
import com.instacart.library.util.ILDisplayUtils
import com.instacart.snacks.utils.SnacksUtils
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite

/**
 * Compares two doubles, treating NaN as smaller than every other value and two NaNs as equal.
 */
fun firestoreCompareDoubles(
  left: Double,
  right: Double
): Int =
  when {
    left < right -> -1
    left > right -> 1
    left == right -> 0
    // Reached only when a NaN is involved. A NaN on the left sorts first unless the right is NaN
    // too.
    !right.isNaN() -> -1
    !left.isNaN() -> 1
    else -> 0
  }

/**
 * Returns the value of the given [extension] or `null` if this message does not have the specified [extension].
 */
@Suppress("UNCHECKED_CAST")
fun <M : GeneratedMessageLite.ExtendableMessage<M>, T : Any?> GeneratedMessageLite.ExtendableMessage<M>.getExtensionOrNull(
    extension: GeneratedMessageLite.GeneratedExtension<M, T>
): T? {
  // Checking first yields null instead of the extension's default value when the extension is
  // unset.
  return if (hasExtension(extension)) getExtension(extension) else null
}

/**
 * Converts the image's minimum width from points to pixels, using [context] when it is available.
 *
 * @param context The Android context.
 */
fun ICGraphicsImage.minWidthInPx(context: Context?): Int {
  // Without a context, ILDisplayUtils does the conversion instead of SnacksUtils.
  return if (context == null) {
    ILDisplayUtils.dpToPx(minWidthPt)
  } else SnacksUtils.dpToPx(minWidthPt, context)
}

public inline fun String.toCharArray(
    destination: CharArray,
    destinationOffset: Int = 0,
    startIndex: Int = 0,
    endIndex: Int = length
) {
    for (index in startIndex until endIndex) {
        // Copies into destination from destinationOffset. For example, startIndex 2, endIndex 5
        // and offset 0 fill destination[0..2].
        destination[destinationOffset + index - startIndex] = this[index]
    }
}

fun <M : GeneratedMessageLite.ExtendableMessage<M>, T : Any?> GeneratedMessageLite.ExtendableMessage<M>.getExtensionOrNull(
    extension: GeneratedMessageLite.GeneratedExtension<M, List<T>>,
    index: Int
): T? {
  // An index at or past the stored count yields null.
  @Suppress("UNCHECKED_CAST")
  return if (index < getExtensionCount(extension)) getExtension(extension, index) else null
}
