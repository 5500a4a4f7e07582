package com.soltefen.mobile.cpu;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicLongArray;

/**
 * This is the primary way to collect CPU data on Android versions prior to Oreo. It keeps file handles
 * into /proc/stat and /proc/pid/stat and rereads both each time a sample is taken.
 */
public class ProcStatCpuSampler implements CpuSampler {
    /**
     * Only the first 18 space-terminated fields of a stat line are parsed; later fields are
     * ignored.
     */
    public static final int STAT_FIELD_COUNT = 18;

    public static final int HISTORY_SIZE = 8;
    public static final int UTIME_INDEX = 13;
    public static final int STIME_INDEX = 14;

    // Index of System CPU Time fields.
    public static final int IOWAIT_INDEX = 5;
    public static final int NICE_INDEX = 2;
    public static final int SYSTEM_INDEX = 3;
    public static final int IDLE_INDEX = 4;
    public static final int IRQ_INDEX = 6;
    public static final int SOFTIRQ_INDEX = 7;
    public static final int STEAL_INDEX = 8;

    public static final Logger LOG = LogFactory.getLogger(ProcStatCpuSampler.class);
    /**
     * Holds the last HISTORY_SIZE pairs of system and process tick totals, overwriting the oldest.
     */
    public SampleRing samples = new SampleRing(HISTORY_SIZE);

    public RandomAccessFile systemStat = null;
    public RandomAccessFile processStat = null;
    /**
     * Stays false if either stat file could not be opened, in which case getSamples returns null.
     */
    public boolean initialized;

    public StringBuilder systemLine = new StringBuilder(80);
    public StringBuilder processLine = new StringBuilder(80);

    public long[] systemTicks = new long[STAT_FIELD_COUNT];
    public long[] processTicks = new long[STAT_FIELD_COUNT];

    public ProcStatCpuSampler(String pid) {
        try {
            systemStat = new RandomAccessFile("/proc/stat", "r");
            processStat = new RandomAccessFile("/proc/" + pid + "/stat", "r");
            initialized = true;
        } catch (FileNotFoundException e) {
            LOG.log('e', e.getMessage(), e);
            if (systemStat != null) {
                try {
                    systemStat.close();
                } catch (IOException io) {
                    LOG.log('e', io.getMessage(), io);
                }
            }
        }
    }

    /**
     * Read utime and stime from a process's stat file. Essentially,
     * this value represents the amount of CPU cycles spent in the
     * process. If the thread in question hasn't used the CPU since
     * the last time it was scheduled, the sum of utime and stime
     * will be the same.
     */
    private long readProcessTime(RandomAccessFile stat) throws IOException {
        if (readLine(stat, processLine)) {
            parseFields(processLine, processTicks);
            return processTicks[UTIME_INDEX] + processTicks[STIME_INDEX];
        }
        // -1 is stored as the process total when the file yields no line.
        return -1;
    }

    /**
     * Parses space separated numbers into dst; every space ends a field, non-digit characters are skipped.
     */
    private void parseFields(StringBuilder sb, long[] dst) {
        // A run of digits is accumulated in base 10, so "1 23 " fills dst with 1 and 23; a field
        // not followed by a space is never stored.
        long value = 0;
        int index = 0;
        for (int i = 0; i < sb.length(); ++i) {
            char chr = sb.charAt(i);
            if (Character.isDigit(chr))
                value = value * 10 + Character.getNumericValue(chr);
            else if (chr == ' ') {
                dst[index] = value;
                ++index;
                value = 0;
                if (index >= STAT_FIELD_COUNT)
                    return;
            }
        }
    }

    /**
     * Appends one line to sb; a line ends at '\n', '\r' or "\r\n".
     */
    private boolean readLine(RandomAccessFile raf, StringBuilder sb) throws IOException {
        int ch;
        // After a lone '\r' the position just past it is kept, so the byte that follows is pushed
        // back by seeking and left for the next read.
        long lastPos = 0L;
        boolean crRead = false;

        while (true) {
            ch = raf.read();
            if (ch == -1)
                break;
            if (ch == '\n')
                return true;
            if (ch == '\r') {
                if (crRead) {
                    raf.seek(lastPos);
                    return true;
                }
                lastPos = raf.getFilePointer();
                crRead = true;
            } else {
                if (crRead) {
                    raf.seek(lastPos);
                    return true;
                } else {
                    sb.append((char) ch);
                }
            }
        }

        // At end of file the line counts as read only if some bytes were appended, so an empty
        // file yields false.
        return sb.length() != 0;
    }

