/* Stand-in for what the Adjust SDK reports of an event it tracked. */
package com.adjust.sdk;

public class AdjustEventSuccess {
    public final String eventToken;

    public AdjustEventSuccess(String eventToken) {
        this.eventToken = eventToken;
    }

    @Override
    public String toString() {
        return "eventToken=" + eventToken;
    }
}
