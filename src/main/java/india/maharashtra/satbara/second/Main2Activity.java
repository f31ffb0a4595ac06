/*
 * Drives the step-by-step form on the bhulekh.mahabhumi.gov.in site to fetch a land record as
 * HTML. A GET opens the session and lists districts, and each later pick (report type, district,
 * taluka, village, search mode, survey entry) is replayed as an ASP.NET async postback whose reply
 * fills the next list. Every postback sends the cookie and the __VIEWSTATE, __VIEWSTATEGENERATOR
 * and __EVENTVALIDATION tokens kept in static fields, and every reply except the back postback's
 * overwrites those tokens, so requests must run one after another. A captcha fetch and a submit
 * end the chain: the result div goes into resultHtml, a back postback is sent, and its reply opens
 * ShowWebDataActivity. showProgress and hideProgress wrap each request, and cancelling the
 * progress dialog cancels every request in flight.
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
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import india.maharashtra.satbara.NameCodePair;
import india.maharashtra.satbara.R;
import india.maharashtra.satbara.ShowWebDataActivity;
import india.maharashtra.satbara.savedActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import v4.AdManager;
import v4.BannerAdLoader;
import v4.NetworkChecker;
import v4.RecordItem;
import v4.SavedDatabase;
import v4.ToastUtil;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

import ads.AdCallback;

import ads.AdShowError;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;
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
 * Most form state lives in static fields, so it outlives a finished instance: a new Main2Activity
 * in the same process starts with the district, taluka, village, token, cookie and captcha values
 * the last one left, while the label lists, views and dialogs belong to each instance. Every
 * network method reads these statics when it builds its request and its reply handler writes them
 * back, so the methods only work in the order the pickers and buttons call them.
 */
public class Main2Activity extends AppCompatActivity {
    /**
     * Request code for the Play immediate-update flow started in startAppUpdate; onActivityResult
     * compares the incoming code with this field to recognise the end of that flow.
     */
    public int requestCode = 91;
    /**
     * Returns a value in [min, max): the upper bound comes first and is exclusive. For
     * randomInRange(9, 7), Math.random() * 2 lies in [0, 2), the cast gives 0 or 1, and the result
     * is 7 or 8. With max equal to min it always returns min.
     */
    public static int randomInRange(int max, int min) {
        return (int) (Math.random() * (max - min)) + min;
    }

    /**
     * Created and told to load in onCreate; showAdThenExit later asks it for a ready interstitial
     * and reports the shown event back to it.
     */
    AdManager interstitialAd;


    Context context;
    /**
     * Result page HTML. submitCaptchaSearch empties it before posting and stores the extracted
     * result div in it; showSatbaraResult then replaces it with the same div wrapped in html and
     * body tags, which is the form it holds when requestBack's reply starts ShowWebDataActivity.
     */
    public static String resultHtml = "";
    public final int maxAttempts = 10;
    /**
     * District options from the site in page order, with the first option skipped. Each pair is
     * built with the option value as the first argument and the option text as the second, the
     * reverse of talukas and villages, which is why the district code is read with getName and the
     * shown label with getCode.
     */
    static ArrayList districts = new ArrayList();
    /**
     * Picker labels, one per districts entry at the same index, numbered from 1 as in "3) Pune".
     * The number keeps two equal names apart, so indexOf on a tapped label finds the right
     * position in districts.
     */
    ArrayList districtLabels = new ArrayList();
    public static String districtName = "";
    /**
     * Option value of the chosen district, posted as ddlMainDist by every request from
     * onDistrictSelected onwards.
     */
    static String districtCode = "";