    /**
     * Sums the CPU tick fields of the first line of /proc/stat.
     */
    private long readSystemTime(RandomAccessFile stat) throws IOException {
        if (readLine(stat, systemLine)) {
            parseFields(systemLine, systemTicks);
            // Index 1 of the "cpu" line is not summed; the label is not a digit sequence, so its
            // trailing space stores 0 at index 0.
            long iowait = systemTicks[IOWAIT_INDEX];
            long irq = systemTicks[IRQ_INDEX];
            long softirq = systemTicks[SOFTIRQ_INDEX];
            long steal = systemTicks[STEAL_INDEX];
            return systemTicks[NICE_INDEX] + systemTicks[SYSTEM_INDEX] + systemTicks[IDLE_INDEX] + irq + softirq + steal + iowait;
        }

        return -1;
    }

    // Records the current system and process tick totals in the ring buffer; percentages are computed
    // from pairs of consecutive entries when the samples are read.
    @Override
    public void sample() {
        try {
            // If either read throws, nothing is added to the ring for this call.
            long time1 = readSystemTime(systemStat);
            long time2 = readProcessTime(processStat);
            this.samples.add(time1, time2);
        } catch (Throwable t) {
            LOG.log('e', t.getMessage(), t);
        } finally {
            try {
                systemStat.seek(0); // rewind so the next sample rereads the file
                processStat.seek(0); // rewind so the next sample rereads the file
                // Clearing the builders is required because readLine appends, so the next read
                // would otherwise extend the old line.
                systemLine.setLength(0);
                processLine.setLength(0);
            } catch (IOException io) {
                LOG.log('e', io.getMessage(), io);
            }
        }
    }

    @Override
    public boolean isEnabled() {
        return initialized;
    }

    @Override
    public List<Integer> getSamples() {
        if (!initialized)
            return null;
        List<Integer> output = new ArrayList<>();
        // Each yielded value comes from two consecutive ring entries, so the returned list has
        // HISTORY_SIZE / 2 entries.
        for (Integer a : this.samples) {
            output.add(a);
        }

        return output;
    }

    public static class SampleRing implements Iterable<Integer> {
        /**
         * totals receives the system tick sum and idles the process tick sum, despite the names.
         */
        public AtomicLongArray totals;
        public AtomicLongArray idles;
        public int capacity;
        /**
         * Index of the slot the next add writes, which is also the oldest entry once the ring has
         * wrapped.
         */
        public int cursor;

        public SampleRing(int capacity) {
            this.capacity = capacity;
            totals = new AtomicLongArray(this.capacity);
            idles = new AtomicLongArray(this.capacity);
            cursor = 0;
        }

        public void add(long total, long idle) {
            totals.set(cursor, total);
            idles.set(cursor, idle);
            cursor++;
            if (cursor >= capacity)
                cursor = 0;
        }

        @Override
        public Iterator<Integer> iterator() {
            return new SampleIterator();
        }

        public class SampleIterator implements Iterator<Integer> {
            public int cursor;
            public int limit;
            public int count = 0;

            public SampleIterator() {
                // Iteration starts at the write cursor; e.g. with cursor 3 and capacity 8 it
                // reads slots 3 and 4, 5 and 6, 7 and 0, 1 and 2.
                cursor = SampleRing.this.cursor;
                limit = SampleRing.this.capacity;
                if (cursor >= limit)
                    cursor = 0;
            }

            private void inc() {
                cursor++;
                if (cursor >= limit)
                    cursor = 0;
            }

            // Each step consumes two consecutive entries and yields the process share of the system ticks, clamped to 0-100
            @Override
            public Integer next() {
                long total1 = SampleRing.this.totals.get(cursor);
                long idle1 = SampleRing.this.idles.get(cursor);
                inc();
                long total2 = SampleRing.this.totals.get(cursor);
                long idle2 = SampleRing.this.idles.get(cursor);
                float total = total2 - total1;
                // A zero system delta gives 0 rather than a division by zero. Example: system
                // ticks 1000 to 1200 and process ticks 50 to 80 give 30 / 200 * 100 = 15.
                float percentage = total == 0 ? total : ((float) (idle2 - idle1) / total) * 100;
                inc();
                count += 2;
                int percent = (int) percentage;
                if (percent < 0)
                    percent = 0;
                if (percent > 100)
                    percent = 100;
                return percent;
            }

            @Override
            public boolean hasNext() {
                // Stops after capacity entries have been consumed in pairs; an odd capacity would
                // read one entry past the oldest.
                return count < limit;
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("remove");
            }
        }
    }
}
