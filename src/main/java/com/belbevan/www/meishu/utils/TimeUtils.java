/*
 * Runs a countdown on a button-like TextView and formats times. An instance wraps one
 * CountDownTimer: start disables the view, each tick shows the whole seconds left, and onFinish
 * re-enables the view, restores the default text and notifies the optional listener. The static
 * helpers turn epoch-millisecond timestamps, given as strings or longs, into fixed patterns in the
 * default time zone, build relative-time text and step yyyyMM month strings. A separate static
 * timer fills three hour, minute and second views, and only one of these runs at a time.
 */
package com.belbevan.www.meishu.utils;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    private CountDownTimer countDownTimer;
    private TextView button;
    private int maxTime;

    /**
     * The timer's duration is fixed when the constructor builds it, so this only updates the
     * stored field and does not change the timer already created.
     */
    public void setMaxTime(int maxTime) {
        this.maxTime = maxTime;
    }

    public TimeUtils(final TextView button, final String defaultString, int maxTime, int countDownInterval) {
        this.button = button;
        this.maxTime = maxTime;
        // The total length is maxTime seconds, and ticks come every countDownInterval seconds less
        // 10 ms; for example, 60 and 1 give a 60000 ms timer ticking every 990 ms.
        countDownTimer = new CountDownTimer(maxTime * 1000, (countDownInterval * 1000) - 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 15 ms before the integer division lifts values just under a whole second,
                // so 59990 ms shows 60 rather than 59.
                button.setText((millisUntilFinished + 15) / 1000 + "秒");
                // The listener field is read at each callback, so a listener set after
                // construction still takes effect.
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(defaultString);
                if (listener != null) {
                    listener.finish();
                }
            }
        };
    }

    public void start() {
        button.setEnabled(false);
        countDownTimer.start();
    }

    /**
     * CountDownTimer.cancel does not call onFinish, so the view stays disabled and keeps its last
     * countdown text.
     */
    public void cancel() {
        countDownTimer.cancel();
    }

    public interface OnFinishListener {
        void finish();

        void onTick(long millisUntilFinished);
    }

    private OnFinishListener listener;

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }


    /**
     * 将传入的时间戳转换为yyyy-MM-dd格式的时间
     */
    public static String getFormatYearDate(String timeStamp) {
        // Null or empty input gives an empty string; any other text must parse as a long of epoch
        // milliseconds, or Long.parseLong throws NumberFormatException. The other string-taking
        // formatters below follow the same rule.
        if (!TextUtils.isEmpty(timeStamp)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String date = format.format(new Date(Long.parseLong(timeStamp)));
            return date;
        }
        return "";
    }

    /**
     * 将传入的时间戳转换为HH:mm:ss格式的时间
     */
    public static String getFormatSDate(String timeStamp) {
        if (!TextUtils.isEmpty(timeStamp)) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");// 设置日期格式
            String time = sdf.format(new Date(Long.parseLong(timeStamp)));
            return time;
        }
        return "";
    }


    /**
     * 将时间戳转为yyyy-MM-dd HH:mm:ss格式的字符串
     */
    public static String getDate(long cc_time) {
        Date date = new Date();
        date.setTime(cc_time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String re_time = sdf.format(date);
        return re_time;
    }


    /**
     * 将传入的时间戳转换为yyyy.MM.dd格式的时间
     */
    public static String getFormatDate(String timeStamp) {
        if (!TextUtils.isEmpty(timeStamp)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
            String date = format.format(new Date(Long.parseLong(timeStamp)));
            return date;
        }
        return "";
    }


    /**
     * 将传入的时间戳转换为MM-dd HH:mm格式的时间
     */
    public static String getFormatMonthDate(String timeStamp) {
        if (!TextUtils.isEmpty(timeStamp)) {
            SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
            String date = format.format(new Date(Long.parseLong(timeStamp)));
            return date;
        }
        return "";
    }

    /**
     * 将传入的时间戳转换为yyyy.MM.dd HH:mm 格式的时间
     */
    public static String getFormatHourDate(String timeStamp) {
        if (!TextUtils.isEmpty(timeStamp)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            String date = format.format(new Date(Long.parseLong(timeStamp)));
            return date;
        }
        return "";
    }

    /**
     * 将传入的时间戳转换为yyyy-MM-dd HH:mm 格式的时间
     */
    public static String getFormatLineHourDate(String timeStamp) {
        if (!TextUtils.isEmpty(timeStamp)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String date = format.format(new Date(Long.parseLong(timeStamp)));
            return date;
        }
        return "";
    }


    //获取当前时间
    public static String getTime() {
        Date d1 = new Date();

        // Gives fourteen digits, year through second, with no separators, using the default
        // locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());

        String format = sdf.format(d1);
        return format;
    }


    /**
     * 将传入的时间戳转换为yyyy年MM月dd日 HH:mm 格式的时间
     */
    public static String getTimeHour(String timeStamp) {
        if (TextUtils.isEmpty(timeStamp)) {
            return "";
        }
        SimpleDateFormat date = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        return date.format(new Date(Long.parseLong(timeStamp)));
    }

    /**
     * 将传入的时间戳转换为yyyy-MM-dd 格式的时间
     */
    public static String getDateStr(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    //将毫秒转换为 212325 (HHmmss)
    public static String msToss(long ms) {
        SimpleDateFormat formatter = new SimpleDateFormat("HHmmss");
        // Formatting in GMT makes the count read as an elapsed duration, not a local clock time:
        // 3725000 ms gives 010205. HH wraps at 24, so 25 hours gives 010000.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        String hms = formatter.format(ms);

        return hms;
    }

    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own yyyy-MM-dd instance for the
     * day comparison in friendly_time.
     */
    private static final ThreadLocal<SimpleDateFormat> dateFormater2 = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };

    /**
     * 获取倒计时格式的时间    ---21:19:07
     */
    private static CountDownTimer timer;

    public static void getCountDownTime(String delayDate, final TextView mTvCountH, final TextView mTvCountM, final TextView mTvCountS) {
        // Cancelling the previous static timer stops two timers from writing to the views at once.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // delayDate is the countdown length in milliseconds, as text, and must parse as a long;
        // ticks come once a second.
        timer = new CountDownTimer(Long.valueOf(delayDate), 1000) {
            int hour = 0;
            int minute = 0;
            int second = 0;

            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining whole seconds into parts: 3725000 ms gives 3725 s, so hour
                // 1, minute 2 and second 5, shown as 01, 02 and 05. Hours are not capped at 24, so
                // 100 hours shows 100.
                int delayTime = (int) (millisUntilFinished / 1000);
                second = delayTime % 60;
                minute = (delayTime / 60) % 60;
                hour = delayTime / 60 / 60;
                if (second < 10) {
                    mTvCountS.setText("0" + second);
                } else {
                    mTvCountS.setText(second + "");
                }
                if (minute < 10) {
                    mTvCountM.setText("0" + minute);

                } else {
                    mTvCountM.setText(minute + "");

                }
                if (hour < 10) {
                    mTvCountH.setText("0" + hour);

                } else {
                    mTvCountH.setText(hour + "");
                }
            }

            @Override
            public void onFinish() {
                // Lets go of the finished timer and the views it holds.
                timer = null;
            }
        };
        timer.start();
    }

    /**
     * 将时间戳转化为人性化的时间
     */
    public static String friendly_time(long time) {
        Date d = new Date(time);
        Calendar calendar = Calendar.getInstance();
        // Compares local calendar dates as yyyy-MM-dd strings; only a same-day timestamp takes the
        // hours-or-minutes branch.
        if (dateFormater2.get().format(calendar.getTime())
                .equals(dateFormater2.get().format(d))) {// 当天
            int hour = (int) ((calendar.getTimeInMillis() - d.getTime()) / (1000 * 3600));
            if (hour == 0) {
                // Whole hours are truncated, so 90 minutes ago gives hour 1. Under an hour falls
                // through to minutes, which are raised to at least 1, so 20 seconds ago reads as 1
                // minute.
                long minute = (calendar.getTimeInMillis() - d.getTime()) / (1000 * 60) < 1 ? 1 : (calendar
                        .getTimeInMillis() - d.getTime())
                        / (1000 * 60);
                if (minute < 1) {
                    return "刚刚";
                }
                return minute + "分钟前";
            }
            return hour + "小时前";
        } else {
            // This day count divides epoch milliseconds, so days split at UTC midnight rather than
            // local midnight. As a result, day can be 0 when the local dates differ, and that case
            // falls back to hours or minutes.
            long lt = d.getTime() / 86400000;
            int day = (int) (calendar.getTimeInMillis() / 86400000 - lt);
            if (day == 0) {
                int hour = (int) ((calendar.getTimeInMillis() - d.getTime()) / (1000 * 3600));
                if (hour == 0) {
                    return "" + ((calendar.getTimeInMillis() - d.getTime()) / (1000 * 60) < 1 ? 1 : (calendar
                            .getTimeInMillis() - d.getTime())
                            / (1000 * 60))
                            + "分钟前";
                } else {
                    return hour + "小时前";
                }
            } else if (day == 1) {
                // A count of 1 or 2 gets a fixed word for that day; larger counts read as that
                // many days ago.
                return "昨天";
            } else if (day == 2) {
                return "前天";
            } else {
                return (day) + "天前";
            }
        }
    }


    /**
     * 获取上一个月的yyyyMM格式
     */
    public static String getMonthAgo() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        date.toLocaleString();
        calendar.setTime(date);
        // Calendar rolls January back to December of the previous year, so the result is the month
        // before the current one.
        calendar.add(Calendar.MONTH, -1);
        return sdf.format(calendar.getTime());
    }


    /**
     * Takes a yyyyMM string and returns the following month in the same form: month 12 moves to
     * the next year with 01, and month 3 becomes 04. Input shorter than six characters, or with a
     * non-numeric year or month, comes back unchanged; characters past the sixth are dropped.
     */
    public static String getNextMonthAgo(String date) {
        if (date.length() < 6) {
            return date;
        }
        try {
            int year = Integer.parseInt(date.substring(0, 4));
            int month = Integer.parseInt(date.substring(4, 6));
            if (month == 12) {
                year++;
                month = 1;
            } else {
                month += 1;
            }
            return year + (month < 10 ? ("0" + month) : (month + ""));
        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }

    }


}
