/*
 * Shows one scheme's page: the toolbar's navigation button finishes the screen, and the title view
 * shows the intent's "title" extra, which appears as empty text when the extra is missing.
 */
package india.maharashtra.satbara;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * One scheme of the schemes grid, opened with its "title" and "id".
 */
public class SchemeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scheme);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        TextView title = findViewById(R.id.title);
        title.setText(getIntent().getStringExtra("title"));
    }
}
