/*
 * Shows a fixed list of schemes in a two-column grid of cards, each with a title and an image
 * fetched by Picasso. Tapping a card opens SchemeActivity with the scheme's title and id. onCreate
 * binds the views, wires the toolbar's back arrow, sets up the grid and then calls loadSchemes.
 * loadSchemes fills the activity's schemes list and attaches a new SchemeAdapter. The adapter
 * keeps no copy of its own: it reads that list directly for both its count and each bound card.
 */
package india.maharashtra.satbara;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SchemeListActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate. The card click listeners use it to start SchemeActivity, so it is
     * null until onCreate has run.
     */
    Context context;
    ProgressDialog progressDialog;
    /**
     * Shared with SchemeAdapter, which indexes into it by adapter position. Changing its contents
     * after the adapter is attached leaves the grid stale until a new adapter is set or the
     * adapter is notified.
     */
    ArrayList<v4.SchemeItem> schemes = new ArrayList<>();

    @BindView(R.id.ad_view)
    LinearLayout adView;

    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    /**
     * Declared with the raw adapter type. The cast in onBindViewHolder holds because
     * onCreateViewHolder only ever creates SchemeViewHolder.
     */
    public class SchemeAdapter extends RecyclerView.Adapter {


        @Override
        public int getItemCount() {
            return schemes.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            bindView((SchemeViewHolder) viewHolder, position);
        }


        /**
         * The position is an index into schemes, so 0 gives the first entry ("1"). Picasso loads
         * the image asynchronously into the holder's ImageView. The item is captured as final, so
         * the click listener opens the scheme bound at this position.
         */
        public void bindView(SchemeViewHolder holder, int position) {

            final v4.SchemeItem item = schemes.get(position);

            Picasso.get()
                    .load(item.getImageUrl())
                    .into(holder.imageView);

            holder.titleView.setText(item.getTitle());

            // Holders are recycled, so each bind replaces the previous card's listener with one
            // for the current item.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both extras are strings; the id is passed as text such as "11", not as a
                    // number.
                    context.startActivity(new Intent(context, SchemeActivity.class)
                            .putExtra("title", item.getTitle())
                            .putExtra("id", item.getId())
                    );
                }
            });

        }

        @Override
        public SchemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row itself. The parent is still
            // passed so the row's layout params are resolved against it.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_scheme, parent, false);

            SchemeViewHolder holder = new SchemeViewHolder(view);

            return holder;
        }

        public class SchemeViewHolder extends RecyclerView.ViewHolder {
            TextView titleView;
            CardView cardView;
            ImageView imageView;

            /**
             * View lookups run once per inflated row and are then reused on every rebind of this
             * holder.
             */
            public SchemeViewHolder(View itemView) {
                super(itemView);

                titleView = itemView.findViewById(R.id.tv_title);
                cardView = itemView.findViewById(R.id.cardView);
                imageView = itemView.findViewById(R.id.image);
            }


        }
    }

    /**
     * Clearing first means a second call replaces the entries instead of doubling them. The ids
     * are not contiguous: 5, 6, 9 and 10 are absent. The list ends with 25 entries.
     */
    public void loadSchemes() {

        schemes.clear();

        schemes.add(new v4.SchemeItem("1", "आवास योजना", "http://images.example/app/scheme/10050_images (8).jpeg"));
        schemes.add(new v4.SchemeItem("2", "प्रधानमंत्री जन-धन योजना", "http://images.example/app/scheme/22915_19_10_2020-jan_dhan_yojana_20201019_185257.jpg"));
        schemes.add(new v4.SchemeItem("3", "जीवन ज्योति बीमा योजना", "http://images.example/app/scheme/16543_images (17).jpeg"));
        schemes.add(new v4.SchemeItem("4", "एक राष्ट्र एक राशन कार्ड", "http://images.example/app/scheme/81413_images (26).jpeg"));
        schemes.add(new v4.SchemeItem("7", "पेंशन योजना", "http://images.example/app/scheme/56979_images (18).jpeg"));
        schemes.add(new v4.SchemeItem("8", "फसल बीमा योजना", "http://images.example/app/scheme/34625_images (20).jpeg"));
        schemes.add(new v4.SchemeItem("11", "किसान सम्मान योजना", "http://images.example/app/scheme/59261_images (23).jpeg"));
        schemes.add(new v4.SchemeItem("12", "सांसद आदर्श ग्राम योजना", "http://images.example/app/scheme/78424_images (81).jpeg"));
        schemes.add(new v4.SchemeItem("13", "कृषि सिंचाई योजना", "http://images.example/app/scheme/1467_images (25).jpeg"));
        schemes.add(new v4.SchemeItem("14", "रोजगार योजना", "http://images.example/app/scheme/12091_images (51).jpeg"));
        schemes.add(new v4.SchemeItem("15", "उज्जवला योजना", "http://images.example/app/scheme/85482_images (28).jpeg"));
        schemes.add(new v4.SchemeItem("16", "आयुष्मान भारत योजना", "http://images.example/app/scheme/55300_images (29).jpeg"));
        schemes.add(new v4.SchemeItem("17", "शौचालय निर्माण योजना", "http://images.example/app/scheme/51659_download (1).jpeg"));
        schemes.add(new v4.SchemeItem("18", "स्टैंड अप इंडिया योजना", "http://images.example/app/scheme/53803_images (30).jpeg"));
        schemes.add(new v4.SchemeItem("19", "सुकन्या समृद्धि योजना", "http://images.example/app/scheme/94587_images (31).jpeg"));
        schemes.add(new v4.SchemeItem("20", "कुसुम योजना", "http://images.example/app/scheme/2875_images (32).jpeg"));
        schemes.add(new v4.SchemeItem("21", "अंत्योदय अन्न योजना", "http://images.example/app/scheme/26419_images (33).jpeg"));
        schemes.add(new v4.SchemeItem("22", "मातृत्व वंदना योजना", "http://images.example/app/scheme/47151_images (34).jpeg"));
        schemes.add(new v4.SchemeItem("23", "उजाला योजना", "http://images.example/app/scheme/67430_images (84).jpeg"));
        schemes.add(new v4.SchemeItem("24", "कौशल विकास योजना", "http://images.example/app/scheme/91991_images (86).jpeg"));
        schemes.add(new v4.SchemeItem("25", "जन औषधि योजना", "http://images.example/app/scheme/16793_images (87).jpeg"));
        schemes.add(new v4.SchemeItem("26", "वय वंदना योजना", "http://images.example/app/scheme/30032_images (88).jpeg"));
        schemes.add(new v4.SchemeItem("27", "डाक घर बचत योजना", "http://images.example/app/scheme/47728_images (98).jpeg"));
        schemes.add(new v4.SchemeItem("28", "ई श्रमिक कार्ड", "http://images.example/app/scheme/58866_images - 2022-02-16T135520.295.jpeg"));
        schemes.add(new v4.SchemeItem("29", "प्रगति स्कॉलरशिप योजना", "http://images.example/app/scheme/94039_images (100).jpeg"));


        // A fresh adapter is attached on each call, so the grid reflects the list as just rebuilt.
        recyclerList.setAdapter(new SchemeAdapter());

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schemelist);
        // Must run after setContentView and before the toolbar is touched, because the toolbar and
        // recyclerList fields are only assigned by this call.
        ButterKnife.bind(this);

        context = this;

        // The toolbar's navigation arrow behaves like the system back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        progressDialog = new ProgressDialog(SchemeListActivity.this);
        progressDialog.setMessage("कृपया प्रतीक्षा करा ...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);


        // Tells RecyclerView that changes to its items do not change its own size, so it can skip
        // a full relayout when they change.
        recyclerList.setHasFixedSize(true);
        // Two columns: the 25 schemes fill 13 rows, and the last row holds a single card.
        recyclerList.setLayoutManager(new GridLayoutManager(this, 2));


        // Runs after the layout manager is set, so the adapter attached here can lay out
        // immediately.
        loadSchemes();
    }


}
