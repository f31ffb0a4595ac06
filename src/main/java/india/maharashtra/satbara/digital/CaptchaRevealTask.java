/*
 * Swaps the loading image for the login web view and closes the progress dialog, one second after
 * the login page is trimmed to its captcha.
 */
package india.maharashtra.satbara.digital;

import android.view.View;

class CaptchaRevealTask implements Runnable {
    final DigitalLogin activity;

    CaptchaRevealTask(DigitalLogin activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.img_captcha.setVisibility(View.GONE);
        activity.webview1.setVisibility(View.VISIBLE);
        activity.hideProgress();
    }
}
