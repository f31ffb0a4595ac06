package india.maharashtra.satbara.digital;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The field that shows the OTP read from the SMS.
 */
public class OTPEditText extends AppCompatEditText {

    public OTPEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
