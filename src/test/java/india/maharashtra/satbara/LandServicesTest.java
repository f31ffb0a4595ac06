/*
 * Checks that each of SelectLandFeatureActivity's six tiles starts webMainActivity with the
 * matching page address in its "url" extra. It also checks that webMainActivity loads exactly that
 * address, and that back finishes the tile screen. tiles and pages are parallel arrays, so index i
 * pairs a tile with its path. The started intent itself is used to build webMainActivity, so the
 * extra is exercised end to end.
 */
package india.maharashtra.satbara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Other land services: SelectLandFeatureActivity's tiles open their pages in webMainActivity. */
@RunWith(RobolectricTestRunner.class)
public class LandServicesTest {

    @Test
    public void eachTileOpensItsPageAndBackLeaves() throws Exception {
        Waits.clicksEnabled();
        // The screen is started with the extra "data" set to "yes".
        SelectLandFeatureActivity a = Robolectric.buildActivity(SelectLandFeatureActivity.class, new Intent().putExtra("data", "yes")).setup().get();
        int[] tiles = {R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5, R.id.ll_6};
        String[] pages = {"pc_status/CheckStatus/Mutation_712_Status", "DSLR_DoubleVerification", "DSLR/Login/Verify712",
                "DSLR/Login/Verify8A", "DSLR/Login/VerifyFerfar", "DSLR/Login/VerifyPropertyCard"};
        for (int i = 0; i < tiles.length; i++) {
            a.findViewById(tiles[i]).performClick();
            ShadowLooper.idleMainLooper();
            // Each tap's intent is taken off the started-activity queue before the next tile is
            // tapped.
            Intent page = shadowOf(a).getNextStartedActivity();
            assertEquals(webMainActivity.class.getName(), page.getComponent().getClassName());
            // The expected address is the site base followed by the tile's path.
            String url = "https://digitalsatbara.mahabhumi.gov.in/" + pages[i];
            assertEquals(url, page.getStringExtra("url"));
            webMainActivity web = Robolectric.buildActivity(webMainActivity.class, page).setup().get();
            assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        }
        a.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(a.isFinishing());
    }
}
