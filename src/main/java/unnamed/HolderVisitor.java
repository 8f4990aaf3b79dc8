/*
 * Single-method callback that receives one Holder to act on.
 */
package unnamed;

public interface HolderVisitor {
    void visit(Holder abstractCachedCollection);
}
