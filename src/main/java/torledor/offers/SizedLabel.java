package torledor.offers;

/**
 * A picked picture ready to attach: its content as the request carries it and its size in kB
 * (ParkingTaskHandler adds it to the segnalation's or the support request's files).
 */
public final class SizedLabel {
    public final String content;
    public final int size;

    public SizedLabel(String content, int size) {
        this.content = content;
        this.size = size;
    }
}
