/*
 * Robolectric tests for three helpers used outside any single screen. They cover the
 * saved-documents database's lookup by name, the key-value store NetworkChecker, and PdfPrinter
 * driving a PrintDocumentAdapter into a file. Each test builds these helpers on the Robolectric
 * application, which starts every test with empty storage. That is why the row ids expected below
 * count from 1.
 */
package india.maharashtra.satbara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pdf.PdfPrinter;
import v4.NetworkChecker;
import v4.SavedDatabase;

@RunWith(RobolectricTestRunner.class)
public class SharedPiecesTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void savedDatabaseFindsARowByItsExactNameAndAnswersNWhenAbsent() {
        // findIdByName answers the row id as a string, or N when no row matches. Matching is
        // exact, so the prefix Pun and the longer Pune::2 are never taken for Pune.
        SavedDatabase db = new SavedDatabase(app);
        assertEquals("N", db.findIdByName("Pune"));
        db.execute("insert into saved(name,dist,tah,vil,type,photo) values('Pune','a','b','c','d','Pune');");
        db.execute("insert into saved(name,dist,tah,vil,type,photo) values('Pune::2','a','b','c','d','Pune::2');");
        assertEquals("1", db.findIdByName("Pune"));
        assertEquals("2", db.findIdByName("Pune::2"));
        assertEquals("N", db.findIdByName("Pun"));
        // The second inserted row comes back at index 1.
        assertEquals("Pune::2", db.getSavedItems().get(1).getFileName());
    }

    @Test
    public void networkCheckerReadsAnUnsetKeyAsEmptyAndKeepsWhatIsSet() {
        NetworkChecker prefs = new NetworkChecker(app);
        // An unset key reads as the empty string, not null. A fresh NetworkChecker then reading
        // yes shows the value is stored, not held in the instance.
        assertEquals("", prefs.getValue("move"));
        prefs.setValue("move", "yes");
        assertEquals("yes", new NetworkChecker(app).getValue("move"));
    }

    /** A real adapter: lays out one page and writes a small PDF into the descriptor it is given. */
    static class OnePageAdapter extends PrintDocumentAdapter {
        @Override
        public void onLayout(PrintAttributes old, PrintAttributes attrs, CancellationSignal signal, LayoutResultCallback cb, Bundle extras) {
            // Declares a single page; true tells the callback that the layout changed.
            cb.onLayoutFinished(new PrintDocumentInfo.Builder("doc").setPageCount(1).build(), true);
        }

        @Override
        public void onWrite(PageRange[] pages, ParcelFileDescriptor out, CancellationSignal signal, WriteResultCallback cb) {
            // Bytes written to the descriptor's file descriptor land in the target file.
            // onWriteFinished is reached only after a successful write, otherwise onWriteFailed
            // gets the exception text.
            try (FileOutputStream o = new FileOutputStream(out.getFileDescriptor())) {
                // A minimal body starting with the PDF header that the test checks later.
                o.write("%PDF-1.4\n1 0 obj<<>>endobj\n%%EOF\n".getBytes());
                cb.onWriteFinished(pages);
            } catch (Exception e) {
                cb.onWriteFailed(e.toString());
            }
        }
    }

    @Test
    public void pdfPrinterWritesTheAdaptersPdfOrReportsFailure() throws Exception {
        PdfPrinter printer = new PdfPrinter(new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).build());
        // Outcomes are stored in call order, so indexes 0, 1 and 2 match the three print calls.
        // Each assertion expects its callback to have run by the time print returns.
        List<String> results = new ArrayList<>();
        PdfPrinter.PrintCallback cb = new PdfPrinter.PrintCallback() {
            @Override
            public void onSuccess(String path) {
                results.add("ok " + path);
            }

            @Override
            public void onFailure() {
                results.add("failed");
            }
        };
        File out = new File(app.getFilesDir(), "x.pdf");
        printer.print(new OnePageAdapter(), out.getPath(), cb);
        assertEquals("ok " + out.getPath(), results.get(0));
        assertTrue(new String(Files.readAllBytes(out.toPath())).startsWith("%PDF-1.4"));

        // A null adapter and a path inside a missing directory must each end in onFailure rather
        // than an exception.
        printer.print(null, out.getPath(), cb);
        printer.print(new OnePageAdapter(), new File(app.getFilesDir(), "no/such/dir/x.pdf").getPath(), cb);
        assertEquals("failed", results.get(1));
        assertEquals("failed", results.get(2));
    }
}
