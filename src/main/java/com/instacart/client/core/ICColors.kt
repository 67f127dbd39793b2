package com.instacart.client.core

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.instacart.client.core.span.ICColor

fun Context.getICColor(@ColorRes id: Int): ICColor = ICColor(ContextCompat.getColor(this, id))
