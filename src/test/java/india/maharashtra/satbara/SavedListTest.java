/*
 * Robolectric tests of savedActivity, using rows written straight into SavedDatabase and PDF files
 * placed in the app's files directory. save inserts a row with fixed district, taluka and village
 * and photo equal to the name, and can also write a minimal PDF named after it. open builds the
 * activity, drains the looper and lays out the list, so rows can be looked up by position. The
 * tests cover titles, opening a file through the FileProvider, the fallback to ShowPdfActivity,
 * sharing, deletion, a missing file, an empty list and back.
 */
package india.maharashtra.satbara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import v4.SavedDatabase;

@RunWith(RobolectricTestRunner.class)
public class SavedListTest {
    Application app;
    SavedDatabase db;

    @Before
    public void setUp() throws Exception {
        // FileProvider caches each authority's root in a static map; every test has a new files directory.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // The field is private, so reflection must make it accessible before the map can be
        // cleared.
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        app = RuntimeEnvironment.getApplication();
        db = new SavedDatabase(app);
    }

    static void save(SavedDatabase db, String name, boolean withFile, Application app) throws Exception {
        // The name goes between single quotes in the SQL text, so test names are plain words
        // without quotes. Rows get ids in insertion order, and that order is the list order.
        db.execute("insert into saved(name,dist,tah,vil,type,photo) values('" + name + "','पुणे','हवेली','वाघोली','७/१२','" + name + "');");
        if (withFile) {
            // The file is named name + ".pdf"; "Pune::712" gives "Pune::712.pdf", the path the
            // viewer test expects.
            try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), name + ".pdf"))) {
                out.write("%PDF-1.4\n%%EOF\n".getBytes());
            }
        }
    }

    savedActivity open() {
        savedActivity a = Robolectric.buildActivity(savedActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Without a measured layout, findViewHolderForAdapterPosition returns null. A 1080 by 1920
        // area is enough to bind the few rows used here.
        a.recyclerList.measure(0, 0);
        a.recyclerList.layout(0, 0, 1080, 1920);
        return a;
    }

    static RecyclerView.ViewHolder row(savedActivity a, int i) {
        return a.recyclerList.findViewHolderForAdapterPosition(i);
    }

    @Test
    public void listShowsOneRowPerSavedRecordTitledBeforeTheSeparator() throws Exception {
        // The title shows the text before the first "::". "Pune::712::5" shows "Pune", and
        // "Nashik", which has no separator, shows whole. The subtitle shows the district.
        save(db, "Pune::712::5", true, app);
        save(db, "Nashik", true, app);
        savedActivity a = open();
        assertEquals(2, a.recyclerList.getAdapter().getItemCount());
        assertEquals("Pune", ((TextView) row(a, 0).itemView.findViewById(R.id.title)).getText().toString());
        assertEquals("पुणे", ((TextView) row(a, 0).itemView.findViewById(R.id.subtitle)).getText().toString());
        assertEquals("Nashik", ((TextView) row(a, 1).itemView.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void tappingARowOpensThePdfInAViewerThroughTheProvider() throws Exception {
        save(db, "Pune::712", true, app);
        savedActivity a = open();
        row(a, 0).itemView.performClick();
        Intent viewIntent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewIntent.getAction());
        assertEquals("application/pdf", viewIntent.getType());
        Uri uri = viewIntent.getData();
        assertEquals("content", uri.getScheme());
        assertEquals("india.maharashtra.satbara.provider", uri.getAuthority());
        // The content URI's path ends with the saved file's name, and the intent grants read
        // access to it.
        assertTrue(uri.getPath().endsWith("Pune::712.pdf"));
        assertTrue((viewIntent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void viewButtonWithNoViewerAppOpensShowPdfActivity() throws Exception {
        save(db, "Pune", true, app);
        savedActivity a = open();
        // With checkActivities on, startActivity fails when nothing resolves the intent. The view
        // button then falls back to ShowPdfActivity, passing the name in the "fff" extra.
        shadowOf(app).checkActivities(true);
        row(a, 0).itemView.findViewById(R.id.viewButton).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ShowPdfActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Pune", next.getStringExtra("fff"));

        ShowPdfActivity pdf = Robolectric.buildActivity(ShowPdfActivity.class, next).setup().get();
        TextView shown = pdf.findViewById(R.id.pdfview);
        assertTrue(shown.getText().toString().contains("Pune.pdf"));
    }

    @Test
    public void shareSendsThePdfThroughAChooser() throws Exception {
        save(db, "Pune", true, app);
        savedActivity a = open();
        row(a, 0).itemView.findViewById(R.id.shareButton).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("india.maharashtra.satbara.provider", stream.getAuthority());
    }

    @Test
    public void deleteRemovesTheRowAndItsRecord() throws Exception {
        save(db, "Pune", true, app);
        save(db, "Nashik", true, app);
        savedActivity a = open();
        // Row 0 is Pune, since it was inserted first. Deleting it removes both the list row and
        // its database record, and Nashik stays.
        row(a, 0).itemView.findViewById(R.id.deleteButton).performClick();
        assertEquals(1, a.recyclerList.getAdapter().getItemCount());
        assertEquals("N", db.findIdByName("Pune"));
        assertFalse(db.findIdByName("Nashik").equals("N"));
    }

    @Test
    public void aRowWhosePdfIsGoneIsReportedAndRemoved() throws Exception {
        // Gone is inserted first, so it is row 0. Its missing file produces the toast, removes its
        // row and record, and starts no activity.
        save(db, "Gone", false, app);
        save(db, "Pune", true, app);
        savedActivity a = open();
        row(a, 0).itemView.performClick();
        assertEquals("File Not Found.\n Please save file Again!!!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, a.recyclerList.getAdapter().getItemCount());
        assertEquals("N", db.findIdByName("Gone"));
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void anEmptyListShowsItsToastAndCloses() {
        // With no rows saved, the screen shows its toast and finishes during setup.
        ActivityController<savedActivity> c = Robolectric.buildActivity(savedActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertEquals("कोई संग्रहीत डेटा नहीं है", ShadowToast.getTextOfLatestToast());
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void backLeavesAtOnceSinceNoAdLoads() throws Exception {
        save(db, "Pune", true, app);
        savedActivity a = open();
        // Back finishes at once, since there is no ad to wait for.
        a.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(a.isFinishing());
    }
}
