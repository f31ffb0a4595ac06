/*
 * Runs second.Main3Activity's searches, reached from ShowRegionActivity's Pune card, against local
 * servers; each record opens in ShowDataActivity as a base64 PNG image inside a WebView. setUp
 * taps the card and builds Main3Activity from the intent it started, so divisionCode is "01"
 * before any test runs. Main3Activity's static fields selectedLabel, records and talukaCode expose
 * what each search found. A name search fills the field's suggestion adapter, and a surname or
 * property-card search offers a records picker whose choice is sent with btn_submit.
 */
package india.maharashtra.satbara.second;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListAdapter;

import india.maharashtra.satbara.R;
import india.maharashtra.satbara.Waits;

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

/** Region records: ShowRegionActivity's Pune card, then 7/12, 8A and property card through second.Main3Activity. */
@RunWith(RobolectricTestRunner.class)
public class RegionRecordsTest {
    LocalServers servers;
    Main3Activity a;

    @Before
    public void setUp() throws Exception {
        Waits.clicksEnabled();
        servers = new LocalServers();
        ShowRegionActivity regions = Robolectric.buildActivity(ShowRegionActivity.class, new Intent().putExtra("data", "no")).setup().get();
        regions.findViewById(R.id.card6).performClick();
        // The region card starts Main3Activity through an intent; building from that intent
        // carries the card's extras to the screen.
        Intent pune = shadowOf(regions).getNextStartedActivity();
        a = Robolectric.buildActivity(Main3Activity.class, pune).setup().get();
        Waits.until(() -> a.spin_d.getText().length() > 0);
        assertEquals("01", Main3Activity.divisionCode);
    }

    @After
    public void tearDown() {
        servers.close();
    }

    /** पुणे > हवेली > वाघोली from the app's assets (the offices and villages come from the site for the property card). */
    void chooseVillage() {
        // This screen's pickers list their rows under R.id.list, not R.id.lv.
        Waits.pick(a.spin_d, R.id.list, 0);
        Waits.until(() -> a.spin_t.getText().length() > 0);
        Waits.pick(a.spin_t, R.id.list, 0);
        Waits.until(() -> a.spin_v.getText().length() > 0);
        Waits.pick(a.spin_v, R.id.list, 0);
    }

    void search(int radio, String text) {
        if (radio != R.id.radio1) a.<android.widget.RadioButton>findViewById(radio).setChecked(true);
        a.edtTxt.setText(text);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        a.btnSearch.performClick();
    }

    /** The record opens in ShowDataActivity as an image of the record. */
    ShowDataActivity openedRecord() {
        Waits.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ShowDataActivity.class.getName(), next.getComponent().getClassName());
        ShowDataActivity shown = Robolectric.buildActivity(ShowDataActivity.class, next).setup().get();
        // ShowDataActivity may load the image with or without a base URL, so whichever load was
        // recorded is read.
        String html = shadowOf((WebView) shown.findViewById(R.id.output)).getLastLoadDataWithBaseURL() != null
                ? shadowOf((WebView) shown.findViewById(R.id.output)).getLastLoadDataWithBaseURL().data
                : shadowOf((WebView) shown.findViewById(R.id.output)).getLastLoadData().data;
        // The record must arrive as a data URI of a base64-encoded PNG.
        assertTrue(html.startsWith("<img src=\"data:image/png;base64,iVBOR"));
        return shown;
    }

    @Test
    public void satbaraBySurveyNumber() {
        chooseVillage();
        search(R.id.radio1, "12");
        ShowDataActivity shown = openedRecord();
        // GetSurveyNo's row 12 | 1 is shown as 12/1 and sent as 12__1_.
        assertEquals("1) 12/1", Main3Activity.selectedLabel);
        assertEquals("12__1_", ((model.PropertyRecord) Main3Activity.records.get(0)).getFirst());
        // Robolectric's WebView gives no print adapter: saving ends in the failure toast.
        shown.findViewById(R.id.fab).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Error Please try Again !!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void satbaraByFirstMiddleAndLastNameWithSuggestions() {
        chooseVillage();
        a.radio2.setChecked(true);
        a.edtTxt.setText("ra");
        // Typing two letters is enough to fetch suggestions; the wait needs more than one entry
        // before the adapter is scanned.
        Waits.until(() -> a.edtTxt.getAdapter() != null && a.edtTxt.getAdapter().getCount() > 1);
        ListAdapter suggestions = a.edtTxt.getAdapter();
        boolean offered = false;
        // Every suggestion is checked, so the match may be at any position.
        for (int i = 0; i < suggestions.getCount(); i++) offered |= suggestions.getItem(i).equals("रामचंद्र");
        assertTrue(offered);
        search(R.id.radio2, "रामचंद्र");
        openedRecord();
        // A name hit is labelled with its position, the owner, the survey number in parentheses
        // and the khata number in brackets.
        assertEquals("1) रामचंद्र गणपत पाटील ( 12/1 ) [ 101 ]", Main3Activity.selectedLabel);

        search(R.id.radio3, "रामचंद्र");
        openedRecord();
        search(R.id.radio4, "पाटील");
        // The surname matches two records; the second is picked and submitted by hand.
        Waits.until(() -> Main3Activity.records.size() == 2 && a.spin_n.getText().length() > 0);
        Waits.pick(a.spin_n, R.id.list, 1);
        a.btn_submit.performClick();
        openedRecord();
    }

    @Test
    public void eightAByKhataNumberAndByName() {
        // 8A is chosen before the village so the pickers load for that record type.
        a.radio8a.setChecked(true);
        chooseVillage();
        search(R.id.radio1, "102");
        openedRecord();
        // An 8A hit by number is labelled only by position and khata number; a hit by name adds
        // the owner.
        assertEquals("1) 102", Main3Activity.selectedLabel);
        search(R.id.radio4, "जाधव");
        openedRecord();
        assertEquals("1) विजय दत्तात्रय जाधव ( 102 )", Main3Activity.selectedLabel);
    }

    @Test
    public void propertyCardByVillage() {
        a.radioM.setChecked(true);
        // Advancing the looper lets the switch to property card take effect before the district is
        // picked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        chooseVillage();
        // The office list comes from GetOfficesPC, coded district + taluka.
        assertEquals("251", Main3Activity.talukaCode);
        // The property card needs no search text: the village alone yields two records, and
        // picking the second gives the label "2) 1202", since labels count from 1.
        Waits.until(() -> Main3Activity.records.size() == 2 && a.spin_n.getText().length() > 0);
        Waits.pick(a.spin_n, R.id.list, 1);
        a.btn_submit.performClick();
        openedRecord();
        assertEquals("2) 1202", Main3Activity.selectedLabel);
    }

    @Test
    public void anEmptyFieldAndASearchWithNoHitShowTheirToasts() {
        chooseVillage();
        search(R.id.radio1, "");
        // The empty-field toast appears at once, while no-hit toasts come after a request, so
        // those are awaited.
        assertEquals("कृपया नंबर टाइप करा ...", ShadowToast.getTextOfLatestToast());
        search(R.id.radio2, "झझझ");
        Waits.until(() -> "डेटा उपलब्ध नाही".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toasts keeps the next wait from passing on the earlier no-hit toast.
        ShadowToast.reset();
        search(R.id.radio1, "999");
        Waits.until(() -> "डेटा उपलब्ध नाही".equals(ShadowToast.getTextOfLatestToast()) && Main3Activity.records.isEmpty());
    }
}
