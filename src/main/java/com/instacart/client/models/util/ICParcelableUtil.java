/*
 * Writes a BigDecimal into a Parcel as its toString() text, or as a null string when the amount is
 * null.
 */
package com.instacart.client.models.util;

import android.os.Parcel;

import java.math.BigDecimal;

@Deprecated
public class ICParcelableUtil {

    public static void writeBigDecimal(Parcel parcel, BigDecimal amount) {
        parcel.writeString((amount != null) ? amount.toString() : null);
    }
}
