/*
 * Robolectric tests that walk the chawdi screen through its fragment steps against LocalServers,
 * which are started for each test and closed after it. choose and openRow wait until the container
 * holds the expected step's fragment with its view, then click a list row by text or by position.
 * answerCaptcha waits for the fetched captcha bitmap and types either the answer the local server
 * keeps for the session cookie or a wrong one. ChawdiActivity's static fields carry state between
 * steps and between tests, so some tests set them first.
 */
package india.maharashtra.satbara.chawdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import india.maharashtra.satbara.R;
import india.maharashtra.satbara.Waits;
import india.maharashtra.satbara.savedActivity;

import java.io.File;
import java.util.concurrent.TimeUnit;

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

/** The chawdi lists: section > district > taluka (office) > village > captcha > list > document, in its three modes. */
@RunWith(RobolectricTestRunner.class)
public class ChawdiTest {
    LocalServers servers;
    ChawdiActivity a;

    @Before
    public void setUp() throws Exception {
        Waits.clicksEnabled();
        servers = new LocalServers();
        // The data extra chawdi is what this screen is started with.
        a = Robolectric.buildActivity(ChawdiActivity.class, new Intent().putExtra("data", "chawdi")).setup().visible().get();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        servers.close();
    }

    Fragment current() {
        // The current step is whatever fragment sits in R.id.container at that moment.
        return a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Waits for that step's fragment, then taps the row with that text. */
    void choose(Class<? extends Fragment> step, String text) {
        // The wait also requires a view, since findViewById below would fail on a fragment whose
        // view is not yet created.
        Waits.until(() -> step.isInstance(current()) && current().getView() != null);
        ListView list = current().getView().findViewById(R.id.list);
        // Rows match by their adapter item's toString, compared exactly. The first match is
        // clicked, and a text no row offers fails with that text in the message.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().equals(text)) {
                // A freshly built row view stands in for a touch; both the position and the id are
                // the row index.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        throw new AssertionError(text + " is not offered");
    }

    ListView rowsOf(Class<? extends Fragment> step) {
        Waits.until(() -> step.isInstance(current()) && current().getView() != null);
        return current().getView().findViewById(R.id.list);
    }

    /** The captcha step shows the session's fetched image (the layout's placeholder is a shape); the typed text goes to Home/Index. */
    void answerCaptcha(boolean right) {
        Waits.until(() -> current() instanceof captchaFragment && current().getView() != null
                && ((ImageView) current().getView().findViewById(R.id.captcha_image)).getDrawable() instanceof BitmapDrawable);
        // Takes the session id out of the cookie string: for ASP.NET_SessionId=abc; path=/ the
        // splits give abc. A cookie without that name makes the [1] index throw.
        String session = ChawdiActivity.cookies.split("ASP.NET_SessionId=")[1].split(";")[0];
        ((TextView) current().getView().findViewById(R.id.captcha_text)).setText(right ? servers.aaplichawdi.captchas.answer(session) : "WRONG");
        current().getView().findViewById(R.id.captcha_ok).performClick();
    }

    void openRow(Class<? extends Fragment> step, int row) {
        ListView list = rowsOf(step);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    @Test
    public void mode1MutationListAndItsDocument() {
        choose(chawdiFragment.class, "सातबारा फेरफार");
        choose(districtFragment.class, "पुणे");
        choose(tahsilFragment.class, "हवेली");
        // By the taluka step, the screen must already hold a session cookie.
        assertTrue(ChawdiActivity.cookies.startsWith("ASP.NET_SessionId="));
        choose(villageFragment.class, "वाघोली");
        answerCaptcha(true);
        ListView rows = rowsOf(FerfarFragment.class);
        // The fixture list has two rows.
        assertEquals(2, rows.getAdapter().getCount());
        // 8 cells a row; the last holds the root-relative link.
        assertEquals("/aaplichawdi/SatBara/Document?no=101", ChawdiActivity.documentEntries.get(0).getLink());
        openRow(FerfarFragment.class, 0);
        // The document shows in webview1 once it turns visible. Its loaded data must contain the
        // owner name from the fixture.
        Waits.until(() -> a.webview1.getVisibility() == View.VISIBLE);
        assertTrue(shadowOf(a.webview1).getLastLoadDataWithBaseURL().data.contains("रामचंद्र गणपत पाटील"));
        // Saving here ends in the error toast, because Robolectric's stock WebView gives no print
        // adapter (as in ShowWebDataSaveTest).
        a.fab.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Error Please try Again !!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mode2PropertyCardListAndItsDocument() {
        // regionCode is static and may be left over from another test, so it is cleared. Choosing
        // the office must then set it to 1.
        ChawdiActivity.regionCode = "";
        choose(chawdiFragment.class, "मालमत्ता पत्रक फेरफार");
        choose(districtFragment.class, "पुणे");
        choose(tahsilFragment.class, "मुळशी न.भू.अ.");
        assertEquals("1", ChawdiActivity.regionCode);
        choose(villageFragment.class, "पौड");
        answerCaptcha(true);
        assertEquals(1, rowsOf(PropertyFragment.class).getAdapter().getCount());
        assertEquals("/aaplichawdi/PropertyCard/Document?no=301", ChawdiActivity.documentEntries.get(0).getLink());
        openRow(PropertyFragment.class, 0);
        Waits.until(() -> a.webview1.getVisibility() == View.VISIBLE);
        assertTrue(shadowOf(a.webview1).getLastLoadDataWithBaseURL().data.contains("सी.टी.एस. 301"));
    }

    @Test
    public void mode3EmojniPdfIsShownAndSaved() {
        choose(chawdiFragment.class, "ई-मोजणी");
        choose(districtFragment.class, "नाशिक");
        choose(tahsilFragment.class, "सिन्नर");
        choose(villageFragment.class, "वावी");
        answerCaptcha(true);
        // The mojni list for this village has one row.
        assertEquals(1, rowsOf(MojniFragment.class).getAdapter().getCount());
        // With the session gone the site refuses the PDF: the wait ends with the server message.
        String session = ChawdiActivity.cookies;
        // With the static cookie emptied, the document request goes out without a session.
        ChawdiActivity.cookies = "";
        openRow(MojniFragment.class, 0);
        // (A late answer to an earlier test's request may show the same toast first.)
        Waits.until(() -> "सर्वर कनेक्टिविटी की समस्या लगती है। कृपया पुनः प्रयास करें !!!".equals(ShadowToast.getTextOfLatestToast())
                && !a.progressDialog.isShowing());
        // Restoring the session makes the same row load its PDF.
        ChawdiActivity.cookies = session;
        openRow(MojniFragment.class, 0);
        Waits.until(() -> a.pdfView.getVisibility() == View.VISIBLE);
        // The PDF view's text names a .pdf file.
        assertTrue(a.pdfView.getText().toString().contains(".pdf"));
        a.fab.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("File Saved...", ShadowToast.getTextOfLatestToast());
        assertEquals(1, new SavedDatabase(a).getSavedItems().size());
        // A saved file of more than 100 bytes shows that real content was written.
        assertTrue(new File(a.getFilesDir(), new SavedDatabase(a).getSavedItems().get(0).getFileName() + ".pdf").length() > 100);
        // After saving, the saved list is started.
        assertEquals(savedActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongCaptchaThenTheSamePicturesTextAndAPageWithoutTheTable() {
        choose(chawdiFragment.class, "सातबारा फेरफार");
        choose(districtFragment.class, "नाशिक");
        choose(tahsilFragment.class, "नाशिक");
        choose(villageFragment.class, "आडगाव");
        // A wrong answer must produce the error toast before the right one is tried.
        answerCaptcha(false);
        Waits.until(() -> "Error Please try again...".equals(ShadowToast.getTextOfLatestToast()));
        // The same picture stays on screen, and its right text is taken.
        answerCaptcha(true);
        Waits.until(() -> a.webview1.getVisibility() == View.VISIBLE);
        // The shown page is the one without the table, recognised by its text.
        assertTrue(shadowOf(a.webview1).getLastLoadDataWithBaseURL().data.contains("माहिती उपलब्ध नाही"));
    }

    @Test
    public void ratnagiriTakesTheKonkanRegionForPropertyCards() {
        // Starting from 1 shows that choosing this district itself sets regionCode to 5.
        ChawdiActivity.regionCode = "1";
        choose(chawdiFragment.class, "मालमत्ता पत्रक फेरफार");
        choose(districtFragment.class, "रत्नागिरी");
        // Waits because the change comes only after the district step's work.
        Waits.until(() -> "5".equals(ChawdiActivity.regionCode));
    }

    @Test
    public void theSavedButtonAndBackAtTheSections() {
        // The saved button starts the saved list with show_ad as the string false, not a boolean.
        a.btn.performClick();
        Intent saved = shadowOf(a).getNextStartedActivity();
        assertEquals(savedActivity.class.getName(), saved.getComponent().getClassName());
        assertEquals("false", saved.getStringExtra("show_ad"));
        // Back is pressed only once the sections fragment and its tag are current.
        Waits.until(() -> current() instanceof chawdiFragment && "chawdiFragment".equals(ChawdiActivity.currentFragmentTag));
        a.onBackPressed();
        // A full second of looper time lets any delayed finish run before the check.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(a.isFinishing());
    }
}
