package com.instacart.snacks;

public final class R$styleable {
    public static final int[] FlatButton;
    public static final int[] PrimaryButton;
    public static final int[] SecondaryButton;

    static {
        // All three styleables share the same single attribute id. Each gets its own array, so
        // writing to one array does not affect the others.
        int[] flatButtonAttrs = new int[1];
        flatButtonAttrs[0] = 2130969136;
        FlatButton = flatButtonAttrs;
        int[] primaryButtonAttrs = new int[1];
        primaryButtonAttrs[0] = 2130969136;
        PrimaryButton = primaryButtonAttrs;
        int[] secondaryButtonAttrs = new int[1];
        secondaryButtonAttrs[0] = 2130969136;
        SecondaryButton = secondaryButtonAttrs;
    }
}
