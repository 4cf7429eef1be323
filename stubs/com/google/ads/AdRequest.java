// Stand-in for the AdMob legacy SDK (com.google.ads): a request for an ad and its error codes.
package com.google.ads;

public class AdRequest {
	public enum ErrorCode {
		INVALID_REQUEST, NO_FILL, NETWORK_ERROR, INTERNAL_ERROR
	}
}
