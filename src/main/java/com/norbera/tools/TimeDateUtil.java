/*
 * Turns epoch timestamps and second counts into display strings: the time-of-day part of a
 * timestamp, a Chinese relative label such as minutes or days ago, a full yyyy-MM-dd HH:mm:ss
 * string, and a duration as HH:mm:ss. The two relative-label methods take milliseconds and seconds
 * respectively and apply the same thresholds. Both fall back to timeString when the timestamp lies
 * in the future. No state is kept besides constant durations, and each formatter is created per
 * call using the device default time zone.
 */
package com.norbera.tools;

import android.text.format.DateFormat;

import java.text.SimpleDateFormat;

public class TimeDateUtil {

    /**
     * Durations in milliseconds: minute is 60,000, hour 3,600,000 and day 86,400,000. Month is
     * taken as 31 days and year as 12 such months, which is 372 days.
     */
    private static final long minute = 60 * 1000;
    private static final long hour = 60 * minute;
    private static final long day = 24 * hour;
    private static final long month = 31 * day;
    private static final long year = 12 * month;

    /**
     * 获取时间格式化文本
     *
     * @param createTime 时间戳（秒）
     * @return 时分秒部分
     */
    public static String getTimeFormatText(long createTime) {
        String pattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // The seconds argument is scaled to milliseconds before formatting. Splitting on
        // whitespace then keeps the part after the date, so "yyyy-MM-dd 08:30:00" yields
        // "08:30:00".
        String times = format.format(createTime * 1000);
        String[] split = times.split("\\s");
        if (split.length > 1) {
            return split[1];
        } else {
            return null;
        }
    }

    /**
     * 转换时间戳（毫秒）
     *
     * @param timeStampMs 毫秒
     */
    public static String convertTimeToFormat(long timeStampMs) {
        long curTime = System.currentTimeMillis();
        // Elapsed whole seconds, truncated: a stamp 90,500 ms old gives 90, which lands in the
        // minutes branch as 1分钟前. The thresholds use 30-day months and 360-day years (31,104,000
        // s), which still fit in int arithmetic.
        long time = (curTime - timeStampMs) / 1000;
        if (time < 60 && time >= 0) {
            return "刚刚";
        } else if (time >= 60 && time < 3600) {
            return time / 60 + "分钟前";
        } else if (time >= 3600 && time < 3600 * 24) {
            return time / 3600 + "小时前";
        } else if (time >= 3600 * 24 && time < 3600 * 24 * 30) {
            return time / 3600 / 24 + "天前";
        } else if (time >= 3600 * 24 * 30 && time < 3600 * 24 * 30 * 12) {
            return time / 3600 / 24 / 30 + "个月前";
        } else if (time >= 3600 * 24 * 30 * 12) {
            return time / 3600 / 24 / 30 / 12 + "年前";
        } else {
            // Only a negative elapsed time reaches here, meaning a timestamp later than now, and
            // it is shown as an absolute date-time.
            return timeString(timeStampMs);
        }
    }

    /**
     * 转换时间戳（秒）
     *
     * @param timeStampS 秒
     */
    public static String convertTimeSToFormat(long timeStampS) {
        long curTime = System.currentTimeMillis() / 1000;
        long time = curTime - timeStampS;
        if (time < 60 && time >= 0) {
            return "刚刚";
        } else if (time >= 60 && time < 3600) {
            return time / 60 + "分钟前";
        } else if (time >= 3600 && time < 3600 * 24) {
            return time / 3600 + "小时前";
        } else if (time >= 3600 * 24 && time < 3600 * 24 * 30) {
            return time / 3600 / 24 + "天前";
        } else if (time >= 3600 * 24 * 30 && time < 3600 * 24 * 30 * 12) {
            return time / 3600 / 24 / 30 + "个月前";
        } else if (time >= 3600 * 24 * 30 * 12) {
            return time / 3600 / 24 / 30 / 12 + "年前";
        } else {
            // Seconds are scaled to milliseconds because timeString expects milliseconds.
            return timeString(timeStampS * 1000);
        }
    }

    /**
     * 将一个时间戳转换成时间字符串
     *
     * @param timeStamp 时间戳 精确到 毫秒
     */
    public static String timeString(long timeStamp) {
        return DateFormat.format("yyyy-MM-dd HH:mm:ss", timeStamp).toString();
    }

    /**
     * 将秒数转换为 HH:mm:ss
     *
     * @param time 秒数
     */
    public static String conversionTime(int time) {

        // Seconds left after removing whole hours, used only by the branch for durations over one
        // hour; for 3725 s it is 125.
        int secondsPastHour = time % 3600;
        String hoursText = "";
        String secondsText = "";
        String minuteText = "00";
        if (time > 60 * 60) {
            hoursText = String.valueOf((time / (60 * 60)));
            if (Integer.parseInt(hoursText) < 10) {
                hoursText = "0" + hoursText;
            }
            // 得到时
            if (secondsPastHour != 0) {
                // Under 60 leftover seconds the minute text stays 00, so 3605 gives 01:00:05,
                // while 3725 gives 01:02:05. Hours are padded to two digits but not capped, so
                // 360000 gives 100:00:00.
                if (secondsPastHour >= 60) {
                    minuteText = String.valueOf((secondsPastHour / 60)); // 得到分
                    if (Integer.parseInt(minuteText) < 10) {
                        minuteText = "0" + minuteText;
                    }

                    // 得到秒
                    if (secondsPastHour % 60 != 0) {

                        secondsText = String.valueOf(secondsPastHour % 60);
                        if (Integer.parseInt(secondsText) < 10) {
                            secondsText = "0" + secondsText;
                        }
                    } else {
                        secondsText = "00";
                    }

                } else {
                    secondsText = String.valueOf(secondsPastHour);
                    if (Integer.parseInt(secondsText) < 10) {
                        secondsText = "0" + secondsText;
                    }
                }
            } else {
                secondsText = "00";
            }
        } else {

            // This branch handles durations of at most 3600 s, where the minute count is 0 to 60.
            // Only 0 and 60 are multiples of 60, so 45 s gives 00:00:45 and exactly 3600 s turns
            // 60 minutes into hour 01 for 01:00:00.
            String minuteStr = String.valueOf((time / 60)); // 得到分

            if (Integer.parseInt(minuteStr) < 10) {

                minuteStr = "0" + minuteStr;
            }

            if (Integer.parseInt(minuteStr) % 60 == 0) {
                hoursText = String.valueOf(Integer.parseInt(minuteStr) / 60);
                if (Integer.parseInt(hoursText) < 10) {
                    hoursText = "0" + hoursText;
                }
                minuteText = "00";

            } else {
                // Any other minute count keeps the hour at 00, so 125 s gives 00:02:05.
                hoursText = "00";
                minuteText = minuteStr;
            }

            String sencod = String.valueOf(time % 60); // 得到秒
            if (time % 60 != 0) {
                secondsText = sencod;
                if (Integer.parseInt(secondsText) < 10) {
                    secondsText = "0" + secondsText;
                }
            } else {
                secondsText = "00";
            }

        }
        return hoursText + ":" + minuteText + ":" + secondsText;
    }
}
