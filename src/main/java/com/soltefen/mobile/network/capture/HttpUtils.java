package com.soltefen.mobile.network.capture;

import com.soltefen.mobile.logging.Logger;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * common utils use by this module
 */
public class HttpUtils {

	/**
	 * Appends to the existing list, creating it on first use; the put is needed only for a new
	 * list.
	 */
	public static void addHeader(Map<String, List<String>> requestHeaders, String key, String value) {
		List<String> values = requestHeaders.get(key);
		if (values == null) {
			values = new ArrayList<String>();
		}
		values.add(value);
		requestHeaders.put(key, values);
	}

	/**
	 * Write a byte to the stream, checking that the stream will not
	 * exceed the maximum size. If the maximum size was reached,
	 * returns true. The stream size will not exceed the maximum size.
	 *
	 * @param b          The byte to write.
	 * @param maxSize    The maximum size of the stream.
	 * @param stream     The target stream.
	 * @param logger     The logger to use to log any exceptions.
	 *
	 * @return true if reached the maximum allowed size, false otherwise. In this case, the given
	 * byte was written to the stream unless writing failed.
	 */
	public static boolean writeByteWithLimit(int b, int maxSize, ByteArrayOutputStream stream,
	                                  Logger logger) {
		try {
			// The check runs before writing, so size never exceeds maxSize and a byte arriving
			// exactly at the limit is dropped and reported as reached.
			if (stream.size() < maxSize) {
				stream.write(b);
				return false;
			} else {
				return true;
			}
		} catch (Exception e) {
			logger.log('e', "Failed writing to stream", e);
			// A failed write reports not reached, so the caller keeps trying to capture.
			return false;
		}
	}

	public static boolean writeBytesWithLimit(byte[] bytes, int off, int len, int maxSize, ByteArrayOutputStream stream, Logger logger) {
		try {
			// Example: maxSize 4096, 4000 already stored, len 200 gives maxWrite 96, so 96 bytes
			// are kept and true is returned. A full stream makes maxWrite zero or negative and
			// nothing is written.
			int maxWrite = Math.min(len, maxSize - stream.size());
			if (maxWrite > 0) {
				stream.write(bytes, off, maxWrite);
			}
			if (len > maxWrite) {
				//reached the limit
				return true;
			}
		} catch (Exception e) {
			logger.log('e', "Failed writing to stream", e);
			return false;
		}
		return false;
	}

	public static void putHeader(final Map<String, List<String>> map, final String field, final String value) {
		// A new single-value list replaces any earlier values for the field.
		ArrayList<String> values = new ArrayList<String>();
		values.add(value);
		map.put(field, values);
	}

}
