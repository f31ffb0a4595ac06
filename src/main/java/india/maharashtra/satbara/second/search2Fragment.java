/*
 * Lets the user pick one of five search modes with radio buttons, type a value when the mode needs
 * one, and pass the mode and text to the host activity. onAttach casts the host to SearchCallback.
 * onCreateView binds the views through ButterKnife. onViewCreated fills the district, taluka and
 * village headers from Main2Activity's static fields and adds a checked listener to each radio
 * button. Each listener stores its mode in selectedOption and reports it through onModeSelected;
 * the search button and the keyboard's Done action both reach onClick, which checks the text for
 * the stored mode before calling onSearch.
 */
package india.maharashtra.satbara.second;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import india.maharashtra.satbara.R;

public class search2Fragment extends Fragment {
    @BindView(R.id.button2)
    Button btnSearch;

    @BindView(R.id.edt101)
    EditText edtTxt;

    @BindView(R.id.txtNote)
    TextView note;

    /**
     * Search mode from 1 to 5, set only by the radio listeners. It starts at 0, which matches no
     * case in onClick, so tapping search before any mode is picked does nothing.
     */
    int selectedOption;

    @BindView(R.id.scroll)
    ScrollView scroll;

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

    @BindView(R.id.radioGrpMain)
    RadioGroup radioGrpMain;

    @BindView(R.id.txtJilha)
    TextView jilha;

    @BindView(R.id.txtTahsil2)
    TextView tahsil;

    @BindView(R.id.txtVillage)
    TextView village;

    // The host activity, set in onAttach.
    private SearchCallback mListener;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = layoutInflater.inflate(R.layout.search_main_2, viewGroup, false);
        // Fills every @BindView field and attaches the button2 click handler. onViewCreated reads
        // these fields, so binding has to happen here first.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement SearchCallback, so any
        // activity showing this fragment must implement both of its callbacks.
        mListener = (SearchCallback) context;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any leftover query and records this screen's tag in Main2Activity.currentFragmentName.
        // tahsil2Fragment and village2Fragment write their own tags the same way.
        edtTxt.setText("");
        Main2Activity.currentFragmentName = "searchFragment";
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // These headers are read once, when the view is built; later changes to Main2Activity's
        // names do not show until the view is recreated.
        jilha.setText(Main2Activity.districtName);
        tahsil.setText(Main2Activity.talukaName);
        village.setText(Main2Activity.villageName);

        // To hide edit text
        edtTxt.setVisibility(GONE);

        edtTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the Done action starts a search. For any other action handled stays false,
                // so the keyboard keeps its default behaviour.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    search2Fragment.this.onClick();
                    handled = true;
                }
                return handled;
            }
        });
        radio1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // A radio button being unchecked also fires this listener, with isChecked false.
                // Returning early stops that event from overwriting selectedOption, the hint or
                // the note.
                if (!isChecked) {
                    return;
                }
                edtTxt.setHint("नंबर टाइप करा ...");
                // Clearing the text keeps a value typed for another mode from carrying over. On
                // the empty text, the setSelection(0) below is then the only valid cursor
                // position.
                edtTxt.setText("");

                edtTxt.setVisibility(VISIBLE);
                selectedOption = 1;
                edtTxt.setFocusableInTouchMode(true);
                edtTxt.requestFocus();
                edtTxt.setSelection(0);
                // Mode 1 has no note, so this hides any note left by modes 2 to 4.
                note.setVisibility(GONE);
                // Number keyboard for mode 1. Modes 2 to 4 switch back to TYPE_CLASS_TEXT, so each
                // listener has to set the input type itself.
                edtTxt.setInputType(InputType.TYPE_CLASS_NUMBER);
                edtTxt.setVisibility(VISIBLE);
                // Tells the host which mode is now active, before any text is entered.
                mListener.onModeSelected(1);
            }
        });
        radio2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!isChecked) {
                    return;
                }
                edtTxt.setHint("पहिले नाव टाइप करा ...");
                edtTxt.setText("");

                edtTxt.setVisibility(VISIBLE);
                selectedOption = 2;
                edtTxt.setFocusableInTouchMode(true);
                edtTxt.requestFocus();
                edtTxt.setSelection(0);

                // Modes 2 to 4 each set their own note text, so the note shown matches the mode
                // just picked.
                note.setText("टीप : जर आपले पहिले नाव मिळत नसेल तर आपल्या पहिल्यानावाची काही अक्षरे टाइप करून शोधा. (Ex. Search 'Vi' for Vijay )");
                edtTxt.setInputType(InputType.TYPE_CLASS_TEXT);
                edtTxt.setVisibility(VISIBLE);

                note.setVisibility(VISIBLE);
                mListener.onModeSelected(2);
            }
        });
        radio3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!isChecked) {
                    return;
                }
                edtTxt.setText("");
                edtTxt.setHint("मधले नाव टाइप करा ...");

                edtTxt.setVisibility(VISIBLE);
                selectedOption = 3;
                edtTxt.setFocusableInTouchMode(true);
                edtTxt.requestFocus();
                edtTxt.setSelection(0);
                edtTxt.setInputType(InputType.TYPE_CLASS_TEXT);
                edtTxt.setVisibility(VISIBLE);

                note.setVisibility(VISIBLE);
                note.setText("टीप : जर आपले मधले नाव मिळत नसेल तर आपल्या मधल्यानावाची काही अक्षरे टाइप करून शोधा. (Ex. Search 'Ram' for Ramesh )");
                mListener.onModeSelected(3);
            }
        });
        radio4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!isChecked) {
                    return;
                }
                edtTxt.setText("");
                edtTxt.setHint("आडनाव टाइप करा ...");

                edtTxt.setVisibility(VISIBLE);
                selectedOption = 4;
                edtTxt.setFocusableInTouchMode(true);
                edtTxt.requestFocus();
                edtTxt.setSelection(0);
                edtTxt.setInputType(InputType.TYPE_CLASS_TEXT);
                edtTxt.setVisibility(VISIBLE);
                note.setVisibility(VISIBLE);
                note.setText("टीप : जर आपले आडनाव मिळत नसेल तर आपल्या आडनावाची काही अक्षरे टाइप करून शोधा. (Ex. Search 'Pat' for Patil )");
                mListener.onModeSelected(4);
            }
        });
        radio5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!isChecked) {
                    return;
                }

                // Mode 5 neither clears the text nor asks for any; it only hides the field.
                selectedOption = 5;

                edtTxt.setVisibility(GONE);
                mListener.onModeSelected(5);
            }
        });
        edtTxt.addTextChangedListener(new TextWatcher() {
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
    }

    /**
     * Modes 1 to 4 need at least one character. For example, mode 3 with "Ram" calls onSearch(3,
     * "Ram"), while mode 3 with empty text passes a Marathi prompt to ToastUtil.show and sends
     * nothing. The text is passed as typed, with no trimming, so a single space counts as input.
     */
    @OnClick({R.id.button2})
    public void onClick() {
        switch (selectedOption) {
            case 1:
                if (edtTxt.getText().toString().length() > 0) {
                    mListener.onSearch(selectedOption, edtTxt.getText().toString());
                } else {
                    v4.ToastUtil.show(edtTxt.getContext(), "कृपया नंबर टाइप करा ...");
                }
                break;
            case 2:
                if (edtTxt.getText().toString().length() > 0) {
                    mListener.onSearch(selectedOption, edtTxt.getText().toString());
                } else {
                    v4.ToastUtil.show(edtTxt.getContext(), "कृपया पहिले नाव टाइप करा ...");
                }
                break;
            case 3:
                if (edtTxt.getText().toString().length() > 0) {
                    mListener.onSearch(selectedOption, edtTxt.getText().toString());
                } else {
                    v4.ToastUtil.show(edtTxt.getContext(), "कृपया मधले नाव टाइप करा ...");
                }
                break;
            case 4:
                if (edtTxt.getText().toString().length() > 0) {
                    mListener.onSearch(selectedOption, edtTxt.getText().toString());
                } else {
                    v4.ToastUtil.show(edtTxt.getContext(), "कृपया आडनाव टाइप करा ...");
                }
                break;
            case 5:
                // Mode 5 skips the length check and passes the field's current text, which may be
                // empty, with option 5.
                mListener.onSearch(selectedOption, edtTxt.getText().toString());
        }
    }


    /**
     * Implemented by the host activity. onModeSelected fires on each radio selection; onSearch
     * fires only when onClick accepts the input.
     */
    public interface SearchCallback {
        void onSearch(int option, String searchText);

        void onModeSelected(int option);
    }
}
