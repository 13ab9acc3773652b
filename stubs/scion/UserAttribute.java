// Stand-in for the measurement SDK's user property record.
package scion;

public class UserAttribute {
    public String name;
    public Object value;

    public Object getValue() {
        return value;
    }
}
