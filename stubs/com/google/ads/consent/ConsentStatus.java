/*
 * Stand-in for the ad-consent SDK (com.google.ads.consent), which is not served here: the
 * user's choice of ads.
 */
package com.google.ads.consent;

public enum ConsentStatus {
    PERSONALIZED, NON_PERSONALIZED, UNKNOWN
}
