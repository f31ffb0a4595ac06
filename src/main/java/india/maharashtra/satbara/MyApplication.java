package india.maharashtra.satbara;

import android.app.Application;

/**
 * The application class named in the manifest; screens cast getApplication() to it.
 */
public class MyApplication extends Application {
}
