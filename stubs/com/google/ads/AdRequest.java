// Ad service stand-in.
package com.google.ads;

public class AdRequest {
	public enum ErrorCode { NO_FILL }
}
