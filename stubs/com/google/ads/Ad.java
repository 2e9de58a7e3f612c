// Stand-in for the ad service's Ad.
package com.google.ads;

public interface Ad { }
