/*
 * Robolectric tests of MainActivity's first 7/12 flow: region, district, taluka, village, search
 * form, result list, mobile dialog, captcha and saving. The helpers play the site's part. pageHtml
 * hands HTML to the HTMLOUT bridge, scriptResult answers the latest evaluateJavascript callback,
 * and later moves the main looper's clock forward so the screen's delayed steps run. Because only
 * the latest callback can be answered, the helpers must be called in the same order in which the
 * screen sends its scripts. The tests check the state the screen keeps in MainActivity's statics,
 * such as districts, records, village, tahsil and scrapeStep.
 */
package india.maharashtra.satbara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import v4.NetworkChecker;
import v4.SavedDatabase;

/**
 * The first 7/12 screen drives the bhulekh site's pages in WebViews and reads them back through its
 * HTMLOUT bridge. Robolectric runs no script, so the test hands over each page and script result the
 * way the site would.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstSearchTest {
    static final String SITE = "https://bhulekh.mahabhumi.gov.in/";
    MainActivity a;

    @Before
    public void setUp() throws Exception {
        Waits.clicksEnabled();
        a = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Runs the tasks that setup posted, so the home page load is already queued when a test
        // begins.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Advances the main looper's clock by ms and runs every task falling due. For example,
     * later(1100) runs a step the screen posted 1000 ms ahead.
     */
    static void later(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** The value a script evaluated in that WebView returns. */
    static void scriptResult(WebView view, String value) {
        // Only the most recent evaluateJavascript callback is reachable, so an earlier unanswered
        // script is lost once a newer one is sent.
        shadowOf(view).getLastEvaluatedJavascriptCallback().onReceiveValue(value);
        ShadowLooper.idleMainLooper();
    }

    /** The page's HTML, as the dump script hands it to the HTMLOUT bridge. */
    static void pageHtml(WebView view, String html) {
        ((MainActivity.MainHtmlBridge) shadowOf(view).getJavascriptInterface("HTMLOUT")).processHTML(html);
        // Idling afterwards runs whatever the bridge posted to the main thread before the test's
        // next step.
        ShadowLooper.idleMainLooper();
    }

    /**
     * The two leading prompt options mirror the site's. The rest are value/label pairs, so options
     * needs an even length; an odd length makes options[i + 1] throw. For example, select("d",
     * "25", "X") yields three options.
     */
    static String select(String id, String... options) {
        StringBuilder s = new StringBuilder("<select id=\"" + id + "\"><option value=\"\">--निवडा--</option><option value=\"0\">निवडा</option>");
        for (int i = 0; i < options.length; i += 2) s.append("<option value=\"").append(options[i]).append("\">").append(options[i + 1]).append("</option>");
        return s.append("</select>").toString();
    }

    Fragment current() {
        return a.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    /** Taps the row at that position of the current fragment's list. */
    void tapRow(int position) {
        // The click goes to the row's container view, the view that takes the tap.
        Waits.row(current().getView().findViewById(R.id.category_list), position).findViewById(R.id.container).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Region Pune, then the district list the site offers. */
    void toDistricts(String districtPage) {
        // The waits and answers follow the order in which the screen scripts its two WebViews:
        // first the home page's dump and an answer on webview1, then an answer and the district
        // page on webview.
        current().getView().findViewById(R.id.card6).performClick();
        later(1100);
        pageHtml(a.webview1, "<html><body>home</body></html>");
        later(1100);
        scriptResult(a.webview1, "7");
        later(2200);
        scriptResult(a.webview, "4");
        pageHtml(a.webview, districtPage);
    }

    /** District, taluka and village, each list read from the page once its loading is hidden. */
    void toSearchForm() {
        toSearchForm(false);
    }

    void toSearchForm(boolean eightA) {
        toDistricts(select("distSelect", "25", "पुणे", "20", "नाशिक"));
        assertTrue(current() instanceof districtFragment);
        if (eightA) ((android.widget.RadioButton) current().getView().findViewById(R.id.radio_8a)).setChecked(true);
        // Options are read from index 2: the first two are the site's prompts.
        assertEquals(2, MainActivity.districts.size());
        assertEquals("25", MainActivity.districts.get(0).getCode());
        tapRow(0);
        later(1100);
        // This class string reports the page's loading indicator as hidden; only then does the
        // screen read the taluka list from the next dump.
        scriptResult(a.webview, "\"loading ng-hide\"");
        pageHtml(a.webview, select("talSelect", "1", "हवेली", "2", "मुळशी"));
        assertTrue(current() instanceof tahsilFragment);
        tapRow(0);
        later(1100);
        scriptResult(a.webview, "\"loading ng-hide\"");
        pageHtml(a.webview, select("vilSelect", "272600001", "वाघोली", "272600002", "लोणीकंद"));
        assertTrue(current() instanceof villageFragment);
        tapRow(0);
        // Choosing a village leads straight to the search form, with no page handed over.
        assertTrue(current() instanceof searchFragment);
    }

    /** Searches, then hands over the result list the page's scope holds. */
    void search(int radio, String text, String resultJson) {
        ((android.widget.RadioButton) current().getView().findViewById(radio)).setChecked(true);
        ((EditText) current().getView().findViewById(R.id.edtTxt)).setText(text);
        // Lets the text change settle before Search reads the field.
        ShadowLooper.idleMainLooper();
        current().getView().findViewById(R.id.btn_Search).performClick();
        later(2100);
        // The search sends two scripts in turn; the second answer is the JSON list that becomes
        // MainActivity.records.
        scriptResult(a.webview, "false");
        scriptResult(a.webview, resultJson);
    }

    /** Picks a result and gives the mobile number in the dialog. */
    void chooseRecord(String mobile) {
        assertTrue(current() instanceof nameFragment);
        tapRow(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.mobile)).setText(mobile);
        Waits.tap(dialog.findViewById(R.id.btn_ok));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void satbaraBySurveyNumberFromRegionToTheSavedRecord() {
        toSearchForm();
        // For a survey-number search, sno becomes the row's name and snov its code, as the next
        // two assertions check.
        search(R.id.radio1, "12", "[{\"sno\":\"12/1\",\"snov\":\"12/1#5\"}]");
        assertEquals("12/1", MainActivity.records.get(0).getName());
        assertEquals("12/1#5", MainActivity.records.get(0).getCode());
        chooseRecord("9876543210");
        assertEquals("9876543210", new NetworkChecker(a).getValue("mobile"));
        // The record page request carries the label text in its URL.
        assertTrue(shadowOf(a.webview).getLastLoadedUrl().contains("७/१२ पहा"));

        // The record page opens with its captcha shown; the captcha goes to the captcha fragment.
        shadowOf(a.webview2).getWebViewClient().onPageFinished(a.webview2, SITE + "Pune/pg712_changes.aspx");
        // The first answer is the captcha's style, shown as visible; the second is a data URL with
        // the captcha image, which brings up the captcha fragment.
        scriptResult(a.webview2, "\"visibility: visible;\"");
        scriptResult(a.webview2, "\"data:image/png;base64,iVBORw0KGgo=\"");
        assertEquals(View.VISIBLE, a.fragment2.getVisibility());
        Fragment captcha = a.getSupportFragmentManager().findFragmentById(R.id.fragment_2);
        ((EditText) captcha.getView().findViewById(R.id.edt_captcha)).setText("AB12");
        captcha.getView().findViewById(R.id.btn_ok).performClick();
        // Pressing OK submits the page's form by clicking its button through a script.
        assertEquals("document.getElementById(\"Button1\").click();", shadowOf(a.webview2).getLastEvaluatedJavascript());

        shadowOf(a.webview2).getWebViewClient().onPageFinished(a.webview2, SITE + "Pune/pg712_changes.aspx");
        // Once a reload reports the captcha hidden, the record view itself is shown.
        scriptResult(a.webview2, "\"visibility: hidden;\"");
        assertEquals(View.VISIBLE, a.webview2.getVisibility());
        // The view is replaced before the fab is tapped, so saving prints from this view.
        a.webview2 = new ShowWebDataSaveTest.PrintableWebView(a);
        a.fab.performClick();
        ShadowLooper.idleMainLooper();
        // The saved name is built from the survey number with "/" turned into "-", then
        // "::village::tahsil". Here "12/1" becomes "12-1::" followed by the chosen village and
        // taluka.
        assertNotEquals("N", new SavedDatabase(a).findIdByName("12-1::" + MainActivity.village + "::" + MainActivity.tahsil));
        assertEquals(savedActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theResultFieldsFollowTheFormAndTheSearchKind() {
        toSearchForm();
        // A name search maps fullname to the row's name and surveypins to its code.
        search(R.id.radio2, "राम", "[{\"fullname\":\"रामचंद्र गणपत पाटील\",\"surveypins\":\"12/1\"}]");
        assertEquals("रामचंद्र गणपत पाटील", MainActivity.records.get(0).getName());
        assertEquals("12/1", MainActivity.records.get(0).getCode());
        a.onBackPressed();
        // A fresh screen is built for each further form, since the 8A choice is set on the
        // district screen.
        a = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ShadowLooper.idleMainLooper();
        toSearchForm(true);
        // In the 8A form, khata_no fills both the name and the code.
        search(R.id.radio1, "101", "[{\"khata_no\":\"101\"}]");
        assertEquals("101", MainActivity.records.get(0).getName());
        assertEquals("101", MainActivity.records.get(0).getCode());
        a.onBackPressed();
        a = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ShadowLooper.idleMainLooper();
        toSearchForm(true);
        // An 8A name search takes full_name as the name and khata_no as the code.
        search(R.id.radio4, "पाटील", "[{\"full_name\":\"सीता रामचंद्र पाटील\",\"khata_no\":\"101\"}]");
        assertEquals("सीता रामचंद्र पाटील", MainActivity.records.get(0).getName());
        assertEquals("101", MainActivity.records.get(0).getCode());
    }

    @Test
    public void theMobileNumberMustBeTenDigitsNotStartingWithZero() {
        toSearchForm();
        search(R.id.radio1, "12", "[{\"sno\":\"12/1\",\"snov\":\"12/1#5\"}]");
        // Five digits are rejected, and so is a ten-digit number starting with 0. The value is
        // then never stored, so the unset key reads as "".
        chooseRecord("98765");
        assertEquals("कृपया वैध मोबाइल नंबर टाईप करा...", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().dismiss();
        chooseRecord("0876543210");
        assertEquals("कृपया वैध मोबाइल नंबर टाईप करा...", ShadowToast.getTextOfLatestToast());
        assertEquals("", new NetworkChecker(a).getValue("mobile"));
    }

    @Test
    public void recordNotFoundBringsTheSearchFormBack() {
        toSearchForm();
        pageHtml(a.webview, "<html><body>form</body></html>");
        later(1100);
        // A result table whose cell reads "Record Not Found" makes the screen toast, show the form
        // layout again and step scrapeStep back to 5.
        pageHtml(a.webview, "<html><body><table><tr><td>Record Not Found</td></tr></table></body></html>");
        later(1100);
        assertEquals("Record Not Found!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.constraintLayout.getVisibility());
        assertEquals(5, MainActivity.scrapeStep);
    }

    @Test
    public void theSitesAlertsGiveTheirToasts() {
        JsResult result = new JsResult(null) {
        };
        // For the first alert only the message's trailing words reach the toast; the other two
        // alerts are shown exactly as sent.
        shadowOf(a.webview).getWebChromeClient().onJsAlert(a.webview, SITE, "सर्वे नंबर / गट नंबर तपासुन पहा", result);
        assertEquals("नंबर तपासुन पहा", ShadowToast.getTextOfLatestToast());
        shadowOf(a.webview).getWebChromeClient().onJsAlert(a.webview, SITE, "नाव तपासुन पहा", result);
        assertEquals("नाव तपासुन पहा", ShadowToast.getTextOfLatestToast());
        shadowOf(a.webview).getWebChromeClient().onJsAlert(a.webview, SITE, "Invalid Captcha", result);
        assertEquals("Invalid Captcha", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyDistrictListRelaunchesTheApp() {
        // With no pairs the select holds only the two prompts, which leaves zero districts; the
        // screen then starts the splash activity and finishes.
        toDistricts(select("distSelect"));
        Intent relaunch = shadowOf(a).getNextStartedActivity();
        assertEquals(splashActivity.class.getName(), relaunch.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void theRegionListPollEndsWithTheScreen() {
        // The home page's dump starts polling for the region list; no region is chosen, so it goes on.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity m = screen.get();
        later(1100);
        pageHtml(m.webview1, "<html><body>home</body></html>");
        later(1100);
        // The poll's pending callback is kept and answered after the screen is destroyed. The
        // assertion below shows that the answer sends no new script, so polling stops with the
        // screen.
        ValueCallback<String> poll = shadowOf(m.webview1).getLastEvaluatedJavascriptCallback();
        screen.pause().stop().destroy();
        poll.onReceiveValue("7");
        later(1100);
        assertSame(poll, shadowOf(m.webview1).getLastEvaluatedJavascriptCallback());
    }

    @Test
    public void thePrintIconOpensTheSavedListAndBackLeavesFromTheRegions() {
        // The print icon opens the saved list, and back on the region screen finishes the
        // activity.
        a.print.performClick();
        assertEquals(savedActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
