// Stand-in for the Kotlin one-argument function type under the name the optimizer gave it (invoke is a).
package unnamed;

public interface idf {
    Object a(Object input);
}
