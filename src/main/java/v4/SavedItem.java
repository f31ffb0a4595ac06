package v4;

/**
 * One row of the saved table: the record's name, its district, taluka and village, and the PDF's
 * file name (the photo column).
 */
public class SavedItem {
    private final String id, name, subtitle, detail, extra, fileName;

    public SavedItem(String id, String name, String subtitle, String detail, String extra, String fileName) {
        this.id = id;
        this.name = name;
        this.subtitle = subtitle;
        this.detail = detail;
        this.extra = extra;
        this.fileName = fileName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDetail() {
        return detail;
    }

    public String getExtra() {
        return extra;
    }

    public String getFileName() {
        return fileName;
    }
}