    /**
     * Taluka options of the chosen district, each built text first and value second; emptied when
     * a district is picked or the report type changes.
     */
    static ArrayList talukas = new ArrayList();
    /**
     * Village options of the chosen taluka, built text first like talukas; emptied on a taluka
     * pick, a district pick or a report type change.
     */
    static ArrayList villages = new ArrayList();
    ArrayList talukaLabels = new ArrayList();
    ArrayList villageLabels = new ArrayList();
    public static String talukaName = "";
    public static String villageName = "";
    /**
     * Option value of the chosen taluka, posted as ddlTalForAll by the village request and every
     * later step.
     */
    static String talukaCode = "";
    /**
     * Option value of the chosen village, set by the village picker and posted as ddlVillForAll
     * from loadSurveyInput onwards.
     */
    static String villageCode = "";
    /**
     * Value posted as ddlsurveyno: the option value of the survey entry picked in the list, or, in
     * retry mode, the bracketed number that retryAsSurveySearch took from the previous value, such
     * as 45/2.
     */
    static String surveyNumber = "";
    /**
     * Ten-digit string from generateRandomMobile, drawn again for each chosen survey entry and
     * posted as txtmobile1 by the submit, back and refresh postbacks; the captcha fetch sends an
     * empty txtmobile1 instead.
     */
    static String randomMobile = "";
    /**
     * ASP.NET page tokens. loadInitialPage reads them from hidden inputs in the first HTML page;
     * later replies carry them in pipe-delimited update text. Each request sends the latest three,
     * so a request started before the previous reply arrived would post tokens the server has
     * already moved past.
     */
    static String viewState = "";
    static String viewStateGenerator = "";
    static String eventValidation = "";
    /**
     * Survey entries parsed from ddlsurveyno by submitSearch, as RecordItem with the option text
     * as name and the option value as code; surveyLabels holds the numbered picker text for each
     * entry at the same index.
     */
    static List surveyEntries = new ArrayList();
    ArrayList surveyLabels = new ArrayList();
    /**
     * Shows the captcha image markup; it is blanked with an empty page whenever the captcha is
     * refreshed, a result comes back or the report type changes.
     */
    @BindView(R.id.webView2) WebView webView2;
    @BindView(R.id.edtCaptcha) EditText edtCaptcha;
    @BindView(R.id.btnSearch) Button btnSearch;
    @BindView(R.id.btn_submit) Button btn_submit;
    @BindView(R.id.edtTxt) EditText edtTxt;
    /**
     * TextViews used as pickers: each stays empty until its list has been requested, and the click
     * listeners in onCreate open a dialog only when the text is not empty, which keeps a picker
     * closed before its level is reachable.
     */
    @BindView(R.id.spin_d) TextView spin_d;
    @BindView(R.id.spin_t) TextView spin_t;
    @BindView(R.id.spin_v) TextView spin_v;
    @BindView(R.id.spin_n) TextView spin_n;
    /**
     * radio1 to radio4 choose number, first-name, middle-name or surname search and set radioIndex
     * 1 to 4; radio5 sets 5 but is hidden in onCreate and again by each report-type listener.
     */
    @BindView(R.id.radio1) RadioButton radio1;
    @BindView(R.id.radio2) RadioButton radio2;
    @BindView(R.id.radio3) RadioButton radio3;
    @BindView(R.id.radio4) RadioButton radio4;
    @BindView(R.id.radio5) RadioButton radio5;
    static String materialSearchQuery = "";
    NetworkChecker prefs;
    @BindView(R.id.print) ImageView print;
    @BindView(R.id.adView) LinearLayout adView;
    /**
     * Report type: radio712 posts SelectSatbara, radio8a Select8A and radioM SelectPC as
     * rbtnSelectType, and each change reloads the district list.
     */
    @BindView(R.id.radio8a) RadioButton radio8a;
    @BindView(R.id.radio712) RadioButton radio712;
    @BindView(R.id.radioGrpMain) RadioGroup radioGrpMain;
    static String[] resourceStrings;
    @BindView(R.id.note) TextView note;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.scrollView) ScrollView scrollView;
    @BindView(R.id.ccc) ConstraintLayout ccc;
    /**
     * Shared by every request; created cancellable in onCreate so Back on it cancels all network
     * calls.
     */
    ProgressDialog progressDialog;
    SavedDatabase database;
    @BindView(R.id.txt_n) TextView txt_n;
    @BindView(R.id.radioM) RadioButton radioM;

    /**
     * Sent as the Cookie header by every postback. loadInitialPage replaces it only when its reply
     * sets exactly two cookies; with any other count this value, or the one left by an earlier
     * session, is sent.
     */
    public static String sessionCookie = "ASP.NET_SessionId=SESSION_ID_PLACEHOLDER; SRVNAME=App4";
    /**
     * Written only by loadInitialPage: "true" once the tokens are read, "failed" when the request
     * was cancelled and "failed1" on any other error.
     */
    public static String sessionStatus = "false";

    /**
     * "khata" for number searches and "name" otherwise, set by dispatchSearch; it picks the survey
     * picker's title and placeholder text.
     */
    static String searchMode = "";
    /**
     * Every request here, GET or POST, goes to this one URL; the server tells the steps apart by
     * the ScriptManager1 and __EVENTTARGET values in the form body.
     */
    static String bhulekhUrl = "https://bhulekh.mahabhumi.gov.in";
    public static String selectedSurveyName = "";
    static String defaultRegion = "Konkan";
    /**
     * Posted as rbtnSelectType. It also chooses the search select codes in submitSearch,
     * searchWithLevel and the pick handlers, and which result div submitCaptchaSearch reads.
     */
    static String searchType = "SelectSatbara";
    /**
     * Markup of the last captcha element shown. fetchCaptcha compares a new one against it to
     * detect a repeat, and refreshCaptcha overwrites it.
     */
    static String captchaImage = "";
    /**
     * Sent as ScriptManager1 by loadDistricts, searchWithLevel and searchSubLevel. The report-type
     * radios, dispatchSearch and retryAsSurveySearch set it before those calls, and the reply
     * handlers set it for the next step.
     */
    static String postbackTarget = "";
    /**
     * Posted as rbtnSearchType: 17 for number search (level 1) and 18 for the name levels.
     */
    static String searchTypeCode = "";
    /**
     * Posted as ddlSelectSearchType; its value depends on the report type and search level, as
     * assigned in submitSearch, searchWithLevel and searchSubLevel.
     */
    static String searchSelectCode = "";
    /**
     * __EVENTTARGET for loadDistricts, searchWithLevel and searchSubLevel, naming the control
     * whose change the postback replays.
     */
    static String eventTarget = "";
    /**
     * Name of the form field that carries the typed text: txtcsno for number search and txtnames
     * for name levels. Set just before submitSearch and reused with searchValue by the captcha,
     * submit, refresh and back postbacks.
     */
    static String searchFieldName = "";

    /**
     * Returns a builder, not a client; callers finish it with build(). The same timeout, in
     * seconds, goes into three builder settings, and every caller passes 30. Any exception during
     * setup is rethrown unchecked.
     */
    public static OkHttpClient.Builder createHttpClient(int timeoutSeconds) {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // cache(null) leaves the client without a response cache, so every postback reaches
            // the server.
            builder.cache(null)
                    .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .readTimeout(timeoutSeconds, TimeUnit.SECONDS);
            return builder;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Index of the chosen entry in surveyLabels, written by the picker and by the single-entry
     * shortcut in showSurveyChoices.
     */
    int selectedIndex = 0;
    static int attemptCount = 1;

    static String currentFragmentName = "";

    /**
     * Any exception is swallowed, so a failed keyboard call never interrupts the search or captcha
     * step that calls it.
     */
    private void hideKeyboard() {
        try {
            ((InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.edtTxt.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }//hide the soft keyboard

    /**
     * Starts the Play immediate-update flow only when an update is available and the immediate
     * type is allowed; otherwise nothing happens. The flow's result comes back to onActivityResult
     * under requestCode.
     */
    private void startAppUpdate(AppUpdateManager updateManager, AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                //Request the update.
                updateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, requestCode);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }//req in play store update



    /**
     * Posts the btnBack button after showSatbaraResult has stored a result, replaying the same
     * district, taluka, village, search and survey values as the submit. On success it clears the
     * captcha input, opens ShowWebDataActivity and blanks the captcha view; in retry mode it also
     * resets number search. On any error, a cancel included, it finishes this activity.
     */
    public void requestBack() {
        showProgress();
        try {
            // This reply handler does not read new tokens, so the next postback sends the tokens
            // stored from the submit reply.
            AndroidNetworking.post(bhulekhUrl)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ScriptManager1","ctl00$ContentPlaceHolder1$UpdatePanel1|ctl00$ContentPlaceHolder1$btnBack")
                    .addBodyParameter("ctl00$ContentPlaceHolder1$rbtnULPIN", "Know-no")
                    .addBodyParameter("ctl00$ContentPlaceHolder1$rbtnSelectType", searchType)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddlMainDist", districtCode)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddlTalForAll", talukaCode)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddlVillForAll", villageCode)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$rbtnSearchType", searchTypeCode)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddlSelectSearchType", searchSelectCode)
                    .addBodyParameter(searchFieldName, searchValue)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddlsurveyno", surveyNumber)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$txtmobile1", randomMobile)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddllangforAll", "mr_in")
                    .addBodyParameter("ctl00$ContentPlaceHolder1$btnBack","मागे जा")
                    .addBodyParameter("__EVENTTARGET", "")
                    .addBodyParameter("__EVENTARGUMENT", "")
                    .addBodyParameter("__LASTFOCUS", "")
                    .addBodyParameter("__VIEWSTATE", viewState)
                    .addBodyParameter("__VIEWSTATEGENERATOR", viewStateGenerator)
                    .addBodyParameter("__EVENTVALIDATION", eventValidation)
                    .addBodyParameter("__ASYNCPOST", "true")
                    .addHeaders("Cookie", sessionCookie)
                    .addHeaders("Origin", "https://bhulekh.mahabhumi.gov.in")
                    .addHeaders("Referer", "https://bhulekh.mahabhumi.gov.in/")
                    .addHeaders("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                    .addHeaders("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/132.0.0.0 Safari/537.36")
                    .setOkHttpClient(Main2Activity.createHttpClient(30).build())
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {

                            try {
                                edtCaptcha.getText().clear();
                                edtCaptcha.clearFocus();
                                // The intent carries no extras; at this point the result is held
                                // in the public static resultHtml, set by showSatbaraResult just
                                // before this request was sent.
                                Intent intent = new Intent(context, ShowWebDataActivity.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                showCaptcha("<html><head></head><body><center></center></body></html>");
                                // Retry mode, set by retryAsSurveySearch: number search is reset
                                // so the next search starts from an empty field and no survey
                                // list. Checking radio1 also runs its listener, which clears
                                // edtTxt and surveyEntries once more if radio1 was not already
                                // checked.
                                if (retryMode){
                                    radio1.setChecked(true);

                                    edtTxt.getText().clear();
                                    surveyEntries.clear();
                                    surveyLabels.clear();
                                    spin_n.setText("");
                                }
                                hideProgress();
                            } catch (Exception x) {
                                showConnectionError();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // Errors whose text contains requestCancelledError get no connection
                            // toast; the progress dialog's cancel listener calls AndroidNetworking.cancelAll().
                            if (!anError.getErrorDetail().contains("requestCancelledError")){
                                showConnectionError();
                            }
                            // Unlike the toast check above, this toast and finish run on every
                            // error, so a cancelled back postback also closes the screen.
                            ToastUtil.show(getApplicationContext(),"Please try again");
                            finish();
                        }
                    });

        } catch (Exception x) {
            // Building or queuing the request threw; the screen closes with the same toast as an
            // error reply.
            x.printStackTrace();
            ToastUtil.show(getApplicationContext(),"Please try again");
            finish();
        }
    }
    /**
     * Submits the typed captcha together with every stored form choice and randomMobile. The reply
     * text is matched against fixed server messages in order: a wrong captcha fetches a new one, a
     * closed account only stops the progress, "Please try again" restarts as a number search
     * through retryAsSurveySearch, and anything else is read as the result page.
     */
    public void submitCaptchaSearch(String captchaText) {

        // Emptied before the request, so after a failed submit resultHtml holds nothing from an
        // earlier result.
        Main2Activity.resultHtml = "";

        showProgress();
        try {
            AndroidNetworking.post(bhulekhUrl)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ScriptManager1","ctl00$ContentPlaceHolder1$UpdatePanel1|ctl00$ContentPlaceHolder1$btnmainsubmit")
                    .addBodyParameter("ctl00$ContentPlaceHolder1$rbtnULPIN", "Know-no")
                    .addBodyParameter("ctl00$ContentPlaceHolder1$rbtnSelectType", searchType)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddlMainDist", districtCode)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddlTalForAll", talukaCode)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddlVillForAll", villageCode)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$rbtnSearchType", searchTypeCode)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddlSelectSearchType", searchSelectCode)
                    .addBodyParameter(searchFieldName, searchValue)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddlsurveyno", surveyNumber)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$txtmobile1", randomMobile)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddllangforAll", "mr_in")
                    .addBodyParameter("ctl00$ContentPlaceHolder1$txtcaptcha", captchaText)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$btnmainsubmit", "Submit")
                    .addBodyParameter("__EVENTTARGET", "")
                    .addBodyParameter("__EVENTARGUMENT", "")
                    .addBodyParameter("__LASTFOCUS", "")
                    .addBodyParameter("__VIEWSTATE", viewState)
                    .addBodyParameter("__VIEWSTATEGENERATOR", viewStateGenerator)
                    .addBodyParameter("__EVENTVALIDATION", eventValidation)
                    .addBodyParameter("__ASYNCPOST", "true")
                    .addHeaders("Cookie", sessionCookie)
                    .addHeaders("Origin", "https://bhulekh.mahabhumi.gov.in")
                    .addHeaders("Referer", "https://bhulekh.mahabhumi.gov.in/")
                    .addHeaders("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                    .addHeaders("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/132.0.0.0 Safari/537.36")
                    .setOkHttpClient(Main2Activity.createHttpClient(30).build())
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {

                            try {
                                // Example response:
                                // 1|#|ScriptManager1|updatePanel|UpdatePanel1|<updatePanel content>|__VIEWSTATE|<value>|__VIEWSTATEGENERATOR|<value>|__EVENTVALIDATION|<value>|...

                                // extract the form tokens
                                requestState=1;
                                // For a reply containing
                                // "|hiddenField|__VIEWSTATE|abc|8|hiddenField|...", the first
                                // split keeps "abc|8|hiddenField|..." and the second keeps "abc".
                                // A reply without the marker has no index 1, and the catch below
                                // shows the connection error and finishes.
                                viewState = response.split("\\|__VIEWSTATE\\|")[1].split("\\|")[0];
                                viewStateGenerator = response.split("\\|__VIEWSTATEGENERATOR\\|")[1].split("\\|")[0];
                                eventValidation = response.split("\\|__EVENTVALIDATION\\|")[1].split("\\|")[0];

                                // Determine result type
                                if (response.contains("कृपया योग्य सांकेतिक क्रमांक भरा")) {
                                    // Wrong captcha: the tokens above are already updated, so
                                    // refreshCaptcha posts with the current ones and the user
                                    // types the new image.
                                    ToastUtil.show(context,"कृपया योग्य सांकेतिक क्रमांक भरा");
                                    refreshCaptcha();
                                } else if (response.contains("हे खाते बंद झाले आहे. ...................!")) {
                                    ToastUtil.show(context,"हे खाते बंद झाले आहे...");
                                    // Closed-account message: only the progress dialog is hidden
                                    // and the form stays as it is.
                                    hideProgress();
                                } else if (response.contains("Please try again.. ...................!")) {
                                    // "Please try again" message: retryAsSurveySearch restarts
                                    // with a number search on the bracketed part of the chosen
                                    // survey value, which ends in a new captcha for that number.
                                    retryAsSurveySearch();
                                } else {
                                    // Satbara and SelectPC read the first element with class
                                    // showPC, 8A reads show8a; get(0) throws when the class is
                                    // missing, and the catch then shows the error and finishes.
                                    if (searchType.equalsIgnoreCase("SelectSatbara")){
                                        Element doc = Jsoup.parse(response);
                                        String html = String.valueOf(doc.getElementsByClass("showPC").get(0));
                                        // A div shorter than 250 characters is treated as a failed
                                        // load: the toast shows and the screen closes.
                                        if (html.length() < 250) {
                                            ToastUtil.show(Main2Activity.this.context, "सर्वर कनेक्टिविटी की समस्या लगती है। कृपया पुनः प्रयास करें !!!");
                                            finish();
                                        } else {
                                            if (html.equalsIgnoreCase(resultHtml)) {
                                                ToastUtil.show(Main2Activity.this.context, "सर्वर कनेक्टिविटी की समस्या लगती है। कृपया पुनः प्रयास करें !!!");
                                                finish();
                                            } else {
                                                Main2Activity.resultHtml = html;
                                                // Each "style=\"width:80" prefix becomes
                                                // "style=\"width:100", so style="width:80%" turns
                                                // into style="width:100%"; replaceAll reads the
                                                // pattern as a regex, but it holds no special
                                                // characters.
                                                showSatbaraResult("<html><head></head><body>" + Main2Activity.resultHtml.replaceAll("style=\"width:80", "style=\"width:100") + "</body></html>");
                                            }
                                        }
                                    } else if (searchType.equalsIgnoreCase("Select8A")){
                                        Element doc = Jsoup.parse(response);
                                        // 8A report: same length and comparison rules as the 7/12
                                        // branch, only the result div class differs.
                                        String html = String.valueOf(doc.getElementsByClass("show8a").get(0));
                                        if (html.length() < 250) {
                                            ToastUtil.show(Main2Activity.this.context, "सर्वर कनेक्टिविटी की समस्या लगती है। कृपया पुनः प्रयास करें !!!");
                                            finish();
                                        } else {
                                            if (html.equalsIgnoreCase(resultHtml)) {
                                                ToastUtil.show(Main2Activity.this.context, "सर्वर कनेक्टिविटी की समस्या लगती है। कृपया पुनः प्रयास करें !!!");
                                                finish();
                                            } else {
                                                Main2Activity.resultHtml = html;
                                                showSatbaraResult("<html><head></head><body>" + Main2Activity.resultHtml.replaceAll("style=\"width:80", "style=\"width:100") + "</body></html>");
                                            }
                                        }
                                    } else {
                                        // The remaining type set by the radios is SelectPC from
                                        // radioM, which uses the same showPC div as 7/12.
                                        Element doc = Jsoup.parse(response);
                                        String html = String.valueOf(doc.getElementsByClass("showPC").get(0));
                                        if (html.length() < 250) {
                                            ToastUtil.show(Main2Activity.this.context, "सर्वर कनेक्टिविटी की समस्या लगती है। कृपया पुनः प्रयास करें !!!");
                                            finish();
                                        } else {
                                            if (html.equalsIgnoreCase(resultHtml)) {
                                                ToastUtil.show(Main2Activity.this.context, "सर्वर कनेक्टिविटी की समस्या लगती है। कृपया पुनः प्रयास करें !!!");
                                                finish();
                                            } else {
                                                Main2Activity.resultHtml = html;
                                                showSatbaraResult("<html><head></head><body>" + Main2Activity.resultHtml.replaceAll("style=\"width:80", "style=\"width:100") + "</body></html>");
                                            }
                                        }
                                    }
                                }
                            } catch (Exception x) {
                                // Missing tokens, a missing result div or any other parse failure
                                // shows the error and closes the screen.
                                showConnectionError();
                                finish();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // An error here keeps the screen open so the user can retry; a cancel
                            // is silent.
                            if (!anError.getErrorDetail().contains("requestCancelledError")){
                                showConnectionError();
                            }
                        }
                    });

        } catch (Exception x) {
            showConnectionError();
        }
    }
    /**
     * Replays a report-type radio change, using the postbackTarget and eventTarget the radio
     * listener set, and rebuilds districts and districtLabels from the reply. Fewer than two
     * districts counts as failure and closes the screen, while loadInitialPage fails only on zero.
     */
    public void loadDistricts() {
        showProgress();
        try {
            AndroidNetworking.post(bhulekhUrl)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ScriptManager1",postbackTarget)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$rbtnULPIN", "Know-no")
                    .addBodyParameter("ctl00$ContentPlaceHolder1$rbtnSelectType", searchType)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$rbtnSearchType", "17")
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddllangforAll", "mr_in")
                    .addBodyParameter("__EVENTTARGET", eventTarget)
                    .addBodyParameter("__EVENTARGUMENT", "")
                    .addBodyParameter("__LASTFOCUS", "")
                    .addBodyParameter("__VIEWSTATE", viewState)
                    .addBodyParameter("__VIEWSTATEGENERATOR", viewStateGenerator)
                    .addBodyParameter("__EVENTVALIDATION", eventValidation)
                    .addBodyParameter("__ASYNCPOST", "true")
                    .addHeaders("Cookie", sessionCookie)
                    .addHeaders("Origin", "https://bhulekh.mahabhumi.gov.in")
                    .addHeaders("Referer", "https://bhulekh.mahabhumi.gov.in/")
                    .addHeaders("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                    .addHeaders("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/132.0.0.0 Safari/537.36")
                    .setOkHttpClient(Main2Activity.createHttpClient(30).build())
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {

                            try {
                                Element doc = Jsoup.parse(response);



                                viewState = response.split("\\|__VIEWSTATE\\|")[1].split("\\|")[0]; // extract viewState
                                viewStateGenerator = response.split("\\|__VIEWSTATEGENERATOR\\|")[1].split("\\|")[0];
                                eventValidation = response.split("\\|__EVENTVALIDATION\\|")[1].split("\\|")[0];



                                // Options after the first are parsed from their outer HTML: for
                                // <option value="24">Pune</option>, splitting on value=" and the
                                // next quote gives 24, and splitting on "> and the next < gives
                                // Pune. The pair gets the value first.
                                Elements options = doc.getElementById("ContentPlaceHolder1_ddlMainDist").getElementsByTag("option");
                                districts.clear();
                                for (int i = 1; i < options.size(); i++) {//list of districts
                                    String district = ((Element) options.get(i)).toString();
                                    String code = district.split("value=\"")[1].split("\"")[0];

                                    String htmls = ((Element) options.get(i)).toString();
                                    String dataCode = htmls.split("\">")[1].split("<")[0];
                                    districts.add(new NameCodePair(code,dataCode));

                                }
                                if (districts.size() <= 1) {
                                    ToastUtil.show(getApplicationContext(),"Please try again");
                                    finish();
                                } else {
                                    // Labels are rebuilt 200 ms later on the UI thread, in
                                    // districts order, and the progress is hidden only then.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    spin_d.setText(" - - जिल्हा  निवडा - - ");
                                                    districtLabels.clear();
                                                    for (int k = 0; k < districts.size(); k++) {
                                                        districtLabels.add((k + 1) + ") " + ((NameCodePair)districts.get(k)).getCode());
                                                    }
                                                    hideProgress();
                                                }
                                            });
                                        }
                                    }, 200);
                                }

                            } catch (Exception x) {
                                // A missing ddlMainDist element, missing tokens or an option that
                                // does not split as expected all end here.
                                showConnectionError();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            if (!anError.getErrorDetail().contains("requestCancelledError")){
                                showConnectionError();
                            }
                        }
                    });

        } catch (Exception x) {
            showConnectionError();
        }
    }//fetch list of districts under search enabled

    /**
     * Restarts a failed submit as a number search. The chosen survey value must hold a number in
     * brackets: for a value such as "x (45/2)", searchValue becomes "45/2" and the text searched
     * is "45", the part before the slash. A value without brackets makes split throw, and the
     * caller's catch shows the error and finishes.
     */
    public void retryAsSurveySearch(){
        ToastUtil.show(context,"कृपया पुनः प्रयास करें !!!");
        showCaptcha("<html><head></head><body><center></center></body></html>");
        edtCaptcha.getText().clear();
        // take the number written in brackets in the selected survey entry
        searchValue = surveyNumber.split("\\(")[1].split("\\)")[0].trim();
        String survey = searchValue;
        if (searchValue.contains("/")){//search only by the part before '/'
            survey = searchValue.split("/")[0];
        }
        // retryMode makes submitSearch's reply skip the survey list and fetch a captcha for
        // searchValue, and makes requestBack's reply reset number search; the search button clears
        // it.
        retryMode=true;
        // Switches the server form back to number search through the rbtnSearchType$0 radio,
        // before searchWithLevel posts it and then submits the number.
        postbackTarget = "ctl00$ContentPlaceHolder1$UpdatePanel1|ctl00$ContentPlaceHolder1$rbtnSearchType$0";
        searchTypeCode = "17";
        searchSelectCode = "3";
        eventTarget="ctl00$ContentPlaceHolder1$rbtnSearchType$0";
        searchWithLevel(1, survey);
    }
    /**
     * The activity finishes from the listener's dismiss or show-failure callback, or at once when
     * getAd() returns null.
     */
    public void showAdThenExit() {//show ad and finish
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The local ad object shadows the field, so the callbacks below reach the
                // AdManager through Main2Activity.this.
                FullScreenAd interstitialAd = Main2Activity.this.interstitialAd.getInterstitialAd();

                if (interstitialAd!=null) {
                    interstitialAd.setCallback(new AdCallback() {
                        @Override
                        public void onAdDismissed() {
                            Main2Activity.this.exitScreen();
                        }

                        @Override
                        public void onAdFailedToShow(AdShowError adError) {
                            Main2Activity.this.exitScreen();
                        }

                        @Override
                        public void onAdShown() {
                            Main2Activity.this.interstitialAd.onAdShown();
                        }
                    });
                    interstitialAd.show(Main2Activity.this);
                } else {
                    Main2Activity.this.exitScreen();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismissing a still-showing dialog before the activity is destroyed keeps its window from
        // leaking.
        if (progressDialog != null) progressDialog.dismiss();
        super.onDestroy();
    }

    public void exitScreen() {
        finish();
    }//finish the screen and close
    /**
     * Builds a ten-digit string from eight parts: 7 or 8, then 10 to 18, 0 to 9, 11 to 15, 0 to 9,
     * 0 to 2, 0 to 4 and 0 to 9. The two two-digit parts keep the length fixed; for parts 7, 12,
     * 3, 14, 5, 1, 2 and 9 the result is 7123145129.
     */
    public String generateRandomMobile() {
        Random random = new Random();
        return "" +randomInRange(9,7)+(10 + random.nextInt(9))+random.nextInt(10)+(11+random.nextInt(5))+random.nextInt(10)+random.nextInt(3)+random.nextInt(5)+random.nextInt(10);
    }
    /**
     * Takes an index into districts and clears every list and field below the district before
     * posting the ddlMainDist change. The reply's ddlTalForAll options become talukas, and its
     * tokens are needed by the taluka request, so a taluka pick must wait for this reply.
     */
    public void onDistrictSelected(int index) {
        showProgress();
        talukas.clear();
        villages.clear();

        talukaLabels.clear();
        villageLabels.clear();
        spin_t.setText("");
        spin_v.setText("");
        edtTxt.setText("");
        surveyLabels.clear();
        spin_n.setText("");

        // Read the same way as in districtLabels: getCode for the name kept in districtName,
        // getName for the code posted as ddlMainDist.
        districtName = ((NameCodePair)districts.get(index)).getCode();

        districtCode = ((NameCodePair) districts.get(index)).getName();

        showProgress();
        // searchSelectCode is not posted by this request; it is set for later steps, 2 for Satbara
        // and 7 for 8A, and left as it was for SelectPC.
        if (searchType.equalsIgnoreCase("SelectSatbara")) {
            searchSelectCode = "2";
        } else if (searchType.equalsIgnoreCase("Select8A")) {
            searchSelectCode = "7";
        }
        try {
            AndroidNetworking.post(bhulekhUrl)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ScriptManager1","ctl00$ContentPlaceHolder1$UpdatePanel1|ctl00$ContentPlaceHolder1$ddlMainDist")
                    .addBodyParameter("__EVENTTARGET", "ctl00$ContentPlaceHolder1$ddlMainDist")
                    .addBodyParameter("__EVENTARGUMENT", "")
                    .addBodyParameter("__LASTFOCUS", "")
                    .addBodyParameter("__VIEWSTATE", viewState)
                    .addBodyParameter("__VIEWSTATEGENERATOR", viewStateGenerator)
                    .addBodyParameter("__EVENTVALIDATION", eventValidation)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$rbtnULPIN", "Know-no")
                    .addBodyParameter("ctl00$ContentPlaceHolder1$rbtnSelectType", searchType)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddlMainDist", districtCode)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$rbtnSearchType", "17")
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddllangforAll", "mr_in")
                    .addBodyParameter("__ASYNCPOST", "true")
                    .addHeaders("Cookie", sessionCookie)
                    .addHeaders("Origin", "https://bhulekh.mahabhumi.gov.in")
                    .addHeaders("Referer", "https://bhulekh.mahabhumi.gov.in/")
                    .addHeaders("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                    .addHeaders("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/132.0.0.0 Safari/537.36")
                    .setOkHttpClient(Main2Activity.createHttpClient(30).build())
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {

                            try {
                                Element doc = Jsoup.parse(response);
                                viewState = response.split("\\|__VIEWSTATE\\|")[1].split("\\|")[0];
                                viewStateGenerator = response.split("\\|__VIEWSTATEGENERATOR\\|")[1].split("\\|")[0];
                                eventValidation = response.split("\\|__EVENTVALIDATION\\|")[1].split("\\|")[0];
                    
                                // Taluka pairs are built text first, the opposite order to
                                // districts, so talukaName reads getName and talukaCode reads
                                // getCode.
                                Elements options = doc.getElementById("ContentPlaceHolder1_ddlTalForAll").getElementsByTag("option");
                                talukas.clear();
                                for (int i = 1; i < options.size(); i++) {
                                    String item = ((Element) options.get(i)).toString();
                                    String code = item.split("value=\"")[1].split("\"")[0];

                                    String str = ((Element) options.get(i)).toString();
                                    String labelCode = str.split("\">")[1].split("<")[0];
                                    talukas.add(new NameCodePair(labelCode,code));
                                }
                                // One taluka or none counts as failure and closes the screen.
                                if (talukas.size() <= 1) {
                                    ToastUtil.show(getApplicationContext(),"Please try again");
                                    finish();
                                } else {
                                    // Labels are rebuilt 250 ms later on the UI thread, numbered
                                    // from 1 like the district labels.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    spin_t.setText(" - - तालुका निवडा - - ");
                                                    talukaLabels.clear();
                                                    for (int k = 0; k < talukas.size(); k++) {
                                                        talukaLabels.add((k + 1) + ") " + ((NameCodePair)talukas.get(k)).getName());
                                                    }
                                                    hideProgress();
                                                }
                                            });
                                        }
                                    }, 250);
                                }
                    
                            } catch (Exception x) {
                                showConnectionError();
                            }
                        }
                    
                        @Override
                        public void onError(ANError anError) {
                            if (!anError.getErrorDetail().contains("requestCancelledError")){
                                showConnectionError();
                            }
                        }
                    });//fetch talukas under district selected
            
        } catch (Exception x) {
            showConnectionError();
        }
    }//when district changed


    /**
     * Same pattern one level down: clears village and survey state, posts the ddlTalForAll change
     * with the district and taluka, and fills villages from ddlVillForAll. showVillageChoices adds
     * its own 250 ms delay, so labels appear about 500 ms after the reply.
     */
    public void onTalukaSelected(int index) {
        showProgress();
        villages.clear();
        villageLabels.clear();
        spin_v.setText("");
        edtTxt.setText("");
        surveyLabels.clear();
        spin_n.setText("");
        talukaName = ((NameCodePair) talukas.get(index)).getName();
        talukaCode = ((NameCodePair) talukas.get(index)).getCode();
        showProgress();
        if (searchType.equalsIgnoreCase("SelectSatbara")) {
            searchSelectCode = "2";
        } else if (searchType.equalsIgnoreCase("Select8A")) {
            searchSelectCode = "7";
        }
        try {
            AndroidNetworking.post(bhulekhUrl)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ScriptManager1","ctl00$ContentPlaceHolder1$UpdatePanel1|ctl00$ContentPlaceHolder1$ddlTalForAll")
                    .addBodyParameter("ctl00$ContentPlaceHolder1$rbtnULPIN", "Know-no")
                    .addBodyParameter("ctl00$ContentPlaceHolder1$rbtnSelectType", searchType)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddlMainDist", districtCode)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddlTalForAll", talukaCode)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$rbtnSearchType", "17")
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddllangforAll", "mr_in")
                    .addBodyParameter("__EVENTTARGET", "ctl00$ContentPlaceHolder1$ddlTalForAll")
                    .addBodyParameter("__EVENTARGUMENT", "")
                    .addBodyParameter("__LASTFOCUS", "")
                    .addBodyParameter("__VIEWSTATE", viewState)
                    .addBodyParameter("__VIEWSTATEGENERATOR", viewStateGenerator)
                    .addBodyParameter("__EVENTVALIDATION", eventValidation)
                    .addBodyParameter("__ASYNCPOST", "true")
                    .addHeaders("Cookie", sessionCookie)
                    .addHeaders("Origin", "https://bhulekh.mahabhumi.gov.in")
                    .addHeaders("Referer", "https://bhulekh.mahabhumi.gov.in/")
                    .addHeaders("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                    .addHeaders("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/132.0.0.0 Safari/537.36")
                    .setOkHttpClient(Main2Activity.createHttpClient(30).build())
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {

                            try {
                                Element doc = Jsoup.parse(response);
                                viewState = response.split("\\|__VIEWSTATE\\|")[1].split("\\|")[0];
                                viewStateGenerator = response.split("\\|__VIEWSTATEGENERATOR\\|")[1].split("\\|")[0];
                                eventValidation = response.split("\\|__EVENTVALIDATION\\|")[1].split("\\|")[0];
                    
                                Elements options = doc.getElementById("ContentPlaceHolder1_ddlVillForAll").getElementsByTag("option");
                                villages.clear();
                                for (int i = 1; i < options.size(); i++) {
                                    String item = ((Element) options.get(i)).toString();
                                    String code = item.split("value=\"")[1].split("\"")[0];

                                    String str = ((Element) options.get(i)).toString();
                                    String labelCode = str.split("\">")[1].split("<")[0];
                                    villages.add(new NameCodePair(labelCode,code));
                                }
                                // One village or none counts as failure and closes the screen.
                                if (villages.size() <= 1) {
                                    ToastUtil.show(getApplicationContext(),"Please try again");
                                    finish();
                                } else {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    showVillageChoices();
                                                }
                                            });
                                        }
                                    }, 250);
                                }
                    
                            } catch (Exception x) {
                                showConnectionError();
                            }
                        }
                    
                        @Override
                        public void onError(ANError anError) {
                            if (!anError.getErrorDetail().contains("requestCancelledError")){
                                showConnectionError();
                            }
                        }
                    });
            
        } catch (Exception x) {
            showConnectionError();
        }
    }//fetch villages under taluka selected

    /**
     * Opens the session with a plain GET. Unlike the postbacks, the reply is a full HTML page, so
     * the tokens come from hidden input elements rather than pipe-delimited text, and the cookies
     * come from Set-Cookie headers.
     */
    public void loadInitialPage() {
        showProgress();
        AndroidNetworking.get(bhulekhUrl)
                .addHeaders("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/132.0.0.0 Safari/537.36")
                .setOkHttpClient(Main2Activity.createHttpClient(30).build())
                .setPriority(Priority.HIGH)
                .build()
                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
                    @Override
                    public void onError(ANError anError) {
                        // A cancel records "failed" without a toast; any other error records
                        // "failed1" and shows the connection error.
                        if (anError.getErrorDetail().contains("requestCancelledError")){
                            sessionStatus="failed";
                        }else{
                            sessionStatus = "failed1";
                            showConnectionError();
                        }
                    }

                    @Override
                    public void onResponse(Response response, String version) {
                        // A null body string is handled as a connection error in the else branch
                        // below.
                        if (version != null) {

                            try {
                                requestState = 1;
                                Log.d("sdk resp1", "done");
                                List<String> cookiesList = response.headers().values("Set-Cookie");
                                // Only a reply with exactly two Set-Cookie headers replaces the
                                // cookie. Each header is cut at its first semicolon, so "A=1;
                                // path=/" and "B=2; HttpOnly" give "A=1; B=2".
                                if (cookiesList.size()==2){
                                    // Parse and add cookies from headers
                                    String jqCookie = cookiesList.get(0).split(";")[0];
                                    String autWebCookie = cookiesList.get(1).split(";")[0];
                                    String stCookie = jqCookie+"; "+autWebCookie;
                                    sessionCookie = stCookie;
                                }

                                Element doc = Jsoup.parse(version);
                                Node viewStateField = doc.getElementById("__VIEWSTATE");
                                // A missing input makes String.valueOf receive a null String and
                                // store the four-letter text "null", not a null reference.
                                viewState = String.valueOf(viewStateField == null ? null : viewStateField.attr("value"));
                                Node generatorField = doc.getElementById("__VIEWSTATEGENERATOR");
                                viewStateGenerator = String.valueOf(generatorField == null ? null : generatorField.attr("value"));
                                Node validationField = doc.getElementById("__EVENTVALIDATION");
                                eventValidation = String.valueOf(validationField == null ? null : validationField.attr("value"));
                                sessionStatus="true";
                                Elements options = doc.getElementById("ContentPlaceHolder1_ddlMainDist").getElementsByTag("option");
                                districts.clear();
                                for (int i = 1; i < options.size(); i++) {//list of districts
                                    String district = ((Element)options.get(i)).toString();
                                    String code = district.split("value=\"")[1].split("\"")[0];

                                    String htmls = ((Element)options.get(i)).toString();
                                    String dataCode = htmls.split("\">")[1].split("<")[0];
                                    districts.add(new NameCodePair(code,dataCode));

                                }
                                // Only an empty list is an error here and the screen stays open;
                                // loadDistricts closes the screen on one district or none.
                                if (districts.size() == 0) {
                                    showConnectionError();
                                } else {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    spin_d.setText(" - - जिल्हा  निवडा - - ");
                                                    districtLabels.clear();
                                                    for (int k = 0; k < districts.size(); k++) {
                                                        districtLabels.add((k + 1) + ") " + ((NameCodePair)districts.get(k)).getCode());
                                                    }
                                                    hideProgress();
                                                }
                                            });
                                        }
                                    }, 200);
                                }

                            } catch (Exception x) {
                                try {
                                    showConnectionError();
                                } catch (Exception x1) {
                                    showConnectionError();
                                }
                            }
                        } else {
                            try {
                                showConnectionError();
                            } catch (Exception x) {
                                showConnectionError();
                            }
                        }
                    }
                });
    }//fetch session for the app


    /**
     * Posts btnsearchfind with the typed text under searchFieldName and lists the matching survey
     * entries. The level sets rbtnSearchType, 17 for level 1 and 18 for levels 2 to 4, and the
     * select code by report type; any other level keeps the codes already stored. The district,
     * taluka and village parameters shadow the static fields, and every caller passes those
     * fields.
     */
    public void submitSearch(String searchText, String districtCode, String talukaCode, String villageCode, int level) {
        if (searchType.equalsIgnoreCase("SelectSatbara")) {
            if (level == 1) {
                searchTypeCode = "17";
                searchSelectCode = "2";
            } else if (level == 2) {
                searchTypeCode = "18";
                searchSelectCode = "3";
            } else if (level == 3) {
                searchTypeCode = "18";
                searchSelectCode = "4";
            } else if (level == 4) {
                searchTypeCode = "18";
                searchSelectCode = "5";
            }
        } else if (searchType.equalsIgnoreCase("Select8A")) {
            if (level == 1) {
                searchTypeCode = "17";
                searchSelectCode = "7";
            } else if (level == 2) {
                searchTypeCode = "18";
                searchSelectCode = "3";
            } else if (level == 3) {
                searchTypeCode = "18";
                searchSelectCode = "4";
            } else if (level == 4) {
                searchTypeCode = "18";
                searchSelectCode = "5";
            }
        } else {
            if (level == 1) {
                searchTypeCode = "17";
                searchSelectCode = "1";
            } else if (level == 2) {
                searchTypeCode = "18";
                searchSelectCode = "3";
            } else if (level == 3) {
                searchTypeCode = "18";
                searchSelectCode = "4";
            } else if (level == 4) {
                searchTypeCode = "18";
                searchSelectCode = "5";
            }
        }
        showProgress();
        try {
            AndroidNetworking.post(bhulekhUrl)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ScriptManager1","ctl00$ContentPlaceHolder1$UpdatePanel1|ctl00$ContentPlaceHolder1$btnsearchfind")
                    .addBodyParameter("ctl00$ContentPlaceHolder1$rbtnULPIN", "Know-no")
                    .addBodyParameter("ctl00$ContentPlaceHolder1$rbtnSelectType", searchType)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddlMainDist", districtCode)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddlTalForAll", talukaCode)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddlVillForAll", villageCode)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$rbtnSearchType", searchTypeCode)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddlSelectSearchType", searchSelectCode)
                    .addBodyParameter(searchFieldName, searchText)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddllangforAll", "mr_in")
                    .addBodyParameter("__VIEWSTATE", viewState)
                    .addBodyParameter("__VIEWSTATEGENERATOR", viewStateGenerator)
                    .addBodyParameter("__EVENTVALIDATION", eventValidation)
                    .addBodyParameter("__ASYNCPOST", "true")
                    .addBodyParameter("ctl00$ContentPlaceHolder1$btnsearchfind", "शोधा(Search)")
                    .addHeaders("Cookie", sessionCookie)
                    .addHeaders("Origin", "https://bhulekh.mahabhumi.gov.in")
                    .addHeaders("Referer", "https://bhulekh.mahabhumi.gov.in/")
                    .addHeaders("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                    .addHeaders("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/132.0.0.0 Safari/537.36")
                    .setOkHttpClient(Main2Activity.createHttpClient(30).build())
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {

                            try {
                                requestState=1;
                                // Example response:
                                // 1|#|ScriptManager1|updatePanel|UpdatePanel1|<updatePanel content>|__VIEWSTATE|<value>|__VIEWSTATEGENERATOR|<value>|__EVENTVALIDATION|<value>|...
                                viewState = response.split("\\|__VIEWSTATE\\|")[1].split("\\|")[0]; // extract viewState
                                viewStateGenerator = response.split("\\|__VIEWSTATEGENERATOR\\|")[1].split("\\|")[0];
                                eventValidation = response.split("\\|__EVENTVALIDATION\\|")[1].split("\\|")[0];

                                // Retry mode: the survey list is skipped, and searchValue, the
                                // bracketed number from retryAsSurveySearch, becomes the survey
                                // value posted by fetchCaptcha.
                                if (retryMode) {//retry search
                                    try {
                                        surveyNumber = searchValue;
                                        selectedSurveyName = searchValue;
                                        randomMobile = generateRandomMobile();
                                        fetchCaptcha();
                                        // The "app_open" preference is set to "yes" the first time
                                        // a captcha is requested; the picker and single-entry
                                        // paths do the same.
                                        String state = prefs.getValue("app_open");
                                        if (!state.equalsIgnoreCase("yes")){
                                            prefs.setValue("app_open", "yes");
                                        }
                                        hideKeyboard();
                                    } catch (Exception x){
                                        showConnectionError();
                                    }
                                } else {
                                    // Survey options after the first become RecordItems with the
                                    // text as name and the value as code; for <option
                                    // value="v1">12 Name</option> the code is v1 and the name "12
                                    // Name".
                                    surveyEntries.clear();
                                    Element doc = Jsoup.parse(response);
                                    Elements options = doc.getElementById("ContentPlaceHolder1_ddlsurveyno").getElementsByTag("option");
                                    for (int i = 1; i < options.size(); i++) {
                                        RecordItem recordItem = new RecordItem();
                                        String str = ((Element) options.get(i)).toString();
                                        String hasValue = str.split("value=\"")[1].split("\"")[0];

                                        String name = ((Element) options.get(i)).toString();
                                        String labelName = name.split("\">")[1].split("<")[0];
                                        recordItem.setName(labelName);
                                        recordItem.setCode(hasValue);
                                        surveyEntries.add(recordItem);
                                    }
                                    // No match: the toast asks to check the number for level 1 and
                                    // the name for name levels, and the form stays open for a new
                                    // search.
                                    if (surveyEntries.size() == 0) {
                                        if (level == 1) {
                                            ToastUtil.show(getApplicationContext(),"नंबर तपासुन पहा");
                                        } else {
                                            ToastUtil.show(getApplicationContext(),"नाव तपासुन पहा");
                                        }
                                        hideProgress();
                                    } else {
                                        showSurveyChoices();
                                    }
                                }
                            } catch (Exception x) {
                                showConnectionError();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            if (!anError.getErrorDetail().contains("requestCancelledError")){
                                showConnectionError();
                            }
                        }
                    });

        } catch (Exception x) {
            x.printStackTrace();
            showConnectionError();
        }
    }

    /**
     * Posts to the UI thread so reply handlers can call it from any thread; it does nothing while
     * the activity is finishing or when the dialog is not showing, so extra calls are harmless.
     */
    public void hideProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    if (Main2Activity.this.progressDialog != null && Main2Activity.this.progressDialog.isShowing()) {
                        Main2Activity.this.progressDialog.dismiss();//hide loading progress dialog
                    }
                }
            }
        });
    }

    /**
     * Shows captcha markup centred in webView2 and moves focus to edtCaptcha. Clearing calls pass
     * a whole empty page, which ends up inside this page's centre tag. The keyboard toggle is
     * posted to run after the current UI work, and its flag 2 is InputMethodManager.SHOW_FORCED.
     */
    public final void showCaptcha(String fetchedImage) {
        String imageData = "<html><head></head><body><center>" + fetchedImage + "</center></body></html>";
        webView2.loadData((imageData), "text/html; charset=UTF-8", "UTF-8");
        webView2.getSettings().setSupportZoom(true);
        webView2.getSettings().setBuiltInZoomControls(true);
        webView2.getSettings().setDisplayZoomControls(false);
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                ((InputMethodManager) Main2Activity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInputFromWindow(Main2Activity.this.edtCaptcha.getApplicationWindowToken(), 2, 0);
                Main2Activity.this.edtCaptcha.requestFocus();
            }
        });
        hideProgress();
    }//show the captcha in formatted webview

    /**
     * Stores the wrapped result page and sends the back postback, whose reply opens
     * ShowWebDataActivity.
     */
    public void showSatbaraResult(String html) {
        hideProgress();
        resultHtml = html;

        requestBack();
        hideProgress();
    }

    /**
     * Numbers surveyEntries into surveyLabels. With exactly one entry it is selected at once and
     * the captcha is fetched without opening the picker; otherwise the picker opens. submitSearch
     * calls this only with at least one entry.
     */
    public void showSurveyChoices() {
        if (searchMode.equalsIgnoreCase("khata")) {
            spin_n.setText(" - - नंबर निवडा - - ");
        } else {
            spin_n.setText(" - - नाव निवडा - - ");
        }

        surveyLabels.clear();
        for (int k = 0; k < surveyEntries.size(); k++) {
            surveyLabels.add((k + 1) + ") " + ((RecordItem)surveyEntries.get(k)).getName());
        }
        hideProgress();
        // Single entry: the same steps as a picker tap, with index 0.
        if (surveyLabels.size() == 1) {
            spin_n.setText((CharSequence) surveyLabels.get(0));
            selectedIndex = 0;
            edtTxt.clearFocus();
            selectedSurveyName = ((RecordItem)surveyEntries.get(0)).getName();
            surveyNumber = ((RecordItem)surveyEntries.get(0)).getCode();
            // A new mobile string is drawn for each chosen entry.
            randomMobile = generateRandomMobile();
            showProgress();
            try {
                fetchCaptcha();
                String state = prefs.getValue("app_open");
                if (!state.equalsIgnoreCase("yes")) {
                    prefs.setValue("app_open", "yes");
                }

                hideKeyboard();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showPickerDialog();
        }
    }

    /**
     * Replays the ddlsurveyno change for surveyNumber with empty mobile and captcha fields, and
     * reads the captcha element from the reply. A captcha whose markup matches the last one shown
     * is not displayed; refreshCaptcha asks for another instead.
     */
    public void fetchCaptcha() {
        showProgress();
        try {
            AndroidNetworking.post(bhulekhUrl)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ScriptManager1","ctl00$ContentPlaceHolder1$UpdatePanel1|ctl00$ContentPlaceHolder1$ddlsurveyno")
                    .addBodyParameter("ctl00$ContentPlaceHolder1$rbtnULPIN", "Know-no")
                    .addBodyParameter("ctl00$ContentPlaceHolder1$rbtnSelectType", searchType)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddlMainDist", districtCode)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddlTalForAll", talukaCode)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddlVillForAll", villageCode)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$rbtnSearchType", searchTypeCode)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddlSelectSearchType", searchSelectCode)
                    .addBodyParameter(searchFieldName, searchValue)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddlsurveyno", surveyNumber)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$txtmobile1", "")
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddllangforAll", "mr_in")
                    .addBodyParameter("ctl00$ContentPlaceHolder1$txtcaptcha", "")
                    .addBodyParameter("__EVENTTARGET", "ctl00$ContentPlaceHolder1$ddlsurveyno")
                    .addBodyParameter("__EVENTARGUMENT", "")
                    .addBodyParameter("__LASTFOCUS", "")
                    .addBodyParameter("__VIEWSTATE", viewState)
                    .addBodyParameter("__VIEWSTATEGENERATOR", viewStateGenerator)
                    .addBodyParameter("__EVENTVALIDATION", eventValidation)
                    .addBodyParameter("__ASYNCPOST", "true")
                    .addHeaders("Cookie", sessionCookie)
                    .addHeaders("Origin", "https://bhulekh.mahabhumi.gov.in")
                    .addHeaders("Referer", "https://bhulekh.mahabhumi.gov.in/")
                    .addHeaders("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                    .addHeaders("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/132.0.0.0 Safari/537.36")
                    .setOkHttpClient(Main2Activity.createHttpClient(30).build())
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {

                            try {
                                // Example response:
                                // 1|#|ScriptManager1|updatePanel|UpdatePanel1|<updatePanel content>|__VIEWSTATE|<value>|__VIEWSTATEGENERATOR|<value>|__EVENTVALIDATION|<value>|...

                                requestState=1;
                                viewState = response.split("\\|__VIEWSTATE\\|")[1].split("\\|")[0]; // extract viewState
                                viewStateGenerator = response.split("\\|__VIEWSTATEGENERATOR\\|")[1].split("\\|")[0];
                                eventValidation = response.split("\\|__EVENTVALIDATION\\|")[1].split("\\|")[0];

                                Element doc = Jsoup.parse(response);
                                // captchaImage is static and starts empty, so the first captcha of
                                // the process is always shown; later ones are compared as whole
                                // element markup.
                                if (captchaImage.equalsIgnoreCase("")) {
                                    captchaImage = doc.getElementById("ContentPlaceHolder1_captchaImage").toString();
                                    showCaptcha(captchaImage);
                                } else {
                                    if (captchaImage.equalsIgnoreCase(doc.getElementById("ContentPlaceHolder1_captchaImage").toString())) {
                                        refreshCaptcha();//cptcha already used
                                    } else {
                                        captchaImage = doc.getElementById("ContentPlaceHolder1_captchaImage").toString();
                                        showCaptcha(captchaImage);
                                    }
                                }
                            } catch (Exception x) {
                                showConnectionError();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            if (!anError.getErrorDetail().contains("requestCancelledError")){
                                showConnectionError();
                            }
                        }
                    });

        } catch (Exception x) {
            showConnectionError();
        }
    }

    /**
     * The showProgress here repeats the one in loadInitialPage; the isShowing check makes the
     * second call do nothing.
     */
    public void initSession(){//used to init the app
        showProgress();
        loadInitialPage();
    }
    /**
     * Asks for a new captcha: clears the view and the typed text, then posts with btnreferesh as
     * the ScriptManager1 target and ddllangforAll as __EVENTTARGET. The reply's captcha is stored
     * and shown without the repeat check that fetchCaptcha makes.
     */
    public void refreshCaptcha() {
        showCaptcha("<html><head></head><body><center></center></body></html>");
        edtCaptcha.getText().clear();
        showProgress();
        try {
            AndroidNetworking.post(bhulekhUrl)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ScriptManager1","ctl00$ContentPlaceHolder1$UpdatePanel1|ctl00$ContentPlaceHolder1$btnreferesh")
                    .addBodyParameter("ctl00$ContentPlaceHolder1$rbtnULPIN", "Know-no")
                    .addBodyParameter("ctl00$ContentPlaceHolder1$rbtnSelectType", searchType)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddlMainDist", districtCode)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddlTalForAll", talukaCode)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddlVillForAll", villageCode)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$rbtnSearchType", searchTypeCode)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddlSelectSearchType", searchSelectCode)
                    .addBodyParameter(searchFieldName, searchValue)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddlsurveyno", surveyNumber)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$txtmobile1", randomMobile)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddllangforAll", "mr_in")
                    .addBodyParameter("__EVENTTARGET", "ctl00$ContentPlaceHolder1$ddllangforAll")
                    .addBodyParameter("__EVENTARGUMENT", "")
                    .addBodyParameter("__LASTFOCUS", "")
                    .addBodyParameter("__VIEWSTATE", viewState)
                    .addBodyParameter("__VIEWSTATEGENERATOR", viewStateGenerator)
                    .addBodyParameter("__EVENTVALIDATION", eventValidation)
                    .addBodyParameter("__ASYNCPOST", "true")
                    .addHeaders("Cookie", sessionCookie)
                    .addHeaders("Origin", "https://bhulekh.mahabhumi.gov.in")
                    .addHeaders("Referer", "https://bhulekh.mahabhumi.gov.in/")
                    .addHeaders("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                    .addHeaders("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/132.0.0.0 Safari/537.36")
                    .setOkHttpClient(Main2Activity.createHttpClient(30).build())
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {

                            try {
                                // Example response:
                                // 1|#|ScriptManager1|updatePanel|UpdatePanel1|<updatePanel content>|__VIEWSTATE|<value>|__VIEWSTATEGENERATOR|<value>|__EVENTVALIDATION|<value>|...

                                requestState=1;
                                viewState = response.split("\\|__VIEWSTATE\\|")[1].split("\\|")[0]; // extract viewState
                                viewStateGenerator = response.split("\\|__VIEWSTATEGENERATOR\\|")[1].split("\\|")[0];
                                eventValidation = response.split("\\|__EVENTVALIDATION\\|")[1].split("\\|")[0];

                                Element doc = Jsoup.parse(response);
                                // Stored so the next fetchCaptcha can compare against it.
                                captchaImage = doc.getElementById("ContentPlaceHolder1_captchaImage").toString();
                                showCaptcha(captchaImage);
                            } catch (Exception x) {
                                showConnectionError();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            if (!anError.getErrorDetail().contains("requestCancelledError")){
                                showConnectionError();
                            }
                        }
                    });

        } catch (Exception x) {
            x.printStackTrace();
            showConnectionError();
        }
    }


    /**
     * Queries Play for update info and passes it to startAppUpdate on success; no failure listener
     * is attached. onCreate makes the first call.
     */
    public void checkForUpdate() {
        AppUpdateManager updateManager = AppUpdateManagerFactory.create(context);
        updateManager.getAppUpdateInfo().addOnSuccessListener(info -> startAppUpdate(updateManager, info));
    }
    /**
     * Shows surveyLabels in a filterable list at the top of the screen. A tap maps the filtered
     * item back with indexOf on surveyLabels, which finds one position because the numbered labels
     * are unique, then stores the entry's name and code, draws a mobile string and fetches the
     * captcha.
     */
    public void showPickerDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.custom_listview_two);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.TOP);
        dialog.show();

        final TextView title = dialog.findViewById(R.id.spinnerTitle);
        final EditText searchTxt = (EditText) dialog.findViewById(R.id.auto_complete_text_view);
        ListView listView = dialog.findViewById(R.id.spinnerList);
        searchTxt.setHint("इथे मराठीत शोधा");
        if (searchMode.equalsIgnoreCase("khata")) {
            title.setText("नंबर निवडा");
        } else {
            title.setText("नाव निवडा");
        }

        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.spinner_item, surveyLabels);
        listView.setAdapter(adapter);
        searchTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence chars, int i, int i2, int i3) {
                // ArrayAdapter's filter keeps labels whose whole text or any space-separated word
                // starts with the typed text, ignoring case; the number prefix is its own word, so
                // typing a name still matches.
                adapter.getFilter().filter(chars);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

            @Override
            public void afterTextChanged(Editable editable) {}
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Main2Activity.this.spin_n.setText(adapter.getItem(position));
                dialog.dismiss();
                // position counts within the filtered list; indexOf on the full list turns it into
                // the index into surveyEntries.
                selectedIndex = surveyLabels.indexOf(adapter.getItem(position));
                Main2Activity.this.edtTxt.clearFocus();
                selectedSurveyName = ((RecordItem)surveyEntries.get(surveyLabels.indexOf(adapter.getItem(position)))).getName();
                surveyNumber = ((RecordItem)surveyEntries.get(surveyLabels.indexOf(adapter.getItem(position)))).getCode();
                randomMobile = generateRandomMobile();
                showProgress();
                try {
                    fetchCaptcha();
                    String state = prefs.getValue("app_open");
                    if (!state.equalsIgnoreCase("yes")) {
                        prefs.setValue("app_open","yes");
                    }
                    hideKeyboard();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });//set item select click listener
    }


    static int requestState = 1;
    /**
     * Set by retryAsSurveySearch and cleared by the search button; read by the replies of
     * submitSearch and requestBack.
     */
    public static boolean retryMode = false;
    /**
     * First leg of a search that needs the server form switched: posts the radio change named by
     * postbackTarget and eventTarget, then from the reply submits at once for levels 1 and 2 or
     * goes through searchSubLevel for 3 to 5. The codes the caller set are replaced here before
     * posting, so only the two targets come from the caller.
     */
    public void searchWithLevel(int level, String searchText) {
        // Set search parameters based on search type and level.
        if (searchType.equalsIgnoreCase("SelectSatbara")) {
            // Level 1 sends 17 with select 3 for every type; name levels send 18 with the type's
            // select code, 2 for Satbara, 7 for 8A and 1 otherwise.
            if (level == 1) {
                searchTypeCode = "17";
                searchSelectCode = "3";
            } else {
                searchTypeCode = "18";
                searchSelectCode = "2";
            }
        } else if (searchType.equalsIgnoreCase("Select8A")) {
            if (level == 1) {
                searchTypeCode = "17";
                searchSelectCode = "3";
            } else {
                searchTypeCode = "18";
                searchSelectCode = "7";
            }
        } else {
            if (level == 1) {
                searchTypeCode = "17";
                searchSelectCode = "3";
            } else {
                searchTypeCode = "18";
                searchSelectCode = "1";
            }
        }

        showProgress();
        try {
            AndroidNetworking.post(bhulekhUrl)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ScriptManager1", postbackTarget)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$rbtnULPIN", "Know-no")
                    .addBodyParameter("ctl00$ContentPlaceHolder1$rbtnSelectType", searchType)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddlMainDist", districtCode)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddlTalForAll", talukaCode)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddlVillForAll", villageCode)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$rbtnSearchType", searchTypeCode)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddlSelectSearchType", searchSelectCode)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddllangforAll", "mr_in")
                    .addBodyParameter("__EVENTTARGET", eventTarget)
                    .addBodyParameter("__EVENTARGUMENT", "")
                    .addBodyParameter("__LASTFOCUS", "")
                    .addBodyParameter("__VIEWSTATE", viewState)
                    .addBodyParameter("__VIEWSTATEGENERATOR", viewStateGenerator)
                    .addBodyParameter("__EVENTVALIDATION", eventValidation)
                    .addBodyParameter("__ASYNCPOST", "true")
                    .addHeaders("Cookie", sessionCookie)
                    .addHeaders("Origin", "https://bhulekh.mahabhumi.gov.in")
                    .addHeaders("Referer", "https://bhulekh.mahabhumi.gov.in/")
                    .addHeaders("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                    .addHeaders("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/132.0.0.0 Safari/537.36")
                    .setOkHttpClient(createHttpClient(30).build())
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                requestState = 1;
                                surveyEntries.clear();

                                // Extract the updated form tokens from the async response.
                                viewState = response.split("\\|__VIEWSTATE\\|")[1].split("\\|")[0];
                                viewStateGenerator = response.split("\\|__VIEWSTATEGENERATOR\\|")[1].split("\\|")[0];
                                eventValidation = response.split("\\|__EVENTVALIDATION\\|")[1].split("\\|")[0];

                                // Now that tokens are updated, proceed based on level
                                if (level == 1) {
                                    // Levels 1 and 2 are ready to submit after the switch; each
                                    // sets the text field name and searchLevel, which
                                    // dispatchSearch reads to choose the next path.
                                    postbackTarget = "ctl00$ContentPlaceHolder1$UpdatePanel1|ctl00$ContentPlaceHolder1$btnsearchfind";
                                    searchTypeCode = "17";
                                    searchSelectCode = "2";
                                    searchFieldName = "ctl00$ContentPlaceHolder1$txtcsno";
                                    searchLevel = level;
                                    submitSearch(searchText, districtCode, talukaCode, villageCode, level);
                                } else if (level == 2) {
                                    postbackTarget = "ctl00$ContentPlaceHolder1$UpdatePanel1|ctl00$ContentPlaceHolder1$btnsearchfind";
                                    searchTypeCode = "18";
                                    searchSelectCode = "3";
                                    searchFieldName = "ctl00$ContentPlaceHolder1$txtnames";
                                    searchLevel = level;
                                    submitSearch(searchText, districtCode, talukaCode, villageCode, level);
                                } else if (level == 3) {
                                    // Levels 3 to 5 still need the ddlSelectSearchType change,
                                    // which searchSubLevel posts before submitting.
                                    postbackTarget = "ctl00$ContentPlaceHolder1$UpdatePanel1|ctl00$ContentPlaceHolder1$ddlSelectSearchType";
                                    searchTypeCode = "18";
                                    searchSelectCode = "4";
                                    eventTarget = "ctl00$ContentPlaceHolder1$ddlSelectSearchType";
                                    searchSubLevel(level, searchText);
                                } else if (level == 4) {
                                    postbackTarget = "ctl00$ContentPlaceHolder1$UpdatePanel1|ctl00$ContentPlaceHolder1$ddlSelectSearchType";
                                    searchTypeCode = "18";
                                    searchSelectCode = "5";
                                    eventTarget = "ctl00$ContentPlaceHolder1$ddlSelectSearchType";
                                    searchSubLevel(level, searchText);
                                } else if (level == 5) {
                                    postbackTarget = "ctl00$ContentPlaceHolder1$UpdatePanel1|ctl00$ContentPlaceHolder1$ddlSelectSearchType";
                                    searchTypeCode = "18";
                                    searchSelectCode = "6";
                                    eventTarget = "ctl00$ContentPlaceHolder1$ddlSelectSearchType";
                                    searchSubLevel(level, searchText);
                                }

                            } catch (Exception x) {
                                showConnectionError();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            if (!anError.getErrorDetail().contains("requestCancelledError")){
                                showConnectionError();
                            }
                        }
                    });
        } catch (Exception x) {

            showConnectionError();
        }
    }

    /**
     * Second leg for levels 2 to 5; dispatchSearch and searchWithLevel never pass 1. This postback
     * changes ddlSelectSearchType and then submits. Levels 2 to 4 set the codes here, as their
     * callers do; level 5 posts what the caller set.
     */
    public void searchSubLevel(int level, String searchText) {
        // Set search parameters based on level.
        if (level == 2) {
            searchTypeCode = "18";
            searchSelectCode = "3";
        } else if (level == 3) {
            searchTypeCode = "18";
            searchSelectCode = "4";
        } else if (level == 4) {
            searchTypeCode = "18";
            searchSelectCode = "5";
        }

        showProgress();
        try {
            AndroidNetworking.post(bhulekhUrl)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ScriptManager1", postbackTarget)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$rbtnULPIN", "Know-no")
                    .addBodyParameter("ctl00$ContentPlaceHolder1$rbtnSelectType", searchType)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddlMainDist", districtCode)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddlTalForAll", talukaCode)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddlVillForAll", villageCode)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$rbtnSearchType", searchTypeCode)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddlSelectSearchType", searchSelectCode)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddllangforAll", "mr_in")
                    .addBodyParameter("__EVENTTARGET", eventTarget)
                    .addBodyParameter("__EVENTARGUMENT", "")
                    .addBodyParameter("__LASTFOCUS", "")
                    .addBodyParameter("__VIEWSTATE", viewState)
                    .addBodyParameter("__VIEWSTATEGENERATOR", viewStateGenerator)
                    .addBodyParameter("__EVENTVALIDATION", eventValidation)
                    .addBodyParameter("__ASYNCPOST", "true")
                    .addHeaders("Cookie", sessionCookie)
                    .addHeaders("Origin", "https://bhulekh.mahabhumi.gov.in")
                    .addHeaders("Referer", "https://bhulekh.mahabhumi.gov.in/")
                    .addHeaders("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                    .addHeaders("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/132.0.0.0 Safari/537.36")
                    .setOkHttpClient(createHttpClient(30).build())
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                surveyEntries.clear();

                                // Update tokens from the async response.
                                viewState = response.split("\\|__VIEWSTATE\\|")[1].split("\\|")[0];
                                viewStateGenerator = response.split("\\|__VIEWSTATEGENERATOR\\|")[1].split("\\|")[0];
                                eventValidation = response.split("\\|__EVENTVALIDATION\\|")[1].split("\\|")[0];

                                // Continue the search flow based on level.
                                if (level == 2) {
                                    // Every name level submits with txtnames; searchLevel records
                                    // the level the form now stands in for dispatchSearch.
                                    postbackTarget = "ctl00$ContentPlaceHolder1$UpdatePanel1|ctl00$ContentPlaceHolder1$btnsearchfind";
                                    searchTypeCode = "18";
                                    searchSelectCode = "3";
                                    searchFieldName = "ctl00$ContentPlaceHolder1$txtnames";
                                    searchLevel = level;
                                    submitSearch(searchText, districtCode, talukaCode, villageCode, level);
                                } else if (level == 3) {
                                    postbackTarget = "ctl00$ContentPlaceHolder1$UpdatePanel1|ctl00$ContentPlaceHolder1$btnsearchfind";
                                    searchTypeCode = "18";
                                    searchSelectCode = "4";
                                    searchFieldName = "ctl00$ContentPlaceHolder1$txtnames";
                                    searchLevel = level;
                                    submitSearch(searchText, districtCode, talukaCode, villageCode, level);
                                } else if (level == 4) {
                                    postbackTarget = "ctl00$ContentPlaceHolder1$UpdatePanel1|ctl00$ContentPlaceHolder1$btnsearchfind";
                                    searchTypeCode = "18";
                                    searchSelectCode = "5";
                                    searchFieldName = "ctl00$ContentPlaceHolder1$txtnames";
                                    searchLevel = level;
                                    submitSearch(searchText, districtCode, talukaCode, villageCode, level);
                                } else if (level == 5) {
                                    postbackTarget = "ctl00$ContentPlaceHolder1$UpdatePanel1|ctl00$ContentPlaceHolder1$btnsearchfind";
                                    searchTypeCode = "18";
                                    searchSelectCode = "6";
                                    searchFieldName = "ctl00$ContentPlaceHolder1$txtnames";
                                    searchLevel = level;
                                    submitSearch(searchText, districtCode, talukaCode, villageCode, level);
                                }
                            } catch (Exception x) {
                                showConnectionError();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            if (!anError.getErrorDetail().contains("requestCancelledError")){
                                showConnectionError();
                            }
                        }
                    });
        } catch (Exception x) {
            x.printStackTrace();
            showConnectionError();
        }
    }

    /**
     * Replays the village change and then readies number search. searchLevel returns to 0, so the
     * next number search posts directly and a name search switches the form first. The reply's
     * page content is not read; only its tokens are kept.
     */
    public void loadSurveyInput() {
        showProgress();
        searchLevel = 0;
        if (searchType.equalsIgnoreCase("SelectSatbara")) {
            searchSelectCode = "2";
        } else if (searchType.equalsIgnoreCase("Select8A")) {
            searchSelectCode = "7";
        }
        showProgress();
        try {
            AndroidNetworking.post(bhulekhUrl)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ScriptManager1","ctl00$ContentPlaceHolder1$UpdatePanel1|ctl00$ContentPlaceHolder1$ddlVillForAll")
                    .addBodyParameter("ctl00$ContentPlaceHolder1$rbtnULPIN", "Know-no")
                    .addBodyParameter("ctl00$ContentPlaceHolder1$rbtnSelectType", searchType)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddlMainDist", districtCode)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddlTalForAll", talukaCode)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddlVillForAll", villageCode)
                    .addBodyParameter("ctl00$ContentPlaceHolder1$rbtnSearchType", "17")
                    .addBodyParameter("ctl00$ContentPlaceHolder1$ddllangforAll", "mr_in")
                    .addBodyParameter("__EVENTTARGET", "ctl00$ContentPlaceHolder1$ddlVillForAll")
                    .addBodyParameter("__EVENTARGUMENT", "")
                    .addBodyParameter("__LASTFOCUS", "")
                    .addBodyParameter("__VIEWSTATE", viewState)
                    .addBodyParameter("__VIEWSTATEGENERATOR", viewStateGenerator)
                    .addBodyParameter("__EVENTVALIDATION", eventValidation)
                    .addBodyParameter("__ASYNCPOST", "true")
                    .addHeaders("Cookie", sessionCookie)
                    .addHeaders("Origin", "https://bhulekh.mahabhumi.gov.in")
                    .addHeaders("Referer", "https://bhulekh.mahabhumi.gov.in/")
                    .addHeaders("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                    .addHeaders("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/132.0.0.0 Safari/537.36")
                    .setOkHttpClient(createHttpClient(30).build())
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {

                            try {
                                viewState = response.split("\\|__VIEWSTATE\\|")[1].split("\\|")[0];
                                viewStateGenerator = response.split("\\|__VIEWSTATEGENERATOR\\|")[1].split("\\|")[0];
                                eventValidation = response.split("\\|__EVENTVALIDATION\\|")[1].split("\\|")[0];

                                edtTxt.setHint("नंबर टाइप करा ...");
                                edtTxt.setText("");
                                edtTxt.setVisibility(View.VISIBLE);
                                radioIndex=1;
                                edtTxt.setFocusableInTouchMode(true);
                                edtTxt.requestFocus();
                                edtTxt.setSelection(0);
                                note.setVisibility(View.GONE);
                                edtTxt.setInputType(InputType.TYPE_CLASS_NUMBER);

                                edtTxt.setVisibility(View.VISIBLE);
                                // Checking radio1 runs its listener, which clears the text and
                                // surveyEntries again; if radio1 is already checked no listener
                                // runs.
                                if (!radio1.isChecked()){
                                    radio1.setChecked(true);
                                }
                                // Posted so the forced keyboard toggle runs after the field
                                // changes above have been applied.
                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((InputMethodManager) Main2Activity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInputFromWindow(Main2Activity.this.edtTxt.getApplicationWindowToken(), 2, 0);
                                        Main2Activity.this.edtTxt.requestFocus();
                                    }// toggles the softkeyboard with text box to focus
                                });
                                hideProgress();
                            } catch (Exception x) {
                                showConnectionError();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            if (!anError.getErrorDetail().contains("requestCancelledError")){
                                showConnectionError();
                            }
                        }
                    });

        } catch (Exception x) {
            showConnectionError();
        }
    }

    /**
     * Same UI-thread and finishing rules as hideProgress; showing only when not already showing
     * lets methods call it twice, as several here do.
     */
    public void showProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    if (Main2Activity.this.progressDialog != null && !Main2Activity.this.progressDialog.isShowing()) {
                        Main2Activity.this.progressDialog.show();// Show loading progress dialog with message
                    }
                }// check activity is finishing when progress calls
            }
        });
    }

    /**
     * Does not close the screen; callers that need that call finish themselves.
     */
    public void showConnectionError() {
        ToastUtil.show(context, "सर्वर कनेक्टिविटी की समस्या लगती है। कृपया पुनः प्रयास करें !!!");
        hideProgress();
    }// Show connection error message

    /**
     * Rebuilds villageLabels 250 ms later on the UI thread, numbered from 1, then hides the
     * progress.
     */
    public void showVillageChoices() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        spin_v.setText(" - - गाव निवडा - - ");
                        villageLabels.clear();
                        for (int k = 0; k < villages.size(); k++) {
                            villageLabels.add((k + 1) + ") " + ((NameCodePair)villages.get(k)).getName());
                        }
                        hideProgress();
                    }
                });
            }
        }, 250);
    }

    /**
     * Chooses the request path from the level asked for and searchLevel, the level the server form
     * was last left in. From 0 or 1, number search submits at once and a name search first
     * switches with rbtnSearchType$1 through searchWithLevel. From a name level, repeating level 2
     * submits at once and repeating 3 or 4 goes through searchSubLevel; another level switches
     * back with rbtnSearchType$0 for a number or changes ddlSelectSearchType for a name.
     */
    public void dispatchSearch(int level, String searchText) {
        showProgress();
        searchValue = searchText;
        searchMode = level == 1 ? "khata" : "name";
        hideKeyboard();

        // For example after loadSurveyInput (searchLevel 0), a surname search (level 4) posts
        // rbtnSearchType$1, then ddlSelectSearchType with code 5, then btnsearchfind: three
        // requests, each sending the tokens from the reply before.
        if (searchLevel == 0 && level == 1) {
            postbackTarget = "ctl00$ContentPlaceHolder1$UpdatePanel1|ctl00$ContentPlaceHolder1$btnsearchfind";
            searchTypeCode = "17";
            searchFieldName = "ctl00$ContentPlaceHolder1$txtcsno";
            searchLevel = level;
            submitSearch(searchText, districtCode, talukaCode, villageCode, level);
        } else if (searchLevel == 0 && level > 1) {
            postbackTarget = "ctl00$ContentPlaceHolder1$UpdatePanel1|ctl00$ContentPlaceHolder1$rbtnSearchType$1";
            searchTypeCode = "18";
            searchSelectCode = "2";
            eventTarget = "ctl00$ContentPlaceHolder1$rbtnSearchType$1";
            searchWithLevel(level, searchText);
        } else if (searchLevel == 1 && level == 1) {
            postbackTarget = "ctl00$ContentPlaceHolder1$UpdatePanel1|ctl00$ContentPlaceHolder1$btnsearchfind";
            searchTypeCode = "17";
            searchFieldName = "ctl00$ContentPlaceHolder1$txtcsno";
            searchLevel = level;
            submitSearch(searchText, districtCode, talukaCode, villageCode, level);
        } else if (searchLevel == 1 && level > 1) {
            postbackTarget = "ctl00$ContentPlaceHolder1$UpdatePanel1|ctl00$ContentPlaceHolder1$rbtnSearchType$1";
            searchTypeCode = "18";
            searchSelectCode = "2";
            eventTarget = "ctl00$ContentPlaceHolder1$rbtnSearchType$1";
            searchWithLevel(level, searchText);
        } else if (searchLevel > 1 && level == searchLevel) {
            if (level == 2) {
                postbackTarget = "ctl00$ContentPlaceHolder1$UpdatePanel1|ctl00$ContentPlaceHolder1$btnsearchfind";
                searchTypeCode = "18";
                searchSelectCode = "3";
                searchFieldName = "ctl00$ContentPlaceHolder1$txtnames";
                searchLevel = level;
                submitSearch(searchText, districtCode, talukaCode, villageCode, level);
            } else if (level == 3) {
                postbackTarget = "ctl00$ContentPlaceHolder1$UpdatePanel1|ctl00$ContentPlaceHolder1$ddlSelectSearchType";
                searchTypeCode = "18";
                searchSelectCode = "4";
                eventTarget = "ctl00$ContentPlaceHolder1$ddlSelectSearchType";
                searchSubLevel(level, searchText);
            } else if (level == 4) {
                postbackTarget = "ctl00$ContentPlaceHolder1$UpdatePanel1|ctl00$ContentPlaceHolder1$ddlSelectSearchType";
                searchTypeCode = "18";
                searchSelectCode = "5";
                eventTarget = "ctl00$ContentPlaceHolder1$ddlSelectSearchType";
                searchSubLevel(level, searchText);
            }
        } else {
            // The level 1 check is a separate if, but level 1 matches none of the branches below
            // it, so one request starts.
            if (level == 1) {
                postbackTarget = "ctl00$ContentPlaceHolder1$UpdatePanel1|ctl00$ContentPlaceHolder1$rbtnSearchType$0";
                searchTypeCode = "17";
                searchSelectCode = "3";
                eventTarget = "ctl00$ContentPlaceHolder1$rbtnSearchType$0";
                searchWithLevel(level, searchText);
            }
            if (level == 2) {
                postbackTarget = "ctl00$ContentPlaceHolder1$UpdatePanel1|ctl00$ContentPlaceHolder1$ddlSelectSearchType";
                searchTypeCode = "18";
                searchSelectCode = "3";
                eventTarget = "ctl00$ContentPlaceHolder1$ddlSelectSearchType";
                searchSubLevel(level, searchText);
            } else if (level == 3) {
                postbackTarget = "ctl00$ContentPlaceHolder1$UpdatePanel1|ctl00$ContentPlaceHolder1$ddlSelectSearchType";
                searchTypeCode = "18";
                searchSelectCode = "4";
                eventTarget = "ctl00$ContentPlaceHolder1$ddlSelectSearchType";
                searchSubLevel(level, searchText);
            } else if (level == 4) {
                postbackTarget = "ctl00$ContentPlaceHolder1$UpdatePanel1|ctl00$ContentPlaceHolder1$ddlSelectSearchType";
                searchTypeCode = "18";
                searchSelectCode = "5";
                eventTarget = "ctl00$ContentPlaceHolder1$ddlSelectSearchType";
                searchSubLevel(level, searchText);
            } else if (level == 5) {
                postbackTarget = "ctl00$ContentPlaceHolder1$UpdatePanel1|ctl00$ContentPlaceHolder1$ddlSelectSearchType";
                searchTypeCode = "18";
                searchSelectCode = "6";
                eventTarget = "ctl00$ContentPlaceHolder1$ddlSelectSearchType";
                searchSubLevel(level, searchText);
            }
        }
    }

    static int searchLevel = 0;//1 number, 2 first name, 3 middle name, 4 surname, 5 all names in the village
    /**
     * The typed search text, kept for the captcha, submit, refresh and back postbacks that send it
     * again under searchFieldName; retryAsSurveySearch replaces it with the bracketed survey
     * number.
     */
    static String searchValue = "";
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK for the update request starts the check again.
        if (requestCode == this.requestCode && resultCode != RESULT_OK) {
            checkForUpdate();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back leaves through showAdThenExit rather than the default handling.
     */
    @Override
    public void onBackPressed() {
        showAdThenExit();
    }

    
    /**
     * Binds views, starts the ads, builds the progress dialog, checks for an update and opens the
     * session, then wires the pickers and radios. The report type starts as SelectSatbara with
     * radioIndex 1, which is number search; the radio listeners are attached after this point, so
     * only later checks reload districts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_2);
        ButterKnife.bind(this);
        context = this;
        
        resourceStrings = getResources().getStringArray(R.array.marquee_lines);
        // A marquee scrolls only while the TextView is selected and on a single line, hence the
        // three calls together.
        note.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        note.setSelected(true);
        note.setSingleLine(true);
        // The interstitial starts loading now so showAdThenExit can find one ready when the user
        // leaves.
        interstitialAd = new AdManager(context);
        interstitialAd.loadAd();
        database = new SavedDatabase(this);
        prefs = new NetworkChecker(context);

        new BannerAdLoader(context, adView).load();

        // The dialog can be cancelled with Back but not by touching outside it. Cancelling calls
        // AndroidNetworking.cancelAll(), and the callbacks stay silent about errors that contain
        // requestCancelledError.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("कृपया प्रतीक्षा करा ...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener((DialogInterface.OnCancelListener) new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                AndroidNetworking.cancelAll();
            }
        });
        // The toolbar's navigation icon goes through onBackPressed, so it also shows the ad before
        // finishing.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Main2Activity.this.onBackPressed();//go back on header tap
            }
        });
        checkForUpdate();
        radioIndex = 1;
        radioKey = "rb712";
        searchType = "SelectSatbara";
        btn_submit.setText("७/१२ पहा");
        // initSession's GET fills districts and districtLabels; spin_d gets its placeholder text
        // when they arrive.
        initSession();

        spin_d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // spin_d gets placeholder text when districts load and when a report type is
                // picked; until then a tap does nothing.
                if (Main2Activity.this.spin_d.getText().length() > 0) {
                    final Dialog dialog = new Dialog(Main2Activity.this.context);
                    dialog.setContentView(R.layout.custom_listview_two);
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setGravity(Gravity.TOP);
                    dialog.show();

                    final TextView title = dialog.findViewById(R.id.spinnerTitle);
                    final EditText searchTxt = (EditText) dialog.findViewById(R.id.auto_complete_text_view);
                    ListView listView = dialog.findViewById(R.id.spinnerList);
                    searchTxt.setHint("इथे मराठीत शोधा");
                    title.setText("जिल्हा निवडा");

                    final ArrayAdapter<String> adapter = new ArrayAdapter<String>(Main2Activity.this.context, R.layout.spinner_item, districtLabels);
                    listView.setAdapter(adapter);
                    searchTxt.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence chars, int i, int i2, int i3) {
                            adapter.getFilter().filter(chars);
                        }

                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

                        @Override
                        public void afterTextChanged(Editable editable) {}
                    });
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                            Main2Activity.this.spin_d.setText(adapter.getItem(position));
                            dialog.dismiss();
                            // The index in districtLabels equals the index in districts, since
                            // both lists are built in the same order.
                            Main2Activity.this.onDistrictSelected(districtLabels.indexOf(adapter.getItem(position)));
                        }
                    });
                }
            }
        });

        spin_t.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Main2Activity.this.spin_t.getText().length() > 0) {
                    final Dialog dialog = new Dialog(Main2Activity.this.context);
                    dialog.setContentView(R.layout.custom_listview_two);
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setGravity(Gravity.TOP);
                    dialog.show();

                    final TextView title = dialog.findViewById(R.id.spinnerTitle);
                    final EditText searchTxt = (EditText) dialog.findViewById(R.id.auto_complete_text_view);
                    ListView listView = dialog.findViewById(R.id.spinnerList);
                    searchTxt.setHint("इथे मराठीत शोधा");
                    title.setText("तालुका निवडा");

                    final ArrayAdapter<String> adapter = new ArrayAdapter<String>(Main2Activity.this.context, R.layout.spinner_item, talukaLabels);
                    listView.setAdapter(adapter);
                    searchTxt.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence chars, int i, int i2, int i3) {
                            adapter.getFilter().filter(chars);
                        }

                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

                        @Override
                        public void afterTextChanged(Editable editable) {}
                    });
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                            Main2Activity.this.spin_t.setText(adapter.getItem(position));
                            // The taluka pick is sent before the dialog closes; the index comes
                            // from the unfiltered talukaLabels as for districts.
                            Main2Activity.this.onTalukaSelected(talukaLabels.indexOf(adapter.getItem(position)));
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
        spin_v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Main2Activity.this.spin_v.getText().length() > 0) {
                    final Dialog dialog = new Dialog(Main2Activity.this.context);
                    dialog.setContentView(R.layout.custom_listview_two);
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setGravity(Gravity.TOP);
                    dialog.show();

                    final TextView title = dialog.findViewById(R.id.spinnerTitle);
                    final EditText searchTxt = (EditText) dialog.findViewById(R.id.auto_complete_text_view);
                    ListView listView = dialog.findViewById(R.id.spinnerList);
                    searchTxt.setHint("इथे मराठीत शोधा");
                    title.setText("गाव निवडा");

                    final ArrayAdapter<String> adapter = new ArrayAdapter<String>(Main2Activity.this.context, R.layout.spinner_item, villageLabels);
                    listView.setAdapter(adapter);
                    searchTxt.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence chars, int i, int i2, int i3) {
                            adapter.getFilter().filter(chars);
                        }

                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

                        @Override
                        public void afterTextChanged(Editable editable) {}
                    });
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                            Main2Activity.this.spin_v.setText(adapter.getItem(position));
                            // The village pick sets villageCode and villageName here, then
                            // loadSurveyInput posts the village change.
                            villageCode = ((NameCodePair)villages.get(villageLabels.indexOf(adapter.getItem(position)))).getCode();
                            villageName = ((NameCodePair)villages.get(villageLabels.indexOf(adapter.getItem(position)))).getName();
                            Main2Activity.this.loadSurveyInput();
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
        spin_n.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Main2Activity.this.spin_n.getText().length() > 0) {
                    // spin_n gets text only from showSurveyChoices, so the picker stays closed
                    // until a search has listed entries.
                    showPickerDialog();
                }
            }
        });
        
        // Changing the report type discards every list, field and the captcha, relabels the search
        // radios, sets the button to the radio's text plus " पहा", sets the targets for
        // rbtnSelectType$0 and reloads districts.
        this.radio712.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    radio1.setText("सर्वे नंबर / गट नंबर द्वारे शोधा");
                    radio2.setText("पहिल्या नावाने शोधा");
                    radio3.setText("मधल्या नावाने शोधा");
                    radio4.setText("आडनावने शोधा");
                    radio5.setText("गावातील सर्व नावे पहा");
                    radio5.setVisibility(View.GONE);
                    searchType = "SelectSatbara";
                    Main2Activity.this.spin_d.setText(" - - जिल्हा  निवडा - - ");
                    Main2Activity.talukas.clear();
                    Main2Activity.this.talukaLabels.clear();
                    Main2Activity.this.spin_t.setText("");
                    Main2Activity.villages.clear();
                    Main2Activity.this.villageLabels.clear();
                    Main2Activity.this.spin_v.setText("");
                    Main2Activity.this.edtTxt.getText().clear();
                    Main2Activity.surveyEntries.clear();
                    Main2Activity.this.surveyLabels.clear();
                    Main2Activity.this.spin_n.setText("");
                    Main2Activity.this.webView2.loadData("<html><head></head><body><center></center></body></html>", "text/html; charset=UTF-8", "UTF-8");
                    Main2Activity.this.edtCaptcha.getText().clear();
                    Main2Activity.this.btn_submit.setText(radio712.getText().toString() + " पहा");

                    postbackTarget = "ctl00$ContentPlaceHolder1$UpdatePanel1|ctl00$ContentPlaceHolder1$rbtnSelectType$0";
                    eventTarget = "ctl00$ContentPlaceHolder1$rbtnSelectType$0";
                    searchType = "SelectSatbara";
                    loadDistricts();
                }
            }
        });
        
        // Same reset for the 8A report, with rbtnSelectType$1 and Select8A; radio1 now describes
        // an account-number search.
        this.radio8a.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    radio1.setText("खाता नंबर द्वारे शोधा");
                    radio2.setText("पहिल्या नावाने शोधा");
                    radio3.setText("मधल्या नावाने शोधा");
                    radio4.setText("आडनावने शोधा");
                    radio5.setText("गावातील सर्व नावे पहा");
                    radio5.setVisibility(View.GONE);
                    searchType = "Select8A";
                    Main2Activity.this.spin_d.setText(" - - जिल्हा  निवडा - - ");
                    Main2Activity.talukas.clear();
                    Main2Activity.this.talukaLabels.clear();
                    Main2Activity.this.spin_t.setText("");
                    Main2Activity.villages.clear();
                    Main2Activity.this.villageLabels.clear();
                    Main2Activity.this.spin_v.setText("");
                    Main2Activity.this.edtTxt.getText().clear();
                    Main2Activity.surveyEntries.clear();
                    Main2Activity.this.surveyLabels.clear();
                    Main2Activity.this.spin_n.setText("");
                    Main2Activity.this.webView2.loadData("<html><head></head><body><center></center></body></html>", "text/html; charset=UTF-8", "UTF-8");
                    Main2Activity.this.edtCaptcha.getText().clear();
                    Main2Activity.this.btn_submit.setText(radio8a.getText().toString() + " पहा");
                    postbackTarget = "ctl00$ContentPlaceHolder1$UpdatePanel1|ctl00$ContentPlaceHolder1$rbtnSelectType$1";
                    eventTarget = "ctl00$ContentPlaceHolder1$rbtnSelectType$1";
                    searchType = "Select8A";
                    loadDistricts();
                }
            }
        });

        // Same reset for SelectPC, with rbtnSelectType$2; radio1 now describes a CTS number
        // search.
        this.radioM.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    radio1.setText("CTS No. /न. भु.क्र द्वारे शोधा");
                    radio2.setText("पहिल्या नावाने शोधा");
                    radio3.setText("मधल्या नावाने शोधा");
                    radio4.setText("आडनावने शोधा");
                    radio5.setText("गावातील सर्व नावे पहा");
                    radio5.setVisibility(View.GONE);
                    searchType = "SelectPC";
                    Main2Activity.this.spin_d.setText(" - - जिल्हा  निवडा - - ");
                    Main2Activity.talukas.clear();
                    Main2Activity.this.talukaLabels.clear();
                    Main2Activity.this.spin_t.setText("");
                    Main2Activity.villages.clear();
                    Main2Activity.this.villageLabels.clear();
                    Main2Activity.this.spin_v.setText("");
                    Main2Activity.this.edtTxt.getText().clear();
                    Main2Activity.surveyEntries.clear();
                    Main2Activity.this.surveyLabels.clear();
                    Main2Activity.this.spin_n.setText("");
                    Main2Activity.this.webView2.loadData("<html><head></head><body><center></center></body></html>", "text/html; charset=UTF-8", "UTF-8");
                    Main2Activity.this.edtCaptcha.getText().clear();
                    Main2Activity.this.btn_submit.setText(radioM.getText().toString() + " पहा");
                    postbackTarget = "ctl00$ContentPlaceHolder1$UpdatePanel1|ctl00$ContentPlaceHolder1$rbtnSelectType$2";
                    eventTarget = "ctl00$ContentPlaceHolder1$rbtnSelectType$2";

                    searchType = "SelectPC";
                    loadDistricts();
                }
            }
        });

        // Number search: numeric input, tip hidden and surveyEntries emptied; radioIndex 1 is the
        // level onViewClicked passes to dispatchSearch.
        radio1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    edtTxt.setHint("नंबर टाइप करा ...");
                    edtTxt.setText("");
                    edtTxt.setVisibility(View.VISIBLE);
                    radioIndex=1;
                    edtTxt.setFocusableInTouchMode(true);
                    edtTxt.requestFocus();
                    edtTxt.setSelection(0);
                    note.setVisibility(View.GONE);
                    edtTxt.setInputType(InputType.TYPE_CLASS_NUMBER);

                    edtTxt.setVisibility(View.VISIBLE);
                    surveyEntries.clear();
                }
            }
        });
        // Name searches switch to text input and show a tip; radioIndex 2 to 4 becomes the level
        // passed to dispatchSearch.
        radio2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    edtTxt.setHint("पहिले नाव टाइप करा ...");
                    edtTxt.setText("");
                    edtTxt.setVisibility(View.VISIBLE);
                    radioIndex=2;
                    edtTxt.setFocusableInTouchMode(true);
                    edtTxt.requestFocus();
                    edtTxt.setSelection(0);
                    note.setText("             टीप : जर आपले पहिले नाव मिळत नसेल तर आपल्या पहिल्यानावाची काही अक्षरे टाइप करून शोधा. (Ex. Search 'Vi' for Vijay )");
                    edtTxt.setInputType(InputType.TYPE_CLASS_TEXT);
                    edtTxt.setVisibility(View.VISIBLE);
                    note.setVisibility(View.VISIBLE);
                }
            }
        });
        radio3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    edtTxt.setText("");
                    edtTxt.setHint("मधले नाव टाइप करा ...");
                    edtTxt.setVisibility(View.VISIBLE);
                    radioIndex=3;
                    edtTxt.setFocusableInTouchMode(true);
                    edtTxt.requestFocus();
                    edtTxt.setSelection(0);
                    edtTxt.setInputType(InputType.TYPE_CLASS_TEXT);
                    edtTxt.setVisibility(View.VISIBLE);
                    note.setVisibility(View.VISIBLE);
                    note.setText("             टीप : जर आपले मधले नाव मिळत नसेल तर आपल्या मधल्यानावाची काही अक्षरे टाइप करून शोधा. (Ex. Search 'Ram' for Ramesh )");
                }
            }
        });
        radio4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    edtTxt.setText("");
                    edtTxt.setHint("आडनाव टाइप करा ...");
                    edtTxt.setVisibility(View.VISIBLE);
                    radioIndex=4;
                    edtTxt.setFocusableInTouchMode(true);
                    edtTxt.requestFocus();
                    edtTxt.setSelection(0);
                    edtTxt.setInputType(InputType.TYPE_CLASS_TEXT);
                    edtTxt.setVisibility(View.VISIBLE);
                    note.setVisibility(View.VISIBLE);
                    note.setText("             टीप : जर आपले आडनाव मिळत नसेल तर आपल्या आडनावाची काही अक्षरे टाइप करून शोधा. (Ex. Search 'Pat' for Patil )");
                }
            }
        });
        // Hidden here and again by each report-type listener, so its level 5 search is not
        // offered.
        this.radio5.setVisibility(View.GONE);
        this.radio5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    radioIndex=5;
                    edtTxt.setVisibility(View.GONE);
                    note.setVisibility(View.VISIBLE);
                    note.setText("             टीप : जर आपण गावातील सर्व नावे पहात असाल तर डेटा शोधण्यात काही मिनिटे लागतील.");
                    hideKeyboard();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        this.edtCaptcha.clearFocus();
        super.onResume();
    }

    static String radioKey = "rb712";
    static String capchaEntered = "";
    static String defaultRegionCode = "";
    /**
     * Search level chosen by radio1 to radio5; onCreate and loadSurveyInput set it to 1, and a
     * value outside 1 to 5 makes the search button do nothing.
     */
    int radioIndex;
    /**
     * Handles the three ButterKnife-bound buttons. The search button clears retryMode before
     * dispatching, so a manual search lists survey entries; levels 1 to 4 need typed text and show
     * a matching toast without it.
     */
    @OnClick({R.id.btnSearch, R.id.btn_submit, R.id.print})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSearch:
                retryMode=false;
                switch (radioIndex) {
                    case 1: {
                        if (Main2Activity.this.edtTxt.getText().toString().length() > 0) {
                            dispatchSearch(radioIndex,edtTxt.getText().toString());
                        } else {
                            ToastUtil.show(edtTxt.getContext(), "कृपया नंबर टाइप करा ...");
                        }
                        break;
                    }

                    case 2: {
                        if (Main2Activity.this.edtTxt.getText().toString().length() > 0) {
                            dispatchSearch(radioIndex, edtTxt.getText().toString());
                        } else {
                            ToastUtil.show(edtTxt.getContext(), "कृपया पहिले नाव टाइप करा ...");
                        }
                        break;
                    }
                    case 3: {
                        if (Main2Activity.this.edtTxt.getText().toString().length() > 0) {
                            dispatchSearch(radioIndex, edtTxt.getText().toString());
                        } else {
                            ToastUtil.show(edtTxt.getContext(), "कृपया मधले नाव टाइप करा ...");
                        }
                        break;
                    }
                    case 4: {
                        if (Main2Activity.this.edtTxt.getText().toString().length() > 0) {
                            dispatchSearch(radioIndex, edtTxt.getText().toString());
                        } else {
                            ToastUtil.show(edtTxt.getContext(), "कृपया आडनाव टाइप करा ...");
                        }
                        break;
                    }
                    // Level 5 skips the empty check; its listener hides edtTxt.
                    case 5: {
                        dispatchSearch(radioIndex, edtTxt.getText().toString());
                        break;
                    }
                } break;
            case R.id.btn_submit:
                // At least one captcha character is required; the server judges the captcha
                // itself, and a wrong one comes back as the message submitCaptchaSearch handles.
                if (this.edtCaptcha.getText().toString().length() < 1) {
                    ToastUtil.show(view.getContext(), "कृपया कॅप्चा टाइप करा");
                } else {
                    // submitCaptchaSearch shows the progress again; the isShowing check makes that
                    // second call do nothing.
                    showProgress();
                    hideKeyboard();
                    submitCaptchaSearch(edtCaptcha.getText().toString());
                }
                break;
            case R.id.print:
                // Opens savedActivity with the show_ad extra set to "true".
                Intent intent = new Intent(this, savedActivity.class);
                intent.putExtra("show_ad","true");
                startActivity(intent);
                break;
        }
    }
}
