package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class MockLocationDetector {

    /**
     * Counts the installed packages, this app aside, that request the mock location permission; 0
     * when the package list cannot be read.
     */
    public static int countMockLocationApps(Context context) {
        int count = 0;
        try {
            String self = context.getPackageName();
            for (PackageInfo info : context.getPackageManager().getInstalledPackages(PackageManager.GET_PERMISSIONS)) {
                if (info.requestedPermissions == null || info.packageName.equals(self)) {
                    continue;
                }
                for (String permission : info.requestedPermissions) {
                    if ("android.permission.ACCESS_MOCK_LOCATION".equals(permission)) {
                        count++;
                        break;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return count;
    }
}
