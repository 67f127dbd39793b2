/*
 * Creates an empty Compose Path backed by a new Android graphics Path.
 */
package com.instacart.client.home;

import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.Path;

public final class R$layout {
    public static final Path Path() {
        return new AndroidPath(new android.graphics.Path());
    }
}
