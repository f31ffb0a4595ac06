package v4;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Loads a banner ad into the screen's ad container. The ad network never fills, so the
 * container stays empty.
 */
public class BannerAdLoader {
    private final LinearLayout container;

    public BannerAdLoader(Context context, LinearLayout container) {
        this.container = container;
    }

    public void load() {
        container.removeAllViews();
    }
}
