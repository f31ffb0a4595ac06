/*
 * Drives a cascading land-map lookup: the user picks a district, then a taluka, a village and a
 * plot number, and the screen opens a map report page in WebMapActivity. On start it fills the
 * district list locally and runs a two-request cookie handshake against the remote map service.
 * Every later request sends that cookie. Each pick is stored in static fields, and those
 * selections are the input to the next request, so picks must happen in order. Each list is shown
 * as numbered labels in a searchable dialog. The two radio buttons choose the report type ("R" or
 * "U"), which changes the request parameters and the district list.
 */
package india.maharashtra.satbara.map;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import india.maharashtra.satbara.BhulekhApi;
import india.maharashtra.satbara.NameCodePair;
import india.maharashtra.satbara.R;
import india.maharashtra.satbara.WebMapActivity;
import india.maharashtra.satbara.savedActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import v4.AdManager;
import v4.BannerAdLoader;
import v4.NetworkChecker;
import v4.SavedDatabase;
import v4.ToastUtil;

import ads.AdCallback;

import ads.AdShowError;
import interstitial.FullScreenAd;

public class Main3Activity extends AppCompatActivity {

    /**
     * Selection state is held in static fields, so it is shared by every instance of this activity
     * and stays after one is finished. Values left from an earlier visit remain until a new pick
     * overwrites them.
     */
    static String baseAddress = "";
    /**
     * The picker click handlers set these fields. The three codes are joined into the md1
     * parameter and the giscode, and plotNumber becomes the plotno of the report URL.
     */
    public static String districtName = "", villageName = "", talukaName = "", districtCode = "", villageCode = "", talukaCode = "", plotNumber = "";
    /**
     * Raw lists of NameCodePair, one per level. Each has a parallel list of display labels held in
     * instance fields below.
     */
    static ArrayList districtList = new ArrayList<>();
    static ArrayList talukaList = new ArrayList<>();
    static ArrayList villageList = new ArrayList<>();
    /**
     * Filled by fetchVillages with plot numbers. Each entry holds the same string as both name and
     * code.
     */
    static List plotList = new ArrayList<>();
    /**
     * showPlotPicker compares this to "khata", ignoring case, to choose the dialog title. Any
     * other value, including the empty default, gives the "नाव निवडा" title.
     */
    static String searchMode = "";
    static String menu = "";
    @BindView(R.id.print)
    ImageView print;
    @BindView(R.id.btn_map_submit)
    Button btn_submit;
    @BindView(R.id.map_ad_view)
    LinearLayout adView;
    @BindView(R.id.txt_district)
    TextView spin_d;
    @BindView(R.id.txt_taluka)
    TextView spin_t;
    @BindView(R.id.txt_village)
    TextView spin_v;
    @BindView(R.id.txt_plot)
    TextView spin_n;
    @BindView(R.id.urban_toolbar)
    Toolbar toolbar;
    @BindView(R.id.type_rural)
    RadioButton radio712;
    @BindView(R.id.type_urban)
    RadioButton radio8a;
    /**
     * Holds the "name=value" pairs built by joinCookies, joined with "; ". Every level, village
     * and plot request passes it.
     */
    public static String sessionCookie = "";
    /**
     * Tri-state flag kept as a string: "false" means the handshake is still pending, "true" means
     * ready and "failed" means it gave up. retrySessionCheck and the district handlers branch on
     * it with equalsIgnoreCase.
     */
    public static String sessionStatus = "false";
    /**
     * Created in onCreate. showProgress and hideProgress both skip it while it is null.
     */
    ProgressDialog progressDialog;
    AdManager adManager;
    NetworkChecker networkChecker;
    Context context;
    SavedDatabase appHelper;
    /**
     * Each fetch overwrites this with its own call, so cancelling the progress dialog aborts only
     * the latest request.
     */
    Call currentCall;
    public int requestCodeBase = 91;
    public final int maxRetries = 10;
    String noticeUrl = "";

    /**
     * Numbered strings such as "3) name", in the same order as the raw list. They are the adapter
     * data for the picker dialogs. The number prefix keeps labels distinct, which the indexOf
     * mapping after a filtered click relies on.
     */
    ArrayList districtLabels = new ArrayList<>();
    ArrayList talukaLabels = new ArrayList<>();
    ArrayList villageLabels = new ArrayList<>();
    ArrayList plotLabels = new ArrayList<>();
    /**
     * "R" is set by radio712 and "U" by radio8a. It is the first field of md1 and chooses the
     * "RVM" or "UCM" giscode prefix.
     */
    String reportType = "R";

