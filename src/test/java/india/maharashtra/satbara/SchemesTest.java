/*
 * Checks SchemeListActivity's grid of 25 schemes. It reads the titles of the first two rows and
 * waits for the first row's image to load. It then taps the second card, which starts
 * SchemeActivity with id "2" and shows the same title. The LocalServers instance runs for the
 * whole check and is closed by try-with-resources at its end.
 */
package india.maharashtra.satbara;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import servers.LocalServers;

@RunWith(RobolectricTestRunner.class)
public class SchemesTest {

    @Test
    public void theGridListsTheSchemesWithTheirImagesAndATapOpensOne() throws Exception {
        // Picasso's singleton outlives an earlier test's application here, as it never would a new process.
        java.lang.reflect.Field singleton = com.squareup.picasso.Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        // With the singleton null, Picasso builds a new instance bound to this test's application.
        singleton.set(null, null);
        // Robolectric creates manifest providers lazily; on a device Picasso's exists from the start.
        RuntimeEnvironment.getApplication().getContentResolver().acquireContentProviderClient("india.maharashtra.satbara.com.squareup.picasso");
        try (LocalServers sites = new LocalServers()) {
            SchemeListActivity a = Robolectric.buildActivity(SchemeListActivity.class).setup().visible().get();
            RecyclerView grid = a.recyclerList;
            assertEquals(25, grid.getAdapter().getItemCount());
            // The grid is measured and laid out so that view holders exist for positions 0 and 1.
            grid.measure(0, 0);
            grid.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder first = grid.findViewHolderForAdapterPosition(0);
            assertEquals("आवास योजना", ((TextView) first.itemView.findViewById(R.id.tv_title)).getText().toString());
            RecyclerView.ViewHolder second = grid.findViewHolderForAdapterPosition(1);
            assertEquals("प्रधानमंत्री जन-धन योजना", ((TextView) second.itemView.findViewById(R.id.tv_title)).getText().toString());
            ImageView image = first.itemView.findViewById(R.id.image);
            // The image loads asynchronously, so the test waits for a drawable instead of checking
            // at once.
            Waits.until(() -> image.getDrawable() != null);

            second.itemView.findViewById(R.id.cardView).performClick();
            Intent open = shadowOf(a).getNextStartedActivity();
            // The second row carries id "2", and SchemeActivity uses it to show that scheme's
            // title.
            assertEquals("2", open.getStringExtra("id"));
            SchemeActivity scheme = Robolectric.buildActivity(SchemeActivity.class, open).setup().get();
            assertEquals("प्रधानमंत्री जन-धन योजना", ((TextView) scheme.findViewById(R.id.title)).getText().toString());
        }
    }
}
