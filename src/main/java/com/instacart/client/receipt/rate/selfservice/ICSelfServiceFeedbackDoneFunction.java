/*
 * Adapts the self-service view into a no-argument Kotlin callback that tells the view's listener
 * that feedback is finished.
 */
package com.instacart.client.receipt.rate.selfservice;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Notifies the view's listener that self-service feedback is done
public final class ICSelfServiceFeedbackDoneFunction implements Function0<Unit> {
    public final ICSelfServiceView view;

    public ICSelfServiceFeedbackDoneFunction(ICSelfServiceView view) {
        this.view = view;
    }

    @Override
    public final Unit invoke() {
        // The listener is read when invoke runs, not when the wrapper is built, so setListener
        // must have been called by then.
        this.view.mListener.onSelfServiceFeedbackDone();
        return Unit.INSTANCE;
    }
}
