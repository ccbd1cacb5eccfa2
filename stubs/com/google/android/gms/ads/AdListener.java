// Stand-in for Google's ad service, which is not served here: since no ad loads, no event comes.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
