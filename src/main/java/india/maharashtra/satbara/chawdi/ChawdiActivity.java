/*
 * Drives a step-by-step lookup of land documents on a remote server for one of three sections,
 * which the code tracks in satbaraMode as 1, 2 or 3. The user picks a district from a built-in
 * list, then a tahsil or office and a village that are fetched from the server, and then enters a
 * captcha. Once the server accepts the captcha, the code scrapes a table of matching documents
 * from an HTML page and shows it in a list fragment. A chosen entry is either rendered as HTML in
 * webview1 or downloaded as a PDF into pdfView, and the floating button saves it and records it in
 * the saved table. The selection, the session cookies and the scraped lists live in static fields,
 * so each step depends on the earlier steps having filled them, and every later request reuses the
 * cookies taken from the tahsil or office response.
 */
package india.maharashtra.satbara.chawdi;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.print.PrintAttributes;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pdfview.PDFView;

import okhttp3.ResponseBody;

import india.maharashtra.satbara.BhulekhApi;
import india.maharashtra.satbara.NameCodePair;
import india.maharashtra.satbara.R;
import india.maharashtra.satbara.savedActivity;

import interstitial.FullScreenAd;

import pdf.PdfPrinter;

import v4.AdManager;
import v4.BannerAdLoader;
import v4.DocumentEntry;
import v4.NetworkChecker;
import v4.SavedDatabase;
import v4.ToastUtil;

import ads.AdCallback;
import ads.AdShowError;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the single listener for every step fragment. Each callback stores the picked values and
 * then starts the next network request or fragment transaction, while showProgress and
 * hideProgress bracket the asynchronous work.
 */
public class ChawdiActivity extends AppCompatActivity implements chawdiFragment.Listener, districtFragment.Listener, tahsilFragment.Listener, villageFragment.Listener, captchaFragment.Listener, FerfarFragment.Listener, MojniFragment.Listener, PropertyFragment.Listener {
    /**
     * Current selection shared by every step. After onDistrictSelected runs, districtName holds
     * the district label and districtCode holds the code sent to the server. The tahsil pair holds
     * an office in mode 2, and the village pair is filled by onVillageSelected.
     */
    public static String districtName = "";
    public static String villageName = "";
    public static String tahsilName = "";
    public static String districtCode = "";
    public static String villageCode = "";
    public static String tahsilCode = "";
    public int requestCode = 91;
    /**
     * Session cookie header built from the Set-Cookie values of the tahsil or office response, in
     * the form "a=1; b=2". Every later request passes it back, so the village, captcha and list
     * calls only work after one of those fetches has succeeded.
     */
    public static String cookies = "";
    Context context;
    public final int retryLimit = 10;
    @BindView(R.id.img)

