/* Stand-in for the reward that AppLovin MAX hands onUserRewarded. */
package com.applovin.mediation;

/**
 * Empty here; the SDK's MaxReward also gives a label and an amount.
 */
public class MaxReward {
}
