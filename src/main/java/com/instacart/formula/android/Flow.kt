package com.instacart.formula.android

import com.instacart.formula.android.internal.Bindings

/**
 * The screens of a [FlowFactory].
 */
class Flow<FlowComponent>(val bindings: Bindings<FlowComponent>)
