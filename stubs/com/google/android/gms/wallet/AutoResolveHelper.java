// Stand-in for the wallet payments service's helper that opens the payment sheet for a task:
// paying with the wallet is not available here, so no sheet opens and no result comes back.
package com.google.android.gms.wallet;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {
    private AutoResolveHelper() {
    }

    public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
    }
}
