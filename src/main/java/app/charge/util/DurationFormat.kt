/*
 * Formats a duration as zero-padded hours, minutes and seconds; zero, negative or failing input
 * gives "00:00".
 */
package app.charge.util

import com.elvishew.xlog.XLog

object DurationFormat {
  @JvmStatic
  fun formatDuration(duration: Long): String {
    return if (duration <= 0) {
      "00:00"
    } else try {
      // Treats duration as seconds: 3725 gives 1 hour, 2 minutes, 5 seconds, formatted as
      // "01:02:05".
      val hours = duration / (60 * 60)
      val minutes = duration % (60 * 60) / 60
      val seconds = duration % 60
      val sb = StringBuilder()
      // Hours of 10 or more print unpadded, so 36000 seconds gives "10:00:00".
      if (hours >= 10) {
        sb.append(hours.toString() + "")
      } else {
        sb.append("0$hours")
      }
      sb.append(":")
      if (minutes >= 10) {
        sb.append(minutes.toString() + "")
      } else {
        sb.append("0$minutes")
      }
      sb.append(":")
      if (seconds >= 10) {
        sb.append(seconds.toString() + "")
      } else {
        sb.append("0$seconds")
      }
      sb.toString()
    } catch (t: Throwable) {
      XLog.e(t)
      "00:00"
    }
  }
}
