/*
 * Displays the HTML that Main3Activity left in its static recordHtml and, when the fab is tapped,
 * prints that WebView to a PDF in the app's files directory. onCreate binds the views, creates the
 * database, the progress dialog and the WebView settings, then loads the page. savePdf builds a
 * file name from Main3Activity's static selection, shows the dialog and hands the WebView's print
 * adapter to PdfPrinter. Its success callback writes or updates a row in the saved table and opens
 * savedActivity.
 */
package india.maharashtra.satbara.second;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pdf.PdfPrinter;

import india.maharashtra.satbara.R;
import india.maharashtra.satbara.savedActivity;

import java.io.File;

import v4.NetworkChecker;
import v4.SavedDatabase;
import v4.ToastUtil;

/**
 * Shows Main3Activity.recordHtml in a WebView. The fab prints that page to a PDF in the app files
 * directory and records it in the saved table.
 */
public class ShowDataActivity extends AppCompatActivity {

    WebView webView;
    Context context;
    ProgressDialog progressDialog;
    /**
     * Created in onCreate; savePdf's success callback reads and writes the saved table through it.
     */
    SavedDatabase database;
    NetworkChecker helper;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fab)
    FloatingActionButton fab;


    @BindView(R.id.adView)
    LinearLayout adView;


    /**
     * Takes the current selection from Main3Activity's static fields. Any exception in this setup,
     * such as a label with no ')' or a null selection, is logged and ends in the error message.
     */
    private void savePdf(WebView webView) {
        try {


            // Splits only at the first ')' and keeps what follows it, with '/' turned into '-'.
            // For example, "12) A/B" becomes " A-B", keeping the leading space.
            String label=Main3Activity.selectedLabel.split("\\)",2)[1].replaceAll("/","-");
            String village=Main3Activity.villageName.replaceAll("/","-");
            String taluka=Main3Activity.talukaName.replaceAll("/","-");
            // With village "V" and taluka "T", that label gives " A-B::V::T". This string is both
            // the PDF's base name and the key used to find an existing saved row.
            String filename=label+"::"+village+"::"+taluka;
            // The district is stored in the row only, not in the file path, so its '/' characters
            // are left as they are.
            String district=Main3Activity.districtName;
            // jobName is used only as the print job name; the output path is built from filename.
            String jobName=  getString(R.string.app_name)+" Document";

            File filesDir;
            // The page is printed at ISO A3 size, 600 by 600 dpi, with no margins.
            PrintAttributes printAttributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A3)
             .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
            PdfPrinter pdfPrinter =
                    new PdfPrinter(printAttributes);
            // The PDF is written directly under the app's internal files directory.
            filesDir = getApplicationContext().getFilesDir();
            // root points to the same files directory as filesDir. It is used only to create the
            // directory if it is absent.
            String root=getApplicationContext().getFilesDir().getPath() + "/" ;
            File myDir = new File(root);
            if (!myDir.exists()) {
                myDir.mkdirs();
            }
            // The dialog is shown before printing starts and hidden in both callbacks, and also in
            // the catch block.
            showProgress();
            // The output path is filesDir + "/" + filename + ".pdf". Saving the same selection
            // again writes to the same path.
            pdfPrinter.print
                    (webView.createPrintDocumentAdapter(jobName),
                            filesDir + "/" + filename + ".pdf",
                            new PdfPrinter.PrintCallback() {
                                @Override
                                public void onFailure() {
                                    hideProgress();
                                    ToastUtil.show(getApplicationContext(), "Error Please try Again !!!");
                                }
                                @Override
                                public void onSuccess(String path) {
                                        hideProgress();
                                        // The lookup is by name, so one row is kept per file name.
                                        // A result of "N" in any case means no row exists;
                                        // otherwise the value is used as the row id in the update.
                                        String id = database.findIdByName(filename);
                                        if (id.equalsIgnoreCase("N")) {
                                            // name and photo both hold filename, and type is a
                                            // fixed text value. Every text value goes through
                                            // escapeSql before it is placed in quotes.
                                            String sql = "insert into saved(name,dist,tah,vil,type,photo) values('" + escapeSql(filename) + "','" + escapeSql(district) + "','" + escapeSql(taluka) + "','" + escapeSql(village) + "','७/१२','" + escapeSql(filename) + "');";
                                            database.execute(sql);
                                            ToastUtil.show(getApplicationContext(), "File Saved...");
                                        } else {
                                            String sql = "update saved set name='" + escapeSql(filename) + "',dist='" + escapeSql(district) + "',tah='" + escapeSql(taluka) + "',vil='" + escapeSql(village) + "',type='७/१२',photo='" + escapeSql(filename) + "' where id=" + id + ";";
                                            database.execute(sql);
                                            ToastUtil.show(getApplicationContext(), "File Updated...");
                                        }
                                        // Runs after either branch, so the saved list opens once
                                        // the row is written.
                                        openSavedActivity();
                    }
                            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.v("Logs","-------------- Error : "+e);
            hideProgress();
            ToastUtil.show(getApplicationContext(), "Error Please try Again !!!");
        }
    }
    // Doubles single quotes so a value can sit inside an SQL string literal.
    private static String escapeSql(String value) {
        // For example, O'Neil becomes O''Neil; null stays null.
        return value == null ? null : value.replace("'", "''");
    }
    private void openSavedActivity() {
        Intent i = new Intent(ShowDataActivity.this, savedActivity.class);
        i.putExtra("show_ad","true");
        startActivity(i);
    }
    /**
     * Posts to the UI thread so it can be called from the print callbacks as well as the click
     * path. It skips the dismiss if the activity is finishing or the dialog is not showing.
     */
    public void hideProgress() {
        runOnUiThread(new Runnable() {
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
     * Shows the dialog on the UI thread, and only if the activity is not finishing and the dialog
     * is not already visible, so repeated calls do not stack.
     */
    public void showProgress() {
        runOnUiThread(new Runnable() {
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
     * finish is followed by overridePendingTransition so the closing uses the left-slide
     * animations instead of the default.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.transition_left_start, R.anim.transition_left_finish);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_data);
        // Must run after setContentView, since it looks up toolbar, fab and adView in the inflated
        // layout before the listeners below use them.
        ButterKnife.bind(this);
        context = this;
        webView =findViewById(R.id.output);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // savePdf reads database and progressDialog. Both are assigned later in this method, but a
        // tap can only be handled after onCreate returns.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                savePdf(webView);
            }
        });
        database = new SavedDatabase(this);
        helper = new NetworkChecker(context);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("कृपया प्रतीक्षा करा ...");
        progressDialog.setCanceledOnTouchOutside(false);
        // Back can cancel the dialog, but a touch outside it cannot.
        progressDialog.setCancelable(true);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // LOAD_NO_CACHE makes the WebView skip its cache for any resources the page loads.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setSupportMultipleWindows(true);

        // There is no base URL. Main3Activity.recordHtml must already be set when this activity
        // starts.
        webView.loadDataWithBaseURL(null, Main3Activity.recordHtml, "text/html", null, null);
        }
}
