/*
 * Displays a PDF stored in the app's internal files directory. The file name comes from the "fff"
 * intent extra, with ".pdf" appended. If no such file exists, nothing is loaded and the view stays
 * empty.
 */
package india.maharashtra.satbara;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pdfview.PDFView;

import java.io.File;

public class ShowPdfActivity extends AppCompatActivity {

    String title = "";
    String fileName = "";
    PDFView pdfView;
    Context context;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ad_view)
    LinearLayout adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showpdf);
        ButterKnife.bind(this);

        context = this;

        // Looked up by hand rather than through ButterKnife, so it exists only after
        // setContentView.
        pdfView = findViewById(R.id.pdfview);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });



        fileName = getIntent().getStringExtra("fff");


        // An extra of "abc" resolves to <filesDir>/abc.pdf. If the extra is missing, string
        // concatenation turns null into "null.pdf".
        File file = new File(getApplicationContext().getFilesDir().getPath() + "/", fileName + ".pdf");

        if(file.exists()) {
            pdfView.fromFile(file).show();
        }

    }



}
