// Plain stand-in for the ad network's full-screen (interstitial) ad; the network is not rebuilt.
// It never fills: load() gives no ad, so every "show an ad, then leave" path leaves at once.
package interstitial;

import android.app.Activity;
import android.content.Context;

import ads.AdCallback;

public class FullScreenAd {
    private AdCallback callback;

    /** Returns a loaded ad, or null when the network has none; this stand-in never fills. */
    public static FullScreenAd load(Context context) {
        return null;
    }

    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        callback.onAdShown();
        callback.onAdDismissed();
    }
}
