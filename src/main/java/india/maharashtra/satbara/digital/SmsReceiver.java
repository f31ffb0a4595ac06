package india.maharashtra.satbara.digital;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Receives Play services' SMS user-consent broadcast: on success it hands the consent intent to
 * the listener, which starts it to read the message; on timeout it tells the listener.
 */
public class SmsReceiver extends BroadcastReceiver {

    public interface SmsListener {
        void onSmsRetrieved(Intent smsIntent);

        void onTimeout();
    }

    public SmsListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || listener == null) return;
        Bundle extras = intent.getExtras();
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status.getStatusCode() == CommonStatusCodes.SUCCESS) {
            listener.onSmsRetrieved(extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT));
        } else if (status.getStatusCode() == CommonStatusCodes.TIMEOUT) {
            listener.onTimeout();
        }
    }
}
