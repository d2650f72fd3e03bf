/* Stand-in for what the Adjust SDK reports of an event it refused. */
package com.adjust.sdk;

public class AdjustEventFailure {
    public final String eventToken;

    public AdjustEventFailure(String eventToken) {
        this.eventToken = eventToken;
    }

    @Override
    public String toString() {
        return "eventToken=" + eventToken;
    }
}
