// Stand-in for the AdMob legacy SDK (com.google.ads): an ad's size parameters, only so that the
// first commit's com.google.ads.e.b_2 compiles.
package com.google.ads;

public class d_2 {
}
