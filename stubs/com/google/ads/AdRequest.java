// Stand-in for the ad service's AdRequest.
package com.google.ads;

public class AdRequest {
	public enum ErrorCode { NO_FILL }
}
