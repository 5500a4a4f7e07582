package exceptions;

/** An error report with the tag that says where it comes from. */
public final class TaggedException extends Exception {
    public final String tag;

    public TaggedException(String tag, Throwable cause) {
        super(tag, cause);
        this.tag = tag;
    }
}
