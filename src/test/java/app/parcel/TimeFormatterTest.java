/*
 * Checks how TimeFormatter.appendDuration writes a millisecond count after text already in the
 * builder.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeFormatterTest {

    private static String format(long duration) {
        StringBuilder sb = new StringBuilder("t=");
        TimeFormatter.appendDuration(duration, sb);
        return sb.toString();
    }

    @Test
    public void formatsEachUnitAndLeavesOutEmptyOnes() {
        assertEquals("t=0s", format(0));
        // 90061001 ms is 86400000 + 3600000 + 60000 + 1000 + 1, which is one of each unit.
        assertEquals("t=1d1h1m1s1ms", format(90061001));
        assertEquals("t=1h", format(3600000));
    }

    @Test
    public void negativeDurationsAreSignedAndExact() {
        assertEquals("t=-1m1ms", format(-60001));
        assertEquals("t=-106751991167d7h12m55s808ms", format(Long.MIN_VALUE));
    }
}
