/*
 * Visitor whose mode picks the action: any nonzero mode invalidates each holder, while mode 0
 * reloads only holders already loaded.
 */
package unnamed;

public final class ModeVisitor implements HolderVisitor {
    private final int mode;

    public ModeVisitor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void visit(Holder holder) {
        if (this.mode != 0) {
            holder.invalidate();
        } else if (holder.loaded) {
            holder.reload();
        }
    }
}
