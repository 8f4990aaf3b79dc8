package unnamed;

/** One item of a data type's collected set (see Holder's data-type constructor). */
public interface DataItem {
}
