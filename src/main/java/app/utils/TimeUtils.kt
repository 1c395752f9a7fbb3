package app.utils

object TimeUtils {
    /** Minutes from a main-screen start until the notification schedule is set up. */
    fun notificationDelayMinutes(): Long = 60L
}
