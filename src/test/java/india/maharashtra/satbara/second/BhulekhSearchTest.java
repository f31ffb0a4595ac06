/*
 * Exercises Main2Activity's 7/12, 8A and property-card searches against local servers. Each search
 * passes through the district, taluka and village pickers, a search field, a captcha answered with
 * the server's own stored answer, and finally ShowWebDataActivity. Main2Activity keeps its form
 * state in static fields, so setUp resets them and the tests read them to follow progress. The
 * helpers must run in order: chooseVillage, search, answerCaptcha, then openedRecord, which
 * consumes the started intent. One test edits the server's data between search and submit to reach
 * the retry path.
 */
package india.maharashtra.satbara.second;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import india.maharashtra.satbara.R;
import india.maharashtra.satbara.ShowWebDataActivity;
import india.maharashtra.satbara.Waits;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import servers.LocalServers;

/** 7/12, 8A and property-card searches through Main2Activity against the bhulekh replacement. */
@RunWith(RobolectricTestRunner.class)
public class BhulekhSearchTest {
    LocalServers servers;
    /**
     * Rebuilt by open(), so a test can leave the screen and come back within the same process.
     */
    Main2Activity a;

    @Before
    public void setUp() throws Exception {
        Waits.clicksEnabled();
        servers = new LocalServers();
        // A new process: the screen's static form state starts empty.
        Main2Activity.searchLevel = 0;
        Main2Activity.captchaImage = "";
        Main2Activity.retryMode = false;
        // open() runs after the static reset so the new screen starts from empty form state.
        open();
    }

    void open() {
        // The screen must open with the 7/12 radio checked; the tests switch to 8A or property
        // card themselves.
        a = Robolectric.buildActivity(Main2Activity.class, new Intent().putExtra("data", "yes")).setup().get();
        Waits.until(() -> a.spin_d.getText().length() > 0);
        assertTrue(a.radio712.isChecked());
    }

    @After
    public void tearDown() {
        servers.close();
    }

    /** पुणे > हवेली > वाघोली, the first district, taluka and village of the data file. */
    void chooseVillage() {
        chooseVillage(0);
    }

    void chooseVillage(int village) {
        // Option 0 of each select is the prompt: two districts in the data, two lists entries.
        assertEquals(2, Main2Activity.districts.size());
        Waits.pick(a.spin_d, R.id.spinnerList, 0);
        Waits.until(() -> a.spin_t.getText().length() > 0);
        Waits.pick(a.spin_t, R.id.spinnerList, 0);
        Waits.until(() -> a.spin_v.getText().length() > 0);
        // Village 0 is the default; village 1 holds the closed account.
        Waits.pick(a.spin_v, R.id.spinnerList, village);
        // The search field's hint changing to the number prompt marks the village choice as
        // complete.
        Waits.until(() -> a.edtTxt.getHint().toString().startsWith("नंबर"));
    }

    void search(int radio, String text) {
        // radio1 is left alone, so a search with it relies on radio1 being the checked option.
        if (radio != R.id.radio1) a.<android.widget.RadioButton>findViewById(radio).setChecked(true);
        a.edtTxt.setText(text);
        // Advancing the main looper by one second runs tasks delayed up to then before the search
        // button is clicked.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        a.btnSearch.performClick();
    }

    String session() {
        // Takes the text after "ASP.NET_SessionId=" up to the next ";", for example
        // "ASP.NET_SessionId=abc; path=/" gives "abc"; this is the key the server stores captcha
        // answers under.
        return Main2Activity.sessionCookie.split("ASP.NET_SessionId=")[1].split(";")[0];
    }

    String captchaShown() {
        // Nothing has been loaded before the first captcha, so an empty string is returned, which
        // lets callers poll with contains().
        return shadowOf(a.webView2).getLastLoadData() == null ? "" : shadowOf(a.webView2).getLastLoadData().data;
    }

    /** Waits for the captcha, types the server's answer (or a wrong one) and submits. */
    void answerCaptcha(boolean right) {
        // Waits for both the captcha markup in webView2 and a stored answer for this session,
        // since either can arrive first.
        Waits.until(() -> captchaShown().contains("ContentPlaceHolder1_captchaImage") && servers.bhulekh.captchas.answer(session()) != null);
        a.edtCaptcha.setText(right ? servers.bhulekh.captchas.answer(session()) : "WRONG");
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        a.btn_submit.performClick();
    }

