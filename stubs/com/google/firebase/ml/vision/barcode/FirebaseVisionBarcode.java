// Stand-in for a barcode that the on-device recognizer found (the stand-in recognizer finds none).
package com.google.firebase.ml.vision.barcode;

public class FirebaseVisionBarcode {
    public static final int FORMAT_EAN_13 = 1;
    public static final int FORMAT_EAN_8 = 1 << 1;
    public static final int FORMAT_UPC_A = 1 << 2;
    public static final int FORMAT_UPC_E = 1 << 3;

    private final String displayValue;

    public FirebaseVisionBarcode(String displayValue) {
        this.displayValue = displayValue;
    }

    public String getDisplayValue() {
        return displayValue;
    }
}
