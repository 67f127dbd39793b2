package com.instacart.client.core.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView

open class ICCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialCardView(context, attrs)
