/*
 * BigDecimal checks and a formatter that fills only %s placeholders and does not fail when an
 * argument's toString throws. formatMessage first turns every argument into text through
 * lenientToString. On an exception, lenientToString logs a warning and substitutes a placeholder
 * made of the class name, identity hash and exception type. The placeholders are then filled from
 * left to right.
 */
package androidx.compose.ui.text.style

import com.instacart.library.util.ILBigDecimalUtil
import java.math.BigDecimal
import java.util.logging.Level
import java.util.logging.Logger

val BigDecimal.isZero: Boolean get() = ILBigDecimalUtil.isZero(this)

/**
 * True only for positive values: zero is ruled out first, and signum() >= 0 rules out negatives.
 */
val BigDecimal.isMoreThanZero: Boolean get () = !this.isZero && this.signum() >= 0

// Returns true if the decimal is a whole number (no fractional part)
val BigDecimal.isWholeNumber: Boolean
  get() = if (scale() == 0) true else this.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) == 0

private fun lenientToString(o: Any?): String = if (o == null) "null" else try {
  o.toString()
} catch (e: Exception) {
  val objectToString = o.javaClass.name + '@'.toString() + Integer.toHexString(System.identityHashCode(o))
  Logger.getLogger("com.google.common.base.Strings")
      .logp(
          Level.WARNING,
          "com.google.common.base.Strings",
          "lenientToString",
          "Exception during lenientFormat for $objectToString",
          e
      )
  "<$objectToString threw ${e.javaClass.name}>"
}

// Replaces each "%s" in the format with the next argument; leftover arguments are appended in square brackets.
fun formatMessage(format: String, vararg args: Any?) : String {
  @Suppress("UNCHECKED_CAST")
  val argsApplied = args as Array<Any?>
  for (i in argsApplied.indices) {

    // The argument array is overwritten with strings in place, so the later steps only append
    // text.
    argsApplied[i] = lenientToString(argsApplied[i])
  }

  // a little extra room for growth

  val builder = StringBuilder(format.length + 16 * argsApplied.size)
  var templateStart = 0
  var i = 0
  while (i < argsApplied.size) {
    // Only %s is recognised; any other % sequence is copied as plain text.
    val placeholderStart = format.indexOf("%s", templateStart)
    if (placeholderStart == -1) {
      break
    }
    builder.append(format, templateStart, placeholderStart)
    builder.append(argsApplied[i++])
    templateStart = placeholderStart + 2
  }
  // With too few arguments the extra placeholders stay as written, so ("%s-%s", 1) gives 1-%s.
  builder.append(format, templateStart, format.length)

  // Arguments left without a placeholder are listed in brackets, so ("x=%s", 1, 2) gives x=1 [2].
  if (i < argsApplied.size) {
    builder.append(" [")
    builder.append(argsApplied[i++])
    while (i < argsApplied.size) {
      builder.append(", ")
      builder.append(argsApplied[i++])
    }
    builder.append(']')
  }

  return builder.toString()
}
