// Stand-in for Facebook Audience Network (it can't run here): an ad.
package com.facebook.ads;

public interface Ad {
}
