package unnamed;

/** Receives the Holder a ViewFlags keeps (see ViewFlags.bindListener). */
public interface Visitor {
    void visit(Holder holder);
}
