package app.error;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A device timer is kept in UTC; the timer screens show it in local time, with its week days moved along. */
@RunWith(RobolectricTestRunner.class)
public class TimerTimeTest {
    private TimeZone saved;

    @Before
    public void setUp() {
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void deviceTimeCrossingMidnightMovesToTheNextLocalDay() {
        TimerTime time = new TimerTime(20, 30, 1);
        assertEquals(4, time.getHour());
        assertEquals(1, time.getDayShift());
        // Saturday (bit 6) in UTC is Sunday (day 0) at UTC+8.
        assertArrayEquals(new boolean[]{true, false, false, false, false, false, false}, time.shiftWeekMask(1 << 6));
    }

    @Test
    public void deviceTimeWithinTheDayKeepsItsDays() {
        TimerTime time = new TimerTime(3, 0, 1);
        assertEquals(11, time.getHour());
        assertArrayEquals(new boolean[]{false, true, false, true, false, false, false}, time.shiftWeekMask(0b1010));
    }
}
