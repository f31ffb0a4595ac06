/*
 * Runs a land-record lookup screen: the user picks a district, taluka and village, chooses a 7/12,
 * 8A or property-card record type, searches by number or by first, middle or last name, and the
 * chosen record image is fetched and passed on to ShowDataActivity. Picks flow down a chain in
 * which each level's pick clears and reloads the levels below it. District lists are fixed per
 * division, while talukas and villages come from bundled JSON assets or, in property-card mode,
 * from web services. Static fields hold the chosen codes, the modes and the results, and the
 * record-service URLs are built from them, so each level must be picked before the services below
 * it are called. Results land in records with a parallel list of numbered labels; a single hit
 * opens at once and several open a filterable picker.
 */
package india.maharashtra.satbara.second;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import okhttp3.OkHttpClient;

import india.maharashtra.satbara.BhulekhApi;
import india.maharashtra.satbara.NameCodePair;
import india.maharashtra.satbara.R;
import india.maharashtra.satbara.savedActivity;

import model.PropertyRecord;

import v4.AdManager;
import v4.BannerAdLoader;
import v4.NetworkChecker;
import v4.SavedDatabase;
import v4.ToastUtil;

import org.jsoup.nodes.Element;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ads.AdCallback;
import ads.AdShowError;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import interstitial.FullScreenAd;
import org.jsoup.Jsoup;
import org.jsoup.select.Elements;

/**
 * Most chain state lives in static fields, so values such as districtCode, recordType and records
 * outlive any one instance of this activity within the process. onCreate resets recordType to
 * rb712 and reselects the division, but taluka and village codes keep their old values until a new
 * pick overwrites them.
 */
public class Main3Activity extends AppCompatActivity {

    /**
     * HTML for the record about to be shown: an img tag with a base64 PNG data URI. fetchRor8A,
     * fetchPropertyCard and fetchSurveyRecord712 write it just before they start ShowDataActivity.
     */
    public static String recordHtml = "";
    /**
     * Set together with districtCode when a district is picked. The two are read with getCode()
     * and getName() respectively, the reverse of how taluka and village pairs are read.
     */
    public static String districtName = "";
    public static String villageName = "";
    public static String talukaName = "";
    /**
     * Label text of the record being opened, copied from recordLabels in openRecord and in the
     * single-result path of showResults.
     */
    public static String selectedLabel = "";

    public static String sessionCookie = "ASP.NET_SessionId=YOUR_SESSION_ID; SRVNAME=App4";
    public static String statusFlag = "false";
    static int pageIndex = 1;
    /**
     * Kind of the latest search: "No" for number searches, or "FN", "MN" or "LN" for name
     * searches. showResults, openRecord and showSearchPicker branch on it to choose labels,
     * request fields and titles.
     */
    public static String searchType = "";
    /**
     * Results of the latest search as PropertyRecord objects. Each fetch method clears it before
     * its request, and showResults fills recordLabels with exactly one label per entry at the same
     * index.
     */
    public static List records = new ArrayList();
    static String[] charArray;
    static String divisionId = "";
    /**
     * The district, village and taluka codes are sent in every record-service URL. districtCode
     * also picks the village asset file and filters tahsil.json, and talukaCode filters the
     * villages.
     */
    static String districtCode = "";
    static String villageCode = "";
    static String talukaCode = "";
    /**
     * Number of the record being opened, taken from a different PropertyRecord accessor depending
     * on recordType and searchType.
     */
    static String selectedNumber = "";
    /**
     * Refilled from generateRandomMobile for each record request and sent as mobileNo.
     */
    static String mobileNumber = "";
    /**
     * Two-digit division code sent as the division parameter. Only selectDivision sets it, and
     * that method leaves it unchanged for positions outside 1–6.
     */
    static String divisionCode = "";
    /**
     * Record kind: "rb712", "rb8a" or "M" for property cards, compared ignoring case throughout.
     * The radio listeners switch it and clear the state that no longer applies.
     */
    static String recordType = "rb712";
    /**
     * English division name that loadDistricts switches on. The initial empty string matches no
     * case and yields an empty district list.
     */
    static String divisionName = "";
    static String currentDivision = "Konkan";
    static String divisionTitle = "";
    static int screenIndex = 1;
    /**
     * Location lists for the three levels, each holding NameCodePair entries. The matching Labels
     * lists on the instance hold the numbered display strings in the same order.
     */
    static ArrayList districts = new ArrayList();
    static ArrayList talukas = new ArrayList();
    static ArrayList villages = new ArrayList();
    /**
     * One dialog shared by every load. It is created in onCreate, and showProgress and
     * hideProgress do nothing before then because of their null checks.
     */
    ProgressDialog progressDialog;
    Context context;
    NetworkChecker networkChecker;
    AdManager adManager;

