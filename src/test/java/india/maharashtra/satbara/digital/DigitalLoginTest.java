/*
 * Robolectric tests of DigitalLogin, which uses webview1 for the login pages and webview2 for the
 * service pages. The last loaded URL shows both normal page loads and the javascript: URLs through
 * which the app clicks the site's buttons. The tests cover both login views, the OTP flow with its
 * countdown and SMS consent, the service tiles and a UPI link, downloading and saving a signed
 * document against LocalServers, and the links to the web screen and back.
 */
package india.maharashtra.satbara.digital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebViewClient;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import india.maharashtra.satbara.R;
import india.maharashtra.satbara.Waits;
import india.maharashtra.satbara.savedActivity;
import india.maharashtra.satbara.webMainActivity;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import servers.LocalServers;
import v4.NetworkChecker;
import v4.SavedDatabase;

/**
 * Digital 7/12: DigitalLogin drives the site's own pages in WebViews. Robolectric's WebView runs no
 * script and fires no callback, so the test delivers the page events and bridge calls the site would.
 */
@RunWith(RobolectricTestRunner.class)
public class DigitalLoginTest {
    /**
     * Every expected page URL is built on this base. In the download test, LocalServers answers
     * requests to it.
     */
    static final String SITE = "https://digitalsatbara.mahabhumi.gov.in";
    DigitalLogin a;

    @Before
    public void setUp() throws Exception {
        Waits.clicksEnabled();
        a = Robolectric.buildActivity(DigitalLogin.class).setup().get();
    }

    String lastScript(android.webkit.WebView view) {
        // For a javascript: URL this is the script the app ran in the page, since loadUrl records
        // it like any other URL.
        return shadowOf(view).getLastLoadedUrl();
    }

    /** The page-finished event the site's page gives, through the app's own WebViewClient. */
    void pageFinished(android.webkit.WebView view, String url) {
        // Uses the client the app set on that WebView, so the app's own page handling runs. Idling
        // then lets the UI changes it posts take effect.
        WebViewClient client = shadowOf(view).getWebViewClient();
        client.onPageFinished(view, url);
        ShadowLooper.idleMainLooper();
    }

    /** A login that the site accepts: it lands on LiveSatBara, and the service tiles show. */
    void loggedIn() {
        a.submitLogin("user7", "secret", "AB12");
        // The landing URL that the app takes as a successful login.
        pageFinished(a.webview1, SITE + "/DSLR/Satbara/LiveSatBara");
    }

    @Test
    public void opensInTheOtpViewAndThePasswordViewShowsTheSavedLogin() {
        assertEquals(View.VISIBLE, a.til_mobile.getVisibility());
        assertEquals(View.GONE, a.til_username.getVisibility());
        // The screen opens in the OTP view and selects the page's radio2 through a script.
        assertEquals("javascript:(function(){ document.getElementById('radio2').click();;})()", lastScript(a.webview1));
        // The login page finishing its load in the OTP view gets the OTP radio too.
        pageFinished(a.webview1, SITE + "/dslr");
        assertEquals("javascript:(function(){ document.getElementById('radio2').click();;})()", lastScript(a.webview1));

        new NetworkChecker(a).setValue("Digital_id", "user7");
        new NetworkChecker(a).setValue("Digital_password", "secret");
        // The stored Digital_id and Digital_password must fill the fields when the password view
        // opens. tap sends real touch events, so it also checks that the link is on screen.
        Waits.tap(a.txt_login_password);
        assertEquals(View.VISIBLE, a.til_username.getVisibility());
        assertEquals("user7", a.edt_username.getText().toString());
        assertEquals("secret", a.edt_password.getText().toString());
    }

