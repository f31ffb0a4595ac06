/*
 * Robolectric tests that each main-menu row starts the expected screen and that the screen can
 * open, that screens reached from elsewhere build with a toolbar, and that back from the menu
 * leads to the thank-you screen and its buttons. The intent and open helpers build an Intent from
 * alternating key and value extras and run the named activity through its full lifecycle. They
 * then drain the main looper so work posted during startup is done before any assertion. setUp
 * turns ButterKnife's shared click flag back on, so clicks in these tests are not swallowed
 * because an earlier test left it off.
 */
package india.maharashtra.satbara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @org.junit.Before
    public void setUp() throws Exception {
        Waits.clicksEnabled();
    }

    /**
     * Extras come as key, value pairs: intent(X.class, "data", "yes") puts data=yes. An odd count
     * makes extras[k + 1] run past the end and throw ArrayIndexOutOfBoundsException.
     */
    static Intent intent(Class<? extends Activity> screen, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return i;
    }

    /**
     * The Intent names its target only by class name, so classOf loads the class and the double
     * cast turns it into an Activity class that buildActivity accepts.
     */
    static Activity open(Intent i) {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) (Class<?>) classOf(i);
        // setup() takes the activity through create, start, resume and visible. Idling afterwards
        // runs what the screen posted, so isFinishing and view lookups see the settled state.
        Activity a = Robolectric.buildActivity(screen, i).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    static Class<?> classOf(Intent i) {
        try {
            // Only explicit intents work here, since getComponent is read directly. A class
            // missing from the classpath becomes an AssertionError, so callers need no throws
            // clause.
            return Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void eachMenuRowStartsItsScreenAndEachScreenOpens() {
        selectServerActivity menu = Robolectric.buildActivity(selectServerActivity.class).setup().get();
        // rows and screens are parallel arrays: the k-th menu row must start the k-th screen, so
        // both must keep the same order and length.
        int[] rows = {R.id.ll_app, R.id.ll_digital, R.id.ll_chawdi, R.id.ll_map, R.id.ll_pc, R.id.ll_other, R.id.ll_reg, R.id.ll_save};
        Class<?>[] screens = {india.maharashtra.satbara.second.Main2Activity.class, india.maharashtra.satbara.digital.DigitalLogin.class,
                india.maharashtra.satbara.chawdi.ChawdiActivity.class, india.maharashtra.satbara.map.Main3Activity.class,
                india.maharashtra.satbara.second.ShowRegionActivity.class, SelectLandFeatureActivity.class, webMainActivity.class, savedActivity.class};
        for (int k = 0; k < rows.length; k++) {
            menu.findViewById(rows[k]).performClick();
            // Idling before the read also catches a start that the click handler posts.
            // getNextStartedActivity consumes the intent, so each pass sees only its own row's
            // start.
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(menu).getNextStartedActivity();
            assertEquals(screens[k].getName(), next.getComponent().getClassName());
            // The saved list is only checked for being started; every other screen must also open
            // without finishing.
            if (screens[k] != savedActivity.class) assertFalse(open(next).isFinishing());
        }
        // The print button must lead to the same saved-list screen as the last row.
        menu.findViewById(R.id.print).performClick();
        assertEquals(savedActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theOtherScreensOpenFromTheirCallers() {
        // Robolectric creates manifest providers lazily; on a device Picasso's exists from the start.
        RuntimeEnvironment.getApplication().getContentResolver().acquireContentProviderClient("india.maharashtra.satbara.com.squareup.picasso");
        // Each of these is opened directly with data=yes. Searching from the decor view covers the
        // whole window.
        Class<?>[] screens = {MainActivity.class, ShowWebDataActivity.class, WebMapActivity.class, SchemeListActivity.class,
                india.maharashtra.satbara.second.ShowDataActivity.class};
        for (Class<?> s : screens) {
            @SuppressWarnings("unchecked")
            Activity a = open(intent((Class<? extends Activity>) s, "data", "yes"));
            // The class name is the failure message, so a failing run names the screen that lacks
            // a toolbar.
            assertTrue(s.getName(), a.getWindow().getDecorView().findViewById(R.id.toolbar) != null);
        }
        // With data=no, the region screen's sixth card must start a screen whose district extra
        // reads 6. String.valueOf lets the check pass whether the extra was stored as a number or
        // as text.
        Activity region = open(intent(india.maharashtra.satbara.second.ShowRegionActivity.class, "data", "no"));
        region.findViewById(R.id.card6).performClick();
        Intent pc = shadowOf(region).getNextStartedActivity();
        assertEquals("6", String.valueOf(pc.getExtras().get("district")));
        assertFalse(open(pc).isFinishing());
    }

    @Test
    public void backAndTheToolbarArrowOpenThankYouWhoseButtonsExitOrRate() {
        selectServerActivity menu = Robolectric.buildActivity(selectServerActivity.class).setup().get();
        // Back on the menu must both start the thank-you screen and finish the menu.
        menu.onBackPressed();
        Intent thanks = shadowOf(menu).getNextStartedActivity();
        assertEquals(thankYouActivity.class.getName(), thanks.getComponent().getClassName());
        assertTrue(menu.isFinishing());

        // The thank-you screen is built from the very intent the menu sent, so it sees the same
        // extras.
        thankYouActivity t = Robolectric.buildActivity(thankYouActivity.class, thanks).setup().get();
        t.findViewById(R.id.btn_rate_playstore).performClick();
        Intent store = shadowOf(t).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Rating starts a view intent for the app's own store details page, built from its package
        // name.
        assertEquals(Uri.parse("market://details?id=india.maharashtra.satbara"), store.getData());
        // Idling between clicks runs the posted reset of the click flag. Without it, the next
        // click would be ignored.
        ShadowLooper.idleMainLooper();
        t.findViewById(R.id.linearLayout2).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(t).getNextStartedActivity().getAction());
        ShadowLooper.idleMainLooper();
        // The exit button must finish the thank-you screen.
        t.findViewById(R.id.btnExit).performClick();
        assertTrue(t.isFinishing());
    }
}
