package androidx.recyclerview

import com.google.android.gms.internal.measurement.zziy
import java.math.BigDecimal
import java.math.RoundingMode

object R {
  object styleable {
    @JvmField
    val RecyclerView = intArrayOf(
      16842948,
      16842987,
      16842993,
      2130969035,
      2130969036,
      2130969037,
      2130969038,
      2130969039,
      2130969179,
      2130969484,
      2130969556,
      2130969562
    )
  }

  object dimen {
    @JvmStatic
    fun formatQuantity(quantity: BigDecimal, quantityUnit: String?): String {
      // Whole values print with no decimals, others rounded half-up to two places. For example,
      // 2.0 gives "2" and 1.255 gives "1.26".
      val scaleInt = quantity.setScale(0, RoundingMode.HALF_UP)
      val scale = if (quantity.abs().subtract(scaleInt.abs()).compareTo(BigDecimal.ZERO) == 0) 0 else 2
      val multiString = quantity.setScale(scale, RoundingMode.HALF_UP).toString()

      if (quantityUnit.isNullOrBlank()) {
        return multiString
      }

      // Units of three or more characters get a space, as in "2 lbs" versus "2oz".
      return if (quantityUnit.length >= 3) {
        "$multiString $quantityUnit"
      } else {
        "$multiString$quantityUnit"
      }
    }
  }

  object id {
    @JvmStatic
    fun escapeBytes(input: zziy): String {
      val result = StringBuilder(input.zzd())
      for (i in 0..input.zzd() - 1) {
        val b = input.zza(i)
        when (b.toInt()) {
          // C standard escape sequences.
          7 /* '\a' */ -> result.append("\\a")
          8 /* '\b' */ -> result.append("\\b")
          12 /* '\f' */ -> result.append("\\f")
          10 /* '\n' */ -> result.append("\\n")
          13 /* '\r' */ -> result.append("\\r")
          9 /* '\t' */ -> result.append("\\t")
          11 /* '\u000B' */ -> result.append("\\v")
          92 /* '\\' */ -> result.append("\\\\")
          39 /* '\'' */ -> result.append("\\\'")
          34 /* '\"' */ -> result.append("\\\"")
          else -> {
            // Only ASCII characters between 0x20 (space) and 0x7e (tilde) are
            // printable.  Other byte values must be escaped.
            if (b >= 0x20 && b <= 0x7e) {
              result.append(b.toInt().toChar())
            } else {
              result.append('\\')
              // Writes a backslash and three octal digits, masked so each stays in 0..7. For
              // example, byte 0x01 gives "\001" and byte -1 gives "\377".
              result.append((0x30 + ((b.toInt() ushr 6) and 0xff and 0x3)).toChar())
              result.append((0x30 + ((b.toInt() ushr 3) and 0xff and 0x7)).toChar())
              result.append((0x30 + ((b.toInt()) and 0xff and 0x7)).toChar())
            }
          }
        }
      }
      return result.toString()
    }
  }
}
