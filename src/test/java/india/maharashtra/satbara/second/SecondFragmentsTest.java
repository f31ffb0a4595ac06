/*
 * Checks that each second-family fragment (region, district, taluka, village, search, name and
 * captcha) hands the user's choice to its host through the listener the host implements. Host is a
 * bare AppCompatActivity with one container; show() swaps a fragment in with commitNow so its view
 * exists at once. Each callback appends a line to heard, and the tests compare that list in order.
 * The list fragments read Main2Activity's static lists, so each is filled just before its fragment
 * is shown; the district and name callbacks read Main2Activity statics that the fragment must set
 * before calling back.
 */
package india.maharashtra.satbara.second;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import india.maharashtra.satbara.NameCodePair;
import india.maharashtra.satbara.R;
import india.maharashtra.satbara.Waits;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import v4.RecordItem;

/** The second screen family's fragments hand each choice to the activity that hosts them. */
@RunWith(RobolectricTestRunner.class)
public class SecondFragmentsTest {

    /** A host as the app's activities are: it implements each fragment's listener and notes what it hears. */
    public static class Host extends AppCompatActivity implements region2Fragment.RegionListener, district2Fragment.DistrictListener,
            tahsil2Fragment.TahsilListener, village2Fragment.VillageListener, search2Fragment.SearchCallback,
            name2Fragment.NameListener, captcha2Fragment.CaptchaListener {
        /**
         * Records the callbacks in the order they arrive, so the assertions also check ordering.
         */
        final List<String> heard = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so the fragments' AppCompat views inflate
            // under it.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            // The id must match the container that show() replaces.
            content.setId(R.id.container);
            setContentView(content);
        }

        public void onRegionSelected(int region) { heard.add("region " + region); }
        /**
         * The expected "district पुणे" proves district2Fragment stores the tapped row's name in
         * Main2Activity.districtName before calling back.
         */
        public void onDistrictSelected() { heard.add("district " + Main2Activity.districtName); }
        public void on712Selected() { heard.add("7/12"); }
        public void on8aSelected() { heard.add("8A"); }
        public void onTahsilSelected(int position) { heard.add("taluka " + position); }
        public void onVillageSelected(int position) { heard.add("village " + position); }
        public void onSearch(int option, String searchText) { heard.add("search " + option + " " + searchText); }
        public void onModeSelected(int option) { heard.add("option " + option); }
        public void onNameSelected(String number) { heard.add("name " + Main2Activity.selectedSurveyName); }
        public void onCaptchaEntered(String captcha) { heard.add("captcha " + captcha); }
    }

    Host host;

    @Before
    public void setUp() throws Exception {
        Waits.clicksEnabled();
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    Fragment show(Fragment f) {
        // commitNow attaches the fragment right away, so getView() is usable as soon as show()
        // returns.
        host.getSupportFragmentManager().beginTransaction().replace(R.id.container, f).commitNow();
        ShadowLooper.idleMainLooper();
        return f;
    }

    void tapFirstRow(Fragment f, int rowView) {
        // Row 0 of category_list is tapped on the view the fragment listens to: itemLayout for
        // district and name, root_layout for taluka and village.
        Waits.row(f.getView().findViewById(R.id.category_list), 0).findViewById(rowView).performClick();
    }

    @Test
    public void eachListRowReportsItsChoice() {
        Main2Activity.districts.clear();
        // Districts are built code first and talukas and villages name first, matching the names
        // the fragments are expected to report and store.
        Main2Activity.districts.add(new NameCodePair("25", "पुणे"));
        tapFirstRow(show(new district2Fragment()), R.id.itemLayout);
        Main2Activity.talukas.clear();
        Main2Activity.talukas.add(new NameCodePair("हवेली", "1"));
        tapFirstRow(show(new tahsil2Fragment()), R.id.root_layout);
        Main2Activity.villages.clear();
        Main2Activity.villages.add(new NameCodePair("वाघोली", "272600001"));
        tapFirstRow(show(new village2Fragment()), R.id.root_layout);
        RecordItem entry = new RecordItem();
        entry.setName("12/1");
        Main2Activity.surveyEntries.clear();
        Main2Activity.surveyEntries.add(entry);
        tapFirstRow(show(new name2Fragment()), R.id.itemLayout);
        assertEquals(List.of("district पुणे", "taluka 0", "village 0", "name 12/1"), host.heard);
        // Choosing a taluka or a village also stores its name in Main2Activity.
        assertEquals("हवेली", Main2Activity.talukaName);
        assertEquals("वाघोली", Main2Activity.villageName);
    }

    @Test
    public void theSearchOptionsAndTheSearchReachTheHost() {
        Fragment search = show(new search2Fragment());
        ((RadioButton) search.getView().findViewById(R.id.radio5)).setChecked(true);
        search.getView().findViewById(R.id.button2).performClick();
        ShadowLooper.idleMainLooper();
        ((RadioButton) search.getView().findViewById(R.id.radio1)).setChecked(true);
        ((EditText) search.getView().findViewById(R.id.edt101)).setText("12");
        search.getView().findViewById(R.id.button2).performClick();
        assertEquals(List.of("option 5", "search 5 ", "option 1", "search 1 12"), host.heard);
    }

    @Test
    public void aRegionCardAndTheCaptchaReachTheHost() {
        // Card 3 reports region 3.
        show(new region2Fragment()).getView().findViewById(R.id.card3).performClick();
        Fragment captcha = show(new captcha2Fragment());
        ((EditText) captcha.getView().findViewById(R.id.edtCaptcha)).setText("AB12");
        captcha.getView().findViewById(R.id.btnOk).performClick();
        assertEquals(List.of("region 3", "captcha AB12"), host.heard);
    }
}
