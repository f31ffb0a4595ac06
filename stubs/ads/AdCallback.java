// Plain stand-in for the ad network's full-screen ad callback (not rebuilt).
package ads;

public abstract class AdCallback {
    public void onAdDismissed() {
    }

    public void onAdFailedToShow(AdShowError adError) {
    }

    public void onAdShown() {
    }
}
