/*
 * Holds the self-service view and exposes its up-press as a Kotlin Function0 that returns Unit.
 */
package com.instacart.client.receipt.rate.selfservice;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Forwards an up navigation press to the view's listener
public final class ICSelfServiceUpPressedFunction implements Function0<Unit> {
    public final ICSelfServiceView view;

    public ICSelfServiceUpPressedFunction(ICSelfServiceView view) {
        this.view = view;
    }

    @Override
    public final Unit invoke() {
        // mListener is read at call time, so a null listener here throws.
        this.view.mListener.onUpPressed();
        return Unit.INSTANCE;
    }
}
