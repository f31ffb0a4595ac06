/*
 * Shows the captcha for the current chawdi session and forwards the user's text to the host
 * activity. Each time the view is created it requests CAPTCHA_URL with ChawdiActivity.cookies, so
 * the image is tied to the same cookie session the later requests use. The OK button sends
 * whatever has been typed, empty text included, through Listener.
 */
package india.maharashtra.satbara.chawdi;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import india.maharashtra.satbara.BhulekhApi;
import india.maharashtra.satbara.R;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The captcha step: shows the session's captcha image, fetched with ChawdiActivity.cookies, and
 * hands the typed text to the activity.
 */
public class captchaFragment extends Fragment {
    static final String CAPTCHA_URL = "https://digitalsatbara.mahabhumi.gov.in//aaplichawdi/Home/CaptchaImage";

    public interface Listener {
        void onCaptchaEntered(String captchaValue);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chawdi_captcha, container, false);
        ImageView image = view.findViewById(R.id.captcha_image);
        EditText text = view.findViewById(R.id.captcha_text);
        view.findViewById(R.id.captcha_ok).setOnClickListener(v -> ((Listener) requireActivity()).onCaptchaEntered(text.getText().toString()));
        BhulekhApi.createService(100).fetchData(CAPTCHA_URL, ChawdiActivity.cookies).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A null body leaves the image blank, and BitmapFactory.decodeStream returns null
                // for bytes it cannot decode, which also shows nothing.
                if (response.body() != null) image.setImageBitmap(BitmapFactory.decodeStream(response.body().byteStream()));
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set as a literal here, matching the tag that ChawdiListFragment derives from the class's
        // simple name.
        ChawdiActivity.currentFragmentTag = "captchaFragment";
    }
}
