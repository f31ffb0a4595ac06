/*
 * Shows the HTML held in Main2Activity.resultHtml in a WebView, and lets the floating button save
 * the page as a PDF in the app's files directory. onCreate binds the views, builds the progress
 * dialog and the database helper, sets up the WebView and loads the HTML. A fab tap runs savePdf,
 * which names the file from Main2Activity's survey, village and taluka and prints the page through
 * PdfPrinter. On success it records the file in the saved table and opens savedActivity.
 * showProgress and hideProgress post their work to the UI thread and do nothing once the activity
 * is finishing.
 */
package india.maharashtra.satbara;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import india.maharashtra.satbara.second.Main2Activity;

import java.io.File;

import pdf.PdfPrinter;
import v4.NetworkChecker;
import v4.SavedDatabase;
import v4.ToastUtil;

public class ShowWebDataActivity extends androidx.appcompat.app.AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.fab)
    FloatingActionButton fab;

    @BindView(R.id.adView)
    LinearLayout adView;


    /**
     * Found by id in onCreate rather than bound by ButterKnife; the fab passes this view to
     * savePdf.
     */
    WebView webView;
    Context context;
    /**
     * Created in onCreate; showProgress and hideProgress skip it while it is still null.
     */
    ProgressDialog progressDialog;
    /**
     * Looks up and writes rows of the saved table, which are matched by file name.
     */
    SavedDatabase database;

    NetworkChecker preferences ;

    // Doubles single quotes so a value can sit inside an SQL string literal
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Prints an A3 PDF at 600 dpi with no margins, then inserts or updates the row with the same
     * name. Setup exceptions and print failures both end in the error message.
     */
    private void savePdf(WebView webView){
        try {
            // For example, survey "12/3", village "Gaon" and taluka "A/B" give "12-3::Gaon::A-B",
            // so no slash can split the PDF path. A null name throws here and ends in the catch
            // below.
            String fileName = Main2Activity.selectedSurveyName.replaceAll("/", "-")+"::"+Main2Activity.villageName.replaceAll("/", "-")+"::"+Main2Activity.talukaName.replaceAll("/", "-");
            // The photo column gets the same string as name, so the row names the PDF written
            // under that name.
            String photoName = fileName;
            // The district keeps any slashes, while tah and vil have them replaced as in fileName.
            String dist = Main2Activity.districtName;
            String tah = Main2Activity.talukaName.replaceAll("/", "-");
            String vil = Main2Activity.villageName.replaceAll("/", "-");

            String jobName = getString(R.string.app_name) + " Document";
            PrintAttributes printAttributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A3)
                    .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();

            File filesDir = getApplicationContext().getFilesDir();

            PdfPrinter pdfPrinter = new PdfPrinter(printAttributes);

            // This is the same directory as filesDir. It is created if absent before printing into
            // it.
            String folderStr = getApplicationContext().getFilesDir().getPath() + "/";
            File folder = new File(folderStr);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            // Shown before printing starts; both callbacks and the catch dismiss it.
            showProgress();

            // The PDF is written to filesDir/<fileName>.pdf, and one of the two callbacks below
            // reports the outcome.
            pdfPrinter.print(webView.createPrintDocumentAdapter(jobName),
                    filesDir + "/"+ fileName + ".pdf",
                    new PdfPrinter.PrintCallback() {
                        @Override
                        public void onSuccess(String path) {
                            hideProgress();
                            // An id of "N", compared ignoring case, means no row has this name, so
                            // a new row is inserted. Otherwise that row is updated, which keeps
                            // one row per name.
                            String id = database.findIdByName(fileName);
                            if(id.equalsIgnoreCase("N")) {
                                String sql = "insert into saved(name,dist,tah,vil,type,photo) values('" + escapeSql(fileName) + "','" + escapeSql(dist) + "','" + escapeSql(tah) + "','" + escapeSql(vil) + "','७/१२','" + escapeSql(photoName) + "');";
                                database.execute(sql);
                                ToastUtil.show(getApplicationContext(), "File Saved...");
                            } else {
                                // Every column is rewritten on the matched id.
                                String sql = "update saved set name='" + escapeSql(fileName) + "',dist='" + escapeSql(dist) + "',tah='" + escapeSql(tah) + "',vil='" + escapeSql(vil) + "',type='७/१२',photo='" + escapeSql(photoName) + "' where id="+id+";";
                                database.execute(sql);
                                ToastUtil.show(getApplicationContext(), "File Updated...");
                            }
                            // Runs after either branch, so the saved list opens whether the row
                            // was new or updated.
                            openSaved();
                        }


                        @Override
                        public void onFailure() {
                            hideProgress();
                            ToastUtil.show(getApplicationContext(), "Error Please try Again !!!");
                        }
                    });

        } catch (Exception e){
            // Setup errors, such as a null name from Main2Activity, land here. The dialog is
            // dismissed in case showProgress already ran.
            e.printStackTrace();
            Log.v("Logs", "-------------- Error : " + e);
            hideProgress();
            ToastUtil.show(getApplicationContext(), "Error Please try Again !!!");
        }
    }

    /**
     * Opens the saved list with the "show_ad" extra set to the string "true". This activity is not
     * finished, so back returns here.
     */
    private void openSaved(){
        Intent intent = new Intent(ShowWebDataActivity.this, savedActivity.class);
        intent.putExtra("show_ad","true");
        startActivity(intent);
    }

    /**
     * Posted to the UI thread so that the print callbacks can call it from any thread. Does
     * nothing once the activity is finishing or when the dialog is not showing.
     */
    public void hideProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(!isFinishing()) {
                    if (progressDialog!= null &&  progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Uses the same guards as hideProgress, but shows the dialog only when it is not already
     * showing.
     */
    public void showProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(!isFinishing()) {
                    if (progressDialog!= null && !progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        // The transition override comes right after finish so that closing uses these two
        // animations instead of the default.
        finish();
        overridePendingTransition(R.anim.animation2, R.anim.animation3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_show_web_data);

        // Must follow setContentView, since the binding looks up toolbar, fab and adView in the
        // inflated layout and throws if one is missing.
        ButterKnife.bind(this);

        context = ShowWebDataActivity.this;

        webView = findViewById(R.id.webview);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                savePdf(webView);
            }
        });

        database = new SavedDatabase(this);

        preferences = new NetworkChecker(context);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("कृपया प्रतीक्षा करा ...");
        // Back can cancel the dialog, but a tap outside it cannot.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        WebSettings webSettings = webView.getSettings();
        // Together with the wide viewport, a wide page opens zoomed out to fit the screen width.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);

        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setSupportMultipleWindows(true);

        // The HTML goes in as it is, in UTF-8, so that "#", "%" and non-ASCII text in it render
        // correctly.
        webView.loadDataWithBaseURL(null, Main2Activity.resultHtml, "text/html", "UTF-8", null);
    }
}
