/*
 * A mutable name and size pair, built by FileSizeMapper kind 1 with the size in kB.
 */
package torledor.offers;

public final class RequestK {
        public String name;
        public int size;

        public RequestK(final String name, final int size) {
            super();
            this.name = name;
            this.size = size;
        }
    }
