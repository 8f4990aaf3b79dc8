package unnamed;

/**
 * Base builder for data instances that need a data type and a UID.
 */
public abstract class DataBuilder2 {
  /** Data type the builder instance will create */
  public DataTypeDefinition dataType;

  /** Unique identifier for the sample */
  protected String uid;

  /**
   * Called only from build, after both checks.
   */
  protected abstract Object createData();

  /**
   * Returns the built instance after checking that the data type and the UID are set.
   */
  public final Object build() {
    Preconditions2.checkArgument(dataType != null, "DataType must be set.");
    Preconditions2.checkArgument(!Preconditions2.isNullOrEmpty(uid), "UID must be set.");

    return createData();
  }

  /**
   * Assigns the unique ID for the sample. The UID can only be set once and must not be
   * null or empty.
   */
  public final void setUid(String uid) {
    // Checked before the new value, so a second call fails even with a valid UID.
    Preconditions2.checkArgument((this.uid == null), "UID should be read only");
    Preconditions2.checkState(!Preconditions2.isNullOrEmpty(uid), "UID can not be null or empty");
    this.uid = uid;
  }
}
