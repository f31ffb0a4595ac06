package india.maharashtra.satbara;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one page of the land-record sites in a WebView: the "url" extra, or the site entry for the
 * callers that send "data" reg, forget or newuser without a url.
 */
public class webMainActivity extends AppCompatActivity {
    static final String SITE_ENTRY = "https://digitalsatbara.mahabhumi.gov.in/dslr";

    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_main);
        webview = findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        webview.loadUrl(url != null ? url : SITE_ENTRY);
    }
}
