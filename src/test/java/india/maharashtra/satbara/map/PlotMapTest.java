/*
 * Drives the plot-map flow under Robolectric against local servers started before each test.
 * open() waits for Main3Activity's session check and district picker, choosePlot() walks district,
 * taluka and village and taps a plot, and showAndSave() runs WebMapActivity on the resulting
 * intent until its PDF file exists, then saves it. Main3Activity keeps session status, cookie,
 * lists and codes in static fields; the tests read them, and the unknown-plot test sets the codes
 * itself so WebMapActivity can start without the pickers. Closing the servers before open() makes
 * the session check fail.
 */
package india.maharashtra.satbara.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import india.maharashtra.satbara.R;
import india.maharashtra.satbara.WebMapActivity;
import india.maharashtra.satbara.Waits;
import india.maharashtra.satbara.savedActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import servers.LocalServers;
import v4.SavedDatabase;

/** The plot map: map.Main3Activity's pickers, then WebMapActivity shows and saves the plot's PDF. */
@RunWith(RobolectricTestRunner.class)
public class PlotMapTest {
    /**
     * Set to null by the failed-session test after it closes the servers early, so tearDown does
     * not close them a second time.
     */
    LocalServers servers;

    @Before
    public void setUp() throws Exception {
        Waits.clicksEnabled();
        servers = new LocalServers();
    }

    @After
    public void tearDown() {
        if (servers != null) servers.close();
    }

    static Main3Activity open() {
        Main3Activity a = Robolectric.buildActivity(Main3Activity.class).setup().get();
        // Both conditions are needed: the status leaves "false" once the session check answers,
        // even as "failed", and the district picker only gets text once its list is loaded.
        Waits.until(() -> !Main3Activity.sessionStatus.equals("false") && a.spin_d.getText().length() > 0);
        return a;
    }

    /** पुणे (position 19 of both district lists) > हवेली > वाघोली, then the plot at that position; returns WebMapActivity's intent. */
    static Intent choosePlot(Main3Activity a, int plot) {
        // Position 19 is the same district in the rural and the urban list, so the urban test
        // reuses this helper after switching lists.
        Waits.pick(a.spin_d, R.id.lv, 19);
        Waits.until(() -> a.spin_t.getText().length() > 0);
        // Talukas are array [0] of the answer; villages array [1], whose "select" row is skipped.
        assertEquals(2, Main3Activity.talukaList.size());
        Waits.pick(a.spin_t, R.id.lv, 0);
        Waits.until(() -> a.spin_v.getText().length() > 0);
        assertEquals(2, Main3Activity.villageList.size());
        Waits.pick(a.spin_v, R.id.lv, 0);
        // Needs both the plot list and the plot picker's text, since the picker dialog it opens is
        // read from ShadowDialog next.
        Waits.until(() -> Main3Activity.plotList.size() > 0 && a.spin_n.getText().length() > 0);
        // The plot picker opens by itself.
        android.widget.ListView plots = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.lv);
        // The row view is built from the picker's own adapter, so the click listener receives the
        // same position as the adapter row.
        plots.performItemClick(plots.getAdapter().getView(plot, null, plots), plot, plot);
        // getNextStartedActivity consumes the intent, so only this plot's map launch is checked.
        Intent map = shadowOf(a).getNextStartedActivity();
        assertEquals(WebMapActivity.class.getName(), map.getComponent().getClassName());
        return map;
    }

    /** WebMapActivity fetches the report through its two cookie requests and shows the PDF; the save button records it. */
    static void showAndSave(Intent map, String fileName) throws Exception {
        WebMapActivity w = Robolectric.buildActivity(WebMapActivity.class, map).setup().get();
        // The PDF is expected under the activity's files directory as the given name plus ".pdf";
        // waiting for the file means both cookie requests and the download finished.
        File pdf = new File(w.getFilesDir(), fileName + ".pdf");
        Waits.until(pdf::exists);
        // ISO-8859-1 maps each byte to one char, so the binary file decodes without error and its
        // header can be compared as text.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF-1.4"));
        assertTrue(((TextView) w.findViewById(R.id.webview)).getText().toString().contains(fileName));
        w.findViewById(R.id.fab).performClick();
        // Anything other than "N" from findIdByName counts as a saved row for that name.
        assertNotEquals("N", new SavedDatabase(w).findIdByName(fileName));
        // Saving also starts savedActivity.
        assertEquals(savedActivity.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ruralPlotMapIsShownAndSaved() throws Exception {
        Main3Activity a = open();
        // The index page's session and load-balancer cookies both go with the later requests.
        assertTrue(Main3Activity.sessionCookie.matches("JSESSIONID=[^;]+; BALANCER=node1"));
        Intent map = choosePlot(a, 0);
        // Rural plot 0 gives a giscode starting "RVM" with plot 12/1; the urban test below picks
        // plot 1 and gets "UCM" with plot 1202.
        assertTrue(map.getStringExtra("data").endsWith("giscode=RVM251272600001&plotno=12/1"));
        // The expected name turns plot 12/1 into "12_1", then adds "_Map::", the village code
        // 272600001 and "::1".
        showAndSave(map, "12_1_Map::272600001::1");
    }

    @Test
    public void urbanPlotMapIsShownAndSaved() throws Exception {
        Main3Activity a = open();
        // Checking the urban radio reloads the district list, which then holds 36 entries.
        a.radio8a.setChecked(true);
        Waits.until(() -> Main3Activity.districtList.size() == 36);
        Intent map = choosePlot(a, 1);
        assertEquals("U", map.getStringExtra("tt"));
        assertTrue(map.getStringExtra("data").endsWith("giscode=UCM251272600001&plotno=1202"));
        showAndSave(map, "1202_Map::272600001::1");
    }

    @Test
    public void anUnknownPlotReportsErrorInMapAndCloses() {
        // These static codes are what the pickers would have filled; they are set here because
        // this test starts WebMapActivity directly.
        Main3Activity.districtCode = "25";
        Main3Activity.talukaCode = "1";
        Main3Activity.villageCode = "272600001";
        Main3Activity.plotNumber = "999";
        WebMapActivity w = Robolectric.buildActivity(WebMapActivity.class, new Intent()
                .putExtra("data", "https://mahabhunakasha.mahabhumi.gov.in/signplotreportpublic.jsp?state=27&giscode=RVM251272600001&plotno=999")
                .putExtra("tt", "R")).setup().get();
        // An unknown plot makes WebMapActivity finish itself after showing its error toast.
        Waits.until(w::isFinishing);
        assertEquals("Error in Map", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedSessionCheckReportsTheServerErrorAndCloses() {
        // With the servers closed, the session check cannot connect and sessionStatus ends up
        // "failed".
        servers.close();
        servers = null;
        Main3Activity a = open();
        assertEquals("failed", Main3Activity.sessionStatus);
        // Picking a district after a failed check closes the screen instead of loading talukas.
        Waits.pick(a.spin_d, R.id.lv, 19);
        assertTrue(a.isFinishing());
        assertEquals("सर्वर कनेक्टिविटी की समस्या लगती है। कृपया पुनः प्रयास करें !!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePrintIconOpensTheSavedList() {
        Main3Activity a = open();
        a.findViewById(R.id.print).performClick();
        // Idling the main looper runs any work the click posted before the started activity is
        // checked.
        ShadowLooper.idleMainLooper();
        assertEquals(savedActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
