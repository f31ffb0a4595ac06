/*
 * Drives a PrintDocumentAdapter, such as a WebView's, through its layout and write steps to
 * produce a PDF at a given file path, and reports the outcome through a callback. print lays the
 * document out with the stored attributes. Only when layout finishes does it open the file and ask
 * the adapter to write every page into it. A write that finishes reports the path. A null adapter,
 * a failed layout, a file that cannot be opened or a failed write each report onFailure instead.
 */
package pdf;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;

/**
 * Prints a PrintDocumentAdapter (a WebView's page) into a PDF file with the given attributes.
 */
public class PdfPrinter {

    /**
     * Receives the result of one print call; onSuccess gets back the same path string that was
     * passed to print.
     */
    public interface PrintCallback {
        void onSuccess(String path);

        void onFailure();
    }

    /**
     * Fixed for the printer's lifetime, so every document printed through one instance uses the
     * same page size, resolution and margins.
     */
    private final PrintAttributes attributes;

    public PdfPrinter(PrintAttributes attributes) {
        this.attributes = attributes;
    }

    /**
     * A null adapter fails at once, before any file is created or truncated.
     */
    public void print(PrintDocumentAdapter adapter, String path, PrintCallback callback) {
        if (adapter == null) {
            callback.onFailure();
            return;
        }
        // Passing null as the old attributes makes the adapter lay out as for a first layout; the
        // final null is the extras bundle. Both cancellation signals are new and never cancelled
        // here.
        adapter.onLayout(null, attributes, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                ParcelFileDescriptor output;
                try {
                    // MODE_TRUNCATE empties an existing file at this path, so a shorter new PDF
                    // leaves no bytes of an older, longer one behind.
                    output = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_CREATE
                            | ParcelFileDescriptor.MODE_TRUNCATE | ParcelFileDescriptor.MODE_READ_WRITE);
                } catch (Exception e) {
                    callback.onFailure();
                    return;
                }
                adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, output, new CancellationSignal(),
                        new PrintDocumentAdapter.WriteResultCallback() {
                            @Override
                            public void onWriteFinished(PageRange[] pages) {
                                // The descriptor is released before the caller hears of success,
                                // so code reacting to onSuccess finds the file no longer held open
                                // here.
                                close(output);
                                callback.onSuccess(path);
                            }

                            @Override
                            public void onWriteFailed(CharSequence error) {
                                close(output);
                                callback.onFailure();
                            }
                        });
            }

            @Override
            public void onLayoutFailed(CharSequence error) {
                callback.onFailure();
            }
        }, null);
    }

    /**
     * Errors from closing are swallowed, so the outcome that is reported depends only on the write
     * result.
     */
    private static void close(ParcelFileDescriptor output) {
        try {
            output.close();
        } catch (Exception ignored) {
        }
    }
}
