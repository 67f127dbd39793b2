/*
 * Judges whether the app runs on an emulator from android.os.Build fields and returns "true",
 * "false" or "unknown" as a string. One specific combination of release, brand, manufacturer,
 * bootloader and serial returns "true" at once. Otherwise seven field checks each add one point;
 * the total is cached in the static emulatorScore and reused by later calls.
 */
package unnamed;

import android.os.Build;
import android.support.annotation.NonNull;

public abstract class EmulatorDetector {

    /**
     * -1 means the score has not been computed yet; any value from 0 to 7 is reused as is.
     */
    public static int emulatorScore = -1; 

    @NonNull
    public static String detectEmulator() {
        boolean isNox = false; 
        // Exceptions here, for instance from a null Build field, are ignored so that scoring still
        // runs.
        try {
            // Nox player build signature
            if(Build.VERSION.RELEASE.equals("4.4.2")&&Build.BRAND.equalsIgnoreCase("xiaomi")&&Build.MANUFACTURER.equalsIgnoreCase("Lenovo")){
        				if(Build.BOOTLOADER.equalsIgnoreCase("Nox")&&Build.SERIAL.equalsIgnoreCase("Nox")){
        			  	isNox = true;
        				}
             }
      	} catch (Exception e) {

        } 
        if (isNox) {
            return "true";
        }
        try {
            int score = 0;
            if (emulatorScore < 0) {
                String product = Build.PRODUCT;
                if (product.equals("sdk") || product.equals("google_sdk") || product.equals("sdk_google_phone_x86") || product.equals("sdk_x86") || product.equals("vbox86p") || product.equals("remix_x86_64") || product.equals("gce_x86_phone")) {
                    score++;
                }
                String manuf = Build.MANUFACTURER;
                if (manuf.equals("unknown") || manuf.equals("Genymotion")) {
                    score++;
                }
                String brand = Build.BRAND;
                if (brand.equals("generic") || brand.equals("generic_x86") || brand.equals("Jide")) {
                    score++;
                }
                String device = Build.DEVICE;
                if (device.equals("generic") || device.equals("generic_x86") || device.equals("vbox86p") || device.equals("gce_x86") || device.equals("remix_x86_64")) {
                    score++;
                }
                String model = Build.MODEL;
                if (model.equals("sdk") || model.equals("google_sdk") || model.equals("Android SDK built for x86") || model.equals("GCE x86 phone")) {
                    score++;
                }
                String hardware = Build.HARDWARE;
                if (hardware.equals("goldfish") || hardware.equals("vbox86") || hardware.equals("gce_x86") || hardware.equals("remix_x86_64")) {
                    score++;
                }
                String fingerprint = Build.FINGERPRINT;
                if (fingerprint.contains("generic/sdk/generic") || fingerprint.contains("generic_x86/sdk_x86/generic_x86") || fingerprint.contains("generic/google_sdk/generic") || fingerprint.contains("Android/sdk_google_phone_x86/generic_x86") || fingerprint.contains("generic/vbox86p/vbox86p") || fingerprint.contains("generic/gce_x86_phone/gce_x86") || fingerprint.contains("Jide/remix_x86_64/remix_x86_64:6.0.1")) {
                    score++;
                }
                // Example: if product, device, model, hardware and fingerprint match but
                // manufacturer and brand do not, the score is 5 and the result is "true"; four
                // matches give "false".
                emulatorScore = score;
            }
            // More than four matching build traits counts as an emulator
            return emulatorScore > 4 ? "true" : "false";
        } catch (Exception e) {
            // Reached when a Build field is null and equals or contains throws; the score stays
            // -1, so the next call tries again.
            return "unknown"; 
        } 
    } 

}
