/*
 * Walks a JSON byte array in one recursive-descent pass without building a tree. It reports keys,
 * array elements and object members to a JsonListener as offsets and lengths into the caller's
 * buffer. parse stores the buffer, listener and position in fields that every reader method
 * advances, so one instance runs one parse at a time. Running off the end throws JsonEofException,
 * whose length comes from keyStart; other malformed input throws JSONException. Literal letters
 * match in either case, and strings are skipped but never decoded.
 */
package com.soltefen.mobile.json;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;

/**
 * The JsonParser can parse JSON byte arrays, and feed its contents to a temporary JsonListener.
 */
public class JsonParser implements JsonSource {

    /**
     * skipNumber consumes any run of these bytes in any order, so it only finds where a number
     * ends; for example, "1.2.3" is taken as one number.
     */
    public static final Set<Byte> NUMBER_CHARS;

    static {
        HashSet<Byte> hashSet = new HashSet<>();

        Collections.addAll(hashSet,
                (byte) '0',
                (byte) '1',
                (byte) '2',
                (byte) '3',
                (byte) '4',
                (byte) '5',
                (byte) '6',
                (byte) '7',
                (byte) '8',
                (byte) '9',
                (byte) '-',
                (byte) '+',
                (byte) 'e',
                (byte) 'E',
                (byte) '.');

        NUMBER_CHARS = Collections.unmodifiableSet(hashSet);
    }

    public byte[] buffer;
    /**
     * Index of the next unread byte, advanced by every read method.
     */
    public int position;
    public JsonListener listener;
    /**
     * Start offset of the key whose member began while keyStartPending was true; nested keys leave
     * it unchanged until that member ends, and it supplies the JsonEofException length.
     */
    public int keyStart = 0;
    public boolean keyStartPending = true;

    /**
     * Calls the listener each time a value is parsed in the buffer.
     *
     * @param buffer    an array of bytes meant to be parsed
     * @param offset    start offset of reading the buffer
     * @param listener  a callback which is given elements parsed from the buffer
     * @throws JSONException  if any JSON parse exception occurs
     */
    @Override
    public void parse(byte[] buffer, int offset, JsonListener listener) throws JSONException {
        // The finally block drops the buffer and listener even when parsing throws; position stays
        // where parsing stopped, and bytes after the first complete value are not examined.
        try {
            this.listener = listener;
            this.keyStartPending = true;
            this.position = offset;
            this.buffer = buffer;
            skipWhitespace();
            readValue(0);
        } finally {
            this.buffer = null;
            this.listener = null;
        }
    }

    private void matchByte(byte b, char c) throws JSONException {
        if (b != c)
            throw new JSONException("JSON Parse Exception");
    }

    /**
     * Checks the current byte without advancing; hasRemaining throws at the buffer end first, so
     * the index is always in range.
     */
    private void expect(char c) throws JSONException {
        hasRemaining();
        matchByte(buffer[position], c);
    }

    private void readArray(int depth) throws JSONException {
        JsonType type;

        expect('[');
        ++position;
        skipWhitespace();
        if (buffer[position] == ']') {
            ++position;
            return;
        }

        int start = position;
        // readValue adds one to depth, so elements of a top-level array report level 1 and
        // elements of an array nested in it report level 2.
        type = readValue(depth);
        int end = position;
        skipWhitespace();

        // array elements have no key, so they are reported through onValue
        listener.onValue(type, buffer, start, end - start, depth);

        while (hasRemaining() && buffer[position] == ',') {
            ++position;
            skipWhitespace();

            start = position;
            type = readValue(depth);
            end = position;

            // array elements have no key, so they are reported through onValue
            listener.onValue(type, buffer, start, end - start, depth);
            skipWhitespace();
        }

        expect(']');
        ++position;
    }

    private boolean ensureAvailable(int lookahead) throws JsonEofException {
        // Throws once position + lookahead reaches the length; for example, with length 10 and
        // position 6, lookahead 4 throws because index 10 is out of range. It never returns false.
        if (buffer.length <= position + lookahead)
            throw new JsonEofException(keyStart + 1);
        return true;
    }

    private void matchEither(int offset, char lower, char upper) throws JSONException {
        ensureAvailable(offset);
        byte b = buffer[position + offset];
        if (b != lower && b != upper)
            throw new JSONException("JSON Parse Exception");
    }

    /**
     * All five bytes are checked before position moves, and case is ignored byte by byte, so
     * "FaLsE" is accepted.
     */
    private void readFalse() throws JSONException {
        matchEither(0, 'f', 'F');
        matchEither(1, 'a', 'A');
        matchEither(2, 'l', 'L');
        matchEither(3, 's', 'S');
        matchEither(4, 'e', 'E');
        position += 5;
    }