    @Test
    public void loginByIdPasswordAndCaptchaShowsTheTilesAndKeepsTheLogin() {
        a.txt_login_password.performClick();
        // Empty fields are reported one at a time in this order: id, then password, then captcha.
        a.btn_login.performClick();
        assertEquals("Please Enter Login ID", ShadowToast.getTextOfLatestToast());
        a.edt_username.setText("user7");
        ShadowLooper.idleMainLooper();
        a.btn_login.performClick();
        assertEquals("Please Enter Password", ShadowToast.getTextOfLatestToast());
        a.edt_password.setText("secret");
        ShadowLooper.idleMainLooper();
        a.btn_login.performClick();
        assertEquals("Please Enter Captcha", ShadowToast.getTextOfLatestToast());
        a.edt_captcha.setText("AB12");
        // With the box ticked, reaching the landing page must store the id and password, as
        // checked below.
        a.chkAndroid.setChecked(true);
        ShadowLooper.idleMainLooper();
        a.btn_login.performClick();
        assertEquals("javascript:(function(){document.getElementById('btnSubmit2').click();})()", lastScript(a.webview1));

        pageFinished(a.webview1, SITE + "/DSLR/Satbara/LiveSatBara");
        // Landing hides the login top and shows the tiles, while webview2 loads the same page.
        assertEquals(View.GONE, a.ll_top.getVisibility());
        assertEquals(View.VISIBLE, a.fragment1.getVisibility());
        assertEquals(SITE + "/DSLR/Satbara/LiveSatBara", lastScript(a.webview2));
        assertEquals("user7", new NetworkChecker(a).getValue("Digital_id"));
        assertEquals("secret", new NetworkChecker(a).getValue("Digital_password"));
    }

    @Test
    public void loginByMobileOtpWithTheCountdownAndTheSmsCode() {
        // A five-digit number counts as not entered.
        a.edt_mobile.setText("98765");
        a.btn_generate_otp.performClick();
        assertEquals("Please Enter Mobile number", ShadowToast.getTextOfLatestToast());
        a.edt_mobile.setText("9876543210");
        ShadowLooper.idleMainLooper();
        a.btn_generate_otp.performClick();
        // The send-OTP script is expected within 600 ms of looper time, and the button then turns
        // to Verify OTP.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals("javascript:(function(){document.getElementById('btnsendOTP').click();})()", lastScript(a.webview1));
        assertEquals("Verify OTP", a.btn_login.getText().toString());
        // The countdown shows after 3.1 s in total and reads Resend OTP again by 34.1 s.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertTrue(a.txt_resend_otp.getText().toString().startsWith("Resend OTP in "));
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertEquals("Resend OTP", a.txt_resend_otp.getText().toString());

        // A wrong OTP: the verify request fires and the page's message is read and shown.
        shadowOf(a.webview1).getWebViewClient().onLoadResource(a.webview1, SITE + "/DSLR/Login/verifyOTP/");
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals("document.getElementsByClassName('msg1')[0].textContent;", shadowOf(a.webview1).getLastEvaluatedJavascript());
        shadowOf(a.webview1).getLastEvaluatedJavascriptCallback().onReceiveValue("\"Invalid OTP\"");
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());

