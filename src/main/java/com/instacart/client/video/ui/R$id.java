/*
 * Appends one element to an Appendable, converting it with the given function when one is supplied
 * and otherwise by its runtime type.
 */
package com.instacart.client.video.ui;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

public class R$id {
    public static final <T> void appendElement(Appendable appendable, T t, Function1<? super T, ? extends CharSequence> function1) throws IOException {
        if (function1 != null) {
            appendable.append(function1.invoke(t));
        } else if (t instanceof CharSequence ? true : t == null) {
            appendable.append((CharSequence) t);
        } else if (t instanceof Character) {
            appendable.append(((Character) t).charValue());
        } else {
            appendable.append(String.valueOf(t));
        }
    }
}
