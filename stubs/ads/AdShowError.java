// Plain stand-in for the ad network's "ad failed to show" error (not rebuilt).
package ads;

public class AdShowError {
}