    private void readNull() throws JSONException {
        matchEither(0, 'n', 'N');
        matchEither(1, 'u', 'U');
        matchEither(2, 'l', 'L');
        matchEither(3, 'l', 'L');
        position += 4;
    }

    private void readObject(int depth) throws JSONException {
        byte b;

        expect('{');
        ++position;
        skipWhitespace();
        hasRemaining();
        if (buffer[position] == '}') {
            ++position;
            return;
        }

        do {
            skipWhitespace();

            int start = position;
            if (keyStartPending) {
                keyStartPending = false;
                keyStart = start;
            }
            readString();
            int end = position;

            // report the key without its surrounding quotes before parsing its value
            int keyOffset = start + 1;
            // For example, key "ab" starting at 10: readString leaves position at 14, giving
            // keyOffset 11 and keyLength 2.
            int keyLength = end - start - 2;
            listener.onKey(buffer, keyOffset, keyLength);

            skipWhitespace();
            expect(':');
            ++position;
            skipWhitespace();

            int valueStart = position;
            // Members of a nested object or array reach the listener before this member's
            // onNamedValue, whose span then covers the whole container including its brackets.
            JsonType type = readValue(depth);
            int valueEnd = position;

            // report the value together with its key; string values are reported without their quotes
            if (type == JsonType.STRING)
                listener.onNamedValue(type, buffer, keyOffset, keyLength, valueStart + 1, valueEnd - valueStart - 2);
            else
                listener.onNamedValue(type, buffer, keyOffset, keyLength, valueStart, valueEnd - valueStart);

            // release the tracked key start once its member has been parsed
            if (keyStart == start)
                keyStartPending = true;

            skipWhitespace();
            // skipWhitespace has already thrown if the buffer ended, so this index is valid; the
            // separator is consumed here, so on '}' the object is already closed.
            b = buffer[position];
            ++position;
        } while (b == ',');

        // the member list must be closed by '}'
        matchByte(b, '}');
    }

    /**
     * Picks the reader from the first byte; a leading '+' or 'e' is rejected even though
     * skipNumber accepts them later in a number.
     */
    private JsonType readValue(int depth) throws JSONException {
        depth = depth + 1;
        hasRemaining();
        byte b = buffer[position];
        switch (b) {
            case '0':
            case '1':
            case '2':
            case '3':
            case '4':
            case '5':
            case '6':
            case '7':
            case '8':
            case '9':
            case '-':
            case '.':
                skipNumber();
                return JsonType.NUMBER;
            case '"':
                readString();
                return JsonType.STRING;
            case 't':
            case 'T':
                readTrue();
                return JsonType.BOOL;
            case 'f':
            case 'F':
                readFalse();
                return JsonType.BOOL;
            case 'n':
            case 'N':
                readNull();
                return JsonType.NULL;
            case '{':
                readObject(depth);
                return JsonType.OBJECT;
            case '[':
                readArray(depth);
                return JsonType.ARRAY;
            default:
                throw new JSONException("JSON Parse Exception");
        }
    }

    /**
     * Reaching the buffer end inside this loop throws JsonEofException, so a number must be
     * followed by at least one more byte, such as whitespace or a closing bracket.
     */
    private void skipNumber() throws JsonEofException {
        while (hasRemaining()) {
            byte b = buffer[position];
            if (NUMBER_CHARS.contains(b))
                ++position;
            else
                break;
        }
    }

    /**
     * For example, for "a\"b" the backslash skips itself and the escaped quote, so only the final
     * quote ends the string; position finishes one past that quote.
     */
    private void readString() throws JSONException {
        expect('"');

        ++position;

        // a backslash escapes the following byte, so both are skipped together
        while (hasRemaining()) {
            byte b = buffer[position];
            if (b == '"')
                break;
            if (b == '\\')
                position += 2;
            else
                ++position;
        }

        ++position;
    }

    private void readTrue() throws JSONException {
        matchEither(0, 't', 'T');
        matchEither(1, 'r', 'R');
        matchEither(2, 'u', 'U');
        matchEither(3, 'e', 'E');
        position += 4;
    }

    /**
     * Throws rather than stopping when whitespace runs to the buffer end, which is why callers can
     * index buffer[position] right after it.
     */
    private void skipWhitespace() throws JsonEofException {
        while (hasRemaining()) {
            byte b = buffer[position];
            if (Character.isWhitespace((char) b))
                ++position;
            else
                break;
        }
    }

    private boolean hasRemaining() throws JsonEofException {
        return ensureAvailable(0);
    }
}
