/*
 * Shows the search results held in the static MainActivity.records as a numbered list under the
 * chosen district, tahsil and village. Tapping a result opens a dialog asking for a mobile number
 * before the choice is reported. A valid number is saved through NetworkChecker under the key
 * "mobile", the row's name goes into MainActivity.documentKey, and the host activity's
 * NameSelectionListener receives the position and the number. MainActivity.searchType set to
 * "khata" switches both the heading and the dialog label to the number wording. onAttach creates
 * the NetworkChecker and casts the host to the listener, so both exist before any row can be
 * tapped.
 */
package india.maharashtra.satbara;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import v4.NetworkChecker;
import v4.ToastUtil;

public class nameFragment extends Fragment {
    @BindView(R.id.jilha)
    TextView jilha;
    @BindView(R.id.village)
    TextView village;
    @BindView(R.id.tahsil)
    TextView tahsil;
    @BindView(R.id.txt_label)
    TextView txtLabel;
    @BindView(R.id.category_list)
    RecyclerView categoryList;
    String query="";
    /**
     * Created in onAttach from the host context and used to read and write the last mobile number
     * entered.
     */
    NetworkChecker prefs;
    /**
     * The position is the zero-based row index, and the mobile is the 10-digit number that passed
     * validation.
     */
    public interface NameSelectionListener {
        void onNameSelected(int position,String mobile);
    }

    private NameSelectionListener listener;

    public nameFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_result, container, false);
        ButterKnife.bind(this, view); // Bind views using ButterKnife
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the static name follows whichever fragment is in front.
        MainActivity.currentFragmentName="nameFragment"; // Set the class name here
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        categoryList.setHasFixedSize(true);
        categoryList.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
        categoryList.setAdapter(new NameAdapter());

        jilha.setText(MainActivity.district);
        tahsil.setText(MainActivity.tahsil);
        village.setText(MainActivity.village);
        // The comparison ignores case, so "KHATA" also selects the number wording. searchType must
        // not be null when the view is created.
        if (MainActivity.searchType.equalsIgnoreCase("khata")){
            txtLabel.setText("६ :  नंबर निवडा");
        }else{
            txtLabel.setText("६ :  नाव निवडा");
        }
    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        prefs=new NetworkChecker(context);
        // Throws ClassCastException if the host activity does not implement NameSelectionListener.
        listener = (NameSelectionListener) context;
    }

    /**
     * Declared with the raw Adapter type. The cast in onBindViewHolder always holds because
     * onCreateViewHolder creates only NameViewHolder instances.
     */
    public class NameAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public NameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_category, parent, false);
            // Return a new ViewHolder
            return new NameViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindItem((NameViewHolder) holder, position);
        }

        public void bindItem(NameViewHolder holder, int position) {
            // The name is captured when the row is bound. The dialog shows this captured value and
            // stores it as documentKey.
            String name = MainActivity.records.get(position).getName();
            holder.title.setText(name);
            holder.indexLabel.setText((position + 1) + ") ");

            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // A new dialog is built on every tap; none is reused between rows.
                   Dialog dialog=new Dialog(v.getContext());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.mobile_dialog);
                    Button btnCancel = dialog.findViewById(R.id.btnCancel);
                    Button btnOk = dialog.findViewById(R.id.btn_ok);
                    TextView labelView = dialog.findViewById(R.id.t1);
                    TextView nameView = dialog.findViewById(R.id.untName);
                    EditText mobile = dialog.findViewById(R.id.mobile);
                    ImageView closeIcon = dialog.findViewById(R.id.imgclose);
                    // The close icon clears the number field but leaves the dialog open.
                    closeIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mobile.setText("");
                        }
                    });
                    if (MainActivity.searchType.equalsIgnoreCase("khata")){
                        labelView.setText("नंबर :");
                    }else{
                        labelView.setText("नाव :");
                    }
                    // The field is prefilled only when the stored value is longer than one
                    // character. Calling length() requires getValue to return a non-null string
                    // here.
                    if(prefs.getValue("mobile").length()>1){
                        mobile.setText(prefs.getValue("mobile"));
                    }
                    nameView.setText(name);
                    // The dialog cannot be dismissed with the back key or an outside touch, so
                    // only the OK and cancel buttons close it.
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setTitle("तुमचा मोबाईल नंबर टाका");
                    btnOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The length test runs first, and || stops early, so charAt(0) is
                            // never reached on an empty field. For example, "9876543210" passes,
                            // "0876543210" fails here, and "98765-4321" has ten characters but
                            // fails the digit check below.
                            if(mobile.getText().toString().length()!=10 || mobile.getText().toString().charAt(0)=='0' ){
                                ToastUtil.show(v.getContext(), "कृपया वैध मोबाइल नंबर टाईप करा...");
                            }else if (!(mobile.getText().toString().matches("[0-9]+"))){
                                ToastUtil.show(v.getContext(), "कृपया वैध मोबाइल नंबर टाईप करा...");
                            }
                            else {
                                // Saved before the callback, so the next dialog opens prefilled
                                // with this number.
                                prefs.setValue("mobile", mobile.getText().toString());
                                MainActivity.documentKey = name;
                                // The dialog is dismissed before the listener runs, so it is
                                // already closed when the host switches screens.
                                dialog.dismiss();
                                listener.onNameSelected(position,mobile.getText().toString());
                            }
                        }
                    });
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                    // Applied after show(), so the full-width, wrap-height size replaces the
                    // window size the dialog theme set.
                    Window window = dialog.getWindow();
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

                }
            });
        }

        @Override
        public int getItemCount() {
            // The count comes straight from the static records list, which must not be null while
            // this list is showing.
            return MainActivity.records.size();
        }
        public class NameViewHolder extends RecyclerView.ViewHolder {
            ConstraintLayout container;
            TextView title,indexLabel;
            public NameViewHolder(View view) {
                super(view);

                title = view.findViewById(R.id.title);
                indexLabel = view.findViewById(R.id.index_label);
                container = view.findViewById(R.id.container);
            }
        }
    }



}