    ImageView img;

    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.edt)
    EditText edt;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.linearLayout)
    ConstraintLayout linearLayout;
    @BindView(R.id.fragment1)
    FrameLayout fragment1;
    @BindView(R.id.fragment2)
    FrameLayout fragment2;
    @BindView(R.id.adView)
    LinearLayout adView;

    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.webview1)
    WebView webview1;
    @BindView(R.id.webview2)
    WebView webview2;
    @BindView(R.id.print)
    ImageView print;

    String pendingText = "";
    @BindView(R.id.jilha1)

    TextView jilha1;
    @BindView(R.id.village1)

    TextView village1;
    @BindView(R.id.tahsil1)

    TextView tahsil1;

    /**
     * Latest request of type Call<String>, which cancelling the progress dialog stops. The
     * ResponseBody download in onDownloadSelected is enqueued without being stored here.
     */
    Call<String> currentCall;
    /**
     * Created in onCreate. showProgress and hideProgress check for null and for the showing state,
     * so repeated calls do nothing.
     */
    ProgressDialog progressDialog;

    NetworkChecker preferences;
    /**
     * Selects the layout in applyViewMode: 1 and 3 show webview1, 2 shows pdfView, and the
     * floating button appears in all three.
     */
    int viewMode;
    String lastQuery = "";
    AdManager adHelper;
    /**
     * Written by downloadPdf into the external files directory, and read again by saveAsPdf in
     * mode 3 to copy it into internal storage.
     */
    File downloadedFile;
    /**
     * The lists are static and cleared before each fill. The selection callbacks read them by
     * position, so a position must index the list as it stands when the callback runs.
     */
    static ArrayList<NameCodePair> districts = new ArrayList<>();
    static ArrayList<NameCodePair> tahsils = new ArrayList<>();
    /**
     * Rows scraped by the three list fetches. Each entry's link is a path that is appended to the
     * site host when a row is opened or downloaded.
     */
    static ArrayList<DocumentEntry> documentEntries = new ArrayList<DocumentEntry>();
    static ArrayList<NameCodePair> villages = new ArrayList<>();
    static List items1 = new ArrayList<NameCodePair>();
    static String html = "";
    static String timestamp1 = "";
    /**
     * Section picked in onSectionSelected and set by loadDistricts. It decides which endpoint,
     * form fields and list parser each later step uses, and whether saveAsPdf prints or copies.
     */
    static int satbaraMode = 1;
    /**
     * Region pair used only in mode 2. onDistrictSelected sets it from the district code, and
     * fetchPcOffices and submitPropertyCaptcha send it.
     */
    static String regionName = "";
    static String regionCode = "";
    /**
     * Read only by onBackPressed. A null value, the starting empty string, or any value other than
     * chawdiFragment gives default back handling.
     */
    static String currentFragmentTag = "";
    SavedDatabase database;

    @BindView(R.id.pdfView)
    PDFView pdfView;

    /**
     * Both overrides only call super, so pages load with the default WebViewClient behaviour, and
     * links open inside the view instead of handing off to another app.
     */
    private class PageWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    /**
     * Saves the document on show and records it in the saved table. Modes 1 and 2 print the web
     * view into a PDF asynchronously, while mode 3 copies the already downloaded PDF. In both
     * branches an existing row with the same name is updated instead of duplicated, and on success
     * the saved list opens.
     */
    private void saveAsPdf(WebView webView) {
        if (satbaraMode == 1 || satbaraMode == 2) {
            try {
                // Builds the timestamp part of the name as date, three spaces, then time, giving
                // the shape dd-MM-yyyy   HH:mm:ss. It is stored in the static timestamp1.
                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                Date date = new Date();
                timestamp1 = formatter.format(date);
                SimpleDateFormat formatter1 = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                Date date1 = new Date();
                String stime = formatter1.format(date1);
                timestamp1 = timestamp1 + "   " + stime;
                // Slashes in the names become hyphens so that the file name does not turn into a
                // subdirectory path. For example, village "A/B" and tahsil "C" give
                // "<timestamp>::A-B::C".
                String newString1 = villageName.replaceAll("/", "-");
                String newString2 = tahsilName.replaceAll("/", "-");
                String filename = timestamp1 + "::" + newString1 + "::" + newString2;
                String jobName = getString(R.string.app_name) + " Document";
                // Create a print job with name and adapter instance
                PrintAttributes attributes = new PrintAttributes.Builder()
                        .setMediaSize(PrintAttributes.MediaSize.ISO_A3)
                        .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                        .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                        .build();
                File fpath = getApplicationContext().getFilesDir();
                PdfPrinter printer = new PdfPrinter(attributes);
                // The files directory is created if missing before the printer writes into it.
                String path = getApplicationContext().getFilesDir().getPath() + "/";
                File path1 = new File(path);
                if (!path1.exists())
                    path1.mkdirs();
                // The progress dialog stays up until PdfPrinter calls back with a failure or a
                // success.
                showProgress();
                // The output path is the files directory plus the name plus ".pdf". The database
                // stores the name without the extension.
                printer.print(webView.createPrintDocumentAdapter(jobName), fpath + "/" + filename + ".pdf", new PdfPrinter.PrintCallback() {
                    @Override
                    public void onFailure() {
                        hideProgress();
                        ToastUtil.show(getApplicationContext(), "Error Please try Again !!!");
                    }

                    @Override
                    public void onSuccess(String path) {
                        hideProgress();
                        // The code treats the string "N" from findIdByName as meaning that no row
                        // with this name exists yet, and chooses an insert; any other value is
                        // used as the row id.
                        String id = database.findIdByName(filename);
                        if (id.equalsIgnoreCase("N")) {
                            // The type column always gets the same literal, and the photo column
                            // repeats the file name. All text values go through escapeSql because
                            // they are embedded in the SQL string.
                            String query = "insert into saved(name,dist,tah,vil,type,photo) values('" + escapeSql(filename) + "','" + escapeSql(districtName) + "','" + escapeSql(newString2) + "','" + escapeSql(newString1) + "','७/१२','" + escapeSql(filename) + "');";
                            database.execute(query);
                            ToastUtil.show(getApplicationContext(), "File Saved...");
                        } else {
                            // The id is inserted without quotes, so it must be the bare value
                            // returned by findIdByName.
                            String query = "update saved set name='" + escapeSql(filename) + "',dist='" + escapeSql(districtName) + "',tah='" + escapeSql(newString2) + "',vil='" + escapeSql(newString1) + "',type='७/१२',photo='" + escapeSql(filename) + "' where id=" + id + ";";
                            database.execute(query);
                            ToastUtil.show(getApplicationContext(), "File Updated...");
                        }
                        // Opens the saved list only after the row is written, so the new entry is
                        // visible there.
                        returnToSaved();

                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                Log.v("Logs", "-------------- Error : " + e);
            }
        }
        // Mode 3 shows a downloaded PDF, not HTML, so this branch copies downloadedFile under the
        // same naming scheme instead of printing the web view.
        if (satbaraMode == 3) {
            try {
                showProgress();
                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                Date date = new Date();
                timestamp1 = formatter.format(date);
                SimpleDateFormat formatter1 = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                Date date1 = new Date();
                String stime = formatter1.format(date1);
                timestamp1 = timestamp1 + "   " + stime;
                String newString1 = villageName.replaceAll("/", "-");
                String newString2 = tahsilName.replaceAll("/", "-");
                String filename = timestamp1 + "::" + newString1 + "::" + newString2;
                String result1 = getApplicationContext().getFilesDir().getPath() + "/" + filename + ".pdf";
                File file = new File(result1);

                // copy the downloaded pdf into the app's files directory
                try (InputStream in = new FileInputStream(downloadedFile);
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[1024];
                    int len;
                    while ((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    hideProgress();
                    ToastUtil.show(getApplicationContext(), "Error Please try Again !!!");
                    return;
                }

                String id = database.findIdByName(filename);
                if (id.equalsIgnoreCase("N")) {
                    String query = "insert into saved(name,dist,tah,vil,type,photo) values('" + escapeSql(filename) + "','" + escapeSql(districtName) + "','" + escapeSql(newString2) + "','" + escapeSql(newString1) + "','७/१२','" + escapeSql(filename) + "');";
                    database.execute(query);
                    ToastUtil.show(getApplicationContext(), "File Saved...");
                } else {
                    String query = "update saved set name='" + escapeSql(filename) + "',dist='" + escapeSql(districtName) + "',tah='" + escapeSql(newString2) + "',vil='" + escapeSql(newString1) + "',type='७/१२',photo='" + escapeSql(filename) + "' where id=" + id + ";";
                    database.execute(query);
                    ToastUtil.show(getApplicationContext(), "File Updated...");
                }
                // This branch runs synchronously, so the dialog is hidden here rather than in a
                // callback.
                hideProgress();
                returnToSaved();


            } catch (Exception e) {
                e.printStackTrace();
                Log.v("Logs", "-------------- Error : " + e);
            }
        }
    }

    // doubles single quotes so the value can sit inside an SQL string literal
    private static String escapeSql(String value) {
        // For example, a value such as Ram'wadi becomes Ram''wadi. A null value would throw
        // NullPointerException here.
        return value.replace("'", "''");
    }

    /**
     * Hides the soft keyboard through the toolbar's window token. Any exception, such as a missing
     * input service, is swallowed.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(toolbar.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    /**
     * Streams the response body to the external files directory, shows the result in pdfView and,
     * one second later, switches to viewMode 2. It returns true on success and false on an
     * IOException. A null body throws NullPointerException, which is not caught here and reaches
     * the catch in onDownloadSelected.
     */
    private boolean downloadPdf(ResponseBody body) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            Date date = new Date();
            timestamp1 = formatter.format(date);
            SimpleDateFormat formatter1 = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            Date date1 = new Date();
            String stime = formatter1.format(date1);
            timestamp1 = timestamp1 + "   " + stime;
            String newString1 = villageName.replaceAll("/", "-");
            String newString2 = tahsilName.replaceAll("/", "-");
            // Here timestamp1 keeps the village and tahsil suffix, so after this call it holds the
            // full base name of the downloaded file.
            timestamp1 = timestamp1 + "::" + newString1 + "::" + newString2;
            InputStream input = null;
            OutputStream output = null;
            try {
                downloadedFile = new File(getExternalFilesDir(null) + File.separator + timestamp1 + ".pdf");
                byte[] fileReader = new byte[4096];

                // contentLength can be -1 when the size is unknown. It is used only in the
                // progress log, so that does not change the copy.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                input = body.byteStream();
                output = new FileOutputStream(downloadedFile);

                // Copies 4 KB blocks until read returns -1. fileSizeDownloaded is a running total,
                // used only for logging.
                while (true) {
                    int read = input.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    output.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    Log.d("File Download: ", fileSizeDownloaded + " of " + fileSize);

                }

                // here is pdf file
                pdfView.fromFile(downloadedFile).show();

                // new Handler() binds to the looper of the calling thread. runOnUiThread makes
                // sure setViewMode changes the views on the UI thread.
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setViewMode(2);
                            }
                        });

                    }
                }, 1000);

                output.flush();

                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (input != null) {
                    input.close();
                }

                if (output != null) {
                    output.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }


    /**
     * Fetches the selected entry's page with the session cookies, renders it in webview1 and
     * switches to viewMode 3 after one second. The position must index documentEntries as filled
     * by the latest list fetch.
     */
    @Override
    public void onSatbaraSelected(int position) {
        showProgress();

        currentCall = BhulekhApi.createService(100).fetchPageWithCookie("https://digitalsatbara.mahabhumi.gov.in" + documentEntries.get(position).getLink(), cookies);
        currentCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.body() != null) {
                        // This local html shadows the static field, so the static html is not
                        // updated.
                        String html = response.body();

                        // With a null base URL, relative links and resources in the page do not
                        // resolve against the site.
                        webview1.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

                        new Handler().postDelayed(new Runnable() {
                            public void run() {

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        setViewMode(3);
                                    }
                                });

                            }
                        }, 1000);

                    } else {
                        Log.d("nullresp", response.body());
                        showServerError();
                    }
                } catch (Exception e) {
                    showServerError();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showServerError();
                t.printStackTrace();
            }
        });
    }

    /**
     * Needs no request. The code stores the village and pushes the captcha fragment onto the back
     * stack under "captcha", and the progress calls around it only flash the dialog.
     */
    @Override
    public void onVillageSelected(int position) {
        showProgress();
        villageName = villages.get(position).getName();
        villageCode = villages.get(position).getCode();
        captchaFragment fragment = new captchaFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.frag_nxt_open_enter, R.anim.frag_nxt_open_exit, R.anim.frag_pre_close_enter, R.anim.frag_pre_close_exit);
        transaction.replace(R.id.container, fragment);
        transaction.addToBackStack("captcha");
        transaction.commit();
        hideProgress();
    }

    /**
     * Mode 1 village lookup. It posts a JSON body with the district and tahsil codes and the
     * session cookies, reads Villagecode and Villagename from each array element, and then shows
     * the village fragment. villages is cleared first, so a failed call leaves it empty.
     */
    public void fetchVillages() {
        BhulekhApi.BhulekhService services = BhulekhApi.createService(100);
        villages.clear();
        // Built by string concatenation. For districtCode "25" and tahsilCode "3" the body is
        // {"distcode":"25","Tahsilcode":"3"}.
        String postparam1 = "{\"distcode\":\"" + districtCode + "\",\"Tahsilcode\":\"" + tahsilCode + "\"}";

        currentCall = services.postJsonWithCookie("https://digitalsatbara.mahabhumi.gov.in//aaplichawdi/Home/GetVillage/", cookies, postparam1);
        currentCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.body() != null) {
                        JSONArray ja = new JSONArray(response.body());
                        for (int i = 0; i < ja.length(); i++) {
                            JSONObject jsonObj = ja.getJSONObject(i);
                            String code = jsonObj.getString("Villagecode");
                            String name = jsonObj.getString("Villagename");
                            // Here the name goes first and the code second, the reverse of the
                            // order loadDistricts uses for districts.
                            villages.add(new NameCodePair(name, code));
                        }
                        onVillagesLoaded();
                    } else {
                        Log.d("nullresp", response.body());
                        showServerError();
                    }
                } catch (Exception e) {
                    showServerError();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showServerError();
                t.printStackTrace();
            }
        });
    }

    /**
     * Fetches the entry's link as raw bytes with the cookies and hands the body to downloadPdf. If
     * downloadPdf returns false or throws, the server error toast is shown and the dialog hidden.
     */
    @Override
    public void onDownloadSelected(int position) {
        showProgress();
        String url = "https://digitalsatbara.mahabhumi.gov.in" + documentEntries.get(position).getLink();
        BhulekhApi.BhulekhService services = BhulekhApi.createService(100);
        services.fetchData(url, cookies).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (downloadPdf(response.body())) return;
                } catch (Exception e) {
                }
                showServerError();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showServerError();
            }
        });
    }

    /**
     * Back first closes an open document viewer, checking webview1 before pdfView, and returns to
     * the fragment container without popping the back stack. Only when no viewer is shown does it
     * exit through the ad on the first screen or fall back to default back handling.
     */
    @Override
    public void onBackPressed() {
        if (webview1.getVisibility() == View.VISIBLE) {
            webview1.setVisibility(View.GONE);
            fab.setVisibility(View.GONE);
            fragment2.setVisibility(View.GONE);
            fragment1.setVisibility(View.VISIBLE);
        } else if (pdfView.getVisibility() == View.VISIBLE) {
            pdfView.setVisibility(View.GONE);
            fab.setVisibility(View.GONE);
            fragment2.setVisibility(View.GONE);
            fragment1.setVisibility(View.VISIBLE);
        } else {
            // The null check comes first so that equalsIgnoreCase is never called on null.
            if (currentFragmentTag == null) {
                super.onBackPressed();
            } else {
                if (currentFragmentTag.equalsIgnoreCase("chawdiFragment")) {
                    showAdThenExit();
                } else {
                    super.onBackPressed();

                }
            }
        }
    }

    /**
     * Submits the mode 1 captcha as a form post. The body carries the selected codes,
     * radio=satbara, the typed captcha, a set of fixed values that are already percent-encoded,
     * and the selected names at the end. Only the exact quoted string "C", compared ignoring case,
     * counts as accepted and leads to fetchSatbaraList.
     */
    public void submitSatbaraCaptcha(String captcha) {
        BhulekhApi.BhulekhService services = BhulekhApi.createService(100);
        String postparam1 = "district_code=" + districtCode + "&taluka_code=" + tahsilCode + "&village_code=" + villageCode + "&radio=satbara&captch=" + captcha + "&pcregion_code=%E0%A4%B5%E0%A4%BF%E0%A4%AD%E0%A4%BE%E0%A4%97+%E0%A4%A8%E0%A4%BF%E0%A4%B5%E0%A4%A1%E0%A4%BE&pcdistrict_code=%E0%A4%9C%E0%A4%BF%E0%A4%B2%E0%A5%8D%E0%A4%B9%E0%A4%BE+%E0%A4%A8%E0%A4%BF%E0%A4%B5%E0%A4%A1%E0%A4%BE&pcoffice_code=%E0%A4%95%E0%A4%BE%E0%A4%B0%E0%A5%8D%E0%A4%AF%E0%A4%BE%E0%A4%B2%E0%A4%AF+%E0%A4%A8%E0%A4%BF%E0%A4%B5%E0%A4%A1%E0%A4%BE&pcvillage_code=%E0%A4%97%E0%A4%BE%E0%A4%B5%2F%E0%A4%AA%E0%A5%87%E0%A4%A0+%E0%A4%A8%E0%A4%BF%E0%A4%B5%E0%A4%A1%E0%A4%BE&E_distcode=%E0%A4%9C%E0%A4%BF%E0%A4%B2%E0%A5%8D%E0%A4%B9%E0%A4%BE+%E0%A4%A8%E0%A4%BF%E0%A4%B5%E0%A4%A1%E0%A4%BE&E_Villagecode=%E0%A4%97%E0%A4%BE%E0%A4%B5+%E0%A4%A8%E0%A4%BF%E0%A4%B5%E0%A4%A1%E0%A4%BE&E_Tahsilcode=0&E_distname=%E0%A4%9C%E0%A4%BF%E0%A4%B2%E0%A5%8D%E0%A4%B9%E0%A4%BE+%E0%A4%A8%E0%A4%BF%E0%A4%B5%E0%A4%A1%E0%A4%BE&E_Villagename=%E0%A4%97%E0%A4%BE%E0%A4%B5+%E0%A4%A8%E0%A4%BF%E0%A4%B5%E0%A4%A1%E0%A4%BE&E_Tahsilname=%E0%A4%A4%E0%A4%BE%E0%A4%B2%E0%A5%81%E0%A4%95%E0%A4%BE+%E0%A4%A8%E0%A4%BF%E0%A4%B5%E0%A4%A1%E0%A4%BE&district_name=" + districtName + "&taluka_name=" + tahsilName + "&village_name=" + villageName;
        currentCall = services.postFormBody("https://digitalsatbara.mahabhumi.gov.in//aaplichawdi//Home/Index", cookies, postparam1);
        currentCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.body() != null) {
                        // The body is compared with the three characters quote, C, quote, so a
                        // bare C without quotes is treated as a rejection.
                        if (response.body().equalsIgnoreCase("\"C\"")) {
                            fetchSatbaraList();
                        } else {
                            // A rejected captcha only hides the dialog and shows a toast. The
                            // captcha fragment stays on screen for another try.
                            hideProgress();
                            ToastUtil.show(context, "Error Please try again...");
                        }
                    } else {
                        Log.d("nullresp", response.body());
                        showServerError();
                    }
                } catch (Exception e) {
                    showServerError();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showServerError();
                t.printStackTrace();
            }
        });
    }



    /**
     * Maps the section straight to the district mode. Any value other than 1, 2 or 3 does nothing,
     * and the progress state is left as it is.
     */
    @Override
    public void onSectionSelected(int section) {
        if (section == 1) {
            loadDistricts(1);
        } else if (section == 2) {
            loadDistricts(2);
        } else if (section == 3) {
            loadDistricts(3);
        }
    }


    /**
     * Mode 2 captcha submission with radio=PC. The region, district, office and village codes go
     * into the pc fields, and their names pass through Uri.encode. The remaining fields are fixed
     * encoded values. Acceptance leads to fetchPropertyList.
     */
    public void submitPropertyCaptcha(String captcha) {
        BhulekhApi.BhulekhService services = BhulekhApi.createService(100);
        String postparam1 = "district_code=%E0%A4%9C%E0%A4%BF%E0%A4%B2%E0%A5%8D%E0%A4%B9%E0%A4%BE+%E0%A4%A8%E0%A4%BF%E0%A4%B5%E0%A4%A1%E0%A4%BE&taluka_code=0&village_code=%E0%A4%97%E0%A4%BE%E0%A4%B5+%E0%A4%A8%E0%A4%BF%E0%A4%B5%E0%A4%A1%E0%A4%BE&radio=PC&captch=" + captcha + "&pcregion_code=" + regionCode + "&pcdistrict_code=" + districtCode + "&pcoffice_code=" + tahsilCode + "&pcvillage_code=" + villageCode + "&pcregion_name=" + Uri.encode(regionName) + "&pcdistrict_name=" + Uri.encode(districtName) + "&pcoffice_name=" + Uri.encode(tahsilName) + "&pcvillage_name=" + Uri.encode(villageName) + "&E_distcode=%E0%A4%9C%E0%A4%BF%E0%A4%B2%E0%A5%8D%E0%A4%B9%E0%A4%BE+%E0%A4%A8%E0%A4%BF%E0%A4%B5%E0%A4%A1%E0%A4%BE&E_Villagecode=%E0%A4%97%E0%A4%BE%E0%A4%B5+%E0%A4%A8%E0%A4%BF%E0%A4%B5%E0%A4%A1%E0%A4%BE&E_Tahsilcode=0&E_distname=%E0%A4%9C%E0%A4%BF%E0%A4%B2%E0%A5%8D%E0%A4%B9%E0%A4%BE+%E0%A4%A8%E0%A4%BF%E0%A4%B5%E0%A4%A1%E0%A4%BE&E_Villagename=%E0%A4%97%E0%A4%BE%E0%A4%B5+%E0%A4%A8%E0%A4%BF%E0%A4%B5%E0%A4%A1%E0%A4%BE&E_Tahsilname=%E0%A4%A4%E0%A4%BE%E0%A4%B2%E0%A5%81%E0%A4%95%E0%A4%BE+%E0%A4%A8%E0%A4%BF%E0%A4%B5%E0%A4%A1%E0%A4%BE";

        currentCall = services.postFormBody("https://digitalsatbara.mahabhumi.gov.in//aaplichawdi//Home/Index", cookies, postparam1);
        currentCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.body() != null) {
                        if (response.body().equalsIgnoreCase("\"C\"")) {
                            fetchPropertyList();
                        } else {
                            hideProgress();
                            ToastUtil.show(context, "Error Please try again...");
                        }
                    } else {
                        Log.d("nullresp", response.body());
                        showServerError();
                    }
                } catch (Exception e) {
                    showServerError();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showServerError();
                t.printStackTrace();
            }
        });
    }

    /**
     * Mode 3 captcha submission with radio=emojni. The selected codes and names go into the E_
     * fields, and the pc fields are fixed encoded values. Acceptance leads to fetchMojniList.
     */
    public void submitEmojniCaptcha(String captcha) {
        BhulekhApi.BhulekhService services = BhulekhApi.createService(100);
        String postparam1 = "district_code=%E0%A4%9C%E0%A4%BF%E0%A4%B2%E0%A5%8D%E0%A4%B9%E0%A4%BE+%E0%A4%A8%E0%A4%BF%E0%A4%B5%E0%A4%A1%E0%A4%BE&taluka_code=&village_code=%E0%A4%97%E0%A4%BE%E0%A4%B5+%E0%A4%A8%E0%A4%BF%E0%A4%B5%E0%A4%A1%E0%A4%BE&radio=emojni&captch=" + captcha + "&pcregion_code=%E0%A4%B5%E0%A4%BF%E0%A4%AD%E0%A4%BE%E0%A4%97+%E0%A4%A8%E0%A4%BF%E0%A4%B5%E0%A4%A1%E0%A4%BE&pcdistrict_code=%E0%A4%9C%E0%A4%BF%E0%A4%B2%E0%A5%8D%E0%A4%B9%E0%A4%BE+%E0%A4%A8%E0%A4%BF%E0%A4%B5%E0%A4%A1%E0%A4%BE&pcoffice_code=%E0%A4%95%E0%A4%BE%E0%A4%B0%E0%A5%8D%E0%A4%AF%E0%A4%BE%E0%A4%B2%E0%A4%AF+%E0%A4%A8%E0%A4%BF%E0%A4%B5%E0%A4%A1%E0%A4%BE&pcvillage_code=%E0%A4%97%E0%A4%BE%E0%A4%B5%2F%E0%A4%AA%E0%A5%87%E0%A4%A0+%E0%A4%A8%E0%A4%BF%E0%A4%B5%E0%A4%A1%E0%A4%BE&E_distcode=" + districtCode + "&E_Villagecode=" + villageCode + "&E_Tahsilcode=" + tahsilCode + "&E_distname=" + districtName + "&E_Villagename=" + villageName + "&E_Tahsilname=" + tahsilName;

        currentCall = services.postFormBody("https://digitalsatbara.mahabhumi.gov.in//aaplichawdi//Home/Index", cookies, postparam1);
        currentCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.body() != null) {
                        if (response.body().equalsIgnoreCase("\"C\"")) {
                            fetchMojniList();
                        } else {
                            hideProgress();
                            ToastUtil.show(context, "Error Please try again...");
                        }
                    } else {
                        Log.d("nullresp", response.body());
                        showServerError();
                    }
                } catch (Exception e) {
                    showServerError();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showServerError();
                t.printStackTrace();
            }
        });
    }

    /**
     * Loads the mode 1 result page with the cookies and scrapes the first table whose style
     * attribute matches exactly. It then shows FerfarFragment over documentEntries. A page without
     * that table is shown as raw HTML in webview1 instead.
     */
    public void fetchSatbaraList() {
        documentEntries.clear();

        currentCall = BhulekhApi.createService(100).fetchPageWithCookie("https://digitalsatbara.mahabhumi.gov.in//aaplichawdi//SatBara/SatBarainfo/", cookies);
        currentCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.body() != null) {
                        Document doc = Jsoup.parse(response.body());

                        // The selector compares the whole style attribute text, so any change in
                        // spacing or order on the server means no match and the raw page is shown.
                        Elements tableElements = doc.select("table[style=width:100%;border-collapse: collapse;]");

                        if (tableElements.size() > 0) {
                            Element tableElement = tableElements.get(0);
                            Elements rowElements = tableElement.select("tr");

                            // Starts at 1 to skip the header row. A row with fewer than eight
                            // cells throws, the outer catch shows the server error, and the rows
                            // already added stay in the list.
                            for (int i = 1; i < rowElements.size(); i++) {
                                Element row = rowElements.get(i);
                                Elements tds = row.select("td");
                                DocumentEntry item = new DocumentEntry();

                                item.setFirstColumn(tds.get(0).text());
                                item.setSecondColumn(tds.get(1).text());
                                item.setThirdColumn(tds.get(2).text());
                                item.setFourthColumn(tds.get(3).text());
                                item.setFifthColumn(tds.get(4).text());
                                item.setSixthColumn(tds.get(5).text());
                                item.setSeventhColumn(tds.get(6).text());

                                // link to the document
                                Element head_item = tds.get(7);
                                Elements linkElements = head_item.select("a");
                                // Elements.attr returns the href of the first matching anchor, or
                                // an empty string when the cell has none. An empty link later
                                // gives a URL that is just the host.
                                item.setLink(linkElements.attr("href"));

                                documentEntries.add(item);
                            }
                            FerfarFragment fragment = new FerfarFragment();
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.setCustomAnimations(R.anim.frag_nxt_open_enter, R.anim.frag_nxt_open_exit, R.anim.frag_pre_close_enter, R.anim.frag_pre_close_exit);
                            transaction.replace(R.id.container, fragment);
                            // Pushed under "chawdi" so that back returns to the captcha screen.
                            transaction.addToBackStack("chawdi");
                            transaction.commit();
                            hideProgress();
                        } else {

                            // Fallback for any page without the expected table. The server's page
                            // is shown directly, and the container is hidden one second later.
                            String html = response.body();

                            webview1.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

                            new Handler().postDelayed(new Runnable() {
                                public void run() {

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            fragment1.setVisibility(View.GONE);
                                            webview1.setVisibility(View.VISIBLE);
                                            // Hides the first div of the loaded page by running a
                                            // JavaScript URL. This relies on JavaScript being
                                            // enabled for webview1 in onCreate.
                                            webview1.loadUrl("javascript:(function(){document.getElementsByTagName('div')[0].style.display='none';})()");
                                            hideProgress();
                                        }
                                    });

                                }
                            }, 1000);

                        }
                    } else {
                        Log.d("nullresp", response.body());
                        showServerError();
                    }
                } catch (Exception e) {
                    showServerError();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showServerError();
                t.printStackTrace();
            }
        });
    }

    /**
     * Same flow as fetchSatbaraList for mode 2, but it uses fetchHtml and reads eight text cells
     * with the link in the ninth. On success it pushes PropertyFragment.
     */
    public void fetchPropertyList() {
        documentEntries.clear();


        currentCall = BhulekhApi.createService(100).fetchHtml("https://digitalsatbara.mahabhumi.gov.in//aaplichawdi//PropertyCard/PropertyCardinfo/", cookies);
        currentCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.body() != null) {
                        Document doc = Jsoup.parse(response.body());

                        Elements tableElements = doc.select("table[style=width:100%;border-collapse: collapse;]");

                        if (tableElements.size() > 0) {
                            Element tableElement = tableElements.get(0);
                            Elements rowElements = tableElement.select("tr");

                            for (int i = 1; i < rowElements.size(); i++) {
                                Element row = rowElements.get(i);
                                Elements tds = row.select("td");
                                DocumentEntry item = new DocumentEntry();

                                item.setFirstColumn(tds.get(0).text());
                                item.setSecondColumn(tds.get(1).text());
                                item.setThirdColumn(tds.get(2).text());
                                item.setFourthColumn(tds.get(3).text());
                                item.setFifthColumn(tds.get(4).text());
                                item.setSixthColumn(tds.get(5).text());
                                item.setSeventhColumn(tds.get(6).text());
                                // The eighth column is filled only for this table. The other
                                // parsers stop at seven or four columns.
                                item.setEighthColumn(tds.get(7).text());

                                // link to the document
                                Element head_item = tds.get(8);
                                Elements linkElements = head_item.select("a");
                                item.setLink(linkElements.attr("href"));

                                documentEntries.add(item);
                            }
                            PropertyFragment fragment = new PropertyFragment();
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.setCustomAnimations(R.anim.frag_nxt_open_enter, R.anim.frag_nxt_open_exit, R.anim.frag_pre_close_enter, R.anim.frag_pre_close_exit);
                            transaction.replace(R.id.container, fragment);
                            transaction.addToBackStack("chawdi");
                            transaction.commit();
                            hideProgress();
                        } else {

                            String html = response.body();

                            webview1.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

                            new Handler().postDelayed(new Runnable() {
                                public void run() {

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            fragment1.setVisibility(View.GONE);
                                            webview1.setVisibility(View.VISIBLE);
                                            webview1.loadUrl("javascript:(function(){document.getElementsByTagName('div')[0].style.display='none';})()");
                                            hideProgress();
                                        }
                                    });

                                }
                            }, 1000);

                        }
                    } else {
                        Log.d("nullresp", response.body());
                        showServerError();
                    }
                } catch (Exception e) {
                    showServerError();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showServerError();
                t.printStackTrace();
            }
        });
    }


    /**
     * Mode 3 list. The table has a different exact style attribute, each row gives four text cells
     * with the link in the fifth, and on success it pushes MojniFragment.
     */
    public void fetchMojniList() {
        documentEntries.clear();


        currentCall = BhulekhApi.createService(100).fetchPageWithCookie("https://digitalsatbara.mahabhumi.gov.in//aaplichawdi//eMojni/MojniInfo/", cookies);
        currentCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.body() != null) {
                        Document doc = Jsoup.parse(response.body());

                        Elements tableElements = doc.select("table[style=width:90%;border-collapse:collapse]");

                        if (tableElements.size() > 0) {
                            Element tableElement = tableElements.get(0);
                            Elements rowElements = tableElement.select("tr");

                            for (int i = 1; i < rowElements.size(); i++) {
                                Element row = rowElements.get(i);
                                Elements tds = row.select("td");
                                DocumentEntry item = new DocumentEntry();

                                item.setFirstColumn(tds.get(0).text());
                                item.setSecondColumn(tds.get(1).text());
                                item.setThirdColumn(tds.get(2).text());
                                item.setFourthColumn(tds.get(3).text());

                                // link to the document
                                Element head_item = tds.get(4);
                                Elements linkElements = head_item.select("a");
                                item.setLink(linkElements.attr("href"));

                                documentEntries.add(item);
                            }
                            MojniFragment fragment = new MojniFragment();
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.setCustomAnimations(R.anim.frag_nxt_open_enter, R.anim.frag_nxt_open_exit, R.anim.frag_pre_close_enter, R.anim.frag_pre_close_exit);
                            transaction.replace(R.id.container, fragment);
                            transaction.addToBackStack("chawdi");
                            transaction.commit();
                            hideProgress();
                        } else {

                            String html = response.body();

                            webview1.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

                            new Handler().postDelayed(new Runnable() {
                                public void run() {

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            fragment1.setVisibility(View.GONE);
                                            webview1.setVisibility(View.VISIBLE);
                                            webview1.loadUrl("javascript:(function(){document.getElementsByTagName('div')[0].style.display='none';})()");
                                            hideProgress();
                                        }
                                    });

                                }
                            }, 1000);

                        }
                    } else {
                        Log.d("nullresp", response.body());
                        showServerError();
                    }
                } catch (Exception e) {
                    showServerError();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showServerError();
                t.printStackTrace();
            }
        });
    }





    /**
     * Mode 2 village lookup. In this mode tahsilCode holds the office code chosen in the tahsil
     * fragment, and it is sent as the form field Officecode. Results go to the shared villages
     * list.
     */
    public void fetchPcVillages() {
        BhulekhApi.BhulekhService services = BhulekhApi.createService(100);
        villages.clear();
        String postparam1 = "Officecode=" + tahsilCode;

        currentCall = services.postFormBody("https://digitalsatbara.mahabhumi.gov.in//aaplichawdi/Home/GetPCVillage/", cookies, postparam1);
        currentCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.body() != null) {
                        JSONArray ja = new JSONArray(response.body());
                        for (int i = 0; i < ja.length(); i++) {
                            JSONObject jsonObj = ja.getJSONObject(i);
                            String code = jsonObj.getString("Villagecode");
                            String name = jsonObj.getString("Villagename");
                            villages.add(new NameCodePair(name, code));
                        }
                        onVillagesLoaded();
                    } else {
                        Log.d("nullresp", response.body());
                        showServerError();
                    }
                } catch (Exception e) {
                    showServerError();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showServerError();
                t.printStackTrace();
            }
        });
    }

    /**
     * Mode 3 village lookup. It uses a JSON body whose tahsil key is "talukacode" and reads the
     * E_Villagecode and E_Villagename fields.
     */
    public void fetchEmojniVillages() {
        BhulekhApi.BhulekhService services = BhulekhApi.createService(100);
        villages.clear();
        String postparam1 = "{\"distcode\":\"" + districtCode + "\",\"talukacode\":\"" + tahsilCode + "\"}";

        currentCall = services.postJsonWithCookie("https://digitalsatbara.mahabhumi.gov.in//aaplichawdi/Home/eMojniVillage/", cookies, postparam1);
        currentCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.body() != null) {
                        JSONArray ja = new JSONArray(response.body());
                        for (int i = 0; i < ja.length(); i++) {
                            JSONObject jsonObj = ja.getJSONObject(i);
                            String code = jsonObj.getString("E_Villagecode");
                            String name = jsonObj.getString("E_Villagename");
                            villages.add(new NameCodePair(name, code));
                        }
                        onVillagesLoaded();
                    } else {
                        Log.d("nullresp", response.body());
                        showServerError();
                    }
                } catch (Exception e) {
                    showServerError();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showServerError();
                t.printStackTrace();
            }
        });
    }


    /**
     * First request of mode 1. It is posted without cookies, and its Set-Cookie headers become the
     * session that every later call sends. It then fills tahsils from Tahsilcode and Tahsilname
     * and pushes tahsilFragment under "tahsil".
     */
    public void fetchTahsils() {
        tahsils.clear();
        currentCall = BhulekhApi.createService(100).postJson(
                "https://digitalsatbara.mahabhumi.gov.in//aaplichawdi/Home/GetTahsil/",
                "{\"distcode\":\"" + districtCode + "\"}"
        );
        currentCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.body() != null) {
                        try {
                            Log.d("sdk resp1", "done");
                            // Keeps only the name=value part before the first semicolon of each
                            // header. For example, "A=1; path=/" and "B=2; HttpOnly" give "A=1;
                            // B=2". With no Set-Cookie header the loop does not run, and the
                            // previous cookies stay.
                            List<String> cookiesList = response.headers().values("Set-Cookie");
                            for (int i = 0; i < cookiesList.size(); i++) {
                                if (i == 0) {
                                    cookies = cookiesList.get(0).split(";")[0];
                                } else {
                                    cookies += "; " + cookiesList.get(i).split(";")[0];
                                }
                            }
                            JSONArray ja = new JSONArray(response.body());
                            for (int i = 0; i < ja.length(); i++) {
                                JSONObject jsonObj = ja.getJSONObject(i);
                                String code = jsonObj.getString("Tahsilcode");
                                String name = jsonObj.getString("Tahsilname");
                                tahsils.add(new NameCodePair(name, code));
                            }
                            tahsilFragment fragment = new tahsilFragment();
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.setCustomAnimations(R.anim.frag_nxt_open_enter, R.anim.frag_nxt_open_exit, R.anim.frag_pre_close_enter, R.anim.frag_pre_close_exit);
                            transaction.replace(R.id.container, fragment);
                            transaction.addToBackStack("tahsil");
                            transaction.commit();
                            hideProgress();
                        } catch (Exception e) {
                            e.printStackTrace();
                            showServerError();
                        }
                    } else {
                        showServerError();
                        Log.d("nullresp", response.body());
                    }
                } catch (Exception e) {
                    showServerError();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showServerError();
                t.printStackTrace();
            }
        });
    }


    /**
     * First request of mode 2. It posts the region and district codes as a form payload and
     * replaces the cookies the same way as fetchTahsils. It fills the shared tahsils list with
     * offices read from Officecode and Officename, so the same tahsil fragment serves both modes.
     */
    public void fetchPcOffices() {
        tahsils.clear();
        currentCall = BhulekhApi.createService(100).postPayload(
                "https://digitalsatbara.mahabhumi.gov.in//aaplichawdi/Home/GetPCOffice/",
                "regioncode=" + regionCode + "&distcode=" + districtCode
        );
        currentCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.body() != null) {
                        try {
                            Log.d("sdk resp1", "done");
                            List<String> cookiesList = response.headers().values("Set-Cookie");
                            for (int i = 0; i < cookiesList.size(); i++) {
                                if (i == 0) {
                                    cookies = cookiesList.get(0).split(";")[0];
                                } else {
                                    cookies += "; " + cookiesList.get(i).split(";")[0];
                                }
                            }
                            JSONArray ja = new JSONArray(response.body());
                            for (int i = 0; i < ja.length(); i++) {
                                JSONObject jsonObj = ja.getJSONObject(i);
                                String code = jsonObj.getString("Officecode");
                                String name = jsonObj.getString("Officename");
                                tahsils.add(new NameCodePair(name, code));
                            }
                            tahsilFragment fragment = new tahsilFragment();
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.setCustomAnimations(R.anim.frag_nxt_open_enter, R.anim.frag_nxt_open_exit, R.anim.frag_pre_close_enter, R.anim.frag_pre_close_exit);
                            transaction.replace(R.id.container, fragment);
                            transaction.addToBackStack("tahsil");
                            transaction.commit();
                            hideProgress();
                        } catch (Exception e) {
                            e.printStackTrace();
                            showServerError();
                        }
                    } else {
                        showServerError();
                        Log.d("nullresp", response.body());
                    }
                } catch (Exception e) {
                    showServerError();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showServerError();
                t.printStackTrace();
            }
        });
    }


    /**
     * First request of mode 3. It posts the district code as JSON, takes the cookies the same way,
     * and reads E_Tahsilcode and E_Tahsilname into tahsils.
     */
    public void fetchEmojniTahsils() {
        tahsils.clear();
        currentCall = BhulekhApi.createService(100).postJson(
                "https://digitalsatbara.mahabhumi.gov.in//aaplichawdi/Home/eMojniTaluka/",
                "{\"distcode\":\"" + districtCode + "\"}"
        );
        currentCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.body() != null) {
                        try {
                            Log.d("sdk resp1", "done");
                            List<String> cookiesList = response.headers().values("Set-Cookie");
                            for (int i = 0; i < cookiesList.size(); i++) {
                                if (i == 0) {
                                    cookies = cookiesList.get(0).split(";")[0];
                                } else {
                                    cookies += "; " + cookiesList.get(i).split(";")[0];
                                }
                            }
                            JSONArray ja = new JSONArray(response.body());
                            for (int i = 0; i < ja.length(); i++) {
                                JSONObject jsonObj = ja.getJSONObject(i);
                                String code = jsonObj.getString("E_Tahsilcode");
                                String name = jsonObj.getString("E_Tahsilname");
                                tahsils.add(new NameCodePair(name, code));
                            }
                            tahsilFragment fragment = new tahsilFragment();
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.setCustomAnimations(R.anim.frag_nxt_open_enter, R.anim.frag_nxt_open_exit, R.anim.frag_pre_close_enter, R.anim.frag_pre_close_exit);
                            transaction.replace(R.id.container, fragment);
                            transaction.addToBackStack("tahsil");
                            transaction.commit();
                            hideProgress();
                        } catch (Exception e) {
                            e.printStackTrace();
                            showServerError();
                        }
                    } else {
                        showServerError();
                        Log.d("nullresp", response.body());
                    }
                } catch (Exception e) {
                    showServerError();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showServerError();
                t.printStackTrace();
            }
        });
    }


    /**
     * Finishes the activity only after a shown ad is closed or fails to show, or at once if no ad
     * is loaded. This runs on the UI thread because the ad must be shown there.
     */
    public void showAdThenExit() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FullScreenAd ad = adHelper.getInterstitialAd();
                if (ad != null) {
                    ad.setCallback(new AdCallback() {
                        @Override
                        public void onAdDismissed() {
                            exitActivity();
                        }

                        @Override
                        public void onAdFailedToShow(AdShowError adError) {
                            exitActivity();
                        }

                        @Override
                        public void onAdShown() {
                            // Showing the ad does not finish the activity. Only dismissal or a
                            // failure to show calls exitActivity.
                            adHelper.onAdShown();
                        }
                    });
                    ad.show(ChawdiActivity.this);
                } else {
                    exitActivity();
                }
            }
        });
    }

    public void exitActivity() {
        finish();
    }

    /**
     * Sets the mode and fills districts from a built-in table: 34 entries for mode 1, 36 for mode
     * 2, and 36 for mode 3 with zero-padded codes and some different codes. After 200 ms it pushes
     * districtFragment. Any other mode leaves the list empty but still pushes the fragment.
     */
    public void loadDistricts(int mode) {
        satbaraMode = mode;
        districts.clear();
        if (mode == 1) {
            // The numeric code is passed first and the label second. onDistrictSelected reads
            // getCode into districtName and getName into districtCode, so both places must keep
            // this order.
            districts.add(new NameCodePair("5", "अकोला"));
            districts.add(new NameCodePair("7", "अमरावती"));
            districts.add(new NameCodePair("26", "अहमदनगर"));
            districts.add(new NameCodePair("29", "उस्मानाबाद"));
            districts.add(new NameCodePair("19", "औरंगाबाद"));
            districts.add(new NameCodePair("34", "कोल्हापूर"));
            districts.add(new NameCodePair("12", "गडचिरोली"));
            districts.add(new NameCodePair("11", "गोंदिया"));
            districts.add(new NameCodePair("13", "चंद्रपूर"));
            districts.add(new NameCodePair("3", "जळगाव"));
            districts.add(new NameCodePair("18", "जालना"));
            districts.add(new NameCodePair("21", "ठाणे"));
            districts.add(new NameCodePair("2", "धुळे"));
            districts.add(new NameCodePair("9", "नागपूर"));
            districts.add(new NameCodePair("20", "नाशिक"));
            districts.add(new NameCodePair("15", "नांदेड"));
            districts.add(new NameCodePair("1", "नंदुरबार"));
            districts.add(new NameCodePair("17", "परभणी"));
            districts.add(new NameCodePair("36", "पालघर"));
            districts.add(new NameCodePair("25", "पुणे"));
            districts.add(new NameCodePair("27", "बीड"));
            districts.add(new NameCodePair("4", "बुलडाणा"));
            districts.add(new NameCodePair("10", "भंडारा"));
            districts.add(new NameCodePair("14", "यवतमाळ"));
            districts.add(new NameCodePair("32", "रत्नागिरी"));
            districts.add(new NameCodePair("24", "रायगड"));
            districts.add(new NameCodePair("28", "लातूर"));
            districts.add(new NameCodePair("8", "वर्धा"));
            districts.add(new NameCodePair("6", "वाशिम"));
            districts.add(new NameCodePair("31", "सातारा"));
            districts.add(new NameCodePair("35", "सांगली"));
            districts.add(new NameCodePair("33", "सिंधुदुर्ग"));
            districts.add(new NameCodePair("30", "सोलापूर"));
            districts.add(new NameCodePair("16", "हिंगोली"));
        } else if (mode == 2) {
            districts.add(new NameCodePair("5", "अकोला"));
            districts.add(new NameCodePair("7", "अमरावती"));
            districts.add(new NameCodePair("26", "अहमदनगर"));
            districts.add(new NameCodePair("29", "उस्मानाबाद"));
            districts.add(new NameCodePair("19", "औरंगाबाद"));
            districts.add(new NameCodePair("34", "कोल्हापूर"));
            districts.add(new NameCodePair("12", "गडचिरोली"));
            districts.add(new NameCodePair("11", "गोंदिया"));
            districts.add(new NameCodePair("13", "चंद्रपूर"));
            districts.add(new NameCodePair("3", "जळगाव"));
            districts.add(new NameCodePair("18", "जालना"));
            districts.add(new NameCodePair("21", "ठाणे"));
            districts.add(new NameCodePair("2", "धुळे"));
            districts.add(new NameCodePair("9", "नागपूर"));
            districts.add(new NameCodePair("20", "नाशिक"));
            districts.add(new NameCodePair("15", "नांदेड"));
            districts.add(new NameCodePair("1", "नंदुरबार"));
            districts.add(new NameCodePair("17", "परभणी"));
            districts.add(new NameCodePair("36", "पालघर"));
            districts.add(new NameCodePair("25", "पुणे"));
            districts.add(new NameCodePair("27", "बीड"));
            districts.add(new NameCodePair("4", "बुलडाणा"));
            districts.add(new NameCodePair("10", "भंडारा"));
            // Mode 2 adds the two entries coded 22 and 23. Both have cases in the region switch in
            // onDistrictSelected.
            districts.add(new NameCodePair("22", "मुंबई उपनगर"));
            districts.add(new NameCodePair("23", "मुंबई शहर"));
            districts.add(new NameCodePair("14", "यवतमाळ"));
            districts.add(new NameCodePair("32", "रत्नागिरी"));
            districts.add(new NameCodePair("24", "रायगड"));
            districts.add(new NameCodePair("28", "लातूर"));
            districts.add(new NameCodePair("8", "वर्धा"));
            districts.add(new NameCodePair("6", "वाशिम"));
            districts.add(new NameCodePair("31", "सातारा"));
            districts.add(new NameCodePair("35", "सांगली"));
            districts.add(new NameCodePair("33", "सिंधुदुर्ग"));
            districts.add(new NameCodePair("30", "सोलापूर"));
            districts.add(new NameCodePair("16", "हिंगोली"));
        } else if (mode == 3) {
            // Mode 3 codes are zero-padded strings, for example "05" rather than "5", and they are
            // sent to the server exactly as written here.
            districts.add(new NameCodePair("05", "अकोला"));
            districts.add(new NameCodePair("07", "अमरावती"));
            districts.add(new NameCodePair("26", "अहमदनगर"));
            districts.add(new NameCodePair("29", "उस्मानाबाद"));
            districts.add(new NameCodePair("19", "औरंगाबाद"));
            districts.add(new NameCodePair("34", "कोल्हापूर"));
            districts.add(new NameCodePair("12", "गडचिरोली"));
            districts.add(new NameCodePair("11", "गोंदिया"));
            districts.add(new NameCodePair("13", "चंद्रपूर"));
            districts.add(new NameCodePair("03", "जळगाव"));
            districts.add(new NameCodePair("18", "जालना"));
            districts.add(new NameCodePair("21", "ठाणे"));
            districts.add(new NameCodePair("02", "धुळे"));
            districts.add(new NameCodePair("09", "नागपूर"));
            districts.add(new NameCodePair("20", "नाशिक"));
            districts.add(new NameCodePair("15", "नांदेड"));
            districts.add(new NameCodePair("01", "नंदुरबार"));
            districts.add(new NameCodePair("17", "परभणी"));
            districts.add(new NameCodePair("38", "पालघर"));
            districts.add(new NameCodePair("25", "पुणे"));
            districts.add(new NameCodePair("36", "प्रबोधिनी"));
            districts.add(new NameCodePair("27", "बीड"));
            districts.add(new NameCodePair("04", "बुलडाणा"));
            districts.add(new NameCodePair("10", "भंडारा"));
            districts.add(new NameCodePair("37", "मुंबई उपनगर"));
            districts.add(new NameCodePair("14", "यवतमाळ"));
            districts.add(new NameCodePair("32", "रत्नागिरी"));
            districts.add(new NameCodePair("24", "रायगड"));
            districts.add(new NameCodePair("28", "लातूर"));
            districts.add(new NameCodePair("08", "वर्धा"));
            districts.add(new NameCodePair("06", "वाशिम"));
            districts.add(new NameCodePair("31", "सातारा"));
            districts.add(new NameCodePair("35", "सांगली"));
            districts.add(new NameCodePair("33", "सिंधुदुर्ग"));
            districts.add(new NameCodePair("30", "सोलापूर"));
            districts.add(new NameCodePair("16", "हिंगोली"));
        }
        // The district fragment is committed 200 ms later on the UI thread, and the progress
        // dialog is hidden after the commit.
        new Handler().postDelayed(new Runnable() {
            public void run() {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        districtFragment frag = new districtFragment();
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.setCustomAnimations(R.anim.frag_nxt_open_enter, R.anim.frag_nxt_open_exit, R.anim.frag_pre_close_enter, R.anim.frag_pre_close_exit);
                        transaction.replace(R.id.container, frag);
                        transaction.addToBackStack("district");
                        transaction.commit();
                        hideProgress();
                    }
                });

            }
        }, 200);
    }

    /**
     * Runs on the UI thread, so callbacks on any thread can call it. It does nothing while the
     * activity is finishing, before the dialog exists, or when the dialog is already hidden.
     */
    public void hideProgress() {
        runOnUiThread(new Runnable() {
            public void run() {
                if (!isFinishing()) {
                    if (progressDialog != null) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows the village list read from the shared villages field, pushed under "village". The
     * three village fetches reach it through onVillagesLoaded.
     */
    public void showVillageFragment() {
        villageFragment frag = new villageFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.frag_nxt_open_enter, R.anim.frag_nxt_open_exit, R.anim.frag_pre_close_enter, R.anim.frag_pre_close_exit);
        transaction.replace(R.id.container, frag);
        transaction.addToBackStack("village");
        transaction.commit();
        hideProgress();
    }

    public void onVillagesLoaded() {
        showVillageFragment();
    }

    @Override
    public void onDistrictSelected(int position) {
        // The getter names are swapped relative to their content, because loadDistricts passes the
        // code first. As a result districtName gets the label and districtCode gets the number.
        districtName = districts.get(position).getCode();
        districtCode = districts.get(position).getName();
        showProgress();
        if (satbaraMode == 1) {
            fetchTahsils();
        } else if (satbaraMode == 2) {
            // property card offices are grouped by region
            switch (districts.get(position).getName()) {
                //नाशिक
                case "1":
                case "2":
                case "3":
                case "20":
                case "26":
                    regionCode = "3";
                    regionName = "नाशिक";
                    break;
                //अमरावती
                case "4":
                case "5":
                case "6":
                case "7":
                case "14":
                    regionCode = "6";
                    regionName = "अमरावती";
                    break;
                //नागपूर
                case "8":
                case "9":
                case "10":
                case "11":
                case "12":
                case "13":
                    regionCode = "2";
                    regionName = "नागपूर";
                    break;
                //औरंगाबाद
                case "15":
                case "16":
                case "17":
                case "18":
                case "19":
                case "27":
                case "28":
                case "29":
                    regionCode = "4";
                    regionName = "औरंगाबाद";
                    break;
                //कोकण प्रदेश - मुंबई उपनगर
                case "21":
                case "22":
                case "24":
                case "32":
                case "33":
                case "36":
                    regionCode = "5";
                    regionName = "कोकण प्रदेश - मुंबई उपनगर";
                    break;
                //कोकण प्रदेश - मुंबई शहर
                case "23":
                    regionCode = "7";
                    regionName = "कोकण प्रदेश - मुंबई शहर";
                    break;
                //पुणे
                case "25":
                case "30":
                case "31":
                case "34":
                case "35":
                    regionCode = "1";
                    regionName = "पुणे";
                    break;
                default:
                    break;
            }
            // Runs after the switch so that regionCode is already set when the office request is
            // built.
            fetchPcOffices();

        } else if (satbaraMode == 3) {
            fetchEmojniTahsils();
        }
    }

    /**
     * Passes show_ad as the string "false", not a boolean, so the receiving activity must read it
     * as a string.
     */
    public void openSavedList() {
        Intent intent = new Intent(this, savedActivity.class);
        intent.putExtra("show_ad", "false");
        startActivity(intent);
    }

    /**
     * Stores the picked tahsil, or office in mode 2, and then starts the village fetch for the
     * current mode. Any other mode leaves the progress dialog showing.
     */
    @Override
    public void onTahsilSelected(int position) {

        tahsilName = tahsils.get(position).getName();
        tahsilCode = tahsils.get(position).getCode();
        showProgress();
        if (satbaraMode == 1) {
            fetchVillages();
        } else if (satbaraMode == 2) {
            fetchPcVillages();
        } else if (satbaraMode == 3) {
            fetchEmojniVillages();
        }
    }

    public void returnToSaved() {
        openSavedList();
    }

    /**
     * Mirrors hideProgress. It shows the dialog on the UI thread only when the activity is not
     * finishing and the dialog is not already showing.
     */
    public void showProgress() {
        runOnUiThread(new Runnable() {
            public void run() {
                if (!isFinishing()) {
                    if (progressDialog != null) {
                        if (!progressDialog.isShowing()) {
                            progressDialog.show();
                        }
                    }
                }
            }
        });
    }

    /**
     * Shared failure path for every request. It shows a fixed message and hides the dialog, and it
     * does not navigate anywhere.
     */
    public void showServerError() {
        ToastUtil.show(context, "सर्वर कनेक्टिविटी की समस्या लगती है। कृपया पुनः प्रयास करें !!!");
        hideProgress();
    }

    /**
     * The keyboard is hidden before the asynchronous submit starts, and the mode chooses which
     * captcha form is posted.
     */
    @Override
    public void onCaptchaEntered(String captchaValue) {
        showProgress();
        hideKeyboard();
        if (satbaraMode == 1) {
            submitSatbaraCaptcha(captchaValue);
        } else if (satbaraMode == 2) {
            submitPropertyCaptcha(captchaValue);
        } else if (satbaraMode == 3) {
            submitEmojniCaptcha(captchaValue);
        }
    }


    /**
     * Opens the saved list the same way openSavedList does.
     */
    @OnClick(R.id.btn)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn) {
            Intent intent = new Intent(this, savedActivity.class);
            intent.putExtra("show_ad", "false");
            startActivity(intent);
        }
    }

    /**
     * Modes 1 and 3 produce the same layout, with webview1 and the floating button visible. Mode 2
     * shows pdfView and hides webview1. Any other value changes nothing, not even the dialog.
     */
    public void applyViewMode() {
        if (viewMode == 3) {
            fragment1.setVisibility(View.GONE);
            webview1.setVisibility(View.VISIBLE);
            fab.setVisibility(View.VISIBLE);
            hideProgress();
        } else if (viewMode == 2) {
            fab.setVisibility(View.VISIBLE);
            pdfView.setVisibility(View.VISIBLE);
            fragment1.setVisibility(View.GONE);
            webview1.setVisibility(View.GONE);
            hideProgress();
        } else if (viewMode == 1) {
            fragment1.setVisibility(View.GONE);
            webview1.setVisibility(View.VISIBLE);
            fab.setVisibility(View.VISIBLE);
            hideProgress();
        }
    }

    /**
     * Storing the mode before applying it lets applyViewMode read the field instead of taking a
     * parameter.
     */
    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
        applyViewMode();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chawdi);
        // ButterKnife must bind the annotated views before any of them is touched below.
        ButterKnife.bind(this);
        context = this;
        adHelper = new AdManager(this);
        adHelper.loadAd();
        database = new SavedDatabase(this);
        preferences = new NetworkChecker(context);
        // webview, webview2 and webview1 get nearly the same setup: JavaScript and DOM storage on,
        // no caching, wide viewport with overview mode, and hardware layers. webview2 alone
        // enables built-in zoom controls.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new PageWebViewClient());
        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        WebSettings mWebSettings = webview.getSettings();
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setDomStorageEnabled(true);
        webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.setScrollbarFadingEnabled(true);
        webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webview.setWebChromeClient(new WebChromeClient());
        webview.getSettings().setSupportMultipleWindows(true);

        webview2.getSettings().setJavaScriptEnabled(true);
        webview2.setWebViewClient(new PageWebViewClient());
        webview2.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        WebSettings mWebSettings1 = webview2.getSettings();
        mWebSettings1.setLoadWithOverviewMode(true);
        mWebSettings1.setUseWideViewPort(true);
        mWebSettings1.setSupportZoom(true);
        mWebSettings1.setBuiltInZoomControls(true);
        mWebSettings1.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings1.setDomStorageEnabled(true);
        webview2.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webview2.setScrollbarFadingEnabled(true);
        webview2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webview2.setWebChromeClient(new WebChromeClient());
        webview2.getSettings().setSupportMultipleWindows(true);


        // JavaScript is required here because the list fetches hide the page's first div through a
        // javascript: URL loaded into webview1.
        webview1.getSettings().setJavaScriptEnabled(true);
        webview1.setWebViewClient(new PageWebViewClient());
        webview1.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        WebSettings mWebSettings2 = webview1.getSettings();
        mWebSettings2.setLoadWithOverviewMode(true);
        mWebSettings2.setUseWideViewPort(true);
        mWebSettings2.setSupportZoom(true);
        mWebSettings2.setBuiltInZoomControls(false);
        mWebSettings2.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings2.setDomStorageEnabled(true);
        webview1.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webview1.setScrollbarFadingEnabled(true);
        webview1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webview1.setWebChromeClient(new WebChromeClient());
        webview1.getSettings().setSupportMultipleWindows(true);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("कृपया प्रतीक्षा करा ...");
        progressDialog.setCanceledOnTouchOutside(false);
        // Back can cancel the dialog but touching outside cannot. Cancelling stops currentCall,
        // and Retrofit then reports the cancelled call through onFailure, which shows the server
        // error toast.
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (currentCall != null) {
                    currentCall.cancel();
                }
            }
        });
        new BannerAdLoader(context, adView).load();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAdThenExit();
            }
        });
        // The button always passes webview1. saveAsPdf ignores it in mode 3 and copies the
        // downloaded file instead.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveAsPdf(webview1);
            }
        });

        // The first screen is also added to the back stack, so back from the section list pops it
        // unless onBackPressed takes the ad-and-exit path.
        chawdiFragment fragment = new chawdiFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.frag_nxt_open_enter, R.anim.frag_nxt_open_exit, R.anim.frag_pre_close_enter, R.anim.frag_pre_close_exit);
        transaction.replace(R.id.container, fragment);
        transaction.addToBackStack("chawdi");
        transaction.commit();
    }


    /**
     * Same flow as onSatbaraSelected, but it finishes in viewMode 1. The position indexes
     * documentEntries from the latest list fetch, and the link is appended to the site host.
     */
    @Override
    public void onDocumentSelected(int position) {
        showProgress();

        currentCall = BhulekhApi.createService(100).fetchPageWithCookie("https://digitalsatbara.mahabhumi.gov.in" + documentEntries.get(position).getLink(), cookies);
        currentCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.body() != null) {
                        String html = response.body();

                        webview1.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

                        new Handler().postDelayed(new Runnable() {
                            public void run() {

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        setViewMode(1);
                                    }
                                });

                            }
                        }, 1000);

                    } else {
                        Log.d("nullresp", response.body());
                        showServerError();
                    }
                } catch (Exception e) {
                    showServerError();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showServerError();
                t.printStackTrace();
            }
        });
    }
}
