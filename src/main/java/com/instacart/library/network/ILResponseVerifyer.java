package com.instacart.library.network;

public class ILResponseVerifyer {
    private ILResponseVerifyer() {
    }

    /**
     * Requests rely on a no-argument constructor and a Throwable constructor; each missing one
     * throws IllegalArgumentException with the cause.
     */
    public static void verifyResponse(Class responseClass) {
        try {
            // Check that the response class has an empty constructor
            responseClass.getConstructor();
        } catch (Exception e) {
            throw new IllegalArgumentException("Response has to have a default constructor", e);
        }
        try {
            // Make sure the response class has a constructor taking an exception
            responseClass.getConstructor(Throwable.class);
        } catch (Exception e) {
            throw new IllegalArgumentException("Response taking an exception is required", e);
        }
    }
}
