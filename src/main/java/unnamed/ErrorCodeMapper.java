package unnamed;

/** Maps a failure to the status range recorded on a span. */
public interface ErrorCodeMapper {
    Range toErrorCode(Throwable failure);
}
