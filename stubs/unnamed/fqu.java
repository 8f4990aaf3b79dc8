// Stand-in for the material library's clear-text end icon of a text field: only the members this app calls.
package unnamed;

/** The end icon that clears the field's text. */
public class fqu extends frh {
}
