/*
 * Shows the chosen district, taluka and village, renders the html buffer in a WebView and collects
 * typed captcha text, handing it to the host activity through CaptchaListener. The host is cast to
 * that listener in onAttach, the views are bound in onCreateView, and onViewCreated then reads the
 * static selections from Main2Activity and wires the button and the keyboard action. Both submit
 * paths require at least one character before calling onCaptchaEntered. When html is null or
 * empty, a dialog is shown instead, and its only button restarts the app's launch task and ends
 * the process.
 */
package india.maharashtra.satbara.second;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import india.maharashtra.satbara.R;
import v4.ToastUtil;

public class captcha2Fragment extends Fragment
{

    @BindView(R.id.jilha)
    TextView jilha;
    @BindView(R.id.village)
    TextView village;
    @BindView(R.id.tahsil)
    TextView tahsil;
    @BindView(R.id.v1)
    TextView v1;
    @BindView(R.id.t)
    TextView t;
    @BindView(R.id.jilha1)
    TextView jilha1;
    @BindView(R.id.webView2)
    WebView webView2;
    @BindView(R.id.edtCaptcha)
    EditText edtCaptcha;
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.scroll)
    ScrollView scroll;

    /**
     * Set in onAttach from the host context; both submit paths dereference it, so they rely on
     * onAttach having run first.
     */
    private CaptchaListener mListener;
    /**
     * Page markup for the WebView. It is not assigned inside this class, and both null and zero
     * length lead to the restart dialog rather than a load.
     */
    StringBuilder html;
    public captcha2Fragment()
    {
        // Required empty public constructor
    }

    String emptyText="";
    @Override
    public void onResume() {
        super.onResume();
        // Records in shared static state which screen is showing. It runs on every resume, so
        // returning to this screen sets the value again.
        Main2Activity.currentFragmentName = "captchaFragment";
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The labels copy the static selections once, at view creation, so later changes to those
        // fields are not shown until the view is rebuilt.
        jilha.setText( Main2Activity.districtName);
        tahsil.setText(Main2Activity.talukaName);
        village.setText(Main2Activity.villageName);
        if( html == null) {
            // The restart button builds a clear-task intent for the app's launch component, starts
            // it and then exits the process, so nothing from the current run survives, including
            // the static fields.
            AlertDialog.Builder alert =  new AlertDialog.Builder(view.getContext()).setMessage("डेटाबेस समस्या. कृपया अॅप रीस्टार्ट करा करा...")
                    .setPositiveButton("Restart", new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog, int id){
                            dialog.dismiss();
                            Intent intent = Intent.makeRestartActivityTask(view.getContext().getPackageManager().getLaunchIntentForPackage(view.getContext().getPackageName()).getComponent());
                            startActivity(intent);
                            Runtime.getRuntime().exit(0);
                        }
                    });
            alert.show();
        }
        else if(html!=null && html.length()==0){
            AlertDialog.Builder alert =  new AlertDialog.Builder(view.getContext()).setMessage("डेटाबेस समस्या. कृपया अॅप रीस्टार्ट करा करा...")
                    .setPositiveButton("Restart", new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog, int id){
                            dialog.dismiss();
                            Intent intent = Intent.makeRestartActivityTask(view.getContext().getPackageManager().getLaunchIntentForPackage(view.getContext().getPackageName()).getComponent());
                            startActivity(intent);
                            Runtime.getRuntime().exit(0);
                        }
                    });
            alert.show();
        }
        else {
            // The markup is passed as data with an explicit UTF-8 charset so non-ASCII text in the
            // page is decoded correctly.
            webView2.loadData(html.toString(), "text/html; charset=UTF-8", "UTF-8");
        }

        // Pinch zoom is enabled without on-screen zoom buttons, and the page starts at 300 percent
        // of its normal scale.
        webView2.getSettings().setSupportZoom(true);
        webView2.getSettings().setBuiltInZoomControls(true);
        webView2.getSettings().setDisplayZoomControls(false);
        webView2.setInitialScale(300);

        edtCaptcha.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least one character is required. Whitespace counts, so a single space is
                // forwarded as the captcha.
                if (edtCaptcha.getText().toString().length() >= 1) {
                    mListener.onCaptchaEntered(edtCaptcha.getText().toString());
                } else {
                    ToastUtil.show(v.getContext(), "कृपया कॅप्चा टाइप करा");
                }
            }
        });

        edtCaptcha.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is handled, and returning true consumes it; any other
                // action returns false so the keyboard's default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (edtCaptcha.getText().toString().length() >= 1) {
                        mListener.onCaptchaEntered(edtCaptcha.getText().toString());
                    } else {
                        ToastUtil.show(view.getContext(), "कृपया कॅप्चा टाइप करा");
                    }
                    return true;
                }
                return false;
            }
        });
    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement CaptchaListener, otherwise this cast throws
        // ClassCastException when the fragment is attached.
        mListener = (CaptchaListener) context;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_captcha2, container, false);
        // Binding fills the annotated view fields, which onViewCreated reads right after, so it
        // must happen before the view is returned.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Callback the host implements to receive the typed captcha text once it is non-empty.
     */
    public interface CaptchaListener
    {
        void onCaptchaEntered(String captcha);
    }
}
