/*
 * Turns a millisecond duration into a clock string, zero-padding each field through padTwoDigits.
 */
package app.util;

public final class TimeFormatter {
   // Formats milliseconds as mm:ss, or hh:mm:ss once an hour is reached; capped at 99:59:59.
   public static final String formatDuration(long millis) {
      long millisPerSecond = 1000;
      // Up to 1000 ms, including zero and negatives, prints 00:00; 1001 ms gives 00:01.
      if (millis <= millisPerSecond) {
         return "00:00";
      }
      long totalSeconds = millis / millisPerSecond;
      long sixty = 60;
      Long totalMinutes = totalSeconds / sixty;
      String result;
      if (totalMinutes < sixty) {
         Long seconds = totalSeconds % sixty;
         result = padTwoDigits(totalMinutes) + ":" + padTwoDigits(seconds);
      } else {
         Long hours = totalMinutes / sixty;
         // The cap starts past 99 hours, e.g. 360,000,000 ms is 100 hours.
         if (hours > 99) {
            return "99:59:59";
         }
         Long minutes = totalMinutes % sixty;
         // Equals totalSeconds % 60; 3725 s gives 1 hour, 2 minutes and 5 seconds, printed
         // 01:02:05.
         Long seconds = totalSeconds - hours * 3600 - minutes * sixty;
         result = padTwoDigits(hours) + ":" + padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
      }

      return result;
   }

   /**
    * Only 0 through 9 get a leading 0; negatives and 10 or more are returned as they are.
    */
   public static final String padTwoDigits(long value) {
      return 0L > value || 9 < value ? String.valueOf(value) : "0" + value;
   }
}
