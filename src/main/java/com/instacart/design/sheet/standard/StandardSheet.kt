/*
 * Configuration for a standard sheet: a content view provider, an optional primary action, a
 * required close action and outside-touch dismissal.
 */
package com.instacart.design.sheet.standard

import android.view.View
import com.instacart.design.view.provider.SheetViewProvider

public data class StandardSheet(
    public val contentViewProvider: SheetViewProvider,
    public val primaryAction: SheetAction?,
    public val closeAction: SheetAction,
    public val dismissOnOutsideTouch: Boolean
)