    /**
     * Index into records and recordLabels of the record to open. A search resets it to 0, and a
     * pick in the results picker sets it.
     */
    int selectedIndex = 0;
    String recordLabel = "";
    /**
     * Request code for the immediate in-app update flow, matched again in onActivityResult.
     */
    public int updateRequestCode = 91;
    public final int maxCount = 10;
    /**
     * Picker strings, each "n) text" with n counting from 1. The prefix keeps every label unique,
     * so indexOf on a label returns its original position even after the picker filter has
     * narrowed the list.
     */
    ArrayList districtLabels = new ArrayList();
    ArrayList talukaLabels = new ArrayList();
    ArrayList villageLabels = new ArrayList();
    ArrayList recordLabels = new ArrayList();
    SavedDatabase savedDatabase;
    /**
     * Search kind chosen by radio1 to radio4: 1 for number, 2 to 4 for first, middle and last
     * name. It is passed straight to searchByType, and values above 1 turn on suggestions while
     * typing.
     */
    int searchMode;
    @BindView(R.id.txt_n)
    TextView txt_n;
    @BindView(R.id.spin_d)
    TextView spin_d;
    @BindView(R.id.spin_t)
    TextView spin_t;
    @BindView(R.id.spin_v)
    TextView spin_v;
    @BindView(R.id.spin_n)
    TextView spin_n;
    @BindView(R.id.radioGrpMain)
    RadioGroup radioGrpMain;
    @BindView(R.id.radio712)
    RadioButton radio712;
    @BindView(R.id.radio8a)
    RadioButton radio8a;
    @BindView(R.id.radioM)
    RadioButton radioM;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.radio3)
    RadioButton radio3;
    @BindView(R.id.radio4)
    RadioButton radio4;
    @BindView(R.id.edtTxt)
    AutoCompleteTextView edtTxt;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.btnSearch)
    Button btnSearch;
    @BindView(R.id.note)
    TextView note;
    @BindView(R.id.print)
    ImageView print;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ccc)
    ConstraintLayout ccc;
    @BindView(R.id.adView)
    LinearLayout adView;

    /**
     * The upper bound comes first: the result lies in [min, max). randomBetween(9, 7) computes
     * (int)(Math.random() * 2) + 7, so it returns 7 or 8.
     */
    public static int randomBetween(int max, int min) {
        // Math.random() is below 1, so the product stays below max - min and the cast truncates
        // it. When max equals min the result is always min.
        return (int) (Math.random() * (max - min)) + min;
    }

    /**
     * Uses the toolbar's window token, which belongs to the same window as the input field. Any
     * exception is swallowed, so callers never fail here.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(toolbar.getWindowToken(), 0);
        } catch (Exception e) {

        }

    }

    /**
     * Starts the full-screen update flow only when Play Core reports an available update that
     * allows the IMMEDIATE type; otherwise it does nothing. The outcome comes back to
     * onActivityResult under updateRequestCode.
     */
    private void startUpdate(AppUpdateManager appUpdateManager, AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, updateRequestCode);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests the 8A record for khataNo under the current district, taluka, village and division
     * codes. The reply is JSON whose data field is a base64 PNG, wrapped into recordHtml before
     * ShowDataActivity starts. A null body, malformed JSON or a missing field all end in
     * showError, which also hides progress. The caller is expected to have shown progress already,
     * as openRecord does.
     */
    public void fetchRor8A(String khataNo, String mobile) {

        String url = "https://bhumiabhilekh.maharashtra.gov.in/Services/DisplayROR8A?dist_code=" + districtCode + "&tal_code=" + talukaCode + "&ccode=" + villageCode + "&khataNo=" + khataNo + "&serviceCode=P02&serviceName=8A&serviceCost=15&division=" + divisionCode + "&mobileNo=" + mobile + "&userId=5&serviceType=Free";

        BhulekhApi.createService(100).fetchPlain(url).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                showError();
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.body() != null) {
                        JSONObject jsonObject = new JSONObject((String) response.body());
                        // Assigned before startActivity, so the static field already holds this
                        // record when the next screen is launched.
                        recordHtml = "<img src=\"data:image/png;base64," + jsonObject.getString("data") + "\" />";

                            Intent intent = new Intent(context, ShowDataActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
                            hideProgress();

                    } else {
                        showError();
                    }
                } catch (Exception e) {
                    showError();
                }
            }
        });


    }

    /**
     * Lists property-card document numbers for the chosen district and village; no taluka code is
     * sent. It runs straight after a village pick in M mode, so, unlike the search methods, it
     * shows progress itself. A false succeeded flag or a null body shows the no-data toast, while
     * malformed JSON or a network failure shows the server error.
     */
    public void fetchDocumentNumbers() {
        showProgress();
        records.clear();
        BhulekhApi.createService(100).fetchPlain("https://bhumiabhilekh.maharashtra.gov.in/Services/GetDocumentNoPC?dist_code=" + districtCode + "&vil_code=" + villageCode).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                showError();
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.body() != null) {
                        JSONObject jsonObject = new JSONObject((String) response.body());
                        // This service signals success with "succeeded", whereas the name and
                        // khata services use "success".
                        final boolean success = jsonObject.getBoolean("succeeded");
                        if (success) {
                            final JSONArray dataArr = jsonObject.getJSONArray("data");
                            for (int i = 0; i < dataArr.length(); i++) {
                                JSONObject odb = dataArr.getJSONObject(i);
                                String ctsNo = odb.getString("ctsNo");
                                String subctsNo = odb.getString("subctsNo");
                                // Each entry stores an empty first value with ctsNo and subctsNo.
                                // showResults labels property-card entries with getThird().
                                records.add(new PropertyRecord("", ctsNo, subctsNo));
                            }
                            showResults();
                        } else {
                            hideProgress();
                            ToastUtil.show(context, "डेटा उपलब्ध नाही");
                        }
                    } else {
                        hideProgress();
                        ToastUtil.show(context, "डेटा उपलब्ध नाही");
                    }
                } catch (Exception e) {
                    showError();
                }
            }
        });
    }

    /**
     * Requests the property card for docno. Unlike the other record fetches, the image sits one
     * level deeper, under data.fileData, so a missing data object or field throws and ends in
     * showError.
     */
    public void fetchPropertyCard(String docno, String mobile) {

        // The village code is sent under both vill_code and vil_code, and several other parameters
        // are sent empty.
        String url = "https://bhumiabhilekh.maharashtra.gov.in/Services/GetPropertyCardForView?dist_code=" + districtCode + "&tal_code=" + talukaCode + "&vill_code=" + villageCode + "&vil_code=" + villageCode + "&doc_no=" + docno + "&mutationNo=&khataNo=&serviceCode=P03&serviceName=PC&serviceCost=&division=" + divisionCode + "&mobileNo=" + mobile + "&userId=&serviceType=";

        BhulekhApi.createService(100).fetchPlain(url).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                showError();
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.body() != null) {
                        JSONObject jsonObject = new JSONObject((String) response.body());
                        final JSONObject dataObj = jsonObject.getJSONObject("data");
                        String fileData = dataObj.getString("fileData");
                        recordHtml = "<img src=\"data:image/png;base64," + fileData + "\" />";


                            Intent intent = new Intent(context, ShowDataActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_up, R.anim.slide_down);

                            hideProgress();
                            hideProgress();

                    } else {
                        showError();
                    }
                } catch (Exception e) {
                    showError();
                }
            }
        });

    }

    /**
     * Fetches Marathi transliterations of keyword from Google's input-tools service and installs
     * them as the drop-down of edtTxt. The text watcher calls it on each change in a name mode,
     * and each reply replaces the adapter. Failures show the server error toast; no progress
     * dialog is involved.
     */
    public void fetchSuggestions(String keyword) {
        BhulekhApi.createService(100).fetchPlain("https://inputtools.google.com/request?text=" + keyword + "&itc=mr-t-i0-und&num=5&cp=0&cs=1&ie=utf-8&oe=utf-8").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                showError();
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A HashSet drops duplicate suggestions but does not keep the service's order.
                Set<String> set = new HashSet<>();
                try {
                    if (response.body() != null) {
                        JSONArray jsonArray1 = new JSONArray(((String) response.body()));
                        // Expected reply shape: a top-level array whose element 1 is an array of
                        // entries, the first of which holds the suggestion list at element 1. Any
                        // other shape throws and shows the server error.
                        JSONArray jsonArray2 = jsonArray1.getJSONArray(1).getJSONArray(0);
                        Object object = jsonArray2.get(1);
                        JSONArray sug = new JSONArray(object.toString());
                        for (int i = 0; i < sug.length(); i++) {
                            String item = sug.getString(i);
                            set.add(item);
                        }
                        final ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, set.toArray());
                        edtTxt.setAdapter(adapter);
                        // Posted 100 ms later instead of called directly, so showDropDown runs
                        // after this callback and the adapter change have finished.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                edtTxt.showDropDown();
                            }
                        }, 100);
                    } else {
                        showError();
                    }
                } catch (Exception e) {
                    showError();
                }
            }
        });
    }

    /**
     * Requests a 7/12 record for survey number surveyNo. "7%2F12" is the already-encoded form of
     * "7/12".
     */
    public void fetchSurveyRecord712(String surveyNo, String mobile) {

        // Only survey_no changes with the pick; pin and khataNo are sent empty.
        String url = "https://bhumiabhilekh.maharashtra.gov.in/Services/ViewLR712_byte?dist_code=" + districtCode + "&tal_code=" + talukaCode + "&vil_code=" + villageCode + "&pin=&survey_no=" + surveyNo + "&khataNo=&serviceCode=P01&serviceName=7%2F12&serviceCost=15&division=" + divisionCode + "&mobileNo=" + mobile + "&userId=&serviceType=";

        BhulekhApi.createService(100).fetchPlain(url).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                showError();
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.body() != null) {
                        JSONObject jsonObject = new JSONObject((String) response.body());
                        String fileData = jsonObject.getString("data");
                        recordHtml = "<img src=\"data:image/png;base64," + fileData + "\" />";

                            Intent intent = new Intent(context, ShowDataActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
                            hideProgress();

                    } else {
                        showError();
                    }
                } catch (Exception e) {
                    showError();
                }
            }
        });
    }

    /**
     * When an interstitial is available, the activity finishes only from the dismiss or
     * show-failure callback, not here, and e() asks adManager for the next interstitial.
     */
    public void finishWithAd() {
        // runOnUiThread lets this be called from any thread, while the ad lookup and show always
        // run on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FullScreenAd interstitialAd = adManager.getInterstitialAd();
                if (interstitialAd != null) {
                    interstitialAd.setCallback(new AdCallback() {
                        @Override
                        public void onAdDismissed() {
                            finishScreen();
                        }

                        @Override
                        public void onAdFailedToShow(AdShowError adError) {
                            finishScreen();
                        }

                        @Override
                        public void onAdShown() {
                            adManager.onAdShown();
                        }
                    });
                    interstitialAd.show(Main3Activity.this);
                } else {
                    finishScreen();
                }
            }
        });
    }

    /**
     * Shared exit for both ad outcomes and for the path with no ad.
     */
    public void finishScreen() {
        finish();
    }

    /**
     * forName is the searchType code ("FN", "MN" or "LN") and is sent as for_name. Each hit becomes
     * (owner, khata_no, survey). The caller is expected to have shown progress already, as
     * searchByType does.
     */
    public void searchNames712(String keyword, String forName) {
        // Clearing first means a failed request leaves an empty list instead of the previous
        // search's hits.
        records.clear();
        BhulekhApi.createService(100).fetchPlain("https://bhumiabhilekh.maharashtra.gov.in/Services/GetNames?dist_code=" + districtCode + "&tal_code=" + talukaCode + "&vil_code=" + villageCode + "&for_page=712&for_name=" + forName + "&name=" + keyword).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                showError();
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.body() != null) {

                        JSONObject jsonObject = new JSONObject((String) response.body());
                        // A false flag shows the no-data toast, while a null body or malformed
                        // JSON shows the server error.
                        final boolean success = jsonObject.getBoolean("success");
                        if (success) {

                            final JSONArray dataArr = jsonObject.getJSONArray("data");
                            for (int i = 0; i < dataArr.length(); i++) {
                                JSONObject odb = dataArr.getJSONObject(i);
                                String owner = odb.getString("owner");
                                String khataNo = odb.getString("khata_no");
                                String survey_no = odb.getString("survey");
                                records.add(new PropertyRecord(owner, khataNo, survey_no));
                            }
                            showResults();
                        } else {
                            hideProgress();
                            ToastUtil.show(context,"डेटा उपलब्ध नाही");
                        }
                    } else {
                        showError();
                    }
                } catch (Exception e) {
                    showError();
                }
            }
        });
    }

    /**
     * Looks up the survey or gat numbers that match pin in the chosen village. The data field is a
     * fragment of HTML table rows, and each row becomes one record. An empty match list still
     * reaches showResults, which then opens the picker with no entries. A null body gives the
     * no-data toast.
     */
    public void fetchSurveyNumbers(String pin, String snum) {
        records.clear();
        BhulekhApi.createService(100).fetchPlain("https://bhumiabhilekh.maharashtra.gov.in/Services/GetSurveyNo?dist_code=" + districtCode + "&tal_code=" + talukaCode + "&vil_code=" + villageCode + "&pin=" + pin).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                showError();
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.body() != null) {
                        JSONObject jsonObject = new JSONObject((String) response.body());
                        final String data = jsonObject.getString("data");
                        // The wrapping table is needed because Jsoup's HTML parser drops tr and td
                        // tags found outside a table, and the row lookup would then find nothing.
                        String tableData = "<table> " + data + " </table>";

                        // The service returns table rows as HTML; each row becomes one record
                        Elements tableRowElems = Jsoup.parse(tableData).getElementsByTag("tr");
                        for (int i = 0; i < tableRowElems.size(); i++) {
                            Elements tableCellElems = ((Element) tableRowElems.get(i)).getElementsByTag("td");
                            String gatNo = "";
                            String tableCells = "";
                            // Example row with cells "12", "3" and "": after cell 0, gatNo is "12"
                            // and tableCells is "12_"; after cell 1 they are "12/3" and "12__3_";
                            // blank cell 2 adds only "_", giving "12__3__". Blank cells are left
                            // out of gatNo, but each still adds one underscore, so tableCells
                            // keeps the column positions.
                            for (int j = 0; j < tableCellElems.size(); j++) {
                                if (((Element) tableCellElems.get(j)).text().trim().length() > 0) {
                                    // If cell 0 is blank, the first non-blank cell takes the else
                                    // branch. For cells "", "3" this gives gatNo "/3" and
                                    // tableCells "__3_".
                                    if (j == 0) {
                                        gatNo = ((Element) tableCellElems.get(j)).text().trim();
                                        tableCells = ((Element) tableCellElems.get(j)).text().trim();
                                    } else {
                                        gatNo += "/" + ((Element) tableCellElems.get(j)).text().trim();
                                        tableCells += "_" + ((Element) tableCellElems.get(j)).text().trim();
                                    }
                                }
                                tableCells += "_";
                            }

                            // gatNo is read back by getSecond() and tableCells by getFirst(). For
                            // number searches showResults displays gatNo, while openRecord sends
                            // tableCells as survey_no.
                            records.add(new PropertyRecord(gatNo, tableCells, ""));

                        }

                        showResults();

                    } else {
                        hideProgress();
                        ToastUtil.show(context,"डेटा उपलब्ध नाही");
                    }
                } catch (Exception e) {
                    showError();
                }
            }
        });
    }

    /**
     * Same request as searchNames712 but with for_page=8A. Each entry keeps only owner and
     * khata_no, with an empty third value, because openRecord's 8A branch reads only getFirst().
     */
    public void searchNames8A(String keyword, String forName) {
        records.clear();
        BhulekhApi.createService(100).fetchPlain("https://bhumiabhilekh.maharashtra.gov.in/Services/GetNames?dist_code=" + districtCode + "&tal_code=" + talukaCode + "&vil_code=" + villageCode + "&for_page=8A&for_name=" + forName + "&name=" + keyword).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                showError();
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.body() != null) {
                        JSONObject jsonObject = new JSONObject((String) response.body());
                        final boolean success = jsonObject.getBoolean("success");
                        if (success) {
                            final JSONArray dataArr = jsonObject.getJSONArray("data");
                            for (int i = 0; i < dataArr.length(); i++) {
                                JSONObject odb = dataArr.getJSONObject(i);
                                String owner = odb.getString("owner");
                                String khataNo = odb.getString("khata_no");
                                records.add(new PropertyRecord(owner, khataNo, ""));
                            }
                            showResults();
                        } else {
                            hideProgress();
                            ToastUtil.show(context,"डेटा उपलब्ध नाही");
                        }
                    } else {
                        showError();
                    }
                } catch (Exception e) {
                    showError();
                }
            }
        });
    }

    /**
     * Looks up khata numbers matching pin through GetKhataNo, sent as a search of kind SN with
     * for_page=8A. Each hit stores only khataNo, in the middle position. Unlike searchNames8A, a
     * null body here shows the no-data toast rather than the server error.
     */
    public void fetchKhataNumbers(String pin, String snum) {
        records.clear();
        BhulekhApi.createService(100).fetchPlain("https://bhumiabhilekh.maharashtra.gov.in/Services/GetKhataNo?dist_code=" + districtCode + "&tal_code=" + talukaCode + "&vil_code=" + villageCode + "&for_page=8A&for_name=SN&name=" + pin).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                showError();
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.body() != null) {
                        JSONObject jsonObject = new JSONObject((String) response.body());
                        final boolean success = jsonObject.getBoolean("success");
                        if (success) {
                            final JSONArray dataArr = jsonObject.getJSONArray("data");
                            for (int i = 0; i < dataArr.length(); i++) {
                                JSONObject odb = dataArr.getJSONObject(i);
                                String khataNo = odb.getString("khataNo");
                                records.add(new PropertyRecord("", khataNo, ""));
                            }
                            showResults();
                        } else {
                            hideProgress();
                            ToastUtil.show(context,"डेटा उपलब्ध नाही");
                        }
                    } else {
                        hideProgress();
                        ToastUtil.show(context,"डेटा उपलब्ध नाही");
                    }
                } catch (Exception e) {
                    showError();
                }
            }
        });
    }

    // Random ten-digit mobile number passed to the record services
    public String generateRandomMobile() {
        Random rand = new Random();
        // Built from eight parts: 7 or 8, then 10 to 18 (two digits), 0 to 9, 11 to 15 (two
        // digits), then 0 to 9, 0 to 2, 0 to 4 and 0 to 9, so the result is always ten characters.
        // For example, parts 7, 12, 5, 13, 0, 2, 4 and 9 give "7125130249".
        return "" + randomBetween(9, 7) + (rand.nextInt(9) + 10) + rand.nextInt(10) + (rand.nextInt(5) + 11) + rand.nextInt(10) + rand.nextInt(3) + rand.nextInt(5) + rand.nextInt(10);
    }

    /**
     * Resets everything below the district, then fills talukas from the bundled tahsil.json,
     * keeping entries whose did equals districtCode, ignoring case. A malformed entry is skipped
     * on its own; if the whole file fails to parse, the list stays empty. Used in the 7/12 and 8A
     * modes, while M mode uses loadTalukasFromApi.
     */
    public void loadTalukasLocal(final int position) {
        showProgress();
        talukas.clear();
        villages.clear();
        talukaLabels.clear();
        villageLabels.clear();
        // Empty spinner text disables the taluka and village pickers, whose click listeners open
        // only when their text is non-empty.
        spin_t.setText("");
        spin_v.setText("");
        edtTxt.setText("");
        recordLabels.clear();
        spin_n.setText("");
        // District entries are built in loadDistricts with the number first and the Marathi name
        // second, and are read back here with getCode() and getName() in the reverse pairing from
        // taluka and village entries.
        districtName = ((NameCodePair) districts.get(position)).getCode();
        districtCode = ((NameCodePair) districts.get(position)).getName();

        try {
            JSONArray divData = new JSONArray(readTalukaAsset());
            for (int i = 0; i < divData.length(); i++) {
                try {
                    final JSONObject obj = divData.getJSONObject(i);
                    String did = obj.getString("did");
                    if (did.equalsIgnoreCase(districtCode)) {
                        String code = obj.getString("tid");
                        String name = obj.getString("name");
                        talukas.add(new NameCodePair(name, code));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Labels and picker text are applied 250 ms later on the UI thread. Setting spin_t's text
        // is what makes the taluka picker clickable, and progress is hidden only there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        spin_t.setText(" - - तालुका निवडा - - ");
                        talukaLabels.clear();
                        for (int i = 0; i < talukas.size(); i++) {
                            talukaLabels.add((i + 1) + ") " + ((NameCodePair) talukas.get(i)).getName());
                        }
                        hideProgress();
                    }
                });
            }
        }, 250);
    }

    /**
     * Same reset as loadTalukasLocal, but the talukas come from the GetOfficesPC service, each
     * data item giving code and name. Requests send a desktop-browser User-Agent header and use 10
     * s connect, 10 s write and 12 s read timeouts.
     */
    public void loadTalukasFromApi(int position) {
        showProgress();
        talukas.clear();
        villages.clear();
        talukaLabels.clear();
        villageLabels.clear();
        spin_t.setText("");
        spin_v.setText("");
        edtTxt.setText("");
        recordLabels.clear();
        spin_n.setText("");
        districtName = ((NameCodePair) districts.get(position)).getCode();
        districtCode = ((NameCodePair) districts.get(position)).getName();

        // showProgress acts only when the dialog is not already showing, so this second call adds
        // nothing.
        showProgress();
        AndroidNetworking.get("https://bhumiabhilekh.maharashtra.gov.in/Services/GetOfficesPC?dist_code=" + districtCode).addHeaders("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/114.0.0.0 Safari/537.36")
                .setOkHttpClient(new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS).readTimeout(12, TimeUnit.SECONDS).build())
                .setPriority(Priority.HIGH).build().getAsString(new StringRequestListener() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject((String) response);
                    JSONArray divData = jsonObject.getJSONArray("data");
                    // isNull(0) is also true when the array is empty, so no talukas at all counts
                    // as failure and shows the server error.
                    if (!divData.isNull(0)) {
                        for (int i = 0; i < divData.length(); i++) {
                            final JSONObject obj = divData.getJSONObject(i);
                            {
                                String code = obj.getString("code");
                                String name = obj.getString("name");
                                talukas.add(new NameCodePair(name, code));
                            }
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        spin_t.setText(" - - तालुका निवडा - - ");
                                        talukaLabels.clear();
                                        for (int i = 0; i < talukas.size(); i++) {
                                            talukaLabels.add((i + 1) + ") " + ((NameCodePair) talukas.get(i)).getName());
                                        }
                                        hideProgress();
                                    }
                                });
                            }
                        }, 250);

                    } else {
                        showError();
                    }
                } catch (JSONException e) {
                    showError();
                }
            }

            @Override
            public void onError(ANError error) {
                // Errors whose a() text contains "requestCancelledError" are not reported. The
                // progress dialog's cancel listener is the path that calls AndroidNetworking.cancelAll().
                if (!error.getErrorDetail().contains("requestCancelledError")) {
                    showError();
                }
            }
        });
    }

    /**
     * Resets the village, typed text and results, records the chosen taluka, then fills villages.
     * Both paths finish through showVillageList when their data parses, which builds labels,
     * enables spin_v and hides progress.
     */
    public void loadVillages(int position) {
        showProgress();
        villages.clear();
        villageLabels.clear();
        spin_v.setText("");
        edtTxt.setText("");
        recordLabels.clear();
        spin_n.setText("");
        talukaName = ((NameCodePair) talukas.get(position)).getName();
        talukaCode = ((NameCodePair) talukas.get(position)).getCode();

        // M mode asks GetVillagesPC for talukaCode. The other modes read the asset named after
        // districtCode, for example "SQLite (25).json" for code 25, and keep the entries whose tid
        // equals talukaCode.
        if (recordType.equalsIgnoreCase("M")) {

            showProgress();
            AndroidNetworking.get("https://bhumiabhilekh.maharashtra.gov.in/Services/GetVillagesPC?tal_code=" + talukaCode).addHeaders("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/114.0.0.0 Safari/537.36")
                    .setOkHttpClient(new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS).readTimeout(12, TimeUnit.SECONDS).build())
                    .setPriority(Priority.HIGH).build().getAsString(new StringRequestListener() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject((String) response);
                        JSONArray divData = jsonObject.getJSONArray("data");
                        if (!divData.isNull(0)) {
                            for (int i = 0; i < divData.length(); i++) {
                                final JSONObject obj = divData.getJSONObject(i);
                                {
                                    String code = obj.getString("code");
                                    String name = obj.getString("name");
                                    villages.add(new NameCodePair(name, code));
                                }
                            }
                            showVillageList();
                        } else {
                            showError();
                        }
                    } catch (JSONException e) {
                        showError();
                    }
                }

                @Override
                public void onError(ANError error) {
                    if (!error.getErrorDetail().contains("requestCancelledError")) {
                        showError();
                    }
                }
            });
        } else {
            try {
                JSONArray divData = new JSONArray(readSqliteAsset(districtCode));
                for (int i = 0; i < divData.length(); i++) {
                    try {
                        final JSONObject obj = divData.getJSONObject(i);
                        String tid = obj.getString("tid");
                        if (tid.equalsIgnoreCase(talukaCode)) {
                            String code = obj.getString("vid");
                            String name = obj.getString("name");
                            villages.add(new NameCodePair(name, code));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                showVillageList();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills districts from a fixed table keyed by divisionName, building each entry as (number,
     * Marathi name); no request is made. An unknown name, including the initial empty one, gives
     * an empty list, but the picker text is still set.
     */
    public void loadDistricts() {
        districts.clear();

        switch (divisionName) {
            case "Pune":
                districts.add(new NameCodePair("25", "पुणे"));
                districts.add(new NameCodePair("30", "सोलापूर"));
                districts.add(new NameCodePair("31", "सातारा"));
                districts.add(new NameCodePair("34", "कोल्हापूर"));
                districts.add(new NameCodePair("35", "सांगली"));
                break;
            case "Amravati":
                districts.add(new NameCodePair("4", "बुलडाणा"));
                districts.add(new NameCodePair("5", "अकोला"));
                districts.add(new NameCodePair("6", "वाशिम"));
                districts.add(new NameCodePair("7", "अमरावती"));
                districts.add(new NameCodePair("14", "यवतमाळ"));
                break;
            case "Nashik":
                districts.add(new NameCodePair("1", "नंदुरबार"));
                districts.add(new NameCodePair("2", "धुळे"));
                districts.add(new NameCodePair("3", "जळगाव"));
                districts.add(new NameCodePair("20", "नाशिक"));
                districts.add(new NameCodePair("26", "अहमदनगर"));
                break;
            case "Nagpur":
                districts.add(new NameCodePair("8", "वर्धा"));
                districts.add(new NameCodePair("9", "नागपूर"));
                districts.add(new NameCodePair("10", "भंडारा"));
                districts.add(new NameCodePair("11", "गोंदिया"));
                districts.add(new NameCodePair("12", "गडचिरोली"));
                districts.add(new NameCodePair("13", "चंद्रपूर"));
                break;
            case "Aurangabad":
                districts.add(new NameCodePair("15", "नांदेड"));
                districts.add(new NameCodePair("16", "हिंगोली"));
                districts.add(new NameCodePair("17", "परभणी"));
                districts.add(new NameCodePair("18", "जालना"));
                districts.add(new NameCodePair("19", "औरंगाबाद"));
                districts.add(new NameCodePair("27", "बीड"));
                districts.add(new NameCodePair("28", "लातूर"));
                districts.add(new NameCodePair("29", "उस्मानाबाद"));
                break;
            case "Konkan":
                districts.add(new NameCodePair("21", "ठाणे"));
                districts.add(new NameCodePair("22", "मंबई उपनगर"));
                districts.add(new NameCodePair("24", "रायगड"));
                districts.add(new NameCodePair("32", "रत्नागिरी"));
                districts.add(new NameCodePair("33", "सिंधुदुर्ग"));
                districts.add(new NameCodePair("36", "पालघर"));
                break;
        }

        // Runs 200 ms later on the UI thread, where hideProgress closes the dialog that
        // selectDivision opened.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        spin_d.setText(" - - जिल्हा  निवडा - - ");
                        districtLabels.clear();
                        for (int i = 0; i < districts.size(); i++) {
                            // District labels show getCode(), the same value loadTalukas stores in
                            // districtName.
                            districtLabels.add((i + 1) + ") " + ((NameCodePair) districts.get(i)).getCode());
                        }
                        hideProgress();
                    }
                });
            }
        }, 200);
    }

    /**
     * Posted to the UI thread so that callbacks on any thread can call it. It is skipped while the
     * activity is finishing, and a dialog that is not showing is left alone, so repeated calls
     * have no further effect.
     */
    public void hideProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (!isFinishing()) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Reads the whole tahsil.json asset into one UTF-8 string, sizing the buffer from available()
     * and filling it with a single read. Returns null on an IOException.
     */
    public String readTalukaAsset() {
        String json = null;
        try {
            InputStream is = context.getAssets().open("tahsil.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Same reading as readTalukaAsset, for the per-district village file whose name embeds
     * districtCode.
     */
    public String readSqliteAsset(String districtCode) {
        String json = null;
        try {
            InputStream is = context.getAssets().open("SQLite (" + districtCode + ").json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Maps the launch position to division name, Marathi title and two-digit code, for example 3
     * to Konkan with "05", then loads the districts. Positions outside 1–6 keep the previous
     * values. The progress shown here is closed by loadDistricts.
     */
    public void selectDivision(int position) {

        showProgress();

        divisionId = position + "";
        switch (position) {
            case 1:
                divisionName = "Amravati";
                divisionTitle = "अमरावती विभाग";
                divisionCode = "06";
                break;
            case 2:
                divisionName = "Aurangabad";
                divisionTitle = "औरंगाबाद विभाग";
                divisionCode = "04";
                break;
            case 3:
                divisionName = "Konkan";
                divisionTitle = "कोकण विभाग";
                divisionCode = "05";
                break;
            case 4:
                divisionName = "Nagpur";
                divisionTitle = "नागपूर विभाग";
                divisionCode = "02";
                break;
            case 5:
                divisionName = "Nashik";
                divisionTitle = "नाशिक विभाग";
                divisionCode = "03";
                break;
            case 6:
                divisionName = "Pune";
                divisionTitle = "पुणे विभाग";
                divisionCode = "01";
                break;
            default:
                break;
        }

        // currentDivision always mirrors divisionName after this method runs.
        currentDivision = divisionName;

        loadDistricts();
    }

    /**
     * Asks Play Core for update info asynchronously. Only a successful lookup continues to
     * startUpdate; a failed lookup has no listener and is ignored.
     */
    public void startUpdateCheck() {

        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(context);
        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(result -> startUpdate(appUpdateManager, result));
    }

    /**
     * Opens the record at position, routing by recordType: rb712 to the 7/12 fetch, rb8a to the 8A
     * fetch, and anything else (M) to the property card. Each path draws a fresh random mobile
     * number. selectedLabel is read at selectedIndex while the record comes from position; each
     * caller passes selectedIndex, or passes 0 after setting selectedIndex to 0, so the two agree.
     */
    public void openRecord(int position) {

        selectedLabel = (String) recordLabels.get(selectedIndex);
        selectedNumber = ((PropertyRecord) records.get(position)).getSecond();

        showProgress();

        try {
            hideKeyboard();
            showProgress();

            try {

                if (recordType.equalsIgnoreCase("rb712")) {
                    // Number searches send getFirst() as the survey number, and name searches send
                    // getThird().
                    if (searchType.equalsIgnoreCase("No")) {
                        selectedNumber = ((PropertyRecord) records.get(position)).getSecond();
                        mobileNumber = generateRandomMobile();

                        fetchSurveyRecord712(((PropertyRecord) records.get(position)).getFirst(), mobileNumber);

                    } else {
                        selectedNumber = ((PropertyRecord) records.get(position)).getSecond();
                        mobileNumber = generateRandomMobile();

                        fetchSurveyRecord712(((PropertyRecord) records.get(position)).getThird(), mobileNumber);

                    }
                } else if (recordType.equalsIgnoreCase("rb8a")) {
                    // Both 8A branches send getFirst() as khataNo and differ only in which value
                    // becomes selectedNumber.
                    if (searchType.equalsIgnoreCase("No")) {
                        selectedNumber = ((PropertyRecord) records.get(position)).getFirst();
                        mobileNumber = generateRandomMobile();

                        fetchRor8A(((PropertyRecord) records.get(position)).getFirst(), mobileNumber);

                    } else {
                        selectedNumber = ((PropertyRecord) records.get(position)).getSecond();
                        mobileNumber = generateRandomMobile();

                        fetchRor8A(((PropertyRecord) records.get(position)).getFirst(), mobileNumber);

                    }
                } else {
                    // Property card: getFirst() goes out as doc_no, and getThird() becomes
                    // selectedNumber.
                    selectedNumber = ((PropertyRecord) records.get(position)).getThird();
                    mobileNumber = generateRandomMobile();

                    fetchPropertyCard(((PropertyRecord) records.get(position)).getFirst(), mobileNumber);
                }

                hideKeyboard();

            } catch (final Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a dialog listing recordLabels, with a search box that filters the list as the user
     * types. Picking an entry shows it in spin_n and opens that record.
     */
    public void showSearchPicker() {

        final Dialog d = new Dialog(context);
        d.setContentView(R.layout.search_item_spinner);
        d.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.getWindow().setGravity(Gravity.TOP);
        d.show();
        TextView title = (TextView) d.findViewById(R.id.title);
        final EditText search = (EditText) d.findViewById(R.id.edt_search);
        final ListView listview = (ListView) d.findViewById(R.id.list);

        // Both branches set the same hint; only the title differs between number and name
        // searches.
        if (searchType.equalsIgnoreCase("No")) {
            search.setHint("इथे मराठीत शोधा");
            title.setText("नंबर निवडा");
        } else {
            search.setHint("इथे मराठीत शोधा");
            title.setText("नाव निवडा");
        }

        final ArrayAdapter adapter = new ArrayAdapter(context, R.layout.search_dialog_item_textview, recordLabels);
        listview.setAdapter(adapter);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // When user changed the Text
                adapter.getFilter().filter(cs);
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                spin_n.setText(adapter.getItem(position) + "");
                d.dismiss();
                // The filtered adapter position can differ from the list position, so the original
                // index is recovered from the label text, which the numeric prefix makes unique.
                selectedIndex = recordLabels.indexOf(adapter.getItem(position));

                edtTxt.clearFocus();
                openRecord(selectedIndex);

            }
        });
    }

    /**
     * Builds one numbered label per record, choosing fields by recordType and searchType, then
     * either opens the only result at once or shows the picker. Zero results also lead to the
     * picker, which then has nothing to choose.
     */
    public void showResults() {
        if (searchType.equalsIgnoreCase("No")) {
            spin_n.setText(" - - नंबर निवडा - - ");
        } else {
            spin_n.setText(" - - नाव निवडा - - ");
        }

        recordLabels.clear();
        for (int i = 0; i < records.size(); i++) {
            PropertyRecord c = (PropertyRecord) records.get(i);
            if (recordType.equalsIgnoreCase("rb712")) {
                if (searchType.equalsIgnoreCase("No")) {
                    recordLabel = c.getSecond();
                } else {
                    // Example for a 7/12 name search: a record whose getSecond(), getThird() and
                    // getFirst() return "45", "12" and an owner name becomes "1) 45 ( 12 ) [ owner
                    // ]".
                    recordLabel = c.getSecond() + " ( " + c.getThird() + " ) [ " + c.getFirst() + " ]";
                }

            } else if (recordType.equalsIgnoreCase("rb8a")) {
                if (searchType.equalsIgnoreCase("No")) {
                    recordLabel = c.getFirst();
                } else {
                    recordLabel = c.getSecond() + " ( " + c.getFirst() + " )";
                }

            } else {
                recordLabel = c.getThird();
            }
            recordLabels.add((i + 1) + ") " + recordLabel);

        }
        // Progress is hidden here, and the single-result path below shows it again for the record
        // fetch.
        hideProgress();
        if (recordLabels.size() == 1) {
            spin_n.setText((CharSequence) recordLabels.get(0));
            selectedIndex = 0;
            edtTxt.clearFocus();
            selectedLabel = (String) recordLabels.get(0);
            selectedNumber = ((PropertyRecord) records.get(0)).getSecond();

            showProgress();
            try {
                openRecord(0);
                hideKeyboard();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showSearchPicker();
        }
    }

    /**
     * Posted to the UI thread and skipped while finishing. The dialog is shown only when it is not
     * already up, so overlapping loads share one dialog.
     */
    public void showProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (!isFinishing()) {
                    if (progressDialog != null && !progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Every fetch's failure path ends here, showing the connectivity toast and closing the
     * progress dialog.
     */
    public void showError() {
        ToastUtil.show(context,"सर्वर कनेक्टिविटी की समस्या लगती है। कृपया पुनः प्रयास करें !!!");
        hideProgress();
    }

    /**
     * Builds the numbered village labels 250 ms later on the UI thread, sets the picker text that
     * enables spin_v, and hides progress.
     */
    public void showVillageList() {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        spin_v.setText(" - - गाव निवडा - - ");
                        villageLabels.clear();
                        for (int i = 0; i < villages.size(); i++) {
                            villageLabels.add((i + 1) + ") " + ((NameCodePair) villages.get(i)).getName());
                        }
                        hideProgress();
                    }
                });
            }
        }, 250);

    }

    /**
     * type 1 gives a number search, and 2-4 give first, middle or last name searches. searchType is
     * set before the fetch because showResults and openRecord read it. Number searches go to the
     * survey service for rb712 and to the khata service for rb8a.
     */
    public void searchByType(int type, String keyword) {
        showProgress();
        hideKeyboard();
        // A type outside 1-4 leaves searchType at "FN" and starts no request.
        searchType = "FN";
        switch (type) {
            case 1:
                searchType = "No";
                // Number searches are handled only for rb712 and rb8a; other record types reach
                // neither branch.
                if (recordType.equalsIgnoreCase("rb712")) {
                    fetchSurveyNumbers(keyword, searchType);
                } else if (recordType.equalsIgnoreCase("rb8a")) {
                    fetchKhataNumbers(keyword, searchType);
                }
                break;
            case 2:
                searchType = "FN";
                if (recordType.equalsIgnoreCase("rb712")) {
                    searchNames712(keyword, searchType);
                } else if (recordType.equalsIgnoreCase("rb8a")) {
                    searchNames8A(keyword, searchType);
                }
                break;
            case 3:
                searchType = "MN";
                if (recordType.equalsIgnoreCase("rb712")) {
                    searchNames712(keyword, searchType);
                } else if (recordType.equalsIgnoreCase("rb8a")) {
                    searchNames8A(keyword, searchType);
                }
                break;
            case 4:
                searchType = "LN";
                if (recordType.equalsIgnoreCase("rb712")) {
                    searchNames712(keyword, searchType);
                } else if (recordType.equalsIgnoreCase("rb8a")) {
                    searchNames8A(keyword, searchType);
                }
                break;
            default:
                break;
        }
    }

    /**
     * When the immediate update returns without RESULT_OK, the check runs again, so the update
     * prompt reappears while Play still offers the update.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == updateRequestCode) {
            if (resultCode != RESULT_OK) {
                startUpdateCheck();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back goes through finishWithAd instead of finishing directly, so an interstitial may show
     * first. The toolbar's navigation button takes the same path.
     */
    @Override
    public void onBackPressed() {
        finishWithAd();
    }

    /**
     * Binds views, creates the helpers and the shared progress dialog, starts ads and the update
     * check, sets 7/12 mode with number search, and selects the division from the launch intent.
     * The rest wires the four pickers, the record-type and search-type radios, and the suggestion
     * watcher.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
        ButterKnife.bind(this);
        // Set before anything that reads context, such as the helpers, the dialogs and the asset
        // readers.
        context = this;
        charArray = getResources().getStringArray(R.array.chars);

        note.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        note.setSelected(true);
        note.setSingleLine(true);

        savedDatabase = new SavedDatabase(this);
        networkChecker = new NetworkChecker(context);
        adManager = new AdManager(context);
        adManager.loadAd();

        // showProgress and hideProgress check this field for null, so before this line they do
        // nothing.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("कृपया प्रतीक्षा करा ...");
        progressDialog.setCanceledOnTouchOutside(false);
        // Back can cancel the dialog, but a touch outside it cannot. Cancelling calls AndroidNetworking.cancelAll().
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                AndroidNetworking.cancelAll();
            }
        });

        new BannerAdLoader(context, adView).load();

        toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });

        startUpdateCheck();

        // The screen starts in 7/12 number-search mode; the radio listeners change these values
        // later.
        searchMode = 1;
        recordType = "rb712";
        btn_submit.setText("७/१२ पहा");

        // The launch intent must carry "district" as a numeric string, because parseInt throws on
        // a missing or non-numeric value. The value is a division position for selectDivision.
        int dist = Integer.parseInt(getIntent().getStringExtra("district"));
        selectDivision(dist);

        // Opens the district picker only after loadDistricts has set spin_d's text. A pick reloads
        // talukas from the service in M mode, or from the assets otherwise.
        spin_d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (spin_d.getText().length() > 0) {

                    final Dialog d = new Dialog(context);
                    d.setContentView(R.layout.search_item_spinner);
                    d.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    d.getWindow().setGravity(Gravity.TOP);
                    d.show();
                    TextView title = (TextView) d.findViewById(R.id.title);
                    final EditText search = (EditText) d.findViewById(R.id.edt_search);
                    final ListView listview = (ListView) d.findViewById(R.id.list);
                    search.setHint("इथे मराठीत शोधा");
                    title.setText("जिल्हा निवडा");

                    final ArrayAdapter adapter = new ArrayAdapter(context, R.layout.search_dialog_item_textview, districtLabels);
                    listview.setAdapter(adapter);
                    search.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                        }

                        @Override
                        public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                            // When user changed the Text
                            adapter.getFilter().filter(cs);
                        }

                        @Override
                        public void afterTextChanged(Editable arg0) {
                        }
                    });

                    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                            spin_d.setText(adapter.getItem(position) + "");
                            d.dismiss();
                            if (recordType.equalsIgnoreCase("M")) {
                                // indexOf on the label text gives the original district position
                                // even when the list shown has been filtered.
                                loadTalukasFromApi(districtLabels.indexOf(adapter.getItem(position)));
                            } else {
                                loadTalukasLocal(districtLabels.indexOf(adapter.getItem(position)));
                            }
                        }
                    });
                }
            }

        });

        // Taluka picker, usable once talukas have loaded; a pick reloads the villages for that
        // taluka.
        spin_t.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spin_t.getText().length() > 0) {

                    final Dialog d = new Dialog(context);
                    d.setContentView(R.layout.search_item_spinner);
                    d.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    d.getWindow().setGravity(Gravity.TOP);
                    d.show();
                    TextView title = (TextView) d.findViewById(R.id.title);
                    final EditText search = (EditText) d.findViewById(R.id.edt_search);
                    final ListView listview = (ListView) d.findViewById(R.id.list);
                    search.setHint("इथे मराठीत शोधा");
                    title.setText("तालुका निवडा");

                    final ArrayAdapter adapter = new ArrayAdapter(context, R.layout.search_dialog_item_textview, talukaLabels);
                    listview.setAdapter(adapter);
                    search.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                        }

                        @Override
                        public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                            // When user changed the Text
                            adapter.getFilter().filter(cs);
                        }

                        @Override
                        public void afterTextChanged(Editable arg0) {
                        }
                    });

                    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                            spin_t.setText(adapter.getItem(position) + "");
                            loadVillages(talukaLabels.indexOf(adapter.getItem(position)));
                            d.dismiss();
                        }
                    });
                }
            }

        });

        // Village picker. A pick stores the village code and name. In M mode it lists document
        // numbers at once; otherwise it switches to number search and opens the keyboard on
        // edtTxt.
        spin_v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (spin_v.getText().length() > 0) {

                    final Dialog d = new Dialog(context);
                    d.setContentView(R.layout.search_item_spinner);
                    d.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    d.getWindow().setGravity(Gravity.TOP);
                    d.show();
                    TextView title = (TextView) d.findViewById(R.id.title);
                    final EditText search = (EditText) d.findViewById(R.id.edt_search);
                    final ListView listview = (ListView) d.findViewById(R.id.list);
                    search.setHint("इथे मराठीत शोधा");
                    title.setText("गाव निवडा");

                    final ArrayAdapter adapter = new ArrayAdapter(context, R.layout.search_dialog_item_textview, villageLabels);
                    listview.setAdapter(adapter);
                    search.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                        }

                        @Override
                        public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                            // When user changed the Text
                            adapter.getFilter().filter(cs);
                        }

                        @Override
                        public void afterTextChanged(Editable arg0) {
                        }
                    });

                    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                            spin_v.setText(adapter.getItem(position) + "");
                            // The label lookup is repeated for the code and the name, and both
                            // resolve to the same entry.
                            villageCode = ((NameCodePair) villages.get(villageLabels.indexOf(adapter.getItem(position)))).getCode();
                            villageName = ((NameCodePair) villages.get(villageLabels.indexOf(adapter.getItem(position)))).getName();
                            d.dismiss();

                            if (recordType.equalsIgnoreCase("M")) {
                                fetchDocumentNumbers();
                            } else {
                                edtTxt.setHint("नंबर टाइप करा ...");
                                edtTxt.setText("");
                                edtTxt.setVisibility(View.VISIBLE);
                                searchMode = 1;
                                edtTxt.setFocusableInTouchMode(true);
                                edtTxt.requestFocus();
                                edtTxt.setSelection(0);
                                note.setVisibility(View.GONE);
                                edtTxt.setInputType(InputType.TYPE_CLASS_NUMBER);
                                edtTxt.setVisibility(View.VISIBLE);
                                // Checking radio1 fires its listener, which repeats the
                                // number-mode setup above. The guard skips this when radio1 is
                                // already checked, since no change event would fire.
                                if (!radio1.isChecked()) {
                                    radio1.setChecked(true);
                                }
                                // Posted so that the forced keyboard and focus request run after
                                // the current click handling finishes.
                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                        mgr.toggleSoftInputFromWindow(edtTxt.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                                        edtTxt.requestFocus();
                                    }
                                });
                            }

                        }
                    });
                }
            }

        });

        // Reopens the results picker once a search has put text in spin_n.
        spin_n.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spin_n.getText().length() > 0) {
                    showSearchPicker();
                }

            }
        });

        // Switching to 7/12 from 8A keeps the location and clears only the results, because both
        // modes load talukas and villages from the same assets. Coming from M, it clears
        // everything below the district, because M's lists came from the services.
        radio712.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    ccc.setVisibility(View.VISIBLE);
                    radio1.setText("सर्वे नंबर / गट नंबर द्वारे शोधा");
                    radio2.setText("पहिल्या नावाने शोधा");
                    radio3.setText("मधल्या नावाने शोधा");
                    radio4.setText("आडनावने शोधा");
                    if (recordType.equalsIgnoreCase("rb712")) {
                        recordType = "rb712";
                    } else if (recordType.equalsIgnoreCase("rb8a")) {
                        recordType = "rb712";
                        edtTxt.setText("");
                        records.clear();
                        recordLabels.clear();
                        spin_n.setText("");
                    } else if (recordType.equalsIgnoreCase("M")) {
                        recordType = "rb712";
                        // The district text is restored, so the district picker stays usable while
                        // the lower levels are emptied.
                        spin_d.setText(" - - जिल्हा  निवडा - - ");
                        talukas.clear();
                        talukaLabels.clear();
                        spin_t.setText("");
                        villages.clear();
                        villageLabels.clear();
                        spin_v.setText("");
                        edtTxt.getText().clear();
                        records.clear();
                        recordLabels.clear();
                        spin_n.setText("");
                    }
                    // The button text reuses the radio's own label.
                    btn_submit.setText(radio712.getText().toString() + " पहा");
                }
            }
        });
        // Mirror of the 7/12 listener: from 7/12 only the results are cleared, and from M the
        // chain below the district is emptied.
        radio8a.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    ccc.setVisibility(View.VISIBLE);
                    radio1.setText("खाता नंबर द्वारे शोधा");
                    radio2.setText("पहिल्या नावाने शोधा");
                    radio3.setText("मधल्या नावाने शोधा");
                    radio4.setText("आडनावने शोधा");
                    if (recordType.equalsIgnoreCase("rb712")) {
                        recordType = "rb8a";
                        edtTxt.setText("");
                        records.clear();
                        recordLabels.clear();
                        spin_n.setText("");
                    } else if (recordType.equalsIgnoreCase("rb8a")) {
                        recordType = "rb8a";
                    } else if (recordType.equalsIgnoreCase("M")) {
                        recordType = "rb8a";
                        spin_d.setText(" - - जिल्हा  निवडा - - ");
                        talukas.clear();
                        talukaLabels.clear();
                        spin_t.setText("");
                        villages.clear();
                        villageLabels.clear();
                        spin_v.setText("");
                        edtTxt.getText().clear();
                        records.clear();
                        recordLabels.clear();
                        spin_n.setText("");
                    }
                    btn_submit.setText(radio8a.getText().toString() + " पहा");
                }
            }
        });
        // Property-card mode hides ccc and, when coming from either other mode, empties the chain
        // below the district, because M's talukas and villages come from the services.
        radioM.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    ccc.setVisibility(View.GONE);
                    radio1.setText("CTS No. /न. भु.क्र द्वारे शोधा");
                    radio2.setText("पहिल्या नावाने शोधा");
                    radio3.setText("मधल्या नावाने शोधा");
                    radio4.setText("आडनावने शोधा");
                    if (recordType.equalsIgnoreCase("M")) {
                        recordType = "M";
                    } else {
                        recordType = "M";
                        spin_d.setText(" - - जिल्हा  निवडा - - ");
                        talukas.clear();
                        talukaLabels.clear();
                        spin_t.setText("");
                        villages.clear();
                        villageLabels.clear();
                        spin_v.setText("");
                        edtTxt.getText().clear();
                        records.clear();
                        recordLabels.clear();
                        spin_n.setText("");
                    }
                    btn_submit.setText(radioM.getText().toString() + " पहा");
                }
            }
        });

        // Number mode: numeric input and searchMode 1, which also stops transliteration
        // suggestions.
        radio1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    edtTxt.setHint("नंबर टाइप करा ...");
                    edtTxt.setText("");
                    edtTxt.setVisibility(View.VISIBLE);
                    searchMode = 1;
                    edtTxt.setFocusableInTouchMode(true);
                    edtTxt.requestFocus();
                    edtTxt.setSelection(0);
                    note.setVisibility(View.GONE);
                    edtTxt.setInputType(InputType.TYPE_CLASS_NUMBER);
                    edtTxt.setVisibility(View.VISIBLE);
                }
            }
        });
        // First-name mode: text input and searchMode 2, which turns on suggestions. The note text
        // is updated, but the note stays hidden.
        radio2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    edtTxt.setHint("पहिले नाव टाइप करा ...");
                    edtTxt.setText("");
                    edtTxt.setVisibility(View.VISIBLE);
                    searchMode = 2;
                    edtTxt.setFocusableInTouchMode(true);
                    edtTxt.requestFocus();
                    edtTxt.setSelection(0);
                    note.setText("             टीप : जर आपले पहिले नाव मिळत नसेल तर आपल्या पहिल्यानावाची काही अक्षरे टाइप करून शोधा. (Ex. Search 'Vi' for Vijay )");
                    edtTxt.setInputType(InputType.TYPE_CLASS_TEXT);
                    edtTxt.setVisibility(View.VISIBLE);
                    note.setVisibility(View.GONE);
                }
            }
        });
        // Middle-name mode, set up like first-name mode with searchMode 3.
        radio3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    edtTxt.setText("");
                    edtTxt.setHint("मधले नाव टाइप करा ...");
                    edtTxt.setVisibility(View.VISIBLE);
                    searchMode = 3;
                    edtTxt.setFocusableInTouchMode(true);
                    edtTxt.requestFocus();
                    edtTxt.setSelection(0);
                    edtTxt.setInputType(InputType.TYPE_CLASS_TEXT);
                    edtTxt.setVisibility(View.VISIBLE);
                    note.setVisibility(View.GONE);
                    note.setText("             टीप : जर आपले मधले नाव मिळत नसेल तर आपल्या मधल्यानावाची काही अक्षरे टाइप करून शोधा. (Ex. Search 'Ram' for Ramesh )");
                }
            }
        });
        // Last-name mode with searchMode 4; unlike modes 2 and 3, the note text is left unchanged.
        radio4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    edtTxt.setText("");
                    edtTxt.setHint("आडनाव टाइप करा ...");
                    edtTxt.setVisibility(View.VISIBLE);
                    searchMode = 4;
                    edtTxt.setFocusableInTouchMode(true);
                    edtTxt.requestFocus();
                    edtTxt.setSelection(0);
                    edtTxt.setInputType(InputType.TYPE_CLASS_TEXT);
                    edtTxt.setVisibility(View.VISIBLE);
                    note.setVisibility(View.GONE);
                }
            }
        });

        edtTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // Name searches fetch Marathi transliteration suggestions while typing
                if ((searchMode > 1) && !edtTxt.isPerformingCompletion() && cs.length() >= 1) {
                    // isPerformingCompletion is true while a chosen suggestion replaces the text,
                    // so picking one does not trigger another fetch.
                    String stext = cs.toString();
                    fetchSuggestions(stext);
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
    }

    /**
     * Handles the search button, the submit button and the saved-records icon.
     */
    @OnClick({R.id.btnSearch, R.id.btn_submit, R.id.print})
    public void onViewClicked(final View view) {

        switch (view.getId()) {
            case R.id.btnSearch:
                // Clearing the labels and resetting selectedIndex before a search means submit
                // does nothing until the new results arrive.
                recordLabels.clear();
                selectedIndex = 0;
                switch (searchMode) {
                    // Modes 1 to 4 require non-empty text and otherwise show a prompt that matches
                    // the mode.
                    case 1:
                        if (edtTxt.getText().toString().length() > 0) {
                            searchByType(searchMode, edtTxt.getText().toString());
                        } else {
                            ToastUtil.show(edtTxt.getContext(),"कृपया नंबर टाइप करा ...");
                        }
                        break;
                    case 2:
                        if (edtTxt.getText().toString().length() > 0) {
                            searchByType(searchMode, edtTxt.getText().toString());
                        } else {
                            ToastUtil.show(edtTxt.getContext(),"कृपया पहिले नाव टाइप करा ...");
                        }
                        break;
                    case 3:
                        if (edtTxt.getText().toString().length() > 0) {
                            searchByType(searchMode, edtTxt.getText().toString());
                        } else {
                            ToastUtil.show(edtTxt.getContext(),"कृपया मधले नाव टाइप करा ...");
                        }
                        break;
                    case 4:
                        if (edtTxt.getText().toString().length() > 0) {
                            searchByType(searchMode, edtTxt.getText().toString());
                        } else {
                            ToastUtil.show(edtTxt.getContext(),"कृपया आडनाव टाइप करा ...");
                        }
                        break;
                    case 5:
                        searchByType(searchMode, edtTxt.getText().toString());
                        break;
                    default:
                        break;
                }
                break;
            case R.id.btn_submit:

                // Submit reopens the record at selectedIndex, which stays 0 after a search until
                // the picker sets it.
                if ((recordLabels.size() > 0) && (selectedIndex >= 0)) {
                    openRecord(selectedIndex);
                }
                break;
            case R.id.print:
                // Opens the saved-records screen with show_ad set to the string "true".
                Intent intent = new Intent(context, savedActivity.class);
                intent.putExtra("show_ad", "true");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

}
