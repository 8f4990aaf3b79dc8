// Stand-in for the input a logging library's consent step receives; the app's steps do not read it.
package unnamed;

public interface StepInput {
}
