// Stand-in for the affiliate merchant SDK's error for a missing network connection.
package com.usebutton.merchant.exception;

public class NetworkNotFoundException extends Exception {
    public NetworkNotFoundException(String message) {
        super(message);
    }
}
