/*
 * Runs the portal's login and its services inside two web views, with the native form fields
 * copied into the page through injected JavaScript. webview1 holds the login page: in password
 * mode it is cut down to the captcha image, and in OTP mode it stays hidden. loginStage and
 * loginMode tell onPageFinished which step a finished page belongs to. After login, webview2 loads
 * service pages through the process-wide cookie store. A JavaScript bridge fetches documents
 * through Retrofit, using cookies captured from those pages, and shows them in a PDF viewer. From
 * there they can be copied into app storage with a row in the saved table.
 */
package india.maharashtra.satbara.digital;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.print.PrintAttributes;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pdfview.PDFView;

import okhttp3.ResponseBody;

import india.maharashtra.satbara.BhulekhApi;
import india.maharashtra.satbara.R;
import india.maharashtra.satbara.savedActivity;
import india.maharashtra.satbara.webMainActivity;

import org.json.JSONObject;

import pdf.PdfPrinter;
import v4.AdManager;
import v4.BannerAdLoader;
import v4.ToastUtil;
import v4.SavedDatabase;
import v4.NetworkChecker;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ads.AdCallback;
import ads.AdShowError;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import interstitial.FullScreenAd;

public class DigitalLogin extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.edt_username)
    TextInputEditText edt_username;

    @BindView(R.id.edt_password)
    TextInputEditText edt_password;

    @BindView(R.id.edt_captcha)
    TextInputEditText edt_captcha;

    @BindView(R.id.btn_login)
    MaterialButton btn_login;

    @BindView(R.id.chkAndroid)
    CheckBox chkAndroid;

    @BindView(R.id.til_username)
    TextInputLayout til_username;

    @BindView(R.id.til_password)
    TextInputLayout til_password;

    @BindView(R.id.til_captcha)
    TextInputLayout til_captcha;

    @BindView(R.id.webview1)
    WebView webview1;

    @BindView(R.id.webview2)
    WebView webview2;

    @BindView(R.id.img_captcha)
    ImageView img_captcha;

    @BindView(R.id.fragment1)
    LinearLayout fragment1;

    @BindView(R.id.txt_new)
    TextView txt_new;

    @BindView(R.id.txt_forgot_password)
    TextView txt_forgot_password;

    @BindView(R.id.txt_login_otp)
    TextView txt_login_otp;

    @BindView(R.id.txt_login_password)
    TextView txt_login_password;

    @BindView(R.id.edt_mobile)
    TextInputEditText edt_mobile;

    @BindView(R.id.btn_generate_otp)
    Button btn_generate_otp;

    @BindView(R.id.txt_otp_label)
    TextView txt_otp_label;

    @BindView(R.id.et_otp)
    OTPEditText et_otp;

    @BindView(R.id.txt_resend_otp)
    TextView txt_resend_otp;

    @BindView(R.id.til_mobile)
    TextInputLayout til_mobile;

    @BindView(R.id.layout_login_otp)
    ConstraintLayout layout_login_otp;

    @BindView(R.id.ll_chawdi)
    LinearLayout ll_chawdi;

    @BindView(R.id.ll_qureka)
    LinearLayout ll_qureka;

    @BindView(R.id.ll_map)
    LinearLayout ll_map;

    @BindView(R.id.ll_custom)
    LinearLayout ll_custom;

    @BindView(R.id.ll_web1)
    LinearLayout ll_web1;

    @BindView(R.id.ll_digital)
    LinearLayout ll_digital;

    @BindView(R.id.ll_app)
    LinearLayout ll_app;

    @BindView(R.id.scroll)
    ScrollView scroll;

    @BindView(R.id.ll_top)
    ConstraintLayout ll_top;

    @BindView(R.id.ll_bottom)
    ConstraintLayout ll_bottom;

    @BindView(R.id.adView)
    LinearLayout adView;

    @BindView(R.id.fab)
    FloatingActionButton fab;

    @BindView(R.id.pdfView)
    PDFView pdfView;

    Context context;
    /**
     * Serves as a key-value store for remembered login details, and the code treats an empty value
     * as nothing saved under that key.
     */
    NetworkChecker prefs;

    ProgressDialog progressDialog;
    /**
     * Cookies of the last service page that finished at stage 3; they go with each document
     * download and stay empty until such a page has finished.
     */
    String cookies = "";

    /**
     * Starts loading in onCreate; exitWithAd takes its interstitial when the screen is left.
     */
    AdManager adController;

    /**
     * Either "password" or "otp". onPageFinished uses it to choose which radio option to click on
     * the login page, and a successful login uses it to pick which details to remember.
     */
    String loginMode="password";
    // 0: login page, 1: login submitted, 2: logged in, 3: service page requested
    int loginStage = 0;
    /**
     * requestOtp and resendOtp re-post themselves every 500 ms while this is false.
     */
    boolean pageReady=false;
    /**
     * Set when webview2 starts a download; the next page finish in either web view clicks the
     * first action link and clears it.
     */
    boolean downloadPending=false;

    /**
     * A new instance is registered in each onStart and removed in onStop.
     */
    SmsReceiver smsReceiver;
    /**
     * Cancelled when the user cancels the progress dialog.
     */
    Call activeCall;

    /**
     * Target of downloadPdf and source of savePdfToFiles, so it always holds the most recent
     * download.
     */
    File pdfFile;
    /**
     * Code of the last document requested through the bridge; it names the saved copy when longer
     * than one character.
     */
    String downloadCode="";
    SavedDatabase database;
    /**
     * Copied into the dist, tah and vil columns of each saved row.
     */
    String district="",taluka="",village="";

    /**
     * Only one countdown drives the resend label, since startResendCountdown cancels the previous
     * one.
     */
    CountDownTimer resendTimer=null;

    /**
     * Copies the downloaded PDF into internal storage under a readable name, records it in the
     * saved table, then opens the saved list.
     */
    private void savePdfToFiles(){

        try
        {
            showProgress();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            SimpleDateFormat stampFormat=new SimpleDateFormat("HH:mm:ss",Locale.getDefault());
            Date date = new Date();
            String strDate = simpleDateFormat.format(date);
            String strTime = stampFormat.format(date);
            // A code of two or more characters names the file, with slashes turned into dashes so
            // they cannot split the path: "12/34" gives "Digital: 12-34". A shorter code falls
            // back to the date and time, joined by three spaces.
            String fileNamePrefix=(downloadCode.length()>1?"Digital: "+downloadCode.replaceAll("/","-"):"Digital: "+strDate+"   "+strTime);
            String fileName=fileNamePrefix.replaceAll(".pdf","").trim();


            // The copy lands directly in the app's internal files directory, and .pdf is added
            // only here, so the saved row holds the name without it.
            String fullPath = context.getApplicationContext().getFilesDir().getPath()+"/"+fileName+".pdf";
            final File dest = new File(fullPath);

            // try-with-resources closes both streams. A copy error is only logged, and the row
            // below is still written.
            try (InputStream in = new FileInputStream(pdfFile);
                 OutputStream out = new FileOutputStream(dest)) {
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            }
            catch(IOException e){
                e.printStackTrace();
            }

            String sql="";
            // findIdByName answers "N" when no row has this name, which selects an insert. Any
            // other value is the row id to update, so saving the same document twice keeps a
            // single row.
            String id=database.findIdByName(fileName);
            // the name comes from the web page, so quotes are escaped for the SQL literal
            String safeName=fileName.replace("'","''");

            if(id.equalsIgnoreCase("N")){
                sql = "insert into saved(name,dist,tah,vil,type,photo) values('"+safeName+"','"+district
                        +"','"+taluka+"','"+village+"','७/१२','"+safeName+"');";
                database.execute(sql);
                ToastUtil.show(getApplicationContext(), "File Saved...");
            }
            else{
                sql = "update saved set name='"+safeName+"',dist='"+district
                        +"',tah='"+taluka+"',vil='"+village+"',type='७/१२',photo='"+safeName+"' where id="+id+";";
                database.execute(sql);
                ToastUtil.show(getApplicationContext(), "File Updated...");
            }

            hideProgress();
            openSavedList();

        }
        catch (Exception ex){
            ex.printStackTrace();
            Log.v("Logs","-------------- Error : "+ex);
        }

    }

    /**
     * Prints the page shown in the given web view to a PDF named only by date and time, then
     * records it the same way savePdfToFiles does.
     */
    private void printWebViewToPdf(WebView webView) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            SimpleDateFormat stampFormat=new SimpleDateFormat("HH:mm:ss",Locale.getDefault());
            Date date = new Date();
            String strDate = simpleDateFormat.format(date);
            String strTime = stampFormat.format(date);
            String fileNamePrefix=strDate+"   "+strTime;

            String jobName = getString(R.string.app_name) + " Document";
            // Prints on A3 paper at 600 by 600 dpi with no margins; both the resolution id and its
            // label are "pdf".
            PrintAttributes attributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A3)
                    .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
            PdfPrinter pdfPrinter = new PdfPrinter(attributes);

            String pathToSavePdf = context.getApplicationContext().getFilesDir().getPath()+"/";
            File dir = new File(pathToSavePdf);
            // Creates the files directory if it is absent, before the printer writes into it.
            if(!dir.exists())
                dir.mkdirs();

            File filesDir = context.getApplicationContext().getFilesDir();
            showProgress();

            // The output path is the files directory plus the timestamp name and .pdf. On success
            // that timestamp name keys the saved row, with the same insert-or-update choice as
            // savePdfToFiles. On failure only a toast is shown.
            pdfPrinter.print(webView.createPrintDocumentAdapter(jobName), filesDir + "/"+fileNamePrefix+".pdf", new PdfPrinter.PrintCallback() {
                @Override
                public void onSuccess(String filePath) {
                    hideProgress();
                    String sql="";
                    String id=database.findIdByName(fileNamePrefix);

                    if(id.equalsIgnoreCase("N")){
                        sql = "insert into saved(name,dist,tah,vil,type,photo) values('"+fileNamePrefix+"','"+district
                                +"','"+taluka+"','"+village+"','७/१२','"+fileNamePrefix+"');";
                        database.execute(sql);
                        ToastUtil.show(getApplicationContext(), "File Saved...");
                    }
                    else{
                        sql = "update saved set name='"+fileNamePrefix+"',dist='"+district
                                +"',tah='"+taluka+"',vil='"+village+"',type='७/१२',photo='"+fileNamePrefix+"' where id="+id+";";
                        database.execute(sql);
                        ToastUtil.show(getApplicationContext(), "File Updated...");
                    }
                    openSavedList();
                }


                @Override
                public void onFailure() {
                    hideProgress();
                    ToastUtil.show(getApplicationContext(), "Error Please try Again !!!");
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.v("Logs","-------------- Error : "+ex);
        }
    }

    /**
     * Takes the first six consecutive digits in the SMS: "Code 482913 valid" gives "482913", and a
     * longer run such as "1234567" gives "123456". The code is then written into the page's OTP
     * field and the verify button is clicked, the same as a manual Verify OTP tap. A message
     * without six digits changes nothing.
     */
    private void fillOtpFromSms(String message) {
        Pattern pattern = Pattern.compile("(|^)\\d{6}");
        Matcher matcher = pattern.matcher(message);
        if (matcher.find()) {
            et_otp.setText(matcher.group(0));
            hideKeyboard();
            showProgress();
            webview1.loadUrl("javascript:(function(){document.getElementById('txtOTP').value=\"" + et_otp.getText().toString() + "\";})()");
            webview1.loadUrl("javascript:(function(){document.getElementById('btnVerifyOTP').click();})()");
        }
    }

    /**
     * Uses edt_username's window token to close the soft keyboard, and swallows any failure so a
     * login step never stops here.
     */
    private void hideKeyboard()
    {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            View view = edt_username;
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {

        }
    }

    /**
     * Switches the form to OTP entry and resets loginStage to 0. Setting pageReady lets an
     * immediate Generate OTP tap go through without waiting. The mobile field is cleared, then
     * refilled if a number was remembered.
     */
    private void showOtpLogin(View view) {
        loginMode="otp";
        loginStage=0;
        pageReady=true;
        webview1.loadUrl("javascript:(function(){ document.getElementById('radio2').click();;})()");
        txt_login_password.setBackgroundResource(R.drawable.btn_query);
        txt_login_otp.setBackgroundResource(R.drawable.btn_otp_active);
        txt_login_password.setTextColor(context.getResources().getColor(R.color.Black));
        txt_login_otp.setTextColor(context.getResources().getColor(R.color.White));

        til_username.setVisibility(View.GONE);
        til_password.setVisibility(View.GONE);
        til_captcha.setVisibility(View.GONE);
        til_mobile.setVisibility(View.VISIBLE);
        layout_login_otp.setVisibility(View.VISIBLE);

        img_captcha.setVisibility(View.GONE);
        webview1.setVisibility(View.GONE);

        btn_login.setVisibility(View.GONE);
        chkAndroid.setVisibility(View.GONE);

        btn_generate_otp.setVisibility(View.VISIBLE);
        txt_otp_label.setVisibility(View.GONE);
        et_otp.setVisibility(View.GONE);
        txt_resend_otp.setVisibility(View.GONE);

        btn_login.setVisibility(View.GONE);
        chkAndroid.setVisibility(View.GONE);
        fab.setVisibility(View.GONE);
        edt_mobile.setEnabled(true);
        edt_mobile.setText("");



        if(prefs.getValue("Digital_mobile").length()>0)
            edt_mobile.setText(prefs.getValue("Digital_mobile"));
    }

    /**
     * Switches to password mode. The second script uses the page's jQuery $ to hide every div
     * except #myimg and move that element to the body, so webview1 shows just the captcha image.
     * One second later CaptchaRevealTask swaps webview1 in for the loading image and closes the
     * dialog opened here.
     */
    private void showPasswordLogin(View view) {
        loginMode="password";
        loginStage=0;
        pageReady=true;
        showProgress();
        webview1.loadUrl("javascript:(function(){ document.getElementById('radio1').click();;})()");
        webview1.loadUrl("javascript:(function(){$('div:not(#myimg)').hide();  $('#myimg').appendTo('body');})()");
        new Handler().postDelayed(new CaptchaRevealTask(this),1000);

        txt_login_password.setBackgroundResource(R.drawable.btn_query_active);
        txt_login_otp.setBackgroundResource(R.drawable.btn_otp);
        txt_login_password.setTextColor(context.getResources().getColor(R.color.White));
        txt_login_otp.setTextColor(context.getResources().getColor(R.color.Black));

        til_username.setVisibility(View.VISIBLE);
        til_password.setVisibility(View.VISIBLE);
        til_captcha.setVisibility(View.VISIBLE);
        til_mobile.setVisibility(View.GONE);
        layout_login_otp.setVisibility(View.GONE);

        img_captcha.setVisibility(View.GONE);
        webview1.setVisibility(View.VISIBLE);

        btn_login.setVisibility(View.VISIBLE);
        chkAndroid.setVisibility(View.VISIBLE);
        fab.setVisibility(View.GONE);

        btn_login.setText("Login");
        // A remembered ID and password refill the fields only when both are present.
        if(prefs.getValue("Digital_id").length()>0 && prefs.getValue("Digital_password").length()>0){
            edt_username.setText(prefs.getValue("Digital_id"));
            edt_password.setText(prefs.getValue("Digital_password"));
        }
        if(prefs.getValue("Digital_mobile").length()>0)
            edt_mobile.setText(prefs.getValue("Digital_mobile"));
    }

    /**
     * Checks run from the innermost view outward. A shown PDF returns to its service page, and a
     * service page returns to the tile menu. Leaving from the login panel or the tile menu goes
     * through exitWithAd, which may show an interstitial first.
     */
    @Override
    public void onBackPressed() {
        if(pdfView.getVisibility()==View.VISIBLE){
            pdfView.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
            webview2.setVisibility(View.VISIBLE);
            fab.setVisibility(View.GONE);
        }
        else if(ll_top.getVisibility()==View.VISIBLE){
            exitWithAd();
        }
        else if(webview2.getVisibility()==View.VISIBLE){
            adView.setVisibility(View.VISIBLE);
            webview2.setVisibility(View.GONE);
            webview1.setVisibility(View.GONE);
            scroll.setVisibility(View.VISIBLE);
            fragment1.setVisibility(View.VISIBLE);
        }
        else if(fragment1.getVisibility()==View.VISIBLE){
            exitWithAd();
        }
        else{
            super.onBackPressed();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_bar_main1);
        // Binding has to follow setContentView, because it looks the views up in the layout just
        // set.
        ButterKnife.bind(this);
        context = this;
        prefs = new NetworkChecker(this);
        database = new SavedDatabase(this);
        progressDialog = new ProgressDialog(this);

        adController = new AdManager(context);
        adController.loadAd();

        progressDialog.setMessage("कृपया प्रतीक्षा करा ...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        // Cancelling the dialog with the back key also cancels activeCall when one is set.
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                if (activeCall != null)
                    activeCall.cancel();
            }
        });

        // Initialize helpers
        BannerAdLoader adLoader = new BannerAdLoader(context, adView);
        adLoader.load();

        toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });

        // Starts fresh, with no pending download, no ready page, and the stage for the login page.
        downloadPending=false;
        pageReady=false;
        loginStage = 0;
        // JavaScript is required here: every form fill and button press is injected as a
        // javascript: URL or through evaluateJavascript.
        webview1.getSettings().setJavaScriptEnabled(true);
        webview1.setWebViewClient(new LoginWebClient());
        webview1.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        WebSettings webSettings = webview1.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webview1.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webview1.setScrollbarFadingEnabled(true);
        webview1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webview1.getSettings().setSupportMultipleWindows(true);
        webview1.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webview2.getSettings().setJavaScriptEnabled(true);
        // webview2 shares LoginWebClient, so onPageFinished also handles the service pages, and
        // loginStage and downloadPending tell the cases apart.
        webview2.setWebViewClient(new LoginWebClient());
        webview2.setWebChromeClient(new WebChromeClient());
        webview2.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        WebSettings webSettings2=webview2.getSettings();
        webSettings2.setLoadWithOverviewMode(true);
        webSettings2.setUseWideViewPort(true);
        webSettings2.setSupportZoom(true);
        webSettings2.setBuiltInZoomControls(false);
        webSettings2.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings2.setDomStorageEnabled(true);
        webview2.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Exposes DownloadBridge to page scripts as AndroidInterface; onPageFinished then defines
        // window.downloadFile to call it.
        webview2.addJavascriptInterface(new DownloadBridge(), "AndroidInterface");

        webview2.setScrollbarFadingEnabled(true);
        webview2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webview2.getSettings().setSupportMultipleWindows(true);
        webview2.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's label acts as the mode switch: requestOtp relabels it Verify OTP
                // and showPasswordLogin restores Login. Each field needs at least two characters,
                // and the first one too short gets the toast.
                if(btn_login.getText().toString().equalsIgnoreCase("Login")){
                    if (edt_username.getText().toString().length() < 2)
                        Toast.makeText(context, "Please Enter Login ID", Toast.LENGTH_LONG).show();
                    else if (edt_password.getText().toString().length() < 2)
                        Toast.makeText(context, "Please Enter Password", Toast.LENGTH_LONG).show();
                    else if (edt_captcha.getText().toString().length() < 2)
                        Toast.makeText(context, "Please Enter Captcha", Toast.LENGTH_LONG).show();
                    else
                        submitLogin(edt_username.getText().toString(), edt_password.getText().toString(), edt_captcha.getText().toString());
                }
                else{
                    hideKeyboard();
                    showProgress();
                    // Copies the typed OTP into the page and clicks its verify button.
                    // onLoadResource then sees the verify request and starts polling for the
                    // page's reply.
                    webview1.loadUrl("javascript:(function(){document.getElementById('txtOTP').value=\"" + et_otp.getText().toString() + "\";})()");
                    webview1.loadUrl("javascript:(function(){document.getElementById('btnVerifyOTP').click();})()");
                }
            }
        });

        if(prefs.getValue("Digital_id").length()>0 && prefs.getValue("Digital_password").length()>0){
            edt_username.setText(prefs.getValue("Digital_id"));
            edt_password.setText(prefs.getValue("Digital_password"));
        }

        webview1.setVisibility(View.GONE);
        img_captcha.setVisibility(View.VISIBLE);
        // An animated image stands in for webview1 until the login page has loaded.
        Glide.with(this).asGif().load(R.drawable.ic_load).into(img_captcha);

        loginStage = 0;
        // Stage 0 lets onPageFinished recognise this load and set up the chosen mode.
        webview1.loadUrl("https://digitalsatbara.mahabhumi.gov.in/dslr");

        txt_login_otp.setOnClickListener(this::showOtpLogin);

        txt_login_password.setOnClickListener(this::showPasswordLogin);

        // The screen opens in OTP mode. This radio click can run before the page has loaded, so
        // onPageFinished clicks again for the current loginMode once the login page finishes at
        // stage 0.
        loginMode="otp";
        loginStage=0;
        pageReady=true;
        webview1.loadUrl("javascript:(function(){ document.getElementById('radio2').click();;})()");

        til_username.setVisibility(View.GONE);
        til_password.setVisibility(View.GONE);
        til_captcha.setVisibility(View.GONE);
        til_mobile.setVisibility(View.VISIBLE);
        layout_login_otp.setVisibility(View.VISIBLE);

        img_captcha.setVisibility(View.GONE);
        webview1.setVisibility(View.GONE);

        btn_login.setVisibility(View.GONE);
        chkAndroid.setVisibility(View.GONE);

        btn_generate_otp.setVisibility(View.VISIBLE);
        txt_otp_label.setVisibility(View.GONE);
        et_otp.setVisibility(View.GONE);
        txt_resend_otp.setVisibility(View.GONE);

        btn_login.setVisibility(View.GONE);
        chkAndroid.setVisibility(View.GONE);
        fab.setVisibility(View.GONE);
        edt_mobile.setEnabled(true);

        if(prefs.getValue("Digital_id").length()>0 && prefs.getValue("Digital_password").length()>0){
            edt_username.setText(prefs.getValue("Digital_id"));
            edt_password.setText(prefs.getValue("Digital_password"));
        }
        if(prefs.getValue("Digital_mobile").length()>0)
            edt_mobile.setText(prefs.getValue("Digital_mobile"));


        // A download started by a service page is not saved directly. The history page loads
        // instead, with downloadPending set, and its page finish clicks the first element with
        // class actionlink.
        webview2.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                showProgress();
                downloadPending = true;
                webview2.loadUrl("https://digitalsatbara.mahabhumi.gov.in/DSLR/Satbara/UtilizationHistory");
            }
        });

        btn_generate_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input shorter than nine characters is rejected, so "98765432" fails. Anything
                // longer goes to the page as typed.
                if(edt_mobile.getText().toString().length()<9)
                    Toast.makeText(context, "Please Enter Mobile number", Toast.LENGTH_LONG).show();
                else{
                    requestOtp();
                }
            }
        });

        txt_resend_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(edt_mobile.getText().toString().length()<9)
                    Toast.makeText(context, "Please Enter Mobile number", Toast.LENGTH_LONG).show();
                else{
                    // resendOtp hides this dialog 1.5 seconds after it clicks the page's send
                    // button.
                    showProgress();
                    resendOtp();
                }
            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves whatever is on screen: a shown PDF is copied, and otherwise the current
                // service page is printed to PDF.
                if(pdfView.getVisibility()==View.VISIBLE)
                    savePdfToFiles();
                else{
                    printWebViewToPdf(webview2);
                }
            }
        });

        // Starts listening for an SMS carrying a one-time code; a matching message comes back
        // through smsReceiver.
        startSmsRetriever();

        txt_forgot_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both links open webMainActivity, which learns from the "data" extra which page
                // to show.
                Intent intent = new Intent(context, webMainActivity.class);
                intent.putExtra("data", "forget");
                startActivity(intent);
                overridePendingTransition(R.anim.enter_from_right, R.anim.exit_from_left);
            }
        });

        txt_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, webMainActivity.class);
                intent.putExtra("data", "newuser");
                startActivity(intent);
                overridePendingTransition(R.anim.enter_from_right, R.anim.exit_from_left);
            }
        });



    }

    /**
     * Each call makes a new receiver. Its listener launches the consent intent that arrives with
     * the SMS, letting the user approve sharing the message.
     */
    private void registerSmsReceiver() {
        smsReceiver = new SmsReceiver();
        smsReceiver.listener = new SmsReceiver.SmsListener() {
            @Override
            public void onSmsRetrieved(Intent smsIntent) {
                // Request code 200 is the value onActivityResult checks to find this result.
                startActivityForResult(smsIntent, 200);
            }

            @Override
            public void onTimeout() {
            }
        };
        IntentFilter filter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        // The SMS_RETRIEVED broadcast comes from Play services, another process, so the receiver
        // is registered as exported, and only senders holding Play services' SEND permission reach
        // it. API 33 and above take the export as an explicit flag.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null);
        }
    }

    /**
     * A null sender means messages from any number are considered. Both listeners ignore the
     * outcome, so a failure to start only means the OTP is not filled in automatically.
     */
    private void startSmsRetriever() {
        SmsRetriever.getClient(this).startSmsUserConsent(null)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keeps the receiver active only while the
        // screen is visible, with one receiver per visible period.
        registerSmsReceiver();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(smsReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the consent result with code 200, an OK result and an intent is read; a declined
        // consent has a different result code and is ignored.
        if (requestCode == 200 && resultCode == RESULT_OK && data != null) {
            String smsMessage = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
            fillOtpFromSms(smsMessage);
        }
    }

    /**
     * Each tile opens one service page in webview2 at stage 3, and onPageFinished then trims that
     * page and brings webview2 to the front.
     */
    @OnClick({R.id.ll_chawdi, R.id.ll_qureka, R.id.ll_map, R.id.ll_custom, R.id.ll_web1, R.id.ll_digital, R.id.ll_app})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_chawdi:
                showProgress();
                loginStage= 3;
                // Cancels any page still loading in webview2 before the new one starts.
                webview2.stopLoading();
                webview2.loadUrl("https://digitalsatbara.mahabhumi.gov.in/DSLR/Payment/EntryDetails");
                break;
            case R.id.ll_qureka:
                showProgress();
                loginStage= 3;
                webview2.stopLoading();
                webview2.loadUrl("https://digitalsatbara.mahabhumi.gov.in/DSLR/Satbara/paymentDetails");
                break;
            case R.id.ll_map:
                showProgress();
                loginStage= 3;
                webview2.stopLoading();
                webview2.loadUrl("https://digitalsatbara.mahabhumi.gov.in/DSLR/Satbara/Live8a");
                break;
            case R.id.ll_custom:
                showProgress();
                loginStage= 3;
                webview2.stopLoading();
                webview2.loadUrl("https://digitalsatbara.mahabhumi.gov.in/DSLR/Satbara/UtilizationHistory");
                break;
            case R.id.ll_web1:
                showProgress();
                loginStage= 3;
                webview2.stopLoading();
                webview2.loadUrl("https://digitalsatbara.mahabhumi.gov.in/DSLR/Satbara/eFerfar");
                break;
            case R.id.ll_digital:
                showProgress();
                loginStage= 3;
                webview2.stopLoading();
                webview2.loadUrl("https://digitalsatbara.mahabhumi.gov.in/DSLR/PropertyCard/PropertyCard");
                break;
            case R.id.ll_app:
                showProgress();
                loginStage= 3;
                webview2.stopLoading();
                webview2.loadUrl("https://digitalsatbara.mahabhumi.gov.in/DSLR/Satbara/LiveSatBara");
                break;
        }
    }

    /**
     * Serves both web views, so each callback has to work out from loginStage, downloadPending and
     * the URL which view and step it is handling.
     */
    private class LoginWebClient extends WebViewClient {

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            // The page requests these endpoints, matched exactly with the trailing slash, when it
            // submits the login or the OTP. Polling then waits for the page's message text.
            if(url.equalsIgnoreCase("https://digitalsatbara.mahabhumi.gov.in/DSLR/Login/verifyUser/"))
                    pollCaptchaMessage();
            else if(url.equalsIgnoreCase("https://digitalsatbara.mahabhumi.gov.in/DSLR/Login/verifyOTP/"))
                pollOtpMessage();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.d("url",url);
            super.onPageFinished(view, url);

            // Runs after every page finish of either view but always targets webview2. It replaces
            // window.downloadFile with a function that passes the id (as a string), name and code
            // to DownloadBridge.
            String jsCode = "(function() {" +
                    "   window.downloadFile = function(id, name, code) {" +
                    "       AndroidInterface.downloadFile(id.toString(), name, code);" +
                    "   }" +
                    "})()";
            webview2.evaluateJavascript(jsCode, null);

            // Stage 0 together with the login page's own URL means that page has just finished
            // loading.
            if(loginStage==0 && url.equalsIgnoreCase("https://digitalsatbara.mahabhumi.gov.in/dslr")){
                pageReady=true;
                if(loginMode.equalsIgnoreCase("password")){
                    webview1.loadUrl("javascript:(function(){ document.getElementById('radio1').click();;})()");
                    webview1.loadUrl("javascript:(function(){$('div:not(#myimg)').hide();  $('#myimg').appendTo('body');})()");
                    // Makes the same swap as CaptchaRevealTask but leaves the progress dialog
                    // alone.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            img_captcha.setVisibility(View.GONE);
                            webview1.setVisibility(View.VISIBLE);
                        }
                    },1000);
                }
                else {
                    webview1.loadUrl("javascript:(function(){ document.getElementById('radio2').click();;})()");
                    img_captcha.setVisibility(View.GONE);
                    webview1.setVisibility(View.GONE);
                }
            }
            else if(loginStage==1 && url.equalsIgnoreCase("https://digitalsatbara.mahabhumi.gov.in/DSLR/Satbara/LiveSatBara")){
                // Reaching LiveSatBara at stage 1 means the login went through. Loading that page
                // in webview2 moves the session into the services view. Moving to stage 2 means
                // webview2's own finish of this page matches no branch, so webview2 stays hidden
                // until a tile is chosen.
                webview2.loadUrl("https://digitalsatbara.mahabhumi.gov.in/DSLR/Satbara/LiveSatBara");
                loginStage= 2;

                ll_top.setVisibility(View.GONE);
                ll_bottom.setVisibility(View.GONE);
                // Login details are remembered only when the checkbox is ticked, and only those of
                // the mode that was used.
                if(chkAndroid.isChecked()){
                    if(loginMode.equalsIgnoreCase("otp"))
                        prefs.setValue("Digital_mobile",edt_mobile.getText().toString());
                    else{
                        prefs.setValue("Digital_id",edt_username.getText().toString());
                        prefs.setValue("Digital_password",edt_password.getText().toString());
                    }
                }

                webview1.setVisibility(View.GONE);
                fragment1.setVisibility(View.VISIBLE);
                webview2.setVisibility(View.GONE);
                hideProgress();
            }

            // This check runs for every page finish, and the pending download takes priority over
            // stage 3, so the history page loaded for a download gets its link clicked rather than
            // trimmed.
            if(downloadPending){
                showProgress();
                webview2.loadUrl("javascript:(function(){document.getElementsByClassName('actionlink')[0].click();})()");
                downloadPending=false;
            }
            else if(loginStage== 3){
                // Hides the page's first form row and its navbar toggle before webview2 replaces
                // the tile menu.
                webview2.loadUrl("javascript:(function(){ document.getElementsByClassName('row form-group')[0].style.display='none';})()");
                webview2.loadUrl("javascript:(function(){ document.getElementsByClassName('navbar-toggle')[0].style.display='none';})()");
                scroll.setVisibility(View.GONE);
                adView.setVisibility(View.GONE);
                webview2.setVisibility(View.VISIBLE);
                hideProgress();

                // Keeps this page's cookies for the Retrofit download, which has its own HTTP
                // client outside the web view.
                cookies = CookieManager.getInstance().getCookie(url);
            }
            else if(url.equalsIgnoreCase("https://digitalsatbara.mahabhumi.gov.in/DSLR/Login/Login/")){
                // The site's login page finishing outside the cases above closes this screen.
                finish();
            }
        }


        /**
         * A UPI pay URI is handed through ACTION_VIEW to an app that can open it, and returning
         * true keeps the web view from loading it. When no app can take it, loading stops and back
         * handling runs. This overload tests the view's current URL.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            try{
                if (view.getUrl().contains("upi://pay?pa")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(view.getUrl()));
                    startActivity(intent);
                    return true;
                }

            }catch (ActivityNotFoundException ex){
                view.stopLoading();
                onBackPressed();
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        /**
         * Applies the same UPI handling to the URL being loaded, for the older callback.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                if(url.contains("upi://pay?pa")){
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            }
            catch (ActivityNotFoundException ex){
                view.stopLoading();
                onBackPressed();
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * Page scripts reach this through window.downloadFile on a WebView background thread, so it
     * touches the UI only through showProgress and hideProgress, which post to the UI thread.
     */
    public class DownloadBridge {
        @JavascriptInterface
        public void downloadFile(String id, String name, String code) {
            Log.d("WebViewData", "ID: " + id + ", Name: " + name + ", Code: " + code);
            // Remembered so savePdfToFiles can name the copy after this code.
            downloadCode = code;
            showProgress();
            // The document is fetched outside the web view, so the captured cookie string is what
            // carries the session.
            Call<ResponseBody> call = BhulekhApi.createService(100)
                    .downloadDocument("https://digitalsatbara.mahabhumi.gov.in/DSLR/Satbara/Download_new/",
                            cookies,id,name,code);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Retrofit delivers this on the main thread on Android. A null body or
                        // write failure ends in onFailure's message.
                        if (downloadPdf(response.body())) return;
                    } catch (Exception ex) {
                    }
                    onFailure(call, null);
                }
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    hideProgress();
                    ToastUtil.show(getApplicationContext(), "Error Please try Again !!!");
                }
            });
        }
    }

    /**
     * Streams the body into test.pdf in the app's external files directory, overwriting the
     * previous download, then shows it in pdfView with the save button. An IOException while
     * reading, writing or closing returns false, and the caller then shows its error toast.
     */
    private boolean downloadPdf(ResponseBody body) {
        pdfFile = new File(getExternalFilesDir(null) + File.separator + "test.pdf");

        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            try {
                byte[] fileReader = new byte[4096];

                // contentLength is -1 when the server sends no length; it is only used in the log
                // line.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(pdfFile);

                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                    fileSizeDownloaded += read;
                    Log.d("File Download: ", fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();
                pdfView.fromFile(pdfFile).show();
                pdfView.setVisibility(View.VISIBLE);
                fab.setVisibility(View.VISIBLE);
                webview2.setVisibility(View.GONE);
                adView.setVisibility(View.GONE);

                // Closes the dialog two seconds after the viewer is shown.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable(){
                            @Override
                            public void run(){
                                hideProgress();
                            }
                        });
                    }
                },2000);

                return true;
            } finally {
                // Closing runs on success and on failure alike. A close failure becomes an
                // IOException and returns false even after the viewer is already showing.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }


    public void submitLogin(String login,String password,String captcha){
        // Stage 1 must be set before the click, so onPageFinished treats the next LiveSatBara load
        // as a successful login.
        loginStage = 1;
        hideKeyboard();
        showProgress();
        webview1.setVisibility(View.GONE);
        // JSONObject.quote turns each value into a quoted, escaped string literal, so quotes or
        // backslashes in a password stay inside the value: ab"c becomes "ab\"c".
        webview1.loadUrl("javascript:(function(){document.getElementById('txtlogid').value="
                + JSONObject.quote(login) + ";document.getElementById('txtpasslogin').value="
                + JSONObject.quote(password) + ";document.getElementById('CaptchaText').value="
                + JSONObject.quote(captcha) + ";})()");
        webview1.loadUrl("javascript:(function(){document.getElementById('btnSubmit2').click();})()");
    }

    /**
     * Reads the first msg element every 500 ms. evaluateJavascript returns the result
     * JSON-encoded, so a string comes wrapped in quotes, and a missing element, which makes the
     * script throw, comes back as null.
     */
    public void pollCaptchaMessage() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                webview1.evaluateJavascript("document.getElementsByClassName('msg')[0].textContent;", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String msg) {
                        String test="";
                        // "\"Invalid captcha\"" becomes Invalid captcha and is shown, the captcha
                        // and password are cleared, and the captcha view comes back. "\"\"" (no
                        // message yet) polls again, and null ends the loop.
                        if(msg.contains("\""))
                            test=msg.replaceAll("\"", "");
                        if(!test.equalsIgnoreCase("")){
                            Toast.makeText(DigitalLogin.this, test, Toast.LENGTH_LONG).show();
                            edt_captcha.setText("");
                            edt_password.setText("");
                            hideProgress();
                            webview1.setVisibility(View.VISIBLE);
                        }
                        else if(!msg.equalsIgnoreCase("null")) {
                            pollCaptchaMessage();
                        }
                    }
                });
            }
        }, 500);
    }

    /**
     * Runs the same polling loop against the first msg1 element for the OTP reply. On a message it
     * shows a toast, clears edt_captcha and hides the dialog, but leaves the OTP form as it is.
     */
    public void pollOtpMessage() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                webview1.evaluateJavascript("document.getElementsByClassName('msg1')[0].textContent;", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String msg) {
                        String test="";
                        if(msg.contains("\""))
                            test=msg.replaceAll("\"", "");
                        if(!test.equalsIgnoreCase("")){
                            Toast.makeText(DigitalLogin.this, test, Toast.LENGTH_LONG).show();
                            edt_captcha.setText("");
                            hideProgress();
                        }
                        else if(!msg.equalsIgnoreCase("null")) {
                            pollOtpMessage();
                        }
                    }
                });
            }
        }, 500);
    }

    /**
     * Retries every 500 ms until pageReady is true, then fills and submits the page's mobile field
     * at stage 1. After 1.5 seconds it closes the dialog and starts the 30-second resend
     * countdown.
     */
    public void requestOtp() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(pageReady){
                    showProgress();
                    edt_mobile.setEnabled(false);
                    btn_generate_otp.setVisibility(View.GONE);
                    txt_otp_label.setVisibility(View.VISIBLE);
                    et_otp.setVisibility(View.VISIBLE);
                    txt_resend_otp.setVisibility(View.VISIBLE);

                    btn_login.setVisibility(View.VISIBLE);
                    chkAndroid.setVisibility(View.VISIBLE);
                    loginStage= 1;
                    // The new label sends later btn_login taps to the OTP verify branch.
                    btn_login.setText("Verify OTP");
                    webview1.loadUrl("javascript:(function(){document.getElementById('txtmobile').value=\"" + edt_mobile.getText().toString() + "\";})()");
                    webview1.loadUrl("javascript:(function(){document.getElementById('btnsendOTP').click();})()");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideProgress();
                            startResendCountdown("30");
                        }
                    },1500);
                }
                else
                    requestOtp();
            }
        },500);
    }

    /**
     * Only clicks the page's send button again and does not refill its mobile field. If the page
     * is not ready, it falls back to requestOtp.
     */
    public void resendOtp() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(pageReady){
                    loginStage= 1;
                    webview1.loadUrl("javascript:(function(){document.getElementById('btnsendOTP').click();})()");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideProgress();
                            startResendCountdown("30");
                        }
                    },1500);
                }
                else
                    requestOtp();
            }
        },500);
    }

    /**
     * Shows the interstitial ad if one is loaded and closes the screen when it is dismissed or
     * fails to show. With no ad, it closes right away.
     */
    public void exitWithAd(){
        runOnUiThread(new Runnable(){
            @Override
            public void run(){
                FullScreenAd interstitial = adController.getInterstitialAd();
                if(interstitial!=null){
                    interstitial.setCallback(new AdCallback() {
                        @Override
                        public void onAdShown() {
                            adController.onAdShown();
                        }
                        @Override
                        public void onAdDismissed() {
                            closeScreen();
                        }
                        @Override
                        public void onAdFailedToShow(AdShowError error) {
                            closeScreen();
                        }
                    });
                    interstitial.show(DigitalLogin.this);
                }
                else {
                    closeScreen();
                }
            }
        });
    }

    public void closeScreen(){
        finish();
    }

    /**
     * Posts to the UI thread so the bridge thread and delayed tasks can call it. The isShowing
     * check makes repeated calls harmless, and once the activity is finishing the dialog is left
     * alone.
     */
    public void hideProgress(){
        runOnUiThread(new Runnable(){
            @Override
            public void run() {
                if(!isFinishing())
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
            }
        });
    }

    public void openSavedList(){
        Intent intent = new Intent(this, savedActivity.class);
        intent.putExtra("show_ad","false");
        startActivity(intent);
    }

    /**
     * Like hideProgress, safe to call repeatedly: a dialog already showing is not shown again.
     */
    public void showProgress(){
        runOnUiThread(new Runnable(){
            @Override
            public void run() {
                if(!isFinishing())
                    if(progressDialog != null && !progressDialog.isShowing())
                        progressDialog.show();
            }
        });
    }

    /**
     * req is a number of seconds as text: "30" gives 30000 ms with a tick each second. Integer
     * division truncates the label, so 29,400 ms left reads "Resend OTP in 29 sec". Text that is
     * not a number makes Long.parseLong throw.
     */
    public void startResendCountdown(String req) {
        long millis= Long.parseLong(req)*1000;
        // Cancelling the old timer stops two countdowns from writing to the same label.
        if (resendTimer != null) resendTimer.cancel();
        resendTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millis) {
                txt_resend_otp.setText("Resend OTP in "+millis / 1000+" sec");
            }

            @Override
            public void onFinish() {
                txt_resend_otp.setText("Resend OTP");
            }
        };
        resendTimer.start();
    }

}
