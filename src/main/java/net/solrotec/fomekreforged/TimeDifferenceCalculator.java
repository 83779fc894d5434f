package net.solrotec.fomekreforged;

import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Dates are passed around as JSON with zero-padded string fields and a 0-indexed month. Only
 * differenceInSeconds turns them back into numbers.
 */
public class TimeDifferenceCalculator {

    // Check if a year is a leap year.
    private static boolean isLeapYear(int year) {
        // The 400 test must come before the 100 test: 2000 is a leap year, 1900 is not, 2024 is.
        if (year % 400 == 0) return true;
        if (year % 100 == 0) return false;
        return (year % 4 == 0);
    }

    // Convert a date-time to seconds since epoch (1970‑01‑01 00:00:00).
    // Note: The month parameter is 1‑indexed here.
    private static long toEpochSeconds(int year, int month, int day, int hour, int minute, int second) {
        // Counts plain days from 1970 with no time zone, so a year before 1970 adds nothing.
        // Example: 1970-03-01 00:00:00 gives 31+28 = 59 days = 5,097,600 seconds.
        long totalDays = 0;
        for (int y = 1970; y < year; y++) {
            totalDays += isLeapYear(y) ? 366 : 365;
        }
        int[] monthLengths = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        for (int m = 1; m < month; m++) {
            // February uses the leap status of the target year, not of the loop year.
            if (m == 2 && isLeapYear(year))
                totalDays += 29;
            else
                totalDays += monthLengths[m - 1];
        }
        // day is 1-based, so the first of the month adds no days.
        totalDays += (day - 1);
        long totalHours = totalDays * 24 + hour;
        long totalMinutes = totalHours * 60 + minute;
        long totalSeconds = totalMinutes * 60 + second;
        return totalSeconds;
    }

    /**
     * Constructs a JSON object representing the current date and time.
     * The JSON uses zero-padded strings for month (MM), day (DD), hour (HH),
     * minute (MM), and second (SS). The month is stored 0-indexed, as Calendar returns it.
     *
     * @return JsonObject with fields: year, month, day, hour, minute, second.
     */
    public static JsonObject getCurrentDateAsJson() {
        // Calendar fields are taken in UTC, which has no daylight-saving shift, since
        // toEpochSeconds treats them as zone-free.
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        JsonObject currentDate = new JsonObject();
        currentDate.addProperty("year", String.format("%04d", cal.get(Calendar.YEAR)));
        // Calendar.MONTH is 0-indexed and is stored as-is.
        currentDate.addProperty("month", String.format("%02d", cal.get(Calendar.MONTH)));
        currentDate.addProperty("day", String.format("%02d", cal.get(Calendar.DAY_OF_MONTH)));
        currentDate.addProperty("hour", String.format("%02d", cal.get(Calendar.HOUR_OF_DAY)));
        currentDate.addProperty("minute", String.format("%02d", cal.get(Calendar.MINUTE)));
        currentDate.addProperty("second", String.format("%02d", cal.get(Calendar.SECOND)));
        return currentDate;
    }

    /**
     * Converts a Unix epoch timestamp (in seconds) into a JsonObject containing
     * the date and time. The month is stored 0-indexed.
     *
     * @param epochSeconds Unix timestamp in seconds.
     * @return JsonObject with fields: year, month, day, hour, minute, second.
     */
    public static JsonObject epochToJson(long epochSeconds) {
        // UTC fields, as in getCurrentDateAsJson.
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Seconds are scaled to milliseconds for Calendar.
        cal.setTimeInMillis(epochSeconds * 1000);
        JsonObject jsonDate = new JsonObject();
        jsonDate.addProperty("year", String.format("%04d", cal.get(Calendar.YEAR)));
        // Calendar.MONTH is 0-indexed and is stored as-is.
        jsonDate.addProperty("month", String.format("%02d", cal.get(Calendar.MONTH)));
        jsonDate.addProperty("day", String.format("%02d", cal.get(Calendar.DAY_OF_MONTH)));
        jsonDate.addProperty("hour", String.format("%02d", cal.get(Calendar.HOUR_OF_DAY)));
        jsonDate.addProperty("minute", String.format("%02d", cal.get(Calendar.MINUTE)));
        jsonDate.addProperty("second", String.format("%02d", cal.get(Calendar.SECOND)));
        return jsonDate;
    }

