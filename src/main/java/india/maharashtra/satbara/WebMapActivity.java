/*
 * Downloads a plot map PDF for the plot chosen in Main3Activity, shows it in a PDFView, and lets
 * the fab record it in the saved table. onCreate starts a chain of requests. fetchInitialCookie
 * loads the page named by the "data" extra and keeps its cookie. If that reply has a body it goes
 * straight to fetchMapPdf; otherwise fetchSessionCookie first adds a second cookie pair.
 * fetchMapPdf keeps the Base64 text reply, and savePdfAndShow decodes it into a file under the
 * app's files directory and displays it. pdfView and progressDialog are static, so every instance
 * shares them, and each onCreate reassigns them.
 */
package india.maharashtra.satbara;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pdfview.PDFView;

import india.maharashtra.satbara.map.Main3Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import v4.SavedDatabase;
import v4.ToastUtil;

public class WebMapActivity extends androidx.appcompat.app.AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.adView)
    LinearLayout adView;

    @BindView(R.id.fab)
    FloatingActionButton fab;

    /**
     * Static and reassigned in every onCreate, so it always refers to the view of the most
     * recently created instance.
     */
    static PDFView pdfView;

    /**
     * Static like pdfView; showProgress and hideProgress act on whichever dialog the latest
     * onCreate made.
     */
    static ProgressDialog progressDialog;


    Context context;

    SavedDatabase database;

    /**
     * Holds the "name=value" pairs sent with later requests; fetchSessionCookie appends a second
     * pair after "; ".
     */
    String cookie = "";
    /**
     * Set from the body of fetchMapPdf's reply and decoded by savePdfAndShow.
     */
    String pdfBase64 = "";
    /**
     * Taken from the "tt" extra; fetchMapPdf reads it to choose the RVM or UCM prefix.
     */
    String mapType = "";

    int counter = 0;

    String extraData = "";

    String extraInfo = "";



    // Doubles single quotes so a value can sit inside an SQL string literal
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Writes or updates the saved row for the current plot and then opens the saved list.
     * Exceptions are only logged, with no message to the user.
     */
    private void saveMapRecord(){
        try {
            // This must match photoName in savePdfAndShow so the row points at the written file.
            // plotNumber has already had its slashes replaced there.
            String fileName = Main3Activity.plotNumber + "_" + "Map::" +Main3Activity.villageCode + "::" + Main3Activity.talukaCode;
            // An id of "N", compared ignoring case, leads to an insert; any other id updates that
            // row, so each map name keeps one row.
            String id = database.findIdByName(fileName);
            if(id.equalsIgnoreCase("N")) {
                // The type column is stored as an empty string for maps, and photo holds the same
                // name as the file.
                String sql = "insert into saved(name,dist,tah,vil,type,photo) values('" + escapeSql(fileName) + "','" + escapeSql(Main3Activity.districtName) + "','" + escapeSql(Main3Activity.talukaName) + "','" + escapeSql(Main3Activity.villageName) + "','','" + escapeSql(fileName) + "');";
                database.execute(sql);
                ToastUtil.show(getApplicationContext(), "File saved ...");
            } else {
                String sql = "update saved set name='" + escapeSql(fileName) + "',dist='" + escapeSql(Main3Activity.districtName) + "',tah='" + escapeSql(Main3Activity.talukaName) + "',vil='" + escapeSql(Main3Activity.villageName) + "',type='',photo='" + escapeSql(fileName) + "' where id="+id+";";
                database.execute(sql);
                ToastUtil.show(getApplicationContext(), "File updated ...");
            }
            openSaved();
        } catch (Exception e){
            e.printStackTrace();
            Log.v("Logs", "-------------- Error : " + e);
        }
    }

    /**
     * Underscores replace slashes in the plot number here, while the other activity uses hyphens.
     * Write errors propagate to fetchMapPdf as IOException.
     */
    public void savePdfAndShow() throws IOException {
        // This changes the static field itself, so every later name built from plotNumber sees
        // underscores.
        // For example, "12/3" becomes "12_3".
        if(Main3Activity.plotNumber.contains("/")){
            Main3Activity.plotNumber = Main3Activity.plotNumber.replaceAll("/", "_");
        }
        String folderStr = getApplicationContext().getFilesDir().getPath() + "/";
        File folder = new File(folderStr);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        String photoName = Main3Activity.plotNumber+"_"+"Map::" +Main3Activity.villageCode + "::" + Main3Activity.talukaCode;
        // The file name equals photoName plus ".pdf", the same name saveMapRecord stores.
        File pdfFile = new File(getApplicationContext().getFilesDir().getPath() + "/" + photoName + ".pdf");
        // The whole reply is decoded in one step. The stream opened with append false replaces any
        // earlier file of that name, and try-with-resources closes it even when the write fails.
        final byte[] decodedString = Base64.decode(pdfBase64, Base64.DEFAULT);
        try (FileOutputStream os = new FileOutputStream(pdfFile, false)) {
            os.write(decodedString);
            os.flush();
        }
        if (pdfFile.exists()) {
            // Routed through runOnUiThread so the view and dialog are touched on the UI thread
            // whichever thread calls this method.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    pdfView.fromFile(pdfFile).show();
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * The cookie argument is sent with the request; the plot is identified by the prefix and codes
     * below together with Main3Activity.plotNumber.
     */
    public void fetchMapPdf(String cookie) {
        BhulekhApi.BhulekhService service = BhulekhApi.createService(100);
        showProgress();
        Call<String> pdfCall = null;
        // Only "R", in any case, selects the RVM prefix; every other value uses UCM. The prefix is
        // joined to districtCode, talukaCode and villageCode with no separator.
        if (mapType.equalsIgnoreCase("R")) {
            pdfCall = service.postPlotDetails(cookie, "https://mahabhunakasha.mahabhumi.gov.in/rest/Reports/PlotReportPDFBase64", "27", "RVM" + Main3Activity.districtCode + Main3Activity.talukaCode + Main3Activity.villageCode, Main3Activity.plotNumber, "false", "-1", "-1","0","");
        } else {
            pdfCall = service.postPlotDetails(cookie, "https://mahabhunakasha.mahabhumi.gov.in/rest/Reports/PlotReportPDFBase64", "27", "UCM" + Main3Activity.districtCode + Main3Activity.talukaCode + Main3Activity.villageCode, Main3Activity.plotNumber, "false", "-1", "-1","0","");
        }
        pdfCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> pdfCall, Response<String> response) {
                try {
                    // A non-empty body is saved and shown. An empty body shows an error and closes
                    // the activity.
                    if(response.body() != null) {
                        if (response.body().length() > 0) {
                            pdfBase64 = response.body();
                            try {
                                savePdfAndShow();
                            } catch (IOException e) {
                                e.printStackTrace();
                                ToastUtil.show(context, "Error in Map");
                            }
                            // Also runs after a successful show, which has already dismissed the
                            // dialog; the isShowing check makes this second dismiss harmless.
                            hideProgress();
                        } else {
                            ToastUtil.show(context, "Error in Map");
                            hideProgress();
                            // An empty reply ends the activity, since there is no map to show.
                            finish();
                        }
                    } else {
                        Log.d("nullresp", response.body());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<String> pdfCall, Throwable t) {
                // A network failure only hides the dialog, with no message, and leaves the
                // activity open.
                hideProgress();
                t.printStackTrace();
            }
        });
    }

    // Loads the page to get a session cookie, then requests the map PDF
    public void fetchInitialCookie(String data) {
        BhulekhApi.BhulekhService service = BhulekhApi.createService(100);
        showProgress();
        Call<String> sessionCall = service.fetchPage(data);
        sessionCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> sessionCall, Response<String> response) {
                try {
                    if (response.body() != null) {
                        // The chain goes on only when exactly one Set-Cookie header is present.
                        // split(";")[0] keeps just the name=value part: "ID=abc; Path=/" gives
                        // "ID=abc".
                        List<String> newCookies = response.headers().values("Set-Cookie");
                        if (newCookies.size() == 1) {
                            cookie = newCookies.get(0).split(";")[0];
                            fetchMapPdf(cookie);
                        }
                    } else {
                        // Retrofit gives a null body for a non-2xx status, but the headers can
                        // still carry a cookie. In that case the extra step through
                        // fetchSessionCookie runs before the PDF request.
                        List<String> newCookies = response.headers().values("Set-Cookie");
                        if (newCookies.size() == 1) {
                            cookie = newCookies.get(0).split(";")[0];
                            fetchSessionCookie(data);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            @Override
            public void onFailure(Call<String> sessionCall, Throwable t) {
                hideProgress();
                t.printStackTrace();
            }
        });

    }

    public void fetchSessionCookie(String data) {
        BhulekhApi.BhulekhService service = BhulekhApi.createService(100);
        showProgress();
        // Sends the same data with the cookie stored by fetchInitialCookie, read from the field
        // rather than passed in.
        Call<String> sessionCall = service.fetchDetails(data, this.cookie);
        sessionCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> sessionCall, Response<String> response) {
                try {
                    if (response.body() != null) {
                        List<String> newCookies = response.headers().values("Set-Cookie");
                        if (newCookies.size() == 1) {
                            // Adds the second pair to the first: "ID=abc" plus "X=1" gives
                            // "ID=abc; X=1", which fetchMapPdf then sends.
                            cookie += "; " + newCookies.get(0).split(";")[0];
                            fetchMapPdf(cookie);
                        }
                    } else {
                        Log.d("nullresp", response.body());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<String> sessionCall, Throwable t) {
                hideProgress();
                t.printStackTrace();
            }
        });

    }

    /**
     * Posts to the UI thread and skips the dialog when the activity is finishing or the dialog is
     * not showing.
     */
    public void hideProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(!isFinishing()) {
                    if (progressDialog!= null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        });
    }

    public void openSaved(){
        // Opens the saved list with the "show_ad" extra set to the string "true"; this activity
        // stays on the back stack.
        Intent intent = new Intent(WebMapActivity.this, savedActivity.class).putExtra("show_ad","true");
        startActivity(intent);
    }

    /**
     * Same guards as hideProgress, but shows the dialog only when it is not already showing.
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

    static int pageIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_map);

        // Must follow setContentView, since the binding looks up toolbar, adView and fab in the
        // inflated layout.
        ButterKnife.bind(this);

        context = this;

        pdfView = findViewById(R.id.webview);

        // Created before the first showProgress call below, which would otherwise find the dialog
        // null, or the one from an earlier instance.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait ...");
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);

        database = new SavedDatabase(context);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebMapActivity.this.onBackPressed();
            }
        });

        // The dialog stays up through the cookie and PDF requests and is dismissed once the map is
        // shown or a request fails.
        showProgress();
        pageIndex = -1;


        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveMapRecord();
            }
        });

        pdfBase64 = "";
        // The "data" extra is the first request in the chain; the cookie, PDF download and display
        // all follow from its reply.
        fetchInitialCookie(getIntent().getStringExtra("data"));

        // Read later by fetchMapPdf: "R", in any case, selects the RVM prefix, and any other value
        // selects UCM.
        mapType = getIntent().getStringExtra("tt");
    }
}
