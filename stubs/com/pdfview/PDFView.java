// Plain stand-in for the PDF view library (the renderer is not rebuilt): it takes the file and
// shows that a document is open, with its name and size.
package com.pdfview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.io.File;

public class PDFView extends TextView {
    private File file;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PDFView fromFile(File file) {
        this.file = file;
        return this;
    }

    public void show() {
        setText("PDF: " + file.getName() + " (" + file.length() + " bytes)");
    }
}
