package com.rentera.seed.utils;

import static org.junit.Assert.assertEquals;

import com.rentera.seed.adapters.SpinnerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/** Rules of the pure date helpers: those on the grower's paths (date filters, demand year) and ISO 8601 text. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /** A picked filter date is sent as UTC text that the app's own parser reads back as that instant. */
    @Test
    public void filterDateIsUtcInAnyZone() throws Exception {
        TimeZone saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Yangon"));
        try {
            Date picked = new Date(1714498200000L); // 2024-05-01 00:00 in Yangon
            assertEquals("2024-04-30T17:30:00.000Z", DateUtils.getServerTimeByDate(picked));
            assertEquals(picked, ISO8601DateParser.parse(DateUtils.getServerTimeByDate(picked)));
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    /** A date printed as ISO 8601 text keeps its hour, minutes and seconds in UTC, whatever the zone is named. */
    @Test
    public void isoTextOfADateKeepsItsMinutes() {
        assertEquals("2024-04-30T17:30:45+00:00", ISO8601DateParser.toString(new Date(1714498245000L)));
    }

    /** The demand year spinner: the prompt, then this year up to five years on, as the year filter offers. */
    @Test
    public void demandYearsRunFromThisYearToFiveOn() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        List<SpinnerAdapter.SpinnerItem> years = DateUtils.getNextYearsFromNow(5, "Choose");
        assertEquals("-1", years.get(0).getItemId());
        assertEquals(String.valueOf(year), years.get(1).getItemId());
        assertEquals(String.valueOf(year + 5), years.get(years.size() - 1).getItemId());
        assertEquals(DateUtils.getPreviousYearsFromNow(10).get(0), years.get(years.size() - 1).getItemName());
    }
}
