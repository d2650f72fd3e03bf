/* Stand-in for the error that AppLovin MAX reports with a failed load. */
package com.applovin.mediation;

public class MaxError {
    public static final int NO_FILL = 204;

    private final int code;

    public MaxError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
