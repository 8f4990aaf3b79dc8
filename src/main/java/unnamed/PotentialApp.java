/*
 * Value type for an app that can be picked. Both fields are required and both take part in
 * equality, hashing and the text form.
 */
package unnamed;

/** An app that can be added to a category's priority list: its name as shown and its package. */
public final class PotentialApp {
    public final String title;
    public final String packageName;

    public PotentialApp(String title, String packageName) {
        // Nulls are rejected while the object is being built, so equals and hashCode never meet a
        // null field.
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (packageName == null) {
            throw new NullPointerException("Null packageName");
        }
        this.packageName = packageName;
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof PotentialApp other && title.equals(other.title)
                && packageName.equals(other.packageName));
    }

    @Override
    public int hashCode() {
        // Mixes the title and then the package with the multiplier 1000003, over the same two
        // fields that equals compares.
        return (title.hashCode() ^ 1000003) * 1000003 ^ packageName.hashCode();
    }

    @Override
    public String toString() {
        return "PotentialApp{title=" + title + ", packageName=" + packageName + "}";
    }
}
