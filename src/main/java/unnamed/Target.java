package unnamed;

/** Where an image request delivers its image. */
public interface Target {
}
