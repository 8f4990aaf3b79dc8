// Stand-in for the feedback library's attachment formats: only the members this app calls.
package unnamed;

/** In declaration order: none, text, HTML, binary, binary proto (file extensions by ordinal). */
public enum DataFormat {
    NONE,
    TEXT,
    HTML,
    BINARY,
    BINARY_PROTO
}
