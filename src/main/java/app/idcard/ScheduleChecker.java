/*
 * Decides whether the current hour is daytime and whether today is a day off. getInstance fills
 * the static holidays and extraDays lists once, before creating the singleton. isHoliday checks
 * today's formatted date against holidays first, then treats weekends as days off unless the date
 * is in extraDays. isDaytime replaces the shared calendar field, and isHoliday reads the weekday
 * from it.
 */
package app.idcard;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

public class ScheduleChecker {

    public String logTag = StringDecoder.decode(new byte[]{}, 166);
    /**
     * Entries are compared as exact strings with the date isHoliday formats, so they must use the
     * same pattern.
     */
    public static ArrayList<String> holidays = new ArrayList<>();
    public static ArrayList<String> extraDays = new ArrayList<>();
    /**
     * Created lazily without synchronization; concurrent first calls could fill the lists more
     * than once.
     */
    public static ScheduleChecker instance;
    public Calendar calendar = Calendar.getInstance();

    public static void initHolidays() {
        holidays.add(StringDecoder.decode(new byte[]{}, 231));
        holidays.add(StringDecoder.decode(new byte[]{}, 42));
        holidays.add(XorDecoder.decodeXor(new byte[]{}, 0));
        holidays.add(StringDecoder.decode(new byte[]{}, 235));
        holidays.add(StringDecoder.decode(new byte[]{}, 82));
        holidays.add(XorDecoder.decodeXor(new byte[]{}, 74));
        holidays.add(StringDecoder.decode(new byte[]{}, 20));
        holidays.add(XorDecoder.decodeXor(new byte[]{}, 17));
        holidays.add(StringDecoder.decode(new byte[]{}, 131));
        holidays.add(StringDecoder.decode(new byte[]{}, 67));
        holidays.add(StringDecoder.decode(new byte[]{}, 4));
        holidays.add(StringDecoder.decode(new byte[]{}, 186));
        holidays.add(XorDecoder.decodeXor(new byte[]{}, 92));
        holidays.add(StringDecoder.decode(new byte[]{}, 89));
        holidays.add(XorDecoder.decodeXor(new byte[]{}, 8));
        holidays.add(StringDecoder.decode(new byte[]{}, 170));
        holidays.add(XorDecoder.decodeXor(new byte[]{}, 229));
        holidays.add(XorDecoder.decodeXor(new byte[]{}, 83));
    }

    public static void initExtraDays() {
        extraDays.add(StringDecoder.decode(new byte[]{}, 148));
        extraDays.add(XorDecoder.decodeXor(new byte[]{}, 93));
        extraDays.add(XorDecoder.decodeXor(new byte[]{}, 22));
        extraDays.add(XorDecoder.decodeXor(new byte[]{}, 140));
        extraDays.add(XorDecoder.decodeXor(new byte[]{}, 148));
    }

    public static ScheduleChecker getInstance() {
        if (instance == null) {
            // Runs only while instance is null, so the lists are filled once through this path;
            // calling initHolidays directly again would add duplicates, which contains still
            // tolerates.
            initHolidays();
            initExtraDays();
            instance = new ScheduleChecker();
        }
        return instance;
    }

    public boolean isDaytime() {
        // Replaces the shared calendar with the current time, so the weekday isHoliday reads comes
        // from the last isDaytime call or from construction.
        calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        Log.d(logTag, XorDecoder.decodeXor(new byte[]{}, 182) + hour);
        // 8:00 - 22:00 视为白天
        return hour >= 8 && hour < 22;
    }

    public boolean isHoliday() {
        String today = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 173)).format(new Date(System.currentTimeMillis()));
        Log.d(logTag, StringDecoder.decode(new byte[]{}, 87) + today);

        // A listed date counts as a day off on any weekday, before the weekend check runs.
        if (holidays.contains(today)) {
            return true;
        }

        // Examples: a Saturday not in extraDays gives true, a Sunday in extraDays gives false, and
        // a Tuesday not in holidays gives false.
        int dayOfWeek = this.calendar.get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY) {
            if (extraDays.contains(today)) {
                // 调休为工作日，不是假日
                return false;
            }
            // 其余周末为假日
            return true;
        }

        // 平日，不是假日
        return false;
    }

}