    /** The record opens in ShowWebDataActivity, which shows Main2Activity.resultHtml as it is (its "%" signs too). */
    String openedRecord() {
        // Peeking leaves the intent queued, so getNextStartedActivity below takes exactly this
        // record's intent and the next search starts from an empty queue.
        Waits.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ShowWebDataActivity.class.getName(), next.getComponent().getClassName());
        ShowWebDataActivity shown = Robolectric.buildActivity(ShowWebDataActivity.class, next).setup().get();
        return shadowOf((WebView) shown.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void satbaraBySurveyNumber() {
        chooseVillage();
        search(R.id.radio1, "12");
        answerCaptcha(true);
        String record = openedRecord();
        assertTrue(record.contains("class=\"showPC\"") && record.contains("12/1") && record.contains("रामचंद्र गणपत पाटील"));
        // A percent sign in the record must reach the WebView unchanged.
        assertTrue(record.contains("style=\"width:100%\""));
        assertEquals("12/1", Main2Activity.selectedSurveyName);
        assertEquals("वाघोली", Main2Activity.villageName);
    }

    @Test
    public void satbaraByFirstMiddleAndLastName() {
        chooseVillage();
        search(R.id.radio2, "विजय");
        answerCaptcha(true);
        assertTrue(openedRecord().contains("45/2"));

        // Later searches reuse the village already chosen on this screen.
        search(R.id.radio3, "रामचंद्र");
        answerCaptcha(true);
        assertTrue(openedRecord().contains("सीता रामचंद्र पाटील"));

        search(R.id.radio4, "पाटील");
        // A surname search yields two entries and a picker; the second entry is then chosen and
        // sent with a new captcha.
        Waits.until(() -> Main2Activity.surveyEntries.size() == 2);
        Waits.pick(a.spin_n, R.id.spinnerList, 1);
        answerCaptcha(true);
        assertTrue(openedRecord().contains("12/1"));
    }

    @Test
    public void eightAByKhataNumberAndByName() {
        // Switching to 8A reloads the district list, so its text is awaited before picking.
        a.radio8a.setChecked(true);
        Waits.until(() -> a.spin_d.getText().length() > 0);
        chooseVillage();
        search(R.id.radio1, "102");
        answerCaptcha(true);
        String record = openedRecord();
        assertTrue(record.contains("class=\"show8a\"") && record.contains("विजय दत्तात्रय जाधव"));

        search(R.id.radio2, "सीता");
        answerCaptcha(true);
        assertTrue(openedRecord().contains("101"));
    }

    @Test
    public void propertyCardByCtsNumberAndByNameThenANewScreenSearches712Again() {
        a.radioM.setChecked(true);
        Waits.until(() -> a.spin_d.getText().length() > 0);
        chooseVillage();
        search(R.id.radio1, "1202");
        answerCaptcha(true);
        String record = openedRecord();
        assertTrue(record.contains("मालमत्ता पत्रक") && record.contains("1202"));

        search(R.id.radio4, "जाधव");
        answerCaptcha(true);
        assertTrue(openedRecord().contains("1202"));

        // Back to the menu and in again, in the same process: the screen opens on 7/12 and searches it.
        a.finish();
        // setUp does not run again here, so the static state from the property-card searches
        // carries into the new screen.
        open();
        chooseVillage();
        search(R.id.radio1, "12");
        answerCaptcha(true);
        record = openedRecord();
        assertTrue(record.contains("12/1") && !record.contains("मालमत्ता पत्रक"));
    }

    @Test
    public void aWrongCaptchaShowsItsToastAndANewCaptcha() {
        chooseVillage();
        search(R.id.radio1, "45");
        answerCaptcha(false);
        // The first captcha image is kept so the wait below can tell when a new one has replaced
        // it.
        String first = Main2Activity.captchaImage;
        Waits.until(() -> "कृपया योग्य सांकेतिक क्रमांक भरा".equals(ShadowToast.getTextOfLatestToast()));
        // The retry needs both the new image and the server's answer for it.
        Waits.until(() -> !Main2Activity.captchaImage.equals(first) && servers.bhulekh.captchas.answer(session()) != null);
        answerCaptcha(true);
        assertTrue(openedRecord().contains("45/2"));
    }

    @Test
    public void aClosedAccountShowsItsToast() {
        chooseVillage(1);
        search(R.id.radio1, "19");
        answerCaptcha(true);
        Waits.until(() -> "हे खाते बंद झाले आहे...".equals(ShadowToast.getTextOfLatestToast()));
        // A closed account starts no record screen.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void anEntryTheSiteCannotShowIsSearchedAgainByItsNumber() throws Exception {
        chooseVillage();
        search(R.id.radio2, "विजय");
        Waits.until(() -> captchaShown().contains("ContentPlaceHolder1_captchaImage"));
        // The owner's name changes on the site between the search and the submit.
        servers.data.root.getJSONArray("districts").getJSONObject(0).getJSONArray("talukas").getJSONObject(0).getJSONArray("villages")
                .getJSONObject(0).getJSONArray("lands").getJSONObject(1).getJSONArray("owners").getJSONObject(0).put("first", "विजया");
        // Submitting after the owner's name changed puts Main2Activity into retryMode; a second
        // captcha then opens the record by its survey number 45/2, showing the new name.
        answerCaptcha(true);
        Waits.until(() -> Main2Activity.retryMode);
        answerCaptcha(true);
        assertTrue(openedRecord().contains("विजया दत्तात्रय जाधव"));
        assertEquals("45/2", Main2Activity.surveyNumber);
    }

    @Test
    public void anEmptySearchFieldShowsItsToast() {
        chooseVillage();
        search(R.id.radio1, "");
        // Empty-field toasts appear at once, without any request, so no wait is needed.
        assertEquals("कृपया नंबर टाइप करा ...", ShadowToast.getTextOfLatestToast());
        search(R.id.radio2, "");
        assertEquals("कृपया पहिले नाव टाइप करा ...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backLeavesAtOnceSinceNoAdLoads() {
        // With no ad loaded, one back press is enough to finish the screen.
        a.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(a.isFinishing());
    }
}