    /**
     * Loads talukas for the chosen district and fills talukaList and talukaLabels. It is called
     * once the session is ready, either directly from the district click or through
     * retrySessionCheck.
     */
    public void fetchTalukas() {

        BhulekhApi.BhulekhService service = BhulekhApi.createService(100);

        String url = "https://mahabhunakasha.mahabhumi.gov.in/rest/Levels/ListsAfterLevel";
        // Example: reportType "R" and districtCode "25" give md1 "R,25,". The trailing comma is
        // kept in the parameter as sent.
        String state = "27", level = "2", md1 = reportType + "," + districtCode + ",", md2 = "true";
        // The list is cleared before the request, so a failed call leaves it empty rather than
        // still holding the previous district's talukas.
        talukaList.clear();
        currentCall = service.postLevelSearch(url, sessionCookie, state, level, md1, md2);
        currentCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                showServerError();
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.body() != null) {
                        JSONArray jsonArray = new JSONArray((String) response.body());
                        // The reply is an array of arrays. Only element 0 is read here, as the
                        // taluka rows, each an object with "code" and "value".
                        JSONArray innerArray = jsonArray.getJSONArray(0);
                        for (int i = 0; i < innerArray.length(); i++) {
                            JSONObject row = innerArray.getJSONObject(i);
                            String code = row.getString("code");
                            String name = row.getString("value");
                            talukaList.add(new NameCodePair(name, code));
                        }
                        // Non-empty text on spin_t is what lets its click listener open the taluka
                        // picker.
                        spin_t.setText(" - - तालुका निवडा - - ");
                        talukaLabels.clear();
                        for (int i = 0; i < talukaList.size(); i++) {
                            talukaLabels.add((i + 1) + ") " + ((NameCodePair) talukaList.get(i)).getName());
                        }
                        // Closes the spinner opened when the district was chosen.
                        hideProgress();
                    } else {
                        Log.d("nullresp", (String) response.body());
                        showServerError();
                    }
                } catch (Exception e) {
                    showServerError();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * First step of the session handshake. It sets sessionStatus to "true" when Set-Cookie
     * headers arrive, keeping all of them, and to "failed" when none does.
     */
    public void fetchSessionCookie() {
        // Resets to pending so that any retrySessionCheck loop already running keeps waiting for
        // this new handshake.
        sessionStatus = "false";
        String baseUrl = "https://mahabhunakasha.mahabhumi.gov.in/27/index.jsp";
        BhulekhApi.BhulekhService service = BhulekhApi.createService(100);

        currentCall = service.fetchPage(baseUrl);
        currentCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                sessionStatus = "failed";
                showServerError();
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.body() != null) {
                        Log.d("sdk resp1", "done");
                        // values returns every Set-Cookie header in the reply, so several cookies
                        // are all kept.
                        List cookies = response.headers().values("Set-Cookie");
                        if (cookies.size() > 0) {
                            // Here the handshake ends after one request. The no-body branch below
                            // goes on to appendSessionCookie instead.
                            sessionCookie = joinCookies(cookies);
                            sessionStatus = "true";
                        } else sessionStatus = "failed";
                    } else {
                        // With no body, the cookies are kept and a second request is sent
                        // carrying them, to collect a further cookie.
                        List cookies = response.headers().values("Set-Cookie");
                        if (cookies.size() > 0) {
                            sessionCookie = joinCookies(cookies);
                            appendSessionCookie();
                        } else sessionStatus = "failed";
                    }
                } catch (Exception e) {
                    showServerError();
                    e.printStackTrace();
                    sessionStatus = "failed";
                }
            }
        });
    }

    /**
     * Keeps only the leading "name=value" pair of each Set-Cookie value, joined as one Cookie
     * header. Example: "a=1; Path=/" and "b=2; HttpOnly" become "a=1; b=2".
     */
    static String joinCookies(List cookies) {
        String joined = "";
        for (Object cookie : cookies) {
            // Only the text before the first ";" is kept, dropping attributes such as Path. A
            // value with no ";" is kept whole, and an empty list returns "".
            joined += (joined.isEmpty() ? "" : "; ") + ((String) cookie).split(";")[0];
        }
        return joined;
    }

    /**
     * Second handshake request: fetches the same page with the cookie from the first step and
     * merges any new cookies into sessionCookie. It marks the session ready whenever a reply
     * arrives, even one with no new cookie.
     */
    public void appendSessionCookie() {
        // Keeps the session pending until this request answers, so no level request is sent with a
        // partial cookie.
        sessionStatus = "false";
        String baseUrl = "https://mahabhunakasha.mahabhumi.gov.in/27/index.jsp";
        BhulekhApi.BhulekhService service = BhulekhApi.createService(100);

        currentCall = service.fetchPageWithCookie(baseUrl, sessionCookie);
        currentCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                sessionStatus = "failed";
                showServerError();
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.body() != null) {
                        Log.d("sdk resp1", "done");
                        List cookies = response.headers().values("Set-Cookie");
                        if (cookies.size() > 0) {
                            String extra = joinCookies(cookies);
                            // Example: a sessionCookie of "a=1" and a reply cookie "c=3; Path=/"
                            // give "a=1; c=3".
                            sessionCookie += "; " + extra;
                        }
                        sessionStatus = "true";
                    } else {
                        List cookies = response.headers().values("Set-Cookie");
                        if (cookies.size() > 0) {
                            // With no body, the new pairs replace the cookie instead of being
                            // appended.
                            sessionCookie = joinCookies(cookies);
                        }
                        sessionStatus = "true";
                    }
                } catch (Exception e) {
                    showServerError();
                    e.printStackTrace();
                    sessionStatus = "failed";
                }
            }
        });
    }

    /**
     * Runs on the UI thread because the interstitial is shown on this activity. When an ad exists,
     * closeScreen is deferred to the listener's dismiss or show-failure callback. Otherwise the
     * screen closes at once.
     */
    public void finishWithAd() {
        runOnUiThread(() -> {
            FullScreenAd ad = adManager.getInterstitialAd();
            if (ad != null) {
                ad.setCallback(new AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        closeScreen();
                    }

                    @Override
                    public void onAdShown() {
                        // Lets the ad manager record that an interstitial was displayed.
                        adManager.onAdShown();
                    }

                    @Override
                    public void onAdFailedToShow(AdShowError adError) {
                        closeScreen();
                    }
                });
                ad.show(this);
            } else {
                closeScreen();
            }
        });
    }

    /**
     * Called only after the ad flow ends, or at once when there is no ad.
     */
    public void closeScreen() {
        finish();
    }

    /**
     * Despite the name, this loads plot numbers for the chosen village into plotList, then opens
     * the plot picker through onPlotsLoaded. The giscode is the type prefix followed by the
     * district, taluka and village codes.
     */
    public void fetchVillages() {
        showProgress();
        BhulekhApi.BhulekhService service = BhulekhApi.createService(100);
        String url = "https://mahabhunakasha.mahabhumi.gov.in/rest/VillageMapService/kidelistFromGisCodeMH";
        String state = "27", level = "";
        // Cleared first so that plots from an earlier village are never offered if this request
        // fails.
        plotList.clear();
        if (reportType.equalsIgnoreCase("R")) {
            // Example: districtCode "25", talukaCode "07" and villageCode "123" give level
            // "RVM2507123".
            level = "RVM" + districtCode + talukaCode + villageCode;
            currentCall = service.postLevels(url, sessionCookie, state, level);
        } else {
            level = "UCM" + districtCode + talukaCode + villageCode;
            currentCall = service.postLevels(url, sessionCookie, state, level);
        }
        currentCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                showServerError();
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.body() != null) {
                        // The reply is a flat JSON array of strings. Each string is stored as both
                        // name and code, so the selected label maps directly to the plotno.
                        JSONArray jsonArray = new JSONArray((String) response.body());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String gutNo = jsonArray.getString(i);
                            plotList.add(new NameCodePair(gutNo, gutNo));
                        }
                        onPlotsLoaded();
                    } else {
                        Log.d("nullresp", (String) response.body());
                        showServerError();
                    }
                } catch (Exception e) {
                    showServerError();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the villages of the chosen taluka. It sends the same level request as fetchTalukas but
     * with the taluka code appended to md1.
     */
    public void fetchVillagesForTaluka() {
        BhulekhApi.BhulekhService service = BhulekhApi.createService(100);

        String url = "https://mahabhunakasha.mahabhumi.gov.in/rest/Levels/ListsAfterLevel";
        // Example: "R", "25" and "07" give md1 "R,25,07,".
        String state = "27", level = "2", md1 = reportType + "," + districtCode + "," + talukaCode + ",", md2 = "true";
        villageList.clear();
        currentCall = service.postLevelSearch(url, sessionCookie, state, level, md1, md2);
        currentCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                showServerError();
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.body() != null) {
                        JSONArray jsonArray = new JSONArray((String) response.body());
                        // Element 1 of the outer array holds the village rows here, unlike element
                        // 0 used for talukas.
                        JSONArray innerArray = jsonArray.getJSONArray(1);
                        for (int i = 0; i < innerArray.length(); i++) {
                            JSONObject row = innerArray.getJSONObject(i);
                            String code = row.getString("code");
                            String name = row.getString("value");
                            // Rows whose value is "select" in any letter case are placeholders and
                            // are left out of the list.
                            if (!name.equalsIgnoreCase("select"))
                                villageList.add(new NameCodePair(name, code));
                        }
                        // Non-empty text on spin_v enables the village picker.
                        spin_v.setText(" - - गाव निवडा - - ");
                        villageLabels.clear();
                        for (int i = 0; i < villageList.size(); i++) {
                            villageLabels.add((i + 1) + ") " + ((NameCodePair) villageList.get(i)).getName());
                        }
                        hideProgress();
                    } else {
                        Log.d("nullresp", (String) response.body());
                        showServerError();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showServerError();
                }
            }
        });
    }

    /**
     * Fills districtList with the fixed rural list, 34 entries, and after a delay shows the
     * labels. Passing 0, as onCreate does, marks the session pending. Passing any other value, as
     * the radio switch does with 1, keeps the current session state.
     */
    public void loadDistricts(int dummy) {
        if (dummy == 0) {
            sessionStatus = "false";

        }
        // The list is rebuilt on every call, so switching report types never appends duplicates.
        districtList.clear();
        // The two-digit string is given first and read back with getName as districtCode. The
        // label is given second and read back with getCode for display and districtName. This
        // order is the reverse of the taluka and village lists.
        districtList.add(new NameCodePair("05", "अकोला"));
        districtList.add(new NameCodePair("07", "अमरावती"));
        districtList.add(new NameCodePair("26", "अहमदनगर"));
        districtList.add(new NameCodePair("29", "उस्मानाबाद"));
        districtList.add(new NameCodePair("19", "औरंगाबाद"));
        districtList.add(new NameCodePair("34", "कोल्हापूर"));
        districtList.add(new NameCodePair("12", "गडचिरोली"));
        districtList.add(new NameCodePair("11", "गोंदिया"));
        districtList.add(new NameCodePair("13", "चंद्रपूर"));
        districtList.add(new NameCodePair("03", "जळगाव"));
        districtList.add(new NameCodePair("18", "जालना"));
        districtList.add(new NameCodePair("21", "ठाणे"));
        districtList.add(new NameCodePair("02", "धुळे"));
        districtList.add(new NameCodePair("09", "नागपूर"));
        districtList.add(new NameCodePair("20", "नाशिक"));
        districtList.add(new NameCodePair("15", "नांदेड"));
        districtList.add(new NameCodePair("01", "नंदुरबार"));
        districtList.add(new NameCodePair("17", "परभणी"));
        districtList.add(new NameCodePair("36", "पालघर"));
        districtList.add(new NameCodePair("25", "पुणे"));
        districtList.add(new NameCodePair("27", "बीड"));
        districtList.add(new NameCodePair("04", "बुलडाणा"));
        districtList.add(new NameCodePair("10", "भंडारा"));
        districtList.add(new NameCodePair("14", "यवतमाळ"));
        districtList.add(new NameCodePair("32", "रत्नागिरी"));
        districtList.add(new NameCodePair("24", "रायगड"));
        districtList.add(new NameCodePair("28", "लातूर"));
        districtList.add(new NameCodePair("08", "वर्धा"));
        districtList.add(new NameCodePair("06", "वाशिम"));
        districtList.add(new NameCodePair("31", "सातारा"));
        districtList.add(new NameCodePair("35", "सांगली"));
        districtList.add(new NameCodePair("33", "सिंधुदुर्ग"));
        districtList.add(new NameCodePair("30", "सोलापूर"));
        districtList.add(new NameCodePair("16", "हिंगोली"));

        // The Handler uses the looper of the thread that creates it, here the UI thread. The
        // labels are built 200 ms later, and the inner runOnUiThread then runs at once on that
        // thread.
        Handler handle = new Handler();
        handle.postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        spin_d.setText(" - - जिल्हा  निवडा - - ");
                        districtLabels.clear();
                        for (int i = 0; i < districtList.size(); i++) {
                            // Labels come from getCode, the district name, giving "1) " followed
                            // by the first name, and so on.
                            districtLabels.add((i + 1) + ") " + ((NameCodePair) districtList.get(i)).getCode());
                        }
                        hideProgress();
                    }
                });
            }
        }, 200);
    }

    /**
     * Same flow as loadDistricts with Latin-script labels and 36 entries, including two Mumbai
     * districts that the rural list lacks. It leaves sessionStatus unchanged.
     */
    public void loadUrbanDistricts() {
        districtList.clear();
        districtList.add(new NameCodePair("05", "Akola"));
        districtList.add(new NameCodePair("07", "Amravati"));
        districtList.add(new NameCodePair("26", "Ahmednagar"));
        districtList.add(new NameCodePair("29", "Usmanabad"));
        districtList.add(new NameCodePair("19", "Aurangabad"));
        districtList.add(new NameCodePair("34", "Kolhapur"));
        districtList.add(new NameCodePair("12", "Gadchiroli"));
        districtList.add(new NameCodePair("11", "Gondiya"));
        districtList.add(new NameCodePair("13", "Chandrapur"));
        districtList.add(new NameCodePair("03", "Jalgaon"));
        districtList.add(new NameCodePair("18", "Jalna"));
        districtList.add(new NameCodePair("21", "Thane"));
        districtList.add(new NameCodePair("02", "Dhule"));
        districtList.add(new NameCodePair("09", "Nangpur"));
        districtList.add(new NameCodePair("20", "Nashik"));
        districtList.add(new NameCodePair("15", "Nanded"));
        districtList.add(new NameCodePair("01", "Nandurbar"));
        districtList.add(new NameCodePair("17", "Parbhani"));
        districtList.add(new NameCodePair("36", "Palghar"));
        districtList.add(new NameCodePair("25", "Pune"));
        districtList.add(new NameCodePair("27", "Bid"));
        districtList.add(new NameCodePair("04", "Buldhana"));
        districtList.add(new NameCodePair("10", "Bhandara"));
        districtList.add(new NameCodePair("23", "Mumbai City"));
        districtList.add(new NameCodePair("22", "Mumbai Sub-Urban"));
        districtList.add(new NameCodePair("14", "Yawatmal"));
        districtList.add(new NameCodePair("32", "Ratnagiri"));
        districtList.add(new NameCodePair("24", "Raigad"));
        districtList.add(new NameCodePair("28", "Latur"));
        districtList.add(new NameCodePair("08", "Wardha"));
        districtList.add(new NameCodePair("06", "Washim"));
        districtList.add(new NameCodePair("31", "Satara"));
        districtList.add(new NameCodePair("35", "Sangli"));
        districtList.add(new NameCodePair("33", "Sindhudurg"));
        districtList.add(new NameCodePair("30", "Solapur"));
        districtList.add(new NameCodePair("16", "Hingoli"));

        Handler handle = new Handler();
        handle.postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        spin_d.setText(" - - जिल्हा  निवडा - - ");
                        districtLabels.clear();
                        for (int i = 0; i < districtList.size(); i++) {
                            districtLabels.add((i + 1) + ") " + ((NameCodePair) districtList.get(i)).getCode());
                        }
                        hideProgress();
                    }
                });
            }
        }, 200);
    }

    /**
     * Posts to the UI thread so that it can be called from any thread. It does nothing while the
     * activity is finishing or when the dialog is already hidden.
     */
    public void hideProgress() {
        runOnUiThread(new Runnable() {
            public void run() {
                // context is this activity, set in onCreate, so the cast always succeeds once
                // onCreate has run.
                if (!((Activity) context).isFinishing()) {
                    if (progressDialog != null)
                        if (progressDialog.isShowing()) progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Rebuilds plotLabels from plotList, closes the spinner and opens the picker at once, so the
     * user chooses a plot without tapping spin_n.
     */
    public void populatePlots() {
        spin_n.setText(" - - प्लॉट नंबर निवडा - - ");
        plotLabels.clear();
        for (int i = 0; i < plotList.size(); i++) {
            plotLabels.add((i + 1) + ") " + ((NameCodePair) plotList.get(i)).getName());
        }
        hideProgress();
        showPlotPicker();
    }

    /**
     * Single hook that fetchVillages calls after a successful plot reply.
     */
    public void onPlotsLoaded() {
        populatePlots();
    }

    /**
     * Opens a searchable, top-aligned dialog over plotLabels. A click sets spin_n, stores
     * plotNumber and launches WebMapActivity with the report URL.
     */
    public void showPlotPicker() {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.fragment_name);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.TOP);
        dialog.show();

        TextView title = dialog.findViewById(R.id.tittle);
        EditText search = dialog.findViewById(R.id.editText);
        ListView listView = dialog.findViewById(R.id.lv);

        search.setHint("इथे मराठीत शोधा");
        if (searchMode.equalsIgnoreCase("khata")) title.setText("नंबर निवडा");
        else title.setText("नाव निवडा");

        // The adapter filters into its own copy of the items, so getItem(i) in the click handler
        // returns the label shown at that position in the filtered list.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.support_simple_spinner_dropdown_item, plotLabels);
        listView.setAdapter(adapter);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                // ArrayAdapter's filter matches a label when it, or any space-separated word in
                // it, starts with the typed text, ignoring case. Example: typing "12" keeps "3)
                // 12", because the word "12" starts with it.
                adapter.getFilter().filter(cs);
            }

            @Override
            public void afterTextChanged(Editable e) {
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> av, View v, int i, long l) {
                spin_n.setText(adapter.getItem(i));
                // map the position in the filtered list back to the full list
                i = plotLabels.indexOf(adapter.getItem(i));
                dialog.dismiss();
                plotNumber = ((NameCodePair) plotList.get(i)).getCode();
                String noticeUrl = "";
                if (reportType.equalsIgnoreCase("R")) {
                    // Example: plotNumber "12" with codes "25", "07" and "123" gives
                    // ?state=27&giscode=RVM2507123&plotno=12. The value is appended without URL
                    // encoding.
                    noticeUrl = new StringBuilder("https://mahabhunakasha.mahabhumi.gov.in/signplotreportpublic.jsp").append("?state=").append("27").append("&giscode=").append("RVM" + districtCode + talukaCode + villageCode).append("&plotno=").append(plotNumber).toString();
                } else {
                    noticeUrl = new StringBuilder("https://mahabhunakasha.mahabhumi.gov.in/signplotreportpublic.jsp").append("?state=").append("27").append("&giscode=").append("UCM" + districtCode + talukaCode + villageCode).append("&plotno=").append(plotNumber).toString();
                }
                Intent intent = new Intent(Main3Activity.this, WebMapActivity.class);
                // WebMapActivity receives the report URL as "data" and the report type as "tt".
                intent.putExtra("data", noticeUrl);
                intent.putExtra("tt", reportType);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_up, R.anim.bottom_out);
            }
        });
    }

    /**
     * Counterpart of hideProgress: posts to the UI thread and shows the dialog only when it
     * exists, is hidden and the activity is not finishing.
     */
    public void showProgress() {
        runOnUiThread(new Runnable() {
            public void run() {
                if (!((Activity) context).isFinishing()) {
                    if (progressDialog != null)
                        if (!progressDialog.isShowing())
                            progressDialog.show();
                }
            }
        });
    }

    /**
     * Every failure path goes through here, so the toast always comes with the spinner being
     * dismissed.
     */
    public void showServerError() {
        ToastUtil.show(context, "सर्वर कनेक्टिविटी की समस्या लगती है। कृपया पुनः प्रयास करें !!!");
        hideProgress();
    }

    /**
     * Polls sessionStatus every 700 ms after a district is picked before the handshake has
     * finished. Each poll schedules the next one only while the status is still pending. "true"
     * starts fetchTalukas and "failed" shows the error and stops.
     */
    public void retrySessionCheck() {
        Handler handle = new Handler();
        handle.postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (sessionStatus.equalsIgnoreCase("true")) {
                            fetchTalukas();
                        } else if (sessionStatus.equalsIgnoreCase("failed")) {
                            showServerError();
                        } else retrySessionCheck();
                    }
                });
            }
        }, 700);
    }

    /**
     * Positional form of the district click. It reads the code from getName, like the picker does,
     * but does not set districtName. A "failed" session closes the activity.
     */
    public void onDistrictChosen(int pos) {
        showProgress();
        districtCode = ((NameCodePair) districtList.get(pos)).getName();
        if (sessionStatus.equalsIgnoreCase("true")) {
            fetchTalukas();
        } else if (sessionStatus.equalsIgnoreCase("failed")) {
            showServerError();
            finish();
        } else retrySessionCheck();
    }

    /**
     * Positional form of the taluka click. It shows the spinner and loads villages, without
     * setting talukaName.
     */
    public void onTalukaChosen(int pos) {
        showProgress();
        talukaCode = ((NameCodePair) talukaList.get(pos)).getCode();
        fetchVillagesForTaluka();

    }

    public void onSelectionCleared(int pos) {

    }

    /**
     * Builds the same report URL as the plot picker from the plot at pos and opens WebMapActivity.
     * selectedLabel is not read.
     */
    public void onPlotChosen(int pos, String selectedLabel) {
        plotNumber = ((NameCodePair) plotList.get(pos)).getCode();
        String noticeUrl = "";
        if (reportType.equalsIgnoreCase("R")) {
            noticeUrl = new StringBuilder("https://mahabhunakasha.mahabhumi.gov.in/signplotreportpublic.jsp").append("?state=").append("27").append("&giscode=").append("RVM" + districtCode + talukaCode + villageCode).append("&plotno=").append(plotNumber).toString();
        } else {
            noticeUrl = new StringBuilder("https://mahabhunakasha.mahabhumi.gov.in/signplotreportpublic.jsp").append("?state=").append("27").append("&giscode=").append("UCM" + districtCode + talukaCode + villageCode).append("&plotno=").append(plotNumber).toString();
        }
        Intent intent = new Intent(Main3Activity.this, WebMapActivity.class);
        intent.putExtra("data", noticeUrl);
        intent.putExtra("tt", reportType);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_up, R.anim.bottom_out);
    }

    /**
     * Stores the village code and loads that village's plots. Unlike the picker click, it does not
     * set villageName.
     */
    public void onVillageChosen(int pos) {
        villageCode = ((NameCodePair) villageList.get(pos)).getCode();
        fetchVillages();
    }

    /**
     * Back, including the toolbar arrow, goes through the interstitial flow before finishing.
     */
    @Override
    public void onBackPressed() {
        finishWithAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.urbanonline);
        // Must run before any bound view field is touched below.
        ButterKnife.bind(this);
        // Set before anything calls showProgress or hideProgress, which cast it to Activity.
        context = this;
        adManager = new AdManager(this);
        // Loading starts early so that an interstitial may be ready by the time back is pressed.
        adManager.loadAd();
        appHelper = new SavedDatabase(this);
        networkChecker = new NetworkChecker(context);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("कृपया प्रतीक्षा करा ...");
        progressDialog.setCanceledOnTouchOutside(false);
        // The dialog can be dismissed with back but not by touching outside. Cancelling it aborts
        // the request in flight through currentCall.
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (currentCall != null) currentCall.cancel();
            }
        });

        new BannerAdLoader(context, adView).load();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Switching to "R" clears every level below district, both lists and text. Emptying a
        // TextView disables its picker, since each click listener needs non-empty text. The
        // districts are then reloaded with 1 so the session is kept.
        radio712.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
                if (isChecked) {
                    spin_d.setText(" - - जिल्हा  निवडा - - ");
                    talukaList.clear();
                    talukaLabels.clear();
                    spin_t.setText("");
                    villageList.clear();
                    villageLabels.clear();
                    spin_v.setText("");
                    // Only plotLabels is emptied here, while plotList keeps its entries until
                    // fetchVillages clears it.
                    plotLabels.clear();
                    spin_n.setText("");
                    reportType = "R";
                    loadDistricts(1);
                }
            }
        });
        // Same reset as radio712 for type "U", with the Latin district list.
        radio8a.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
                if (isChecked) {
                    spin_d.setText(" - - जिल्हा  निवडा - - ");
                    talukaList.clear();
                    talukaLabels.clear();
                    spin_t.setText("");
                    villageList.clear();
                    villageLabels.clear();
                    spin_v.setText("");
                    plotLabels.clear();
                    spin_n.setText("");
                    reportType = "U";
                    loadUrbanDistricts();
                }
            }
        });
        // The district list is filled locally while the handshake runs. Both calls set
        // sessionStatus to "false" first, so a quick district pick waits in retrySessionCheck.
        loadDistricts(0);
        fetchSessionCookie();

        // Opens the district picker once loadDistricts has set placeholder text. It is built the
        // same way as showPlotPicker over districtLabels.
        spin_d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spin_d.getText().length() > 0) {
                    Dialog dialog = new Dialog(context);
                    dialog.setContentView(R.layout.fragment_name);
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setGravity(Gravity.TOP);
                    dialog.show();

                    TextView title = dialog.findViewById(R.id.tittle);
                    EditText search = dialog.findViewById(R.id.editText);
                    ListView listView = dialog.findViewById(R.id.lv);

                    search.setHint("इथे मराठीत शोधा");
                    title.setText("जिल्हा निवडा");

                    ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.support_simple_spinner_dropdown_item, districtLabels);
                    listView.setAdapter(adapter);
                    search.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence cs, int start, int before, int count) {
                            adapter.getFilter().filter(cs);
                        }

                        @Override
                        public void afterTextChanged(Editable e) {
                        }
                    });
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> av, View v, int i, long l) {
                            spin_d.setText(adapter.getItem(i));
                            // map the position in the filtered list back to the full list
                            i = districtLabels.indexOf(adapter.getItem(i));
                            dialog.dismiss();
                            showProgress();
                            // getName holds the two-digit code and getCode the label, matching how
                            // the list was built.
                            districtCode = ((NameCodePair) districtList.get(i)).getName();
                            districtName = ((NameCodePair) districtList.get(i)).getCode();
                            // If the handshake is still pending, retrySessionCheck keeps the
                            // spinner up and fetches talukas once it finishes. A failed handshake
                            // shows the error and closes the activity.
                            if (sessionStatus.equalsIgnoreCase("true")) fetchTalukas();
                            else if (sessionStatus.equalsIgnoreCase("failed")) {
                                showServerError();
                                finish();
                            } else retrySessionCheck();
                        }
                    });
                }
            }
        });
        // Taluka picker, enabled once fetchTalukas sets placeholder text. The chosen code and name
        // feed fetchVillagesForTaluka.
        spin_t.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spin_t.getText().length() > 0) {
                    Dialog dialog = new Dialog(context);
                    dialog.setContentView(R.layout.fragment_name);
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setGravity(Gravity.TOP);
                    dialog.show();

                    TextView title = dialog.findViewById(R.id.tittle);
                    EditText search = dialog.findViewById(R.id.editText);
                    ListView listView = dialog.findViewById(R.id.lv);

                    search.setHint("इथे मराठीत शोधा");
                    title.setText("तालुका निवडा");

                    ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.support_simple_spinner_dropdown_item, talukaLabels);
                    listView.setAdapter(adapter);
                    search.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence cs, int start, int before, int count) {
                            adapter.getFilter().filter(cs);
                        }

                        @Override
                        public void afterTextChanged(Editable e) {
                        }
                    });
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> av, View v, int i, long l) {
                            spin_t.setText(adapter.getItem(i));
                            // map the position in the filtered list back to the full list
                            i = talukaLabels.indexOf(adapter.getItem(i));
                            dialog.dismiss();
                            showProgress();
                            talukaCode = ((NameCodePair) talukaList.get(i)).getCode();
                            talukaName = ((NameCodePair) talukaList.get(i)).getName();
                            fetchVillagesForTaluka();
                        }
                    });
                }
            }
        });
        // Village picker, enabled once fetchVillagesForTaluka sets placeholder text. fetchVillages
        // shows its own spinner, so none is started here.
        spin_v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spin_v.getText().length() > 0) {
                    Dialog dialog = new Dialog(context);
                    dialog.setContentView(R.layout.fragment_name);
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setGravity(Gravity.TOP);
                    dialog.show();

                    TextView title = dialog.findViewById(R.id.tittle);
                    EditText search = dialog.findViewById(R.id.editText);
                    ListView listView = dialog.findViewById(R.id.lv);

                    search.setHint("इथे मराठीत शोधा");
                    title.setText("गाव निवडा");

                    ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.support_simple_spinner_dropdown_item, villageLabels);
                    listView.setAdapter(adapter);
                    search.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence cs, int start, int before, int count) {
                            adapter.getFilter().filter(cs);
                        }

                        @Override
                        public void afterTextChanged(Editable e) {
                        }
                    });
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> av, View v, int i, long l) {
                            spin_v.setText(adapter.getItem(i));
                            // map the position in the filtered list back to the full list
                            i = villageLabels.indexOf(adapter.getItem(i));
                            // The codes are read before the dialog closes, while the mapped index
                            // is still valid for villageList.
                            villageCode = ((NameCodePair) villageList.get(i)).getCode();
                            villageName = ((NameCodePair) villageList.get(i)).getName();
                            dialog.dismiss();
                            fetchVillages();
                        }
                    });
                }

            }
        });
        // Reopens the plot picker over the current plotLabels. spin_n only has text after
        // populatePlots has run.
        spin_n.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spin_n.getText().length() > 0) showPlotPicker();
            }
        });
    }

    /**
     * ButterKnife binds this handler to the print icon during bind in onCreate.
     */
    @OnClick(R.id.print)
    public void onViewClicked(View view) {
        // The saved screen opens when the print icon is clicked. The extra "show_ad" is passed as
        // the string "true".
        if (view.getId() == R.id.print) {
            Intent intent = new Intent(Main3Activity.this, savedActivity.class);
            intent.putExtra("show_ad", "true");
            startActivity(intent);
        }
    }
}
