/* Stand-in for the Adjust SDK's attribution, which this stand-in never reports. */
package com.adjust.sdk;

/**
 * Empty here, unlike Adjust's, which carries fields such as network and campaign.
 */
public class AdjustAttribution {
}
