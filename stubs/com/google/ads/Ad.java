// Stand-in for the AdMob legacy SDK (com.google.ads), which can't be had here: an ad that a
// listener hears about.
package com.google.ads;

public interface Ad {
}
