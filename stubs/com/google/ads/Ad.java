// Ad service stand-in.
package com.google.ads;

public interface Ad { }
