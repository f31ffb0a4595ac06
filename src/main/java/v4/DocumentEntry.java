package v4;

/**
 * One row of an aaplichawdi result table: its cells and the site path of its document.
 */
public class DocumentEntry {
    private final String[] columns = new String[8];
    private String link = "";

    public void setFirstColumn(String value) {
        columns[0] = value;
    }

    public void setSecondColumn(String value) {
        columns[1] = value;
    }

    public void setThirdColumn(String value) {
        columns[2] = value;
    }

    public void setFourthColumn(String value) {
        columns[3] = value;
    }

    public void setFifthColumn(String value) {
        columns[4] = value;
    }

    public void setSixthColumn(String value) {
        columns[5] = value;
    }

    public void setSeventhColumn(String value) {
        columns[6] = value;
    }

    public void setEighthColumn(String value) {
        columns[7] = value;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLink() {
        return link;
    }

    /** The row's filled cells, joined for a list line. */
    public String getSummary() {
        StringBuilder text = new StringBuilder();
        for (String column : columns) {
            if (column != null && !column.isEmpty()) text.append(text.length() > 0 ? " | " : "").append(column);
        }
        return text.toString();
    }
}
