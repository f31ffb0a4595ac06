/*
 * Start-up screen that moves saved PDF files from the shared Documents folder into the app's
 * private files directory, then opens the menu screen after a short delay. A stored move flag
 * decides whether the migration runs; the files to move come from the saved-items database, each
 * entry's file name plus .pdf. Every branch ends the same way, starting selectServerActivity after
 * 750 ms and finishing this activity.
 */
package india.maharashtra.satbara;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import v4.NetworkChecker;
import v4.SavedDatabase;
import v4.SavedItem;

public class splashActivity extends AppCompatActivity {

    Context context;
    NetworkChecker prefs;
    ArrayList<SavedItem> items = new ArrayList<>();
    SavedDatabase database;

    /**
     * Copies inputPath+inputFile to outputPath+inputFile and deletes the source only after the
     * copy is flushed and closed; paths are joined by plain concatenation, so each must end with a
     * slash.
     */
    private void moveFile(String inputPath, String inputFile, String outputPath) {
        InputStream in = null;
        OutputStream out = null;
        try {
            //create output directory if it doesn't exist
            File dir = new File (outputPath);
            if (!dir.exists()) {
                // Creates any missing folders on the target path.
                dir.mkdirs();
            }
            in = new FileInputStream(inputPath + inputFile);
            out = new FileOutputStream(outputPath + inputFile);
            byte[] buffer = new byte[1024];
            int read;
            // read returns -1 at end of file; only the bytes actually read are written, so a final
            // partial 1024-byte chunk is copied exactly.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            // write the output file
            out.flush();
            out.close();
            // delete the original file
            new File(inputPath + inputFile).delete();
        }
        catch (FileNotFoundException e) {
            // Any failure is only logged; the method returns normally and, if it fails before the
            // delete, the source file stays in place.
            Log.e("tag", e.getMessage());
        }
        catch (Exception e) {
            Log.e("tag", e.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        context = this;
        database = new SavedDatabase(context);
        prefs = new NetworkChecker(context);
        // Loaded before the branch so the migration loop below has the list of saved file names.
        items = database.getSavedItems();

        if (prefs.getValue("move").equalsIgnoreCase("yes")){
            new Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            Intent intent = new Intent(splashActivity.this, selectServerActivity.class);
                            startActivity(intent);
                            finish();
                            overridePendingTransition(R.anim.enter_from_right, R.anim.exit_from_left);
                        }
                    }, 750);
        }else{
            // The flag is set before any file is moved, so a later launch skips the migration even
            // if a move here fails.
            prefs.setValue("move", "yes");
            if (items.size() > 0){
                // Move saved PDFs from the public documents folder into app storage
                for(int i = 0; i < items.size(); i++){
                    // Files missing from the Documents folder are skipped; the moves run on the
                    // main thread before the delayed start is posted, so the splash stays until
                    // all copies finish.
                    File myFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString()+"/"+getResources().getString(R.string.app_name)+"/", items.get(i).getFileName() + ".pdf");
                    if (myFile.exists()){
                        moveFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString()+"/"+getResources().getString(R.string.app_name)+"/", items.get(i).getFileName() + ".pdf",getApplicationContext().getFilesDir().getPath()+"/");
                    }
                }
                // Same 750 ms delay as the other branches, after which this activity finishes so
                // back does not return to the splash.
                new Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                Intent intent = new Intent(splashActivity.this, selectServerActivity.class);
                                startActivity(intent);
                                finish();
                                overridePendingTransition(R.anim.enter_from_right, R.anim.exit_from_left);
                            }
                        }, 750);
            }else{
                new Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                Intent intent = new Intent(splashActivity.this, selectServerActivity.class);
                                startActivity(intent);
                                finish();
                                overridePendingTransition(R.anim.enter_from_right, R.anim.exit_from_left);
                            }
                        }, 750);
            }

        }
    }
}
