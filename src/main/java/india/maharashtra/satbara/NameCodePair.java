/*
 * Pairs a display name with its code; the getters return both exactly as passed in.
 */
package india.maharashtra.satbara;

public class NameCodePair {
    String name,code;

    public NameCodePair(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
