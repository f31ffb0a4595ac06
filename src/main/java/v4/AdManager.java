package v4;

import android.content.Context;

import interstitial.FullScreenAd;

/**
 * Holds the screen's interstitial ad; null until the ad network fills one.
 */
public class AdManager {
    private final Context context;
    private FullScreenAd interstitialAd;

    public AdManager(Context context) {
        this.context = context;
    }

    public void loadAd() {
        interstitialAd = FullScreenAd.load(context);
    }

    public FullScreenAd getInterstitialAd() {
        return interstitialAd;
    }

    /** A shown ad is used up: load the next one. */
    public void onAdShown() {
        loadAd();
    }
}
