package unnamed;

/** One image request of an image-request manager. */
public interface Request {
}
