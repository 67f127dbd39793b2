package com.instacart.design.view.outlines

import android.view.ViewOutlineProvider
import com.instacart.library.views.outlines.ILCircleOutlineProvider
import com.instacart.library.views.outlines.ILRoundedRectOutlineProvider

/**
 * The design system's name for the library's rounded-rectangle outline.
 */
typealias RoundedRectOutlineProvider = ILRoundedRectOutlineProvider

/**
 * An oval outline filling the whole view.
 */
fun OvalOutlineProvider(): ViewOutlineProvider = ILCircleOutlineProvider(ILCircleOutlineProvider.ZERO_RECT)
