/* Stand-in for an ad that AppLovin MAX filled: the network that filled it, its revenue, ad unit and format. */
package com.applovin.mediation;

public class MaxAd {
    private final String networkName;
    private final double revenue;
    private final String adUnitId;
    private final MaxAdFormat format;

    public MaxAd(String networkName, double revenue, String adUnitId, MaxAdFormat format) {
        this.networkName = networkName;
        this.revenue = revenue;
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public String getNetworkName() {
        return networkName;
    }

    public double getRevenue() {
        return revenue;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public MaxAdFormat getFormat() {
        return format;
    }
}
