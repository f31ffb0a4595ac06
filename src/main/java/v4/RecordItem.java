package v4;

/**
 * One search result: the label shown in a list and the code sent for it.
 */
public class RecordItem {
    private String name = "", code = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
