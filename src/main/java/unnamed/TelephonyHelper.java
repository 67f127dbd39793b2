package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class TelephonyHelper {

    /**
     * Null when the device has no telephony service.
     */
    public static TelephonyManager getTelephonyManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
