// Stand-in for the ad mediation adapter, whose class name keys its network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
