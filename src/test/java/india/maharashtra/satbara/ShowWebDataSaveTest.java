/*
 * Robolectric tests of the save button on the screen that shows a fetched record. setUp fills the
 * static fields of Main2Activity that the screen reads. One test shows that Robolectric's stock
 * WebView leads to a failure toast and no saved row. The other swaps in a WebView whose adapter
 * really writes, then checks the PDF file, the saved row, the move to the saved list, and that a
 * second save updates instead of adding.
 */
package india.maharashtra.satbara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.print.PrintDocumentAdapter;
import android.webkit.WebView;

import india.maharashtra.satbara.second.Main2Activity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import v4.SavedDatabase;

/** ShowWebDataActivity's save button: print the shown record into a PDF and record it in the saved list. */
@RunWith(RobolectricTestRunner.class)
public class ShowWebDataSaveTest {

    /** A WebView whose print adapter is a real one, as on a device. */
    static class PrintableWebView extends WebView {
        PrintableWebView(Context context) {
            super(context);
        }

        @Override
        public PrintDocumentAdapter createPrintDocumentAdapter(String documentName) {
            // Reuses the one-page adapter, so printing writes a small real PDF.
            return new SharedPiecesTest.OnePageAdapter();
        }
    }

    ShowWebDataActivity open() {
        ShowWebDataActivity a = Robolectric.buildActivity(ShowWebDataActivity.class).setup().get();
        // Drains the main looper so startup work posted by the screen is done before clicks.
        ShadowLooper.idleMainLooper();
        return a;
    }

    @Before
    public void setUp() throws Exception {
        Waits.clicksEnabled();
        // These fields are static and outlive a test, so setUp sets them afresh each time. The
        // survey 12/1 is saved under the name 12-1 followed by village and taluka.
        Main2Activity.resultHtml = "<html><body><div class=\"showPC\">12/1</div></body></html>";
        Main2Activity.selectedSurveyName = "12/1";
        Main2Activity.villageName = "वाघोली";
        Main2Activity.talukaName = "हवेली";
        Main2Activity.districtName = "पुणे";
    }

    @Test
    public void robolectricsWebViewGivesNoPrintAdapterSoSavingReportsTheFailure() {
        ShowWebDataActivity a = open();
        a.fab.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Error Please try Again !!!", ShadowToast.getTextOfLatestToast());
        assertEquals("N", new SavedDatabase(a).findIdByName("12-1::वाघोली::हवेली"));
    }

    @Test
    public void savingPrintsThePdfRecordsItAndOpensTheSavedList() {
        ShowWebDataActivity a = open();
        // The save click is expected to read this field when it runs, so swapping it after startup
        // is enough.
        a.webView = new PrintableWebView(a);
        a.fab.performClick();
        ShadowLooper.idleMainLooper();
        String name = "12-1::वाघोली::हवेली";
        assertEquals("File Saved...", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(a.getFilesDir(), name + ".pdf").exists());
        String id = new SavedDatabase(a).findIdByName(name);
        assertNotEquals("N", id);
        assertEquals(savedActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Idling first lets the click flag reset, otherwise the second click would be dropped.
        ShadowLooper.idleMainLooper();
        a.fab.performClick();
        ShadowLooper.idleMainLooper();
        // Saving the same record again must update the existing row: the same id, and still only
        // one saved item.
        assertEquals("File Updated...", ShadowToast.getTextOfLatestToast());
        assertEquals(id, new SavedDatabase(a).findIdByName(name));
        assertEquals(1, new SavedDatabase(a).getSavedItems().size());
    }
}
