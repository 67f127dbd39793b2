/*
 * Copies a string-keyed map into an Android Bundle, picking the typed put method for each value's
 * runtime type. Entries go into the caller's bundle if one is given, else into a new one, and that
 * same bundle is returned. Lists are stored as typed array lists chosen by their first element.
 * Values and lists that match no supported type are skipped with a warning, not stored.
 */
@file:JvmName("ICBundles")

package com.instacart.client.utils

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import com.instacart.client.logging.ICLog
import java.io.Serializable

/**
 * @param bundle [Bundle] to put the entries in. If not supplied default to a new [Bundle].
 * @return [bundle] with the map's entries added.
 */
internal fun Map<String, Any?>.toBundle(bundle: Bundle = Bundle()): Bundle {
    for ((key, value) in this) {
        // Branch order matters because the first matching type wins: Bundle must come before
        // Parcelable, since a Bundle is also Parcelable, and CharSequence comes before
        // Serializable, so a String is stored with putCharSequence. A null value matches no type
        // check and falls through to the warning.
        when (value) {
            is IBinder -> bundle.putBinder(key, value)
            is Bundle -> bundle.putBundle(key, value)
            is Byte -> bundle.putByte(key, value)
            is ByteArray -> bundle.putByteArray(key, value)
            is Char -> bundle.putChar(key, value)
            is CharArray -> bundle.putCharArray(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is Short -> bundle.putShort(key, value)
            is ShortArray -> bundle.putShortArray(key, value)
            is Int -> bundle.putInt(key, value)
            is IntArray -> bundle.putIntArray(key, value)
            is Float -> bundle.putFloat(key, value)
            is FloatArray -> bundle.putFloatArray(key, value)
            is Double -> bundle.putDouble(key, value)
            is DoubleArray -> bundle.putDoubleArray(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is Serializable -> bundle.putSerializable(key, value)
            is Long -> bundle.putLong(key, value)
            is List<*> -> {
                // An empty list has no element to tell its type, so it is stored as an empty
                // integer list; readers asking for another list type under this key get the
                // integer list instead.
                if (value.isEmpty()) {
                    bundle.putIntegerArrayList(key, ArrayList(value as List<Int>))
                } else {
                    // Only the first element decides the list type. A list starting with a String
                    // is stored as a CharSequence list even if later items are something else, and
                    // the unchecked casts do not check those items.
                    when (val firstItemType = value.first()) {
                        is CharSequence -> bundle.putCharSequenceArrayList(key, ArrayList(value as List<CharSequence>))
                        is Int -> bundle.putIntegerArrayList(key, ArrayList(value as List<Int>))
                        is Parcelable -> bundle.putParcelableArrayList(key, ArrayList(value as List<Parcelable>))
                        else -> ICLog.w("Ignoring list with key $key and with type ${firstItemType!!::class.java}.")
                    }
                }
            }
            else -> ICLog.w("Ignoring key $key with value $value.")
        }
    }

    return bundle
}