    /**
     * Computes the difference in seconds between two date-time representations.
     * The JSON objects use a 0-indexed month. Internally, the month is converted
     * to 1-indexed for calculation with the epoch function.
     *
     * @param dateA First date-time as a JsonObject (with 0-indexed month).
     * @param dateB Second date-time as a JsonObject (with 0-indexed month).
     * @return The absolute difference in seconds.
     */
    public static int differenceInSeconds(JsonObject dateA, JsonObject dateB) {
        // getAsInt parses the padded strings, e.g. "07" becomes 7.
        int yearA = dateA.get("year").getAsInt();
        int monthA = dateA.get("month").getAsInt(); // 0-indexed month
        int dayA = dateA.get("day").getAsInt();
        int hourA = dateA.get("hour").getAsInt();
        int minuteA = dateA.get("minute").getAsInt();
        int secondA = dateA.get("second").getAsInt();

        int yearB = dateB.get("year").getAsInt();
        int monthB = dateB.get("month").getAsInt(); // 0-indexed month
        int dayB = dateB.get("day").getAsInt();
        int hourB = dateB.get("hour").getAsInt();
        int minuteB = dateB.get("minute").getAsInt();
        int secondB = dateB.get("second").getAsInt();

        // Convert 0-indexed month to 1-indexed for calculation.
        long epochA = toEpochSeconds(yearA, monthA + 1, dayA, hourA, minuteA, secondA);
        long epochB = toEpochSeconds(yearB, monthB + 1, dayB, hourB, minuteB, secondB);

        // The absolute value makes the argument order irrelevant. An int holds up to 2,147,483,647
        // seconds, about 68 years.
        return (int) Math.abs(epochB - epochA);
    }

    /**
     * Formats a time difference (in seconds) into a human-readable string.
     * Examples:
     *   28700  → "last seen: 7 hours ago..."
     *   4000   → "last seen: 1 hour ago..."
     *   6000   → "last seen: 1 hour ago..."
     *   120    → "last seen: 2 minutes ago..."
     *
     * @param seconds The time difference in seconds.
     * @return A descriptive string.
     */
    public static String formatTimeDifference(int seconds) {
        // Units are checked largest first and rounded down, so 28700 s gives 28700 / 3600 = 7
        // hours. Anything under 60 s, including negatives, reads "just now". A month is counted as
        // 30 days.
        final int SECONDS_PER_YEAR = 60 * 60 * 24 * 365; // 31,536,000
        final int SECONDS_PER_MONTH = 60 * 60 * 24 * 30; // 2,592,000 (approximation)
        final int SECONDS_PER_DAY = 60 * 60 * 24;        // 86,400
        final int SECONDS_PER_HOUR = 60 * 60;            // 3,600
        final int SECONDS_PER_MINUTE = 60;               // 60

        if (seconds >= SECONDS_PER_YEAR) {
            int years = seconds / SECONDS_PER_YEAR;
            return "last seen: " + years + (years == 1 ? " year ago..." : " years ago...");
        } else if (seconds >= SECONDS_PER_MONTH) {
            int months = seconds / SECONDS_PER_MONTH;
            return "last seen: " + months + (months == 1 ? " month ago..." : " months ago...");
        } else if (seconds >= SECONDS_PER_DAY) {
            int days = seconds / SECONDS_PER_DAY;
            return "last seen: " + days + (days == 1 ? " day ago..." : " days ago...");
        } else if (seconds >= SECONDS_PER_HOUR) {
            int hours = seconds / SECONDS_PER_HOUR;
            return "last seen: " + hours + (hours == 1 ? " hour ago..." : " hours ago...");
        } else if (seconds >= SECONDS_PER_MINUTE) {
            int minutes = seconds / SECONDS_PER_MINUTE;
            return "last seen: " + minutes + (minutes == 1 ? " minute ago..." : " minutes ago...");
        } else {
            return "last seen: just now...";
        }
    }

    // Simulate saved data (JSON) 90 seconds in the past,
    // then compute and display the time difference formatted as a string.
    public static void main(String[] args) {
        // Get the current time in seconds since the Unix epoch.
        long currentEpoch = System.currentTimeMillis() / 1000;
        // Simulate that the saved time was 90 seconds ago.
        long savedEpoch = currentEpoch - 90; // 90 seconds in the past

        // Create the saved time JSON from the epoch value.
        JsonObject savedDate = epochToJson(savedEpoch);
        System.out.println("Simulated Saved JSON: " + savedDate);

        // Get the current time JSON using our current date method.
        JsonObject currentDate = getCurrentDateAsJson();
        System.out.println("Current JSON: " + currentDate);

        // With the 90-second offset this prints 90 and "last seen: 1 minute ago...", since 90 / 60
        // = 1.
        int diffSeconds = differenceInSeconds(savedDate, currentDate);
        System.out.println("Difference in seconds: " + diffSeconds);
        System.out.println(formatTimeDifference(diffSeconds));
    }
}
