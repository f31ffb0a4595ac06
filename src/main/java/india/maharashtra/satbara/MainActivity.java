/*
 * Drives a remote web form through three WebViews and mirrors its steps as native fragments:
 * region, district, tahsil and village lists, a search, a name list, a captcha and a result that
 * can be saved as a PDF. Page state is read back in two ways. Injected JavaScript either returns a
 * value to a ValueCallback, or hands the whole HTML to the HTMLOUT bridge, which acts on it
 * according to the static scrapeStep counter. Polling methods re-post themselves every second
 * until a page element reports ready, then advance scrapeStep and dump the HTML. Fragment
 * callbacks set form fields and fire Angular change handlers, and popup windows are routed among
 * the three views by the chrome client.
 */
package india.maharashtra.satbara;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.print.PrintAttributes;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pdf.PdfPrinter;

import v4.NetworkChecker;
import v4.RecordItem;
import v4.SavedDatabase;
import v4.ToastUtil;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * The listener interfaces are implemented by the handlers below, which turn a chosen list
 * position, search mode or captcha text into JavaScript run against the page.
 */
public class MainActivity extends AppCompatActivity implements regionFragment.RegionSelectListener, districtFragment.DistrictListener,
        tahsilFragment.TahsilSelectListener, villageFragment.VillageSelectListener,
        searchFragment.SearchListener, nameFragment.NameSelectionListener, captchaFragment.CaptchaListener {
    /**
     * Request code passed to the in-app update flow; onActivityResult compares against it to retry
     * the check when that flow does not end with RESULT_OK.
     */
    public static int requestCode = 91;
    /**
     * Compared in onBackPressed: when it equals regionFragment ignoring case, back finishes the
     * activity instead of popping the fragment stack.
     */
    public static String currentFragmentName = "";
    /**
     * Stage that MainHtmlBridge.processHTML reads to decide what a dumped page means: 0 starts
     * polling, 2 districts, 3 tahsils, 4 villages, 5 schedules a results dump, 6 parses results.
     * processHTML has no branch for 1 or 7, so a dump at those steps does nothing.
     */
    static int scrapeStep;
    /**
     * Chosen place names; savePdf puts village and tahsil in the file name and stores all three in
     * the saved table.
     */
    static String district = "", village = "", tahsil = "";
    /**
     * Key forming the first part of the saved PDF name; savePdf swaps its slashes for dashes
     * before use.
     */
    static String documentKey;
    /**
     * Option lists parsed from the page's select elements at steps 2, 3 and 4. onItemSelected,
     * onTahsilSelected and onVillageSelected index into them by list position and write the stored
     * code back into the matching select.
     */
    static ArrayList<NameCodePair> districts = new ArrayList<>();
    static ArrayList<NameCodePair> tahsils = new ArrayList<>();
    static ArrayList<NameCodePair> villages = new ArrayList<>();

    /**
     * searchType is khata, fname, mname or lname and, together with formType, picks which JSON
     * fields fetchRecords reads. inputIndex and selectedField, set by onSearch, name the
     * input-text element and the Angular scope field that onNameSelected writes the chosen code
     * into.
     */
    static String searchType = "", inputIndex = "", selectedField = "";
    /**
     * Rows from the latest search, rebuilt by fetchRecords; the position passed to onNameSelected
     * indexes this list.
     */
    static List<RecordItem> records = new ArrayList<>();
    static String lastQuery = "";

    /**
     * Main view holding the district, tahsil, village and search form; its HTML reaches
     * MainHtmlBridge, and most injected JavaScript targets it.
     */
    @BindView(R.id.webview)
    WebView webview;

    /**
     * Second view, loaded with the site root at startup, where the region list is chosen; it also
     * uses MainHtmlBridge.
     */
    @BindView(R.id.webview1)
    WebView webview1;

    /**
     * Third view, receiving popup loads that are neither the root nor the region page; it shows
     * the captcha and result pages and only logs HTML through LogHtmlBridge.
     */
    @BindView(R.id.webview2)
    WebView webview2;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * fragment_1 and fragment_2 are swapped by the captcha flow: onPageFinished shows fragment_2
     * with the captcha image and hides fragment_1, and onBackPressed reverses that.
     */
    @BindView(R.id.fragment_1)
    FrameLayout fragment1;

    @BindView(R.id.fragment_2)
    FrameLayout fragment2;

    /**
     * Tapping this opens the saved list through onViewClicked.
     */
    @BindView(R.id.print)
    ImageView print;

    /**
     * Made visible again by parseResults when the result table reports no record.
     */
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;

    @BindView(R.id.village)
    TextView village1;

    @BindView(R.id.tahsil)
    TextView tahsil1;

    @BindView(R.id.district)
    TextView jilha1;
    /**
     * Local store of saved PDFs; savePdf looks up a row by file name, then inserts or updates it.
     */
    SavedDatabase database;
    /**
     * Shared by showProgress and hideProgress; it is created in onCreate, so both check for null
     * in case they run earlier.
     */
    ProgressDialog progressDialog;

    /**
     * Shown once districts have been parsed at step 2.
     */
    @BindView(R.id.ad_view_container)
    LinearLayout adView;

    /**
     * Visible together with webview2 while a result can be saved; a tap prints webview2 to PDF.
     */
    @BindView(R.id.fab)
    FloatingActionButton fab;
    /**
     * Name of the Angular scope array that fetchRecords reads after a search: snos, knos, snames
     * or knames, chosen by onSearch.
     */
    String listKey = "";
    /**
     * rb712 or rb8a, set by onTypeSelected and starting as rb712; every form-specific branch
     * compares against it ignoring case.
     */
    String formType = "rb712";
    /**
     * Zero-based index into the site's region list; it stays -1 until selectRegion runs, which
     * keeps waitForSurveyList polling.
     */
    int selectedIndex = -1;
    Context context;
    /**
     * True between choosing a region and the district list appearing; onProgressChanged shows a
     * percentage only while it is set.
     */
    boolean isLoadingList = false;
    /**
     * Path segment for the chosen region, used to match the form page URLs in onPageFinished and
     * the region page in onCreateWindow.
     */
    String region;
    NetworkChecker prefs;

    // Doubles single quotes so a value can sit inside an SQL string literal.
    private static String escapeSql(String value) {
        // Example: it's becomes it''s; null stays null.
        return value == null ? null : value.replace("'", "''");
    }

    // Escapes backslashes and quotes so a value can sit inside a JavaScript string literal.
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so that the ones added for quotes are not doubled again:
        // a\'b becomes a\\\'b. Escaping quotes first would yield a\\\\'b, leaving the quote
        // unescaped.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"");
    }

    /**
     * Prints the given WebView to an A3 PDF in app-private storage, then records it in the saved
     * table and opens the saved list. PdfPrinter reports back through its callback, so the
     * progress dialog shown here is closed only in onSuccess or onFailure. An exception thrown
     * before the print call is only logged.
     */
    private void savePdf(WebView webView) {
        try {
            // Slashes would split the file path into directories, so they become dashes; the
            // static village and tahsil fields themselves are rewritten, not local copies.
            documentKey = documentKey.replaceAll("/", "-");
            village = village.replaceAll("/", "-");
            tahsil = tahsil.replaceAll("/", "-");
            // The name doubles as the database lookup key. Example: key 12/3, village A and tahsil
            // B give 12-3::A::B, saved as 12-3::A::B.pdf.
            final String name = documentKey + "::" + village + "::" + tahsil;
            String jobName = getString(R.string.app_name) + " Document";
            // A3 media at 600 by 600 dpi, with no margins.
            PrintAttributes printAttrs = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A3)
                    .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
            // Files go straight into getFilesDir; the folder check below uses the same path.
            File destinationFile = getApplicationContext().getFilesDir();
            PdfPrinter printer = new PdfPrinter(printAttrs);
            String folderStr = getApplicationContext().getFilesDir().getPath() + "/";
            File folder = new File(folderStr);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            showProgress();
            // The adapter comes from the WebView itself, so the PDF holds what that view has
            // rendered when the call is made.
            printer.print(webView.createPrintDocumentAdapter(jobName), destinationFile + "/" + name + ".pdf", new PdfPrinter.PrintCallback() {
                @Override
                public void onSuccess(String path) {
                    hideProgress();
                    String id = database.findIdByName(name);
                    // findIdByName returns "N" when no row has this name. Saving the same record
                    // again therefore updates its row instead of adding a duplicate.
                    if (id.equalsIgnoreCase("N")) {
                        // The photo column gets the same name and the type column a fixed label;
                        // each text value passes through escapeSql.
                        String query = "insert into saved(name,dist,tah,vil,type,photo) values('" + escapeSql(name) + "','" + escapeSql(district) + "','" + escapeSql(tahsil) + "','" + escapeSql(village) + "','७/१२','" + escapeSql(name) + "');";
                        database.execute(query);
                        ToastUtil.show(MainActivity.this.getApplicationContext(), "File Saved...");
                    } else {
                        // The row id returned by findIdByName goes into the WHERE clause without
                        // quotes.
                        String query = "update saved set name='" + escapeSql(name) + "',dist='" + escapeSql(district) + "',tah='" + escapeSql(tahsil) + "',vil='" + escapeSql(village) + "',type='७/१२',photo='" + escapeSql(name) + "' where id=" + id + ";";
                        database.execute(query);
                        ToastUtil.show(MainActivity.this.getApplicationContext(), "File Updated...");
                    }
                    // Runs after both the insert and the update, so a successful save always ends
                    // on the saved list.
                    openSavedList();
                }

                @Override
                public void onFailure() {
                    hideProgress();
                    ToastUtil.show(MainActivity.this.getApplicationContext(), "Error Please try Again !!!");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Log.v("Logs", "-------------- Error : " + e);
        }
    }

    /**
     * Closes the soft keyboard using webview's window token; any failure is ignored.
     */
    private void hideKeyboard() {
        try {
            ((InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(webview.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    /**
     * Starts the update screen only when an update is available and the immediate type is allowed;
     * otherwise nothing happens. The outcome arrives in onActivityResult under requestCode.
     */
    private void startUpdateFlow(AppUpdateManager appUpdateManager, AppUpdateInfo result) {
        if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && result.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                // Request an immediate update.
                appUpdateManager.startUpdateFlowForResult(result, AppUpdateType.IMMEDIATE, this, requestCode);

            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches update info asynchronously. Only a success listener is attached, so a failed query
     * leaves the app running without a prompt.
     */
    public void checkForUpdate() {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(context);

        // Check for an available update once the update info is loaded.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(result -> startUpdateFlow(appUpdateManager, result));
    }

    /**
     * Only the print view is bound here; its tap opens the saved list with show_ad set to true,
     * the same intent that openSavedList builds.
     */
    @OnClick(R.id.print)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.print:
                Intent intent = new Intent(this, savedActivity.class);
                intent.putExtra("show_ad", "true");
                startActivity(intent);
                break;
        }
    }

    /**
     * Called with a 1-based region number. Example: 3 gives selectedIndex 2 and region Konkan.
     * After one second the HTML of webview1 is dumped at step 0, which starts waitForSurveyList;
     * that poll then selects selectedIndex in the site's list.
     */
    @Override
    public void selectRegion(int regionId) {
        showProgress();
        // A number outside 1 to 6 leaves region unchanged but still sets selectedIndex.
        selectedIndex = regionId - 1;
        switch (regionId) {
            case 1:
                region = "Amravati";
                break;
            case 2:
                region = "Aurangabad";
                break;
            case 3:
                region = "Konkan";
                break;
            case 4:
                region = "Nagpur";
                break;
            case 5:
                region = "Nashik";
                break;
            case 6:
                region = "Pune";
                break;
        }
        // Reset so that the dump below takes the step-0 branch even if an earlier scrape advanced
        // the counter.
        scrapeStep = 0;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadSecondUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            }
        }, 1000);
    }

    /**
     * 1 picks the rb712 form and any other value picks rb8a; the matching radio button in the page
     * is clicked so that the page and formType agree.
     */
    @Override
    public void onTypeSelected(int iType) {
        if (iType == 1) {
            formType = "rb712";
            loadMainUrl("javascript:(function() { document.getElementById('rb712').click();;})()");
        } else {
            formType = "rb8a";
            loadMainUrl("javascript:(function() { document.getElementById('rb8a').click();;})()");
        }
    }

    /**
     * Sets searchType and clicks the page radio button for that search mode; the element id
     * depends on formType. Values outside 1 to 4 change nothing.
     */
    @Override
    public void onModeSelected(int iSearch) {
        switch (iSearch) {
            case 1:
                searchType = "khata";
                if (formType.equalsIgnoreCase("rb712")) {
                    loadMainUrl("javascript:(function() { document.getElementById('rbsryno').click();;})()");
                } else {
                    loadMainUrl("javascript:(function() { document.getElementById('rbkn').click();;})()");
                }
                break;
            case 2:
                searchType = "fname";
                if (formType.equalsIgnoreCase("rb712")) {
                    loadMainUrl("javascript:(function() { document.getElementById('rb712fn').click();;})()");
                } else {
                    loadMainUrl("javascript:(function() { document.getElementById('rb8afn').click();;})()");
                }
                break;
            case 3:
                searchType = "mname";
                if (formType.equalsIgnoreCase("rb712")) {
                    loadMainUrl("javascript:(function() { document.getElementById('rb712mn').click();;})()");
                } else {
                    loadMainUrl("javascript:(function() { document.getElementById('rb8amn').click();;})()");
                }
                break;
            case 4:
                searchType = "lname";
                if (formType.equalsIgnoreCase("rb712")) {
                    loadMainUrl("javascript:(function() { document.getElementById('rb712ln').click();;})()");
                } else {
                    loadMainUrl("javascript:(function() { document.getElementById('rb8aln').click();;})()");
                }
                break;
        }
    }

    /**
     * Fills the captcha box in webview2 and presses its submit button; the reloaded page comes
     * back through onPageFinished, which checks the captcha block again.
     */
    @Override
    public void submitCaptcha(String captcha) {
        showProgress();
        hideKeyboard();
        // The typed text is escaped because it sits inside a double-quoted JavaScript string.
        webview2.evaluateJavascript("document.getElementById(\"txtCaptcha\").value=\"" + escapeJs(captcha) + "\";", null);
        webview2.evaluateJavascript("document.getElementById(\"Button1\").click();", null);
    }

    /**
     * Writes the chosen record's code into the Angular scope field named by selectedField on
     * input-text[inputIndex], runs $apply so the page sees it, then fills the mobile number and
     * clicks the view button for the current form. Example: an rb712 name search sets
     * scope().selectedSname on input-text 9 and uses mobile_number index 1. This relies on
     * onSearch having set both fields and fetchRecords having filled records.
     */
    @Override
    public void onNameSelected(int position, String phone) {
        hideKeyboard();
        showProgress();
        try {
            String query = "angular.element(document.getElementsByClassName(\"input-text\")[" + inputIndex + "]).scope()." + selectedField + "=\"";
            String id = records.get(position).getCode();
            webview.evaluateJavascript(query + id + "\";", null);
            webview.evaluateJavascript("angular.element(document.getElementsByClassName(\"input-text\")[" + inputIndex + "]).scope().$apply();", null);
            // rb712 uses the second mobile_number field and rb8a the third. Each value is followed
            // by a change trigger so that Angular picks up a value set directly in the DOM.
            if (formType.equalsIgnoreCase("rb712")) {
                webview.loadUrl("javascript:(function() { document.getElementsByName('mobile_number')[1].value='" + escapeJs(phone) + "';})()");
                webview.evaluateJavascript("angular.element(document.getElementsByName('mobile_number')[1]).triggerHandler('change');",
                        null);
                webview.loadUrl("javascript:document.querySelector('input[type=\"button\"][value=\"७/१२ पहा\"]').click();");
            } else {
                webview.loadUrl("javascript:(function() { document.getElementsByName('mobile_number')[2].value='" + escapeJs(phone) + "';})()");
                webview.evaluateJavascript("angular.element(document.getElementsByName('mobile_number')[2]).triggerHandler('change');",
                        null);
                webview.loadUrl("javascript:document.querySelector('input[type=\"button\"][value=\"८अ पहा\"]').click();");
            }
            hideKeyboard();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Polls every second after a tahsil is chosen until the parent of the page's loading element
     * has a class containing hide. It then dumps webview's HTML at step 4 so the village list is
     * parsed, and it stops once the activity is destroyed.
     */
    public void waitForLoadingDone() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isDestroyed()) return;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webview.evaluateJavascript("document.getElementsByClassName(\"loading\")[0].parentNode.className;", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                // The callback receives the result as a JSON string, so the class
                                // name arrives quoted; contains tolerates both the quotes and any
                                // other class names.
                                if (value.contains("hide")) {
                                    scrapeStep = 4;

                                    webview.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                                } else {
                                    waitForLoadingDone();
                                }
                            }
                        });
                    }
                });
            }
        }, 1000);
    }

    /**
     * Types the query into the page input for the current form and mode, clicks the search button
     * after one second, and starts fetchRecords after two seconds. Case 1 searches by number;
     * cases 2 to 4 differ only in searchType and share the same name input.
     */
    @Override
    public void onSearch(int iSearch, String query) {

        showProgress();
        hideKeyboard();
        // Cleared first so that a mode outside 1 to 4 leaves no stale field for onNameSelected.
        inputIndex = "";
        selectedField = "";
        // Escaped once here because the same value is placed in every single-quoted script below.
        query = escapeJs(query);

        // Index pairs per branch, as value input then later selection input: rb712 number 2 and 6,
        // rb712 name 3 and 9, rb8a number 10 and 13, rb8a name 11 and 15.
        switch (iSearch) {
            case 1:
                if (formType.equalsIgnoreCase("rb712")) {
                    listKey = "snos";
                    inputIndex = "6";
                    selectedField = "selectedSno";
                    loadMainUrl("javascript:(function() { document.getElementsByClassName('input-text')[2].value='" + query + "';})()");
                    runJs("angular.element(document.getElementsByClassName('input-text')[2]).triggerHandler('change');");
                } else {
                    listKey = "knos";
                    inputIndex = "13";
                    selectedField = "selectedKno";
                    loadMainUrl("javascript:(function() { document.getElementsByClassName('input-text')[10].value='" + query + "';})()");
                    runJs("angular.element(document.getElementsByClassName('input-text')[10]).triggerHandler('change');");
                }

                break;
            case 2:
                searchType = "fname";
                if (formType.equalsIgnoreCase("rb712")) {
                    listKey = "snames";
                    inputIndex = "9";
                    selectedField = "selectedSname";
                    loadMainUrl("javascript:(function() { document.getElementsByClassName('input-text')[3].value='" + query + "';})()");
                    runJs("angular.element(document.getElementsByClassName('input-text')[3]).triggerHandler('change');");
                } else {
                    listKey = "knames";
                    inputIndex = "15";
                    selectedField = "selectedKname";
                    loadMainUrl("javascript:(function() { document.getElementsByClassName('input-text')[11].value='" + query + "';})()");
                    runJs("angular.element(document.getElementsByClassName('input-text')[11]).triggerHandler('change');");
                }

                break;
            case 3:
                searchType = "mname";
                if (formType.equalsIgnoreCase("rb712")) {
                    listKey = "snames";
                    inputIndex = "9";
                    selectedField = "selectedSname";
                    loadMainUrl("javascript:(function() { document.getElementsByClassName('input-text')[3].value='" + query + "';})()");
                    runJs("angular.element(document.getElementsByClassName('input-text')[3]).triggerHandler('change');");

                } else {
                    listKey = "knames";
                    inputIndex = "15";
                    selectedField = "selectedKname";
                    loadMainUrl("javascript:(function() { document.getElementsByClassName('input-text')[11].value='" + query + "';})()");
                    runJs("angular.element(document.getElementsByClassName('input-text')[11]).triggerHandler('change');");

                }
                break;
            case 4:
                searchType = "lname";
                if (formType.equalsIgnoreCase("rb712")) {
                    listKey = "snames";
                    inputIndex = "9";
                    selectedField = "selectedSname";
                    loadMainUrl("javascript:(function() { document.getElementsByClassName('input-text')[3].value='" + query + "';})()");
                    runJs("angular.element(document.getElementsByClassName('input-text')[3]).triggerHandler('change');");

                } else {
                    listKey = "knames";
                    inputIndex = "15";
                    selectedField = "selectedKname";
                    loadMainUrl("javascript:(function() { document.getElementsByClassName('input-text')[11].value='" + query + "';})()");
                    runJs("angular.element(document.getElementsByClassName('input-text')[11]).triggerHandler('change');");
                }
                break;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The search button is the 27th input on the page for rb712 and the 34th for rb8a,
                // counted across every input element.
                if (formType.equalsIgnoreCase("rb712")) {
                    loadMainUrl("javascript:(function() { document.getElementsByTagName('input')[26].click();})()");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            fetchRecords();
                        }
                    }, 1000);
                } else {
                    loadMainUrl("javascript:(function() { document.getElementsByTagName('input')[33].click();})()");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            fetchRecords();
                        }
                    }, 1000);
                }
            }
        }, 1000);

    }

    /**
     * Puts the district code at this list position into distSelect and fires its Angular change
     * handler. It then waits for the loading element to hide before tahsils are parsed at step 3.
     */
    @Override
    public void onItemSelected(int position) {
        showProgress();
        // The code is the option value parsed at step 2, so setting it selects that same option.
        loadMainUrl("javascript:(function() { document.getElementById(\"distSelect\").value= \"" + districts.get(position).code + "\";})()");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webview.evaluateJavascript("angular.element(document.getElementById('distSelect')).triggerHandler('change');", null);
            }
        });
        waitForSearchForm();

    }

    /**
     * Same pattern as onItemSelected, for talSelect; waitForLoadingDone then parses villages at
     * step 4.
     */
    @Override
    public void onTahsilSelected(int position) {
        showProgress();
        loadMainUrl("javascript:(function() { document.getElementById(\"talSelect\").value = \"" + tahsils.get(position).code + "\";})()");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webview.evaluateJavascript("angular.element(document.getElementById('talSelect')).triggerHandler('change');", null);
            }
        });
        waitForLoadingDone();
    }

    /**
     * Sets vilSelect and fires its change handler, then shows the search fragment without waiting
     * for the page. scrapeStep 5 marks the village as chosen, and no progress dialog is opened
     * here.
     */
    @Override
    public void onVillageSelected(int position) {
        loadMainUrl("javascript:(function() { document.getElementById(\"vilSelect\").value = \"" + villages.get(position).code + "\";})()");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webview.evaluateJavascript("angular.element(document.getElementById('vilSelect')).triggerHandler('change');", null);
            }
        });
        scrapeStep = 5;
        searchFragment fragment = new searchFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();

        // Create a FragmentTransaction to begin the transaction and replace the Fragment
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Replace the contents of the container with the new fragment
        fragmentTransaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out);
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.addToBackStack("search");
        // Complete the changes added above
        fragmentTransaction.commit();

    }

    /**
     * Evaluates the script in webview on the UI thread, where WebView calls must run; the result
     * is discarded.
     */
    public void runJs(String query) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webview.evaluateJavascript(query, null);
            }
        });
    }

    /**
     * A non-OK result for the update request, such as the user leaving the flow, starts the check
     * again, so the prompt returns while the update is still available.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == MainActivity.requestCode && resultCode != RESULT_OK) {
            checkForUpdate();
        }

        super.onActivityResult(requestCode, resultCode, data);

    }

    public void exitApp() {
        this.finish();
    }

    /**
     * Polls the Angular scope of input-text 5 every 50 ms until its loading flag is no longer
     * true, then reads the array named by listKey and turns each entry into a RecordItem. Which
     * JSON fields become the name and the code depends on formType and searchType. A null array
     * ends the chain without hiding progress; a parse error hides progress and shows a toast.
     */
    public void fetchRecords() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                webview.evaluateJavascript("angular.element(document.getElementsByClassName(\"input-text\")[5]).scope().loading;", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        // A boolean arrives as the bare text true, without quotes.
                        if (value.equalsIgnoreCase("true")) {
                            fetchRecords();
                        } else {
                            webview.evaluateJavascript("angular.element(document.getElementsByClassName(\"input-text\")[5]).scope()." + listKey + ";", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    // Results come JSON-encoded, so the array string parses
                                    // directly; records is cleared only after the text parses as
                                    // an array.
                                    if (!value.equalsIgnoreCase("null")) {
                                        try {
                                            JSONArray array = new JSONArray(value);
                                            records.clear();
                                            for (int i = 0; i < array.length(); i++) {
                                                JSONObject object = array.getJSONObject(i);
                                                RecordItem record = new RecordItem();
                                                // Example: an rb8a name search stores full_name as
                                                // the name and khata_no as the code, while an rb8a
                                                // number search uses khata_no for both.
                                                if (formType.equalsIgnoreCase("rb712") && searchType.equalsIgnoreCase("khata")) {
                                                    record.setName(object.getString("sno"));
                                                    record.setCode(object.getString("snov"));
                                                } else if (formType.equalsIgnoreCase("rb712") && !searchType.equalsIgnoreCase("khata")) {
                                                    record.setName(object.getString("fullname"));
                                                    record.setCode(object.getString("surveypins"));
                                                } else if (formType.equalsIgnoreCase("rb8a") && searchType.equalsIgnoreCase("khata")) {
                                                    record.setName(object.getString("khata_no"));
                                                    record.setCode(object.getString("khata_no"));
                                                } else if (formType.equalsIgnoreCase("rb8a") && !searchType.equalsIgnoreCase("khata")) {
                                                    record.setName(object.getString("full_name"));
                                                    record.setCode(object.getString("khata_no"));
                                                }
                                                records.add(record);

                                            }
                                            hideKeyboard();
                                            // Opens the name fragment over the new records before
                                            // the dialog is hidden.
                                            onNamesLoaded();
                                            hideProgress();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            hideProgress();
                                            ToastUtil.show(context, "Error Please try Again !!!");
                                        }
                                    }
                                }
                            });
                        }
                    }
                });
            }
        }, 50);
    }
    /**
     * loadUrl with a javascript: URL runs script in webview's current page; posting to the UI
     * thread lets bridge and handler code call it.
     */
    public void loadMainUrl(String url) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webview.loadUrl(url);
            }
        });
    }

    /**
     * Same as loadMainUrl, but for webview1, where the region list lives.
     */
    public void loadSecondUrl(String url) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webview1.loadUrl(url);
            }
        });
    }
    /**
     * After one second, examines the tables in the dumped page. With none yet, it dumps again at
     * step 6, so this repeats each second until a table appears. If the last table contains Record
     * Not Found, it shows khatianPlotDiv, hides khdetails and plotdetails, shows the form area and
     * returns to step 5. Otherwise it hides khatianPlotDiv, shows webview and moves to step 7.
     */
    public void parseResults(final Document doc) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Elements els = doc.select("table");
                if (els.size() == 0) {
                    scrapeStep = 6;
                    loadMainUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                } else {
                    // Only the last table is checked for the not-found text.
                    if (els.get(els.size() - 1).toString().contains("Record Not Found")) {
                        ToastUtil.show(context, "Record Not Found!");
                        // The scripts end in a no-break space, which JavaScript treats as
                        // whitespace.
                        loadMainUrl("javascript:(function() {document.getElementById('khatianPlotDiv').style.display='';\u00a0})()");
                        loadMainUrl("javascript:(function() {document.getElementById('khdetails').style.display='none'; document.getElementById('plotdetails').style.display='none';\u00a0})()");
                        hideProgress();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                constraintLayout.setVisibility(View.VISIBLE);
                                // Set back to 5 so that a later dump schedules another results
                                // check.
                                scrapeStep = 5;
                            }
                        });
                    } else {
                        // Step 7 has no branch in processHTML, so further dumps are ignored once a
                        // result is shown.
                        scrapeStep = 7;
                        loadMainUrl("javascript:(function() {document.getElementById('khatianPlotDiv').style.display='none';\u00a0})()");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                webview.setVisibility(View.VISIBLE);
                                hideProgress();
                                fragment1.setVisibility(View.GONE);
                            }
                        });

                    }

                }

            }
        }, 1000);
    }

    /**
     * Same loop as waitForLoadingDone, used after a district is chosen; it dumps at step 3 so that
     * tahsils are parsed.
     */
    public void waitForSearchForm() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isDestroyed()) return;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webview.evaluateJavascript("document.getElementsByClassName(\"loading\")[0].parentNode.className;", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                if (value.contains("hide")) {
                                    scrapeStep = 3;
                                    webview.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                                } else {
                                    waitForSearchForm();
                                }
                            }
                        });
                    }
                });
            }
        }, 1000);
    }

    /**
     * Polls webview1 each second until its list select has more than two options and a region has
     * been picked. It then selects selectedIndex, presses Go and, a second later, starts
     * waitForDistrictOptions. Setting isLoadingList makes onProgressChanged report 50 to 100
     * percent from this point.
     */
    public void waitForSurveyList() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isDestroyed()) return;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webview1.evaluateJavascript("document.getElementById('list').options.length;", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String count) {
                                // The string null means no count could be read, so polling
                                // continues.
                                if (count.equalsIgnoreCase("null")) {
                                    waitForSurveyList();
                                } else {
                                    // A selectedIndex below 0 means no region has been chosen;
                                    // polling continues rather than picking a default.
                                    if (Integer.parseInt(count) > 2 && selectedIndex >= 0) {
                                        scrapeStep = 1;
                                        loadSecondUrl("javascript:(function() { document.getElementById(\"list\").selectedIndex = " + selectedIndex + ";})()");
                                        loadSecondUrl("javascript:document.querySelector('input[type=\"button\"][value=\"Go\"]').click();");
                                        // The message starts at a fixed 50 percent;
                                        // onProgressChanged raises it from there.
                                        progressDialog.setMessage("कृपया प्रतीक्षा करा ... 50%");
                                        isLoadingList = true;
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                waitForDistrictOptions();
                                            }
                                        }, 1000);
                                    } else {
                                        waitForSurveyList();
                                    }
                                }
                            }
                        });
                    }
                });
            }
        }, 1000);
    }

    /**
     * Polls webview each second until distSelect has more than two options. It then turns off
     * percentage progress and, if no other poll got there first, sets step 2 and dumps webview's
     * HTML.
     */
    public void waitForDistrictOptions() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isDestroyed()) return;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webview.evaluateJavascript("document.getElementById('distSelect').options.length;", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String count) {
                                if (count.equalsIgnoreCase("null")) {
                                    waitForDistrictOptions();
                                } else {
                                    if (Integer.parseInt(count) > 2) {
                                        isLoadingList = false;
                                        progressDialog.setMessage("कृपया प्रतीक्षा करा ...");
                                        // Startup and selectRegion can each start a polling chain;
                                        // this guard lets only the first to arrive move to step 2
                                        // and dump.
                                        if (scrapeStep <= 1) {
                                            scrapeStep = 2;
                                            loadMainUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                                        }

                                    } else {
                                        waitForDistrictOptions();
                                    }
                                }
                            }
                        });
                    }
                });
            }
        }, 1000);
    }

    /**
     * Called from the bridge at step 4 once villages are parsed.
     */
    public void onVillagesLoaded() {
        showVillageFragment();
    }

    public void onNamesLoaded() {
        showNameFragment();
    }

    /**
     * Posts to the UI thread so that bridge threads may call it. It does nothing while finishing,
     * before the dialog exists, or when the dialog is already up, so repeated calls show one
     * dialog.
     */
    public void showProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    //show dialog
                    if (progressDialog != null && !progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                }

            }
        });
    }

    /**
     * Reveals webview2 and the save button; hideCaptchaView undoes both.
     */
    public void showCaptcha() {

        webview2.setVisibility(View.VISIBLE);
        fab.setVisibility(View.VISIBLE);
    }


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

    public void hideCaptchaView() {

        webview2.setVisibility(View.GONE);
        fab.setVisibility(View.GONE);
    }

    /**
     * Each of these fragment swaps replaces content_main and adds a named back-stack entry, so
     * back returns to the previous list.
     */
    public void showVillageFragment() {
        villageFragment fragment = new villageFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();

        // Create a FragmentTransaction to begin the transaction and replace the Fragment
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Replace the contents of the container with the new fragment
        fragmentTransaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out);
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.addToBackStack("village");
        // Complete the changes added above
        fragmentTransaction.commit();
    }

    public void showNameFragment() {
        nameFragment fragment = new nameFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();

        // Create a FragmentTransaction to begin the transaction and replace the Fragment
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Replace the contents of the container with the new fragment
        fragmentTransaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out);
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.addToBackStack("names");
        // Complete the changes added above
        fragmentTransaction.commit();
    }

    /**
     * While the captcha or result layer is up, back closes it and shows fragment_1 instead of
     * popping a fragment. Otherwise back finishes the activity on the region screen and pops the
     * back stack anywhere else.
     */
    @Override
    public void onBackPressed() {
        if (fab.getVisibility() == View.VISIBLE ||
                fragment2.getVisibility() == View.VISIBLE) {
            hideCaptchaView();
            fragment2.setVisibility(View.GONE);
            fragment1.setVisibility(View.VISIBLE);
        } else {
            // A null name falls through to the default behaviour.
            if (currentFragmentName == null) {
                super.onBackPressed();
            } else {
                if (currentFragmentName.equalsIgnoreCase("regionFragment")) {
                    exitApp();
                } else {
                    super.onBackPressed();
                }
            }
        }

    }

    /**
     * Sets up the three WebViews with JavaScript, DOM storage, no cache and multi-window support,
     * so popup loads reach onCreateWindow. It then shows the region fragment, loads the site root
     * in webview1 and dumps it at step 0 after one second, wires the back and save actions, and
     * checks for updates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        context = this;
        database = new SavedDatabase(this);
        prefs = new NetworkChecker(context);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new MainActivity.BhulekhPageClient());
        // Exposes MainHtmlBridge as HTMLOUT, the name every dump script calls.
        webview.addJavascriptInterface(new MainActivity.MainHtmlBridge(), "HTMLOUT");
        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        WebSettings webSettings = webview.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        // LOAD_NO_CACHE makes every load go to the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.setScrollbarFadingEnabled(true);
        webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        webview.setWebChromeClient(new MainActivity.BhulekhChromeClient());
        webview.getSettings().setSupportMultipleWindows(true);
        webview2.getSettings().setJavaScriptEnabled(true);
        webview2.setWebViewClient(new MainActivity.BhulekhPageClient());
        // webview2 gets the logging bridge, so a dump from it is only written to the log and never
        // changes scrapeStep.
        webview2.addJavascriptInterface(new MainActivity.LogHtmlBridge(), "HTMLOUT");
        webview2.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        WebSettings webSettings2 = webview2.getSettings();
        webSettings2.setLoadWithOverviewMode(true);
        webSettings2.setUseWideViewPort(true);
        webSettings2.setSupportZoom(true);
        webSettings2.setBuiltInZoomControls(true);
        webSettings2.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings2.setDomStorageEnabled(true);
        webview2.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webview2.setScrollbarFadingEnabled(true);
        webview2.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        webview2.setWebChromeClient(new MainActivity.BhulekhChromeClient());
        webview2.getSettings().setSupportMultipleWindows(true);
        webview1.getSettings().setJavaScriptEnabled(true);
        webview1.setWebViewClient(new MainActivity.BhulekhPageClient());
        webview1.addJavascriptInterface(new MainActivity.MainHtmlBridge(), "HTMLOUT");
        webview1.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        WebSettings webSettings1 = webview1.getSettings();
        webSettings1.setLoadWithOverviewMode(true);
        webSettings1.setUseWideViewPort(true);
        webSettings1.setSupportZoom(true);
        webSettings1.setBuiltInZoomControls(false);
        webSettings1.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings1.setDomStorageEnabled(true);
        webview1.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webview1.setScrollbarFadingEnabled(true);
        webview1.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        webview1.setWebChromeClient(new MainActivity.BhulekhChromeClient());
        webview1.getSettings().setSupportMultipleWindows(true);
        progressDialog = new ProgressDialog(this);
        isLoadingList = false;
        progressDialog.setMessage("कृपया प्रतीक्षा करा ...");
        progressDialog.setCanceledOnTouchOutside(false);
        // The dialog can be cancelled with back but not by touching outside it.
        progressDialog.setCancelable(true);

        scrapeStep = 0;
        regionFragment fragment = new regionFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();

        // Create a FragmentTransaction to begin the transaction and replace the Fragment
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Replace the contents of the container with the new fragment
        fragmentTransaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out);
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.addToBackStack("region");
        // Complete the changes added above
        fragmentTransaction.commit();
        toolbar.setVisibility(View.VISIBLE);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // selectedIndex -1 keeps the survey-list poll started by this dump waiting until
                // selectRegion picks a region.
                webview1.loadUrl("https://bhulekh.mahabhumi.gov.in/");
                scrapeStep = 0;
                selectedIndex = -1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadSecondUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                    }
                }, 1000);
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
        // Save acts on webview2, the view that shows the result.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePdf(webview2);
            }
        });
        checkForUpdate();
    }

    /**
     * Same intent as the print button; savePdf calls this after every successful save.
     */
    public void openSavedList() {
        Intent intent = new Intent(this, savedActivity.class);
        intent.putExtra("show_ad", "true");
        startActivity(intent);
    }

    // Receives the page HTML and handles it according to the current scraping step.
    class MainHtmlBridge {
        /**
         * Runs on the WebView's JavaScript bridge thread, not the UI thread, which is why view
         * changes inside go through runOnUiThread. Any exception, such as a select missing from
         * the HTML, is caught and logged, and scrapeStep stays as it was.
         */
        @JavascriptInterface
        public void processHTML(String html) {
            try {
                // Step 0 starts the region-list poll; the HTML itself is not used.
                if (scrapeStep == 0) {
                    waitForSurveyList();

                } else if (scrapeStep == 2) {
                    districts.clear();
                    Elements els = Jsoup.parse(html).getElementById("distSelect").children();
                    // The first two options are skipped and the rest become entries. Example:
                    // seven options give five districts. With two or fewer, the app relaunches
                    // itself from its launch intent and finishes this activity.
                    if (els.size() > 2) {
                        for (int i = 2; i < els.size(); i++) {
                            String name = els.get(i).text();
                            String code = els.get(i).val();
                            districts.add(new NameCodePair(name, code));
                        }
                        districtFragment fragment = new districtFragment();
                        FragmentManager fragmentManager = getSupportFragmentManager();

                        // Create a FragmentTransaction to begin the transaction and replace the Fragment
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        // Replace the contents of the container with the new fragment
                        fragmentTransaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out);
                        fragmentTransaction.replace(R.id.content_main, fragment);
                        fragmentTransaction.addToBackStack("district");
                        // Complete the changes added above
                        fragmentTransaction.commit();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adView.setVisibility(View.VISIBLE);
                            }
                        });
                        hideProgress();
                    } else {
                        Intent i = getBaseContext().getPackageManager()
                                .getLaunchIntentForPackage(getBaseContext().getPackageName());
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        finish();
                    }


                } else if (scrapeStep == 3) {
                    tahsils.clear();
                    // Same parsing as for districts, applied to talSelect; the tahsil fragment
                    // replaces content_main.
                    Elements els = Jsoup.parse(html).getElementById("talSelect").children();
                    if (els.size() > 2) {
                        for (int i = 2; i < els.size(); i++) {
                            String name = els.get(i).text();
                            String code = els.get(i).val();
                            tahsils.add(new NameCodePair(name, code));
                        }

                        tahsilFragment fragment = new tahsilFragment();
                        FragmentManager fragmentManager = getSupportFragmentManager();

                        // Create a FragmentTransaction to begin the transaction and replace the Fragment
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        // Replace the contents of the container with the new fragment
                        fragmentTransaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out);
                        fragmentTransaction.replace(R.id.content_main, fragment);
                        fragmentTransaction.addToBackStack("tahsil");
                        // Complete the changes added above
                        fragmentTransaction.commit();
                        hideProgress();
                    } else {
                        Intent i = getBaseContext().getPackageManager()
                                .getLaunchIntentForPackage(getBaseContext().getPackageName());
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        finish();
                    }

                } else if (scrapeStep == 4) {
                    villages.clear();
                    // Same parsing applied to vilSelect; onVillagesLoaded then shows the village
                    // fragment.
                    Elements els = Jsoup.parse(html).getElementById("vilSelect").children();
                    if (els.size() > 2) {
                        for (int i = 2; i < els.size(); i++) {
                            String name = els.get(i).text();
                            String code = els.get(i).val();
                            villages.add(new NameCodePair(name, code));
                        }

                        onVillagesLoaded();
                        hideProgress();
                    } else {
                        Intent i = getBaseContext().getPackageManager()
                                .getLaunchIntentForPackage(getBaseContext().getPackageName());
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        finish();
                    }

                } else if (scrapeStep == 5) {
                    // Step 5 waits one second, then dumps webview at step 6 so that parseResults
                    // sees the page.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrapeStep = 6;
                            loadMainUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");

                        }
                    }, 1000);
                } else if (scrapeStep == 6) {
                    // Step 6 hands the parsed document to parseResults, which may dump again at
                    // step 6.
                    final Document doc = Jsoup.parse(html);
                    parseResults(doc);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.v("Logs", "-------------- Error : " + e);
            }
        }
    }

    /**
     * Bridge for webview2; it writes the received HTML to the debug log and does nothing else.
     */
    class LogHtmlBridge {
        @JavascriptInterface
        public void processHTML(String html) {
            try {

                Log.d("webContent:", html);

            } catch (Exception e) {
                e.printStackTrace();
                Log.v("Logs", "-------------- Error : " + e);

            }
        }
    }

    /**
     * Shared by all three WebViews. Its work is in onPageFinished, which checks webview2's captcha
     * block whenever a form page finishes loading; the other overrides log and defer to the
     * default behaviour.
     */
    private class BhulekhPageClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }


        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            Log.d("Errorrr:", error.getDescription().toString());
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            Log.d("Errorrr1:", errorResponse.getReasonPhrase());
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Matches pg712_changes.aspx or 8a.aspx under the chosen region, ignoring case. Any of
            // the three views finishing that URL triggers the check, but the check always reads
            // webview2.
            if (url.equalsIgnoreCase("https://bhulekh.mahabhumi.gov.in/" + region + "/pg712_changes.aspx") || url.equalsIgnoreCase("https://bhulekh.mahabhumi.gov.in/" + region + "/8a.aspx")) {
                webview2.evaluateJavascript("document.getElementById(\"captchaOTP_test\").style.cssText;", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        // A style containing hidden shows webview2 and the save button and hides
                        // the other views. One containing visible puts the image's src into the
                        // captcha fragment. A null style matches neither case and changes nothing.
                        if (value.contains("hidden")) {
                            fragment1.setVisibility(View.GONE);
                            fragment2.setVisibility(View.GONE);
                            webview.setVisibility(View.GONE);
                            showCaptcha();
                            hideProgress();
                        } else if (value.contains("visible")) {
                            webview2.evaluateJavascript("document.getElementById(\"Image3\").src;", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String src) {
                                    // The string null means no src could be read; the screen and
                                    // the dialog stay as they are.
                                    if (!src.equalsIgnoreCase("null")) {

                                        StringBuilder html = new StringBuilder();
                                        html.append("<center>");
                                        // The src comes back JSON-quoted, so its quotes become the
                                        // attribute quotes: "x.png" yields <img src="x.png">.
                                        html.append("<img src=" + src + ">");
                                        html.append("</center>");
                                        captchaFragment fragment = new captchaFragment(html);
                                        FragmentManager fragmentManager = getSupportFragmentManager();

                                        // Create a FragmentTransaction to begin the transaction and replace the Fragment
                                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                        // fragment_2 holds the captcha fragment without a
                                        // back-stack entry, so onBackPressed hides it by
                                        // visibility instead.
                                        fragmentTransaction.replace(R.id.fragment_2, fragment);
                                        fragmentTransaction.commit();
                                        fragment1.setVisibility(View.GONE);
                                        fragment2.setVisibility(View.VISIBLE);
                                        hideKeyboard();
                                        hideProgress();
                                    }

                                }
                            });
                        }
                    }
                });
            }

            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }
    }

    /**
     * Shared by all three WebViews: it routes popup windows into the existing views, handles the
     * page's alert messages and reports load progress.
     */
    private class BhulekhChromeClient extends WebChromeClient {


        /**
         * A throwaway child WebView receives the new window. Its first navigation goes to webview1
         * for the site root, to webview for the region page, or to webview2 for anything else, and
         * the child is then removed and destroyed.
         */
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog,
                                      boolean isUserGesture, Message resultMsg) {
            WebView newWebView = new WebView(MainActivity.this);
            view.addView(newWebView);
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(newWebView);
            resultMsg.sendToTarget();
            newWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (url.equalsIgnoreCase("https://bhulekh.mahabhumi.gov.in/")) {
                        webview1.loadUrl(url);
                    } else if (url.equalsIgnoreCase("https://bhulekh.mahabhumi.gov.in/" + region + "/" + region + ".html")) {
                        webview.loadUrl(url);
                    } else {
                        webview2.loadUrl(url);
                    }
                    // The load is handed on, so the child view is taken off the page and released.
                    ((ViewGroup) view.getParent()).removeView(view);
                    view.destroy();
                    return true;
                }
            });
            // Returning true tells the WebView that the new window was supplied through the
            // transport.
            return true;
        }

        /**
         * Every alert is logged, closes the progress dialog and is cancelled, and true is returned
         * so that no native dialog appears. Messages are matched by substring. Two Marathi checks
         * pick one of two toasts, Invalid gives a captcha toast, a database refusal offers a
         * restart, the daily viewing limit opens an OK dialog, and a null-reference text shows a
         * toast and goes back. Connection refusal, timeout and any text containing 500 are dropped
         * silently.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            Log.d("msg", message);
            hideProgress();
            if (message.contains("तपासुन पहा")) {
                if (message.contains("सर्वे नंबर / गट नंबर तपासुन")) {
                    ToastUtil.show(MainActivity.this.getApplicationContext(), "नंबर तपासुन पहा");
                } else {
                    ToastUtil.show(MainActivity.this.getApplicationContext(), "नाव तपासुन पहा");
                }
            } else {
                if (message.contains("No Connection Could be made because the target machine actively refused it")) {

                } else {
                    // Any message containing Invalid followed by a space reaches this toast once
                    // the earlier checks fail.
                    if (message.contains("Invalid ")) {
                        ToastUtil.show(MainActivity.this.getApplicationContext(), "Invalid Captcha");
                    } else {

                        if (message.contains("Connection timeout") || message.contains("500")) {

                        } else {
                            if (message.contains("Connection refused by Database")) {
                                new AlertDialog.Builder(context).setMessage("डेटाबेस समस्या. कृपया अॅप रीस्टार्ट करा करा...").setPositiveButton("Restart", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Restarts the launch activity in a fresh task, then ends
                                        // the process so that no state, static fields included,
                                        // carries over.
                                        Intent i = Intent.makeRestartActivityTask(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent());
                                        startActivity(i);
                                        Runtime.getRuntime().exit(0);
                                    }
                                }).show();
                            } else {
                                if (message.contains("Viewing limit of 7/12+8A per day per Mobile is exhausted / प्रति दिन प्रति मोबाइल ७/१२+८अ उतारा पाहण्याची मर्यादा संपली आहे.")) {
                                    new AlertDialog.Builder(context).setMessage("प्रति दिन प्रति मोबाइल ७/१२+८अ उतारा पाहण्याची मर्यादा संपली आहे...").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                        }
                                    }).show();
                                } else {
                                    if (message.contains("Dataset gets Null Reference")) {
                                        ToastUtil.show(MainActivity.this.getApplicationContext(), "डेटाबेस समस्या. कृपया पुन्हा प्रयत्न करा...");
                                        onBackPressed();
                                    }
                                }

                            }
                        }
                    }
                }
            }

            // Cancel completes the page's alert call; returning true marks the alert as handled
            // here.
            result.cancel();
            return true;
        }

        /**
         * While the region list loads, maps page progress from 0 to 100 onto 50 to 100 percent.
         * Example: 40 gives 50 + 20 = 70, and integer division makes 99 give 99 and 100 give 100.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (isLoadingList) {
                int p = 50 + (newProgress / 2);
                progressDialog.setMessage("कृपया प्रतीक्षा करा ... " + p + "%");
            }
            super.onProgressChanged(view, newProgress);
        }

    }
}
