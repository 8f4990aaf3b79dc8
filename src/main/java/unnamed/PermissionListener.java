package unnamed;

/** A party told about a change of an app's permissions; it is told by running a call on it. */
public interface PermissionListener {
}
