/*
 * Shows the district, tahsil and village chosen earlier, read from static MainActivity fields. It
 * renders the HTML given to its constructor in a WebView and collects a typed captcha. The host
 * activity must implement CaptchaListener: onAttach casts the context to it, and both the OK
 * button and the keyboard Done action pass non-empty text to submitCaptcha. If the HTML is null or
 * empty, the fragment shows a dialog instead, whose button relaunches the app's launcher activity
 * in a fresh task and exits the process. Because htmlContent lives only in a constructor-set
 * field, an instance the system recreates through the no-argument constructor takes the null path.
 */
package india.maharashtra.satbara;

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

import v4.ToastUtil;

public class captchaFragment extends Fragment {
    @BindView(R.id.edt_captcha)
    EditText edtCaptcha;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.jilha)
    TextView jilha;
    @BindView(R.id.village)
    TextView village;
    @BindView(R.id.t)
    TextView t;
    @BindView(R.id.v1)
    TextView v1;
    @BindView(R.id.jilha1)
    TextView jilha1;
    @BindView(R.id.webView2)
    WebView webView2;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.tahsil)
    TextView tahsil;
    String query="";
    /**
     * Set only by the one-argument constructor; it stays null when the no-argument constructor is
     * used.
     */
    StringBuilder htmlContent;
    /**
     * Implemented by the host activity. It receives the captcha text only when that text is
     * non-empty.
     */
    public interface CaptchaListener {
        void submitCaptcha(String captcha);
    }

    /**
     * Assigned in onAttach. Both submit paths dereference it, so they rely on the fragment being
     * attached.
     */
    private CaptchaListener listener;


    public captchaFragment() {

    }
    public captchaFragment(StringBuilder htmlContent) {
        this.htmlContent = htmlContent;
    }


    /**
     * Runs every time the fragment returns to the foreground, so the static name tracks the
     * fragment currently showing.
     */
    @Override
    public void onResume() {
        super.onResume();

        MainActivity.currentFragmentName="captchaFragment"; // Set the class name here
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_captcha, container, false);
        ButterKnife.bind(this, view); // Bind views using ButterKnife
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read once at view creation. Later changes to these static fields are not reflected on
        // screen.
        jilha.setText(MainActivity.district);
        tahsil.setText(MainActivity.tahsil);
        village.setText(MainActivity.village);

        // The null case and the empty case below show the same dialog.
        if(htmlContent==null){
            new AlertDialog.Builder(view.getContext())
                    .setMessage("डेटाबेस समस्या. कृपया अॅप रीस्टार्ट करा करा...")
                    .setPositiveButton("Restart", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Restart the app
                            dialog.dismiss();
                            // makeRestartActivityTask clears the existing task and starts the
                            // launcher activity as its root. exit(0) then ends the current
                            // process, so no in-memory static state survives.
                            Intent intent = Intent.makeRestartActivityTask(
                                    view.getContext().getPackageManager()
                                            .getLaunchIntentForPackage(view.getContext().getPackageName())
                                            .getComponent()
                            );
                            startActivity(intent);
                            Runtime.getRuntime().exit(0);
                        }
                    }).show();

        }else if (htmlContent.length()==0){
            new AlertDialog.Builder(view.getContext())
                    .setMessage("डेटाबेस समस्या. कृपया अॅप रीस्टार्ट करा करा...")
                    .setPositiveButton("Restart", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Restart the app
                            dialog.dismiss();
                            Intent intent = Intent.makeRestartActivityTask(
                                    view.getContext().getPackageManager()
                                            .getLaunchIntentForPackage(view.getContext().getPackageName())
                                            .getComponent()
                            );
                            startActivity(intent);
                            Runtime.getRuntime().exit(0);
                        }
                    }).show();

        }
        else {
            // A null encoding means the string is not decoded as base64. The charset in the MIME
            // type controls how the text is read.
            webView2.loadData(htmlContent.toString(), "text/html; charset=UTF-8", null);
        }



        edtCaptcha.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Empty input shows a toast and sends nothing. Any other input is handed to the listener.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the length is checked, so input made only of spaces passes through to
                // submitCaptcha.
                if (edtCaptcha.getText().toString().length()<1){
                    ToastUtil.show(v.getContext(), "कृपया कॅप्चा टाइप करा");
                }else{
                    listener.submitCaptcha(edtCaptcha.getText().toString());
                }
            }
        });
        // Mirrors the OK button for the keyboard Done key. Returning true consumes Done. Any other
        // action returns false and falls through to default handling.
        edtCaptcha.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (edtCaptcha.getText().toString().length()<1){
                        ToastUtil.show(view.getContext(), "कृपया कॅप्चा टाइप करा");
                    }else{
                        listener.submitCaptcha(edtCaptcha.getText().toString());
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
        // Throws ClassCastException if the host activity does not implement CaptchaListener.
        listener = (CaptchaListener) context;
    }


}
