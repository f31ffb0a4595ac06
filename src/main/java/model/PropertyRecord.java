package model;

/**
 * One search result of the region records screen. The constructor takes the display name (an
 * owner or a gat number) first and the number that the record request sends second:
 * getFirst() returns the number sent, getSecond() the display name, getThird() the third value
 * (survey or sub-CTS number).
 */
public class PropertyRecord {
    private final String name, number, third;

    public PropertyRecord(String name, String number, String third) {
        this.name = name;
        this.number = number;
        this.third = third;
    }

    public String getFirst() {
        return number;
    }

    public String getSecond() {
        return name;
    }

    public String getThird() {
        return third;
    }
}
