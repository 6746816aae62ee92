/*
 * Sorts alarms into one of four categories, either from a case-insensitive text label or from two
 * flags, with Unknown as the fallback.
 */
package app.alarm

enum class AlarmType {
    Static,
    Math,
    Anomaly,
    Unknown;

    companion object {

        fun fromString(alarmType: String): AlarmType {
            return when (alarmType.lowercase()) {
                "static" -> Static
                "math" -> Math
                "anomaly" -> Anomaly
                else -> Unknown
            }
        }
        /**
         * Both flags set gives Math, not Static.
         */
        fun getAlarmType(isStaticAlarm: Boolean, isAnomalyDetector: Boolean): AlarmType = when {
            isStaticAlarm && isAnomalyDetector -> Math
            isStaticAlarm -> Static
            isAnomalyDetector -> Anomaly
            else -> Unknown
        }
    }
}
