package pritalor.msell.newcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The rules of the common helpers that the screens' dates, ids, distances and amounts rest on. */
@RunWith(RobolectricTestRunner.class)
public class CommonRulesTest {

    @Test
    public void datesAndTimes() throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        assertEquals("2024-01-05", Validation.dateFormat(0, 5, 2024));
        assertEquals("2024-02-01", Validation.getFirstDay(day.parse("2024-02-17")));
        assertEquals("2024-02-29", Validation.getLastDay(day.parse("2024-02-17")));
        assertEquals(-1, Validation.getDays(day.parse("2024-02-28"), day.parse("2024-02-29")));
        assertEquals(1, Validation.getDays(new Date(), day.parse(Validation.getYesterdayDateString())));
        assertEquals(45, Validation.getDiffernceMinute("10:00:00", "10:45:00"));
        assertEquals("30600000", Validation.getWorkingHours("09:00:00", "17:30:00"));
        assertEquals("0", Validation.getWorkingHours("09:00:00", ""));
        assertEquals("08:30", Validation.todayWorkingHours("09:00:00", "17:30:00"));
        assertEquals("00:45:30", Constants.getTimeDifference("10:45:30", "10:00:00"));
        assertTrue(Constants.time_difference("09:00:00", "09:30:00"));
        assertFalse(Constants.time_difference("09:30:00", "09:30:00"));
        assertTrue(Constants.compareTime("22:00:00", "22:00:00"));
        assertFalse(Constants.compareTime("21:59:59", "22:00:00"));
        assertTrue(Constants.compareDate("2024-03-05", "2024-03-06"));
        assertFalse(Constants.compareDate("2024-03-05", "2024-03-04"));
    }

    @Test
    public void idsAreTimeBased() {
        String today = Validation.getDate().replace("-", "");
        assertTrue(Validation.orderId().matches(today + "\\d{6}"));
        assertTrue(Constants.orderId().matches("\\d{14}"));
        assertTrue(Validation.timeUniqueId().matches("\\d{9}") && Integer.parseInt(Validation.timeUniqueId()) >= 0);
        assertTrue(Constants.generateUniqueId(7).matches("7" + today + "\\d{9}"));
    }

    @Test
    public void distancesInMetresAndKilometres() {
        assertEquals(1111.95, Constants.distFrom(28.0, 77.0, 28.01, 77.0), 0.5);
        assertEquals("1.112", Constants.retailerdistance("28.0", "77.0", "28.01", "77.0"));
        assertEquals("N/A", Constants.retailerdistance("28.0", "77.0", "", null));
    }

    @Test
    public void preferenceRoundTrip() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("", Constants.getPrefrence(context, "User_id"));
        Constants.setPrefrence(context, "User_id", "42");
        assertEquals("42", Constants.getPrefrence(context, "User_id"));
        assertEquals("42", context.getSharedPreferences("getprefrance", Context.MODE_PRIVATE).getString("User_id", null));
        Constants.clearpreference(context, "User_id");
        assertEquals("", Constants.getPrefrence(context, "User_id"));
    }

    @Test
    public void amountsInIndianGrouping() {
        assertEquals("12,34,567.5", Constants.numberFormat("1234567.5"));
        assertEquals("-1,000", Constants.numberFormat("-1000"));
        assertEquals("1,250.00", Constants.currencyFormat("1250.0"));
        assertEquals("n/a", Constants.numberFormat("n/a"));
    }
}
