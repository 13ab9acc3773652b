/*
 * Holds a single encoding name as a value object: equals and hashCode both depend only on that
 * name, so two instances built from equal strings match as map keys.
 */
package app.encoding;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Encoding)) {
            return false;
        }
        return name.equals(((Encoding) obj).name);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Encoding{name=\"");
        builder.append(name);
        builder.append("\"}");
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        // Equal names give equal String hashes, and XOR with the same constant keeps them equal,
        // which is what equals needs.
        return name.hashCode() ^ 1000003;
    }
}
