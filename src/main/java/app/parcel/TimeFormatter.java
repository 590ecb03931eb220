/*
 * Writes a millisecond duration into the caller's builder as compact day, hour, minute, second and
 * millisecond units, leaving out any unit that is zero. A duration of zero prints as "0s".
 */
package app.parcel;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class TimeFormatter {
	private static final SimpleDateFormat timestampMsFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.ROOT);
	private static final SimpleDateFormat timestampFormat = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.ROOT);
	private static final StringBuilder durationBuilder = new StringBuilder(33);

	public static void appendDuration(long duration, StringBuilder sb) {
		long j;
		int i = 0;
		if (duration == 0) {
			sb.append("0s");
		} else {
			sb.ensureCapacity(sb.length() + 27);
			if (duration < 0) {
				sb.append("-");
				// Negating Long.MIN_VALUE overflows back to itself, so the day count is taken from
				// Long.MAX_VALUE and the flag marks this case.
				if (duration != Long.MIN_VALUE) {
					j = -duration;
				} else {
					j = Long.MAX_VALUE;
					i = 1;
				}
			} else {
				j = duration;
			}
			// Example: 90061001 gives 1d, leaving 3661001. That gives 1h, leaving 61001, then 1m,
			// leaving 1001, then 1s, leaving 1ms, so the result is "1d1h1m1s1ms".
			if (j >= 86400000) {
				sb.append(j / 86400000);
				sb.append("d");
				j %= 86400000;
			}
			// Long.MIN_VALUE cannot be negated; use the remainder its magnitude leaves after whole days
			if (1 == i) {
				j = 25975808;
			}
			if (j >= 3600000) {
				sb.append(j / 3600000);
				sb.append("h");
				j %= 3600000;
			}
			if (j >= 60000) {
				sb.append(j / 60000);
				sb.append("m");
				j %= 60000;
			}
			if (j >= 1000) {
				sb.append(j / 1000);
				sb.append("s");
				j %= 1000;
			}
			if (j > 0) {
				sb.append(j);
				sb.append("ms");
			}
		}
	}
}
