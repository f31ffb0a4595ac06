/*
 * Robolectric tests of the app's launch. startFromSplash runs the splash screen, lets 750 ms of
 * main-looper time pass, and returns the intent the splash started. One test, with LocalServers
 * running, follows that intent to the menu and draws the window into a PNG at a 360x640 dp xhdpi
 * size with native graphics. It also gathers the visible texts. The other test checks that a
 * launch moves a saved PDF from the public documents folder into the app's files directory and
 * records the move.
 */
package india.maharashtra.satbara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import v4.NetworkChecker;
import v4.SavedDatabase;

/**
 * The start: with the replacement servers up, the app runs from its splash screen to the main menu. Run alone
 * (mvn test -Dtest=StartTest) it is the README's start command: it writes the menu to
 * target/start.png and prints the texts that show.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
    final Application app = RuntimeEnvironment.getApplication();

    static Intent startFromSplash() {
        splashActivity splash = Robolectric.buildActivity(splashActivity.class).setup().get();
        // The splash must have finished and started its next screen within 750 ms of looper time,
        // or the assertion below fails.
        ShadowLooper.idleMainLooper(750, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * Walks the view tree depth first and collects non-empty TextView texts in child order. Any
     * view that is not VISIBLE is skipped together with all its children.
     */
    static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void theStartReachesTheMainMenu() throws Exception {
        // Try-with-resources closes the servers even when a menu check fails.
        try (servers.LocalServers sites = new servers.LocalServers()) {
            reachTheMenu();
        }
    }

    void reachTheMenu() throws Exception {
        Intent menuIntent = startFromSplash();
        assertEquals(selectServerActivity.class.getName(), menuIntent.getComponent().getClassName());
        selectServerActivity menu = Robolectric.buildActivity(selectServerActivity.class, menuIntent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        View decor = menu.getWindow().getDecorView();
        // The decor view has a size because setup() already made the window visible. createBitmap
        // throws on a zero width or height.
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        // A relative path, resolved against the working directory.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            assertTrue(bmp.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        List<String> shown = new ArrayList<>();
        texts(decor, shown);
        System.out.println("START: " + png.getAbsolutePath() + " shows: " + String.join(" | ", shown));
        assertTrue(shown.contains("डिजिटल ७/१२"));
        assertFalse(menu.isFinishing());
    }

    @Test
    public void theFirstLaunchMovesSavedPdfsIntoTheFilesDirectory() throws Exception {
        // Seeds a saved row whose name matches the PDF placed below, so the move has a known
        // record to go with.
        new SavedDatabase(app).execute("insert into saved(name,dist,tah,vil,type,photo) values('Pune::5','a','b','c','d','Pune::5');");
        // The public folder is a subfolder named after the app_name string inside the shared
        // documents directory.
        File publicDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), app.getString(R.string.app_name));
        // mkdirs returns false when the folder already exists, so this also checks that the test
        // starts with empty storage.
        assertTrue(publicDir.mkdirs());
        try (FileOutputStream out = new FileOutputStream(new File(publicDir, "Pune::5.pdf"))) {
            out.write("%PDF-1.4".getBytes());
        }
        // After the splash, the file must exist only in the files directory, and the move key must
        // read yes.
        startFromSplash();
        assertTrue(new File(app.getFilesDir(), "Pune::5.pdf").exists());
        assertFalse(new File(publicDir, "Pune::5.pdf").exists());
        assertEquals("yes", new NetworkChecker(app).getValue("move"));
    }
}
