/*
 * Holds one shared 2500 ms delay as a boxed Long.
 */
package app.collect;

public final class TimingConstants {

	public static final Long delayMillis = 2500L;

}
