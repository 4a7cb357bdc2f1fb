/* Stand-in for Facebook Audience Network's Ad: any ad the network hands to its listeners. */
package com.facebook.ads;

public interface Ad {
}