        // Play services' user-consent broadcast, then the consent screen's answer with the message.
        // A sender without Play services' SEND permission doesn't reach the receiver.
        Intent consent = new Intent("com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT");
        Bundle extras = new Bundle();
        // A SUCCESS status plus the consent intent, the shape the receiver expects.
        extras.putParcelable(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        extras.putParcelable(SmsRetriever.EXTRA_CONSENT_INTENT, consent);
        a.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(extras));
        ShadowLooper.idleMainLooper();
        // Nothing has been started yet, because the sender lacked the permission.
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        // Granting the permission to the application lets the same broadcast reach the receiver.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SmsRetriever.SEND_PERMISSION);
        a.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(extras));
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(consent.getAction(), started.getAction());
        shadowOf(a).receiveResult(started, Activity.RESULT_OK,
                new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "123456 is your OTP for login. Ref 98765"));
        // The six-digit code 123456 is taken from the message, not the 98765 later in it. Verify
        // is then clicked in the page.
        assertEquals("123456", a.et_otp.getText().toString());
        assertEquals("javascript:(function(){document.getElementById('btnVerifyOTP').click();})()", lastScript(a.webview1));
    }

    @Test
    public void eachServiceTileLoadsItsPageAndUpiGoesBackWithNoApp() {
        loggedIn();
        // tiles and pages are parallel: the i-th tile must load the base address plus the i-th
        // path in webview2.
        int[] tiles = {R.id.ll_chawdi, R.id.ll_qureka, R.id.ll_map, R.id.ll_custom, R.id.ll_web1, R.id.ll_digital, R.id.ll_app};
        String[] pages = {"/DSLR/Payment/EntryDetails", "/DSLR/Satbara/paymentDetails", "/DSLR/Satbara/Live8a", "/DSLR/Satbara/UtilizationHistory",
                "/DSLR/Satbara/eFerfar", "/DSLR/PropertyCard/PropertyCard", "/DSLR/Satbara/LiveSatBara"};
        for (int i = 0; i < tiles.length; i++) {
            a.findViewById(tiles[i]).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(SITE + pages[i], lastScript(a.webview2));
        }
        // Finishing the page load is what makes webview2 visible.
        pageFinished(a.webview2, SITE + pages[6]);
        assertEquals(View.VISIBLE, a.webview2.getVisibility());

        // checkActivities(true) makes starting an activity throw when none matches, as on a phone
        // with no UPI app. The app must then go back to the tiles.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(a.webview2).getWebViewClient().shouldOverrideUrlLoading(a.webview2, "upi://pay?pa=dslr@upi&am=15");
        assertEquals(View.GONE, a.webview2.getVisibility());
        assertEquals(View.VISIBLE, a.fragment1.getVisibility());
    }

    @Test
    public void aSignedDocumentIsDownloadedShownAndSaved() throws Exception {
        try (LocalServers servers = new LocalServers()) {
            // The site's session, as the WebView would hold it after login.
            OkHttpClient http = new OkHttpClient();
            // Gets a session cookie from LocalServers and keeps only its name=value part in
            // CookieManager, so the app can read it for the site.
            try (Response entry = http.newCall(new Request.Builder().url(SITE + "/dslr").build()).execute()) {
                CookieManager.getInstance().setCookie(SITE, entry.header("Set-Cookie").split(";")[0]);
            }
            loggedIn();
            a.findViewById(R.id.ll_app).performClick();
            pageFinished(a.webview2, SITE + "/DSLR/Satbara/LiveSatBara");
            // After the page finishes, the app holds the site's session cookie.
            assertTrue(a.cookies.startsWith("ASP.NET_SessionId="));

            // The bridge the page would call is registered on webview2 under AndroidInterface.
            DigitalLogin.DownloadBridge bridge = (DigitalLogin.DownloadBridge) shadowOf(a.webview2).getJavascriptInterface("AndroidInterface");
            // A document the site refuses: the wait ends with the error message.
            bridge.downloadFile("999", "7/12", "272600001_99");
            Waits.until(() -> "Error Please try Again !!!".equals(ShadowToast.getTextOfLatestToast()));
            // After the failure, the progress dialog must be closed.
            assertFalse(a.progressDialog.isShowing());
            bridge.downloadFile("101", "7/12", "272600001_12/1");
            Waits.until(() -> a.pdfView.getVisibility() == View.VISIBLE);
            // The downloaded file is shown under the name test.pdf.
            assertTrue(a.pdfView.getText().toString().contains("test.pdf"));

            a.fab.performClick();
            ShadowLooper.idleMainLooper();
            // The save name is the document code, its slashes turned into dashes.
            assertNotEquals("N", new SavedDatabase(a).findIdByName("Digital: 272600001_12-1"));
            assertEquals(savedActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

            // Back: PDF, then the page, then the menu.
            a.onBackPressed();
            // The first back only closes the PDF and leaves the page showing.
            assertEquals(View.VISIBLE, a.webview2.getVisibility());
            a.onBackPressed();
            assertEquals(View.GONE, a.webview2.getVisibility());
            assertEquals(View.VISIBLE, a.fragment1.getVisibility());
        }
    }

    @Test
    public void forgotPasswordAndNewUserOpenTheWebScreen() {
        // Both links start the web screen, with data forget and newuser respectively.
        Waits.tap(a.txt_forgot_password);
        Intent forgot = shadowOf(a).getNextStartedActivity();
        assertEquals(webMainActivity.class.getName(), forgot.getComponent().getClassName());
        assertEquals("forget", forgot.getStringExtra("data"));
        Waits.tap(a.txt_new);
        assertEquals("newuser", shadowOf(a).getNextStartedActivity().getStringExtra("data"));

        // The web screen started with data=forget loads the site's dslr page.
        webMainActivity web = Robolectric.buildActivity(webMainActivity.class, forgot).setup().get();
        assertEquals(SITE + "/dslr", shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void backFromTheLoginFormLeavesAtOnceSinceNoAdLoads() {
        // Back on the login form must finish the screen right away.
        a.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(a.isFinishing());
    }
}
