/*
 * Lets the user pick a search mode and type a term, then hands both to the host. onViewCreated
 * fills the jilha, tahsil and village labels from static MainActivity fields and hides the input
 * box and radio5. It then sets radio1 to radio4 so that checking one sets searchMode to 1 to 4,
 * reshapes the input box and reports the mode through onModeSelected. The search button and the
 * keyboard's Done action both run onClick, which calls onSearch with the mode and text only when
 * the text is non-empty, and shows a prompt otherwise. onResume clears the text and writes the
 * fragment's name into MainActivity.
 */
package india.maharashtra.satbara;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import v4.ToastUtil;

public class searchFragment extends Fragment {
    /**
     * Stays 0 until a radio button is checked; onClick's default branch ignores 0 and any value
     * outside 1 to 4.
     */
    int searchMode;

    @BindView(R.id.edtTxt)
    EditText edtTxt;

    @BindView(R.id.jilha)
    TextView jilha;
    @BindView(R.id.tahsil)
    TextView tahsil;
    @BindView(R.id.village)
    TextView village;
    private SearchListener listener;
    @BindView(R.id.radioGrpMain)
    RadioGroup radioGrpMain;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.btn_Search)
    Button btnSearch;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.radio3)
    RadioButton radio3;
    @BindView(R.id.radio4)
    RadioButton radio4;
    @BindView(R.id.radio5)
    RadioButton radio5;

    @Override
    public void onResume() {
        super.onResume();
        // Clears the term on every resume, so the box is empty when the fragment returns, while
        // searchMode keeps its last value.
        edtTxt.setText("");
        MainActivity.currentFragmentName = "searchFragment";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        jilha.setText(MainActivity.district);
        tahsil.setText(MainActivity.tahsil);
        village.setText(MainActivity.village);
        // Hidden until a mode is chosen; each radio listener makes it visible again.
        edtTxt.setVisibility(View.GONE);
        edtTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    // Only the Done action is consumed by returning true; any other action returns
                    // false so the default handling runs.
                    case EditorInfo.IME_ACTION_DONE:
                        onClick();
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });
        // radio5 is hidden and gets no listener, so it never sets a mode.
        radio5.setVisibility(View.GONE);

        radio1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the newly checked button acts. The button being unchecked gets isChecked
                // false and does nothing, so onModeSelected runs once per change.
                if (isChecked) {
                    edtTxt.setHint("नंबर टाइप करा ...");
                    edtTxt.setText("");

                    edtTxt.setVisibility(View.VISIBLE);
                    searchFragment.this.searchMode = 1;
                    edtTxt.setFocusableInTouchMode(true);
                    edtTxt.requestFocus();
                    // setSelection(0) fits because the text was just cleared; a selection past the
                    // text length would throw IndexOutOfBoundsException.
                    edtTxt.setSelection(0);
                    // Mode 1 takes a numeric keyboard, while modes 2 to 4 use plain text input.
                    edtTxt.setInputType(InputType.TYPE_CLASS_NUMBER);
                    listener.onModeSelected(1);
                }
            }
        });

        radio2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    edtTxt.setHint("पहिले नाव टाइप करा ...");
                    edtTxt.setText("");

                    edtTxt.setVisibility(View.VISIBLE);
                    searchFragment.this.searchMode = 2;
                    edtTxt.setFocusableInTouchMode(true);
                    edtTxt.requestFocus();
                    edtTxt.setSelection(0);
                    edtTxt.setInputType(InputType.TYPE_CLASS_TEXT);
                    listener.onModeSelected(2);
                }
            }
        });
        radio3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    edtTxt.setText("");
                    edtTxt.setHint("मधले नाव टाइप करा ...");
                    edtTxt.setVisibility(View.VISIBLE);
                    searchFragment.this.searchMode = 3;
                    edtTxt.setFocusableInTouchMode(true);
                    edtTxt.requestFocus();
                    edtTxt.setSelection(0);
                    edtTxt.setInputType(InputType.TYPE_CLASS_TEXT);
                    listener.onModeSelected(3);
                }
            }
        });
        radio4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    edtTxt.setText("");
                    edtTxt.setHint("आडनाव टाइप करा ...");
                    edtTxt.setVisibility(View.VISIBLE);
                    searchFragment.this.searchMode = 4;
                    edtTxt.setFocusableInTouchMode(true);
                    edtTxt.requestFocus();
                    edtTxt.setSelection(0);
                    edtTxt.setInputType(InputType.TYPE_CLASS_TEXT);
                    listener.onModeSelected(4);
                }
            }
        });

        edtTxt.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement SearchListener; otherwise this cast throws ClassCastException on
        // attach.
        listener = (SearchListener) context;
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * mode is 1 to 4, as set by radio1 to radio4. onSearch receives the text exactly as typed and
     * always non-empty.
     */
    public interface SearchListener {
        public void onSearch(int mode, String searchText);

        public void onModeSelected(int mode);

    }

    @OnClick(R.id.btn_Search)
    public void onClick() {

        // For example, searchMode 3 with "Patil" typed calls onSearch(3, "Patil"), while
        // searchMode 3 with an empty box shows mode 3's prompt and calls nothing. Only the length
        // is checked, so text made only of spaces still reaches onSearch.
        switch (searchMode) {
            default:
                break;
            case 1: {
                if (edtTxt.getText().toString().length() > 0) {
                    listener.onSearch(searchMode, edtTxt.getText().toString());
                } else {
                    ToastUtil.show(edtTxt.getContext(), "कृपया नंबर टाइप करा ...");
                }
            }
            break;
            case 2: {
                if (edtTxt.getText().toString().length() > 0) {
                    listener.onSearch(searchMode, edtTxt.getText().toString());
                } else {
                    ToastUtil.show(edtTxt.getContext(), "कृपया पहिले नाव टाइप करा ...");

                }
            }
            break;

            case 3: {
                if (edtTxt.getText().toString().length() > 0) {
                    listener.onSearch(searchMode, edtTxt.getText().toString());
                } else {
                    ToastUtil.show(edtTxt.getContext(), "कृपया मधले नाव टाइप करा ...");

                }
            }
            break;
            case 4: {
                if (edtTxt.getText().toString().length() > 0) {
                    listener.onSearch(searchMode, edtTxt.getText().toString());
                } else {
                    ToastUtil.show(edtTxt.getContext(), "कृपया आडनाव टाइप करा ...");

                }
            }
            break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_fragment_layout, container, false);
        // Binding happens here, so the fields are null until onCreateView returns; onViewCreated
        // and onResume depend on this order.
        ButterKnife.bind(this, view);
        return view;
    }

}
