/*
 * Static helpers used across the app: phone and integer checks, MD5 hex hashing, one reusable
 * custom-layout toast throttled by isFastClick, count and duration formatting, lists of recent
 * day, week and month strings, login checks on the accountId preference, package label and version
 * lookups, and code-to-name tables for channels and VIP levels. Two static fields, toast and
 * lastToastTime, are shared by every caller. Each date-list helper builds a new Calendar and
 * SimpleDateFormat per call and returns its entries newest first, starting before today.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.login.sdk.IntStringConcat;
import com.dorvovik.douyin_android.R;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {
    /**
     * Accepts exactly 11 digits: a three-digit prefix from the listed mobile ranges followed by
     * eight more. A 146 prefix fails because the 14x range allows only 145 and 147. The pattern is
     * compiled again on every call.
     */
    public static boolean isPhoneNumber(String phoneNumber) {
        // 中国三大运营商的手机号码正则表达式
        String patternString = "^(13[0-9]|14[57]|15[0-35-9]|16[0-9]|17[3-8]|18[0-9])[0-9]{8}$";
        Pattern pattern = Pattern.compile(patternString);
        Matcher matcher = pattern.matcher(phoneNumber);
        return matcher.matches();
    }

    /**
     * Returns the 32-character lowercase hex MD5 of the string's bytes in the platform default
     * charset. Null or empty input, or a missing MD5 provider, gives an empty string.
     */
    public static String md5(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(string.getBytes());
            String result = "";
            for (byte b : bytes) {
                // Masking with 0xff turns a negative byte into 0 to 255 before hex conversion. A
                // byte of 10 prints as "a" and is padded below to "0a", so every byte takes
                // exactly two characters.
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result += temp;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void showToast(Context context, CharSequence text) {
        showToastView(context, text);
    }

    /**
     * One Toast shared by all callers. It is created on the first call with LENGTH_LONG and
     * centered gravity, and later calls only swap its content view.
     */
    public static Toast toast;

    /**
     * 弹出自定义布局的toast
     */
    public static void showToastView(Context context, CharSequence text) {
        // A new layout is inflated and set on every call, even when the throttle below skips
        // show(), so the shared toast always holds the latest text.
        LinearLayout toast_ll = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
        TextView msg = (TextView) toast_ll.findViewById(R.id.msg);
        msg.setText(text);
        if ((toast != null)) {
            toast.setView(toast_ll);
        } else {
            toast = Toast.makeText(context, "", Toast.LENGTH_LONG);
            toast.setView(toast_ll);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        //1秒内重复调用不再显示
        if (!AppUtils.isFastClick(1000)) {
            // isFastClick stores the time only when it returns false, so the one-second window
            // counts from the last toast actually shown, not from the last call.
            toast.show();
        }
    }

    // 去掉尾部的0
    public static double stripTrailingZeros2(double val) {
        // Goes through BigDecimal's exact binary expansion of the double, drops trailing zero
        // digits from its scale and converts back. The count formatters then divide this result by
        // 10000 or 100000000.
        BigDecimal bd = new BigDecimal(val);
        bd = bd.stripTrailingZeros();//去掉尾部的0
        return bd.doubleValue();
    }

    //去掉尾部的0
    public static String trimTrailingZeros(String str) {
        // Only strings with a dot after the first character are trimmed. "100" keeps its zeros,
        // "10.50" becomes "10.5", "2.000" becomes "2." and then "2", and ".50" is returned
        // unchanged.
        if (str.indexOf(".") > 0) {
            // The end anchor makes the reluctant quantifier take the whole run of trailing zeros,
            // not just one.
            str = str.replaceAll("0+?$", "");//去掉多余的0
            str = str.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return str;
    }

    /**
     * 将时长（秒）转化为具体的小时，分钟，秒钟
     */
    public static String formatDuration(long duration) {
        // Splits a count of seconds into h, min and s parts with no separators. 3600 gives "1h"
        // and 3725 gives "1h2min5s". 3605 gives "1h0min5s", because minutes are always written
        // once the hour is not whole. 125 gives "2min5s" and 120 gives "2min".
        StringBuffer stringBuffer = new StringBuffer();
        if (duration >= 3600) {
            long i = duration % (3600);
            if (i == 0) {
                //整点钟
                stringBuffer.append(duration / 3600 + "h");
            } else {
                stringBuffer.append((int) (duration / 3600) + "h");
                stringBuffer.append((int) (i / 60) + "min");
                int j = (int) (duration % 60);
                if (j != 0) {
                    stringBuffer.append(j + "s");
                }
            }
        } else if (duration >= 60 && duration < 3600) {
            long i = (duration % 60);
            if (i == 0) {
                //整分钟
                stringBuffer.append(duration / 60 + "min");
            } else {
                stringBuffer.append((int) (duration / 60) + "min");
                int j = (int) i;
                if (j != 0) {
                    stringBuffer.append(j + "s");
                }
            }
        } else {
            // Values under 60 land here, including zero and negatives, so 0 gives "0s" and 45
            // gives "45s".
            stringBuffer.append(duration + "s");
        }
        return stringBuffer.toString();
    }

    // 正则表达式，判断是否为整数
    public static boolean isInteger(String str) {
        // Matches a lone 0, or an optional minus followed by a non-zero digit and any further
        // digits. "-0", "007" and "+5" are rejected. Length is not limited, so digit strings
        // beyond the int range still match.
        Pattern pattern = Pattern.compile("0|([-]?[1-9][0-9]*)");
        return pattern.matcher(str).matches();
    }

    /**
     * 检查是否已登录，未登录则跳转登录
     */
    public static boolean checkLogin(Context ctx) {
        // When no accountId is stored, this opens the one-key login flow with -1 as its second
        // argument and still returns false. The result tells the caller whether the user was
        // already logged in.
        boolean isLogin = isLoggedIn(ctx);
        if (!isLogin) {
            OneKeyLogin.showOneKeyLogin(ctx, -1);
        }
        return isLogin;
    }

    /**
     * 本地存有accountId即为已登录
     */
    public static boolean isLoggedIn(Context ctx) {
        String accountId = PrefsUtils.getValue(ctx, "accountId", "");
        // The null check covers PrefsUtils.getValue returning null when no SharedPreferences
        // object is available. Any non-empty accountId counts as logged in.
        return accountId != null && !TextUtils.isEmpty(accountId);
    }


    /**
     * 数字超过1w转换计算
     */
    @SuppressLint("DefaultLocale")
    public static String formatCountDouble(double count) {

        // The cast applies to count before the division, so both checks use the truncated integer
        // part. 9999.9 stays below 10000 and goes to IntStringConcat.joinIntAndString as 9999,
        // 12345 gives "1.2w" and 250000000 gives "2.5亿". One decimal always remains, so 10000
        // gives "1.0w", and String.format uses the default locale for the decimal mark.
        int count1 = (int) count / 10000;
        int count2 = (int) count / 100000000;
        if (count1 == 0) {  //小于1w
            return IntStringConcat.joinIntAndString((int) count, "");
        } else {  //超过1w
            if (count2 == 0) {  //超过1w小于1亿
                return String.format("%.1f", stripTrailingZeros2(count) / 10000) + "w";
            } else {  //超过1亿
                return String.format("%.1f", stripTrailingZeros2(count) / 100000000) + "亿";
            }
        }

    }

    /**
     * 数字超过1w转换计算
     */
    @SuppressLint("DefaultLocale")
    public static String formatCountLong(long count) {

        // Same thresholds and output formats as formatCountDouble, applied to a long after casting
        // it to int for both checks.
        int count1 = (int) count / 10000;
        int count2 = (int) count / 100000000;
        if (count1 == 0) {  //小于1w
            return IntStringConcat.joinIntAndString((int) count, "");
        } else {  //超过1w
            if (count2 == 0) {  //超过1w小于1亿
                return String.format("%.1f", stripTrailingZeros2(count) / 10000) + "w";
            } else {  //超过1亿
                return String.format("%.1f", stripTrailingZeros2(count) / 100000000) + "亿";
            }
        }

    }


    /**
     * 获取最近3个月的yyyy-MM格式的日期
     */

    public static List<String> getRecentMonths() {
        List<String> monthList = new ArrayList<>();
        // Offsets 1 to 3 give the three previous calendar months, never the current one.
        // Calendar.add rolls back across years, so in January the first entry is December of the
        // prior year.
        for (int i = 1; i < 4; i++) {
            // 获取当前日期时间
            Calendar calendar = Calendar.getInstance();
            // 将日期时间调整至需要获取的年月
            calendar.add(Calendar.MONTH, i * -1);
            // 获取特定月份的日期时间
            Date startDate = calendar.getTime();
            // Formatting uses the device's default time zone.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
            String startDateString = dateFormat.format(startDate);
            monthList.add(startDateString);
        }
        return monthList;
    }

    /**
     * 获取最近3个月的yyyy-MM-dd格式的日期
     */

    public static List<String> getRecentMonthRanges() {
        List<String> monthList = new ArrayList<>();
        for (int i = 1; i < 4; i++) {
            // 获取当前日期时间
            Calendar calendar = Calendar.getInstance();
            // 将日期时间调整至需要获取的年月
            calendar.add(Calendar.MONTH, i * -1);
            // Setting day 1 and then getActualMaximum pins the range to the whole month whatever
            // today's day is, so February ends on 28 or 29.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            Date startDate = calendar.getTime();
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DATE));
            Date endDate = calendar.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Start and end are joined with a hyphen, the same character used inside each date, so
            // a consumer has to split by position; each date is 10 characters long.
            String s = sdf.format(startDate) + "-" + sdf.format(endDate);
            monthList.add(s);
        }
        return monthList;
    }

    /**
     * Like getRecentMonthRanges, but returns only the last day of each of the three previous
     * months as yyyy-MM-dd.
     */
    public static List<String> getRecentMonthLastDays() {
        List<String> monthList = new ArrayList<>();
        for (int i = 1; i < 4; i++) {
            // 获取当前日期时间
            Calendar calendar = Calendar.getInstance();
            // 将日期时间调整至需要获取的年月
            calendar.add(Calendar.MONTH, i * -1);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            Date startDate = calendar.getTime();
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DATE));
            Date endDate = calendar.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            monthList.add(sdf.format(endDate));
        }
        return monthList;
    }

    /**
     * 获取 最近3周日期
     */
    public static List<String> getRecentWeekRanges() {
        // Returns the three previous Monday-to-Sunday weeks as "MM月dd日-MM月dd日", most recent first,
        // never the current week.
        List<String> dateList = new ArrayList<>();
        for (int i = 1; i < 4; i++) {
            Calendar calendar = Calendar.getInstance();
            // With Monday as the first day, setting SUNDAY resolves to the Sunday after that
            // Monday. In a Sunday-first week it would resolve to the day before the Monday.
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            calendar.add(Calendar.DATE, i * -7); //获得上周日期，-7上周，-14表示上两周，7则下周
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY); //这两句获得上周第一天星期一的日期
            Date startDate = calendar.getTime();
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);  //这两句获得上周最后一天星期天的日期
            Date endDate = calendar.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
            String s = sdf.format(startDate) + "-" + sdf.format(endDate);
            dateList.add(s);
        }
        return dateList;
    }

    /**
     * 获取 最近3周日期  yyyy-MM-dd格式
     */
    public static List<String> getRecentWeekRangeDates() {
        // Same weeks as getRecentWeekRanges, written as yyyy-MM-dd-yyyy-MM-dd.
        List<String> dateList = new ArrayList<>();
        for (int i = 1; i < 4; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            calendar.add(Calendar.DATE, i * -7); //获得上周日期，-7上周，-14表示上两周，7则下周
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY); //这两句获得上周第一天星期一的日期
            Date startDate = calendar.getTime();
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);  //这两句获得上周最后一天星期天的日期
            Date endDate = calendar.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String s = sdf.format(startDate) + "-" + sdf.format(endDate);
            dateList.add(s);
        }
        return dateList;
    }

    /**
     * Returns only the Sunday that ends each of the three previous weeks, as yyyy-MM-dd.
     */
    public static List<String> getRecentWeekEndDates() {
        List<String> weekList = new ArrayList<>();
        for (int i = 1; i < 4; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            calendar.add(Calendar.DATE, i * -7); //获得上周日期，-7上周，-14表示上两周，7则下周
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY); //这两句获得上周第一天星期一的日期
            Date startDate = calendar.getTime();
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);  //这两句获得上周最后一天星期天的日期
            Date endDate = calendar.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            weekList.add(sdf.format(endDate));
        }
        return weekList;
    }

    /**
     * 获取 最近7天日期
     * 04月05日
     */
    public static List<String> getLast7DaysLabels() {
        // A single Calendar is moved back one day before each format, so the seven labels run from
        // yesterday back to seven days ago and today is never included.
        List<String> dateList = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        for (int i = 0; i < 7; i++) {
            //往前一天的日期
            c.add(Calendar.DATE, -1);
            dateList.add(sdf.format(c.getTime()));
        }
        return dateList;
    }

    /**
     * 获取 最近7天开始结束日期格式化日期（开始结束为同一天）
     * yyyy-MM-dd-yyyy-MM-dd
     */
    public static List<String> getLast7DaysRanges() {
        List<String> dateList = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        for (int i = 0; i < 7; i++) {
            //往前一天的日期
            c.add(Calendar.DATE, -1);
            // Each entry repeats the same day as start and end, giving single-day ranges in the
            // same shape as the week and month range lists.
            dateList.add(sdf.format(c.getTime()) + "-" + sdf.format(c.getTime()));
        }
        return dateList;
    }

    /**
     * 获取 过去7天日期，不包含今天和昨天
     */
    public static List<String> getPast7DaysLabels() {
        // Steps back eight days but drops the first, so the seven labels cover two through eight
        // days ago, newest first.
        List<String> dateList = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");

        // 循环 8 次，第一次（昨天）不添加，所以需要多循环一次
        for (int i = 0; i < 8; i++) {
            // 先往前推一天
            c.add(Calendar.DATE, -1);
            String date = sdf.format(c.getTime());

            // 如果是昨天，就不添加到列表中
            if (i == 0) {
                continue;
            }

            // 将日期添加到列表中
            dateList.add(date);
        }
        return dateList;
    }


    /**
     * Reads the same accountId preference that isLoggedIn tests, with an empty string when the key
     * is absent.
     */
    public static String getAccountId(Context ctx) {
        return PrefsUtils.getValue(ctx, "accountId", "");
    }


    /**
     * Takes the label from the application's own ApplicationInfo. Any Throwable is swallowed and
     * null is returned, so callers must handle null.
     */
    public static synchronized String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            String name = String.valueOf(packageManager.getApplicationLabel(applicationInfo));
            return name;
        } catch (Throwable e) {

        }
        return null;
    }

    /**
     * Maps channel codes "0" and "2" to "7" to store display names; "1" and any other code give an
     * empty string. A null channel throws NullPointerException, as any switch on a null String
     * does.
     */
    public static String getChannelName(String channel) {
        String channelName = "";
        switch (channel) {
            case "0":
                channelName = "开发版";
                break;
            case "2":
                channelName = "华为";
                break;
            case "3":
                channelName = "VIVO";
                break;
            case "4":
                channelName = "OPPO";
                break;
            case "5":
                channelName = "小米";
                break;
            case "6":
                channelName = "应用宝";
                break;
            case "7":
                channelName = "360";
                break;
            default:
                channelName = "";
                break;
        }
        return channelName;
    }

    /**
     * Formats epoch milliseconds in the device's default time zone on a 24-hour clock. A new
     * SimpleDateFormat is built per call, so no formatter instance is shared between calls.
     */
    public static String formatDateTime(long timestamp) {
        // 创建一个Date对象
        Date date = new Date(timestamp);
        // 创建一个SimpleDateFormat对象，设置日期格式为"yyyy-MM-dd HH:mm:ss"
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // 将时间戳格式化为yyyy-MM-dd HH:mm:ss格式的日期时间字符串
        String dateString = sdf.format(date);
        return dateString;
    }


    /**
     * Returns the date two days before now as yyyy-MM-dd in the default time zone; getYesterday
     * below does the same with one day.
     */
    public static String getDayBeforeYesterday() {
        Date date = new Date(); // Today's date
        // Create a Calendar object and set it to the current date
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // Subtract two days from the current date
        calendar.add(Calendar.DATE, -2);

        // Get the date two days ago as a Date object
        Date twoDaysAgo = calendar.getTime();

        // Format the Date object to a string
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String twoDaysAgoStr = sdf.format(twoDaysAgo);
        return twoDaysAgoStr;
    }

    /**
     * Same seven days as getLast7DaysLabels, yesterday back to seven days ago, written as
     * yyyy-MM-dd.
     */
    public static List<String> getLast7DaysDates() {
        List<String> dateList = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        for (int i = 0; i < 7; i++) {
            //往前一天的日期
            c.add(Calendar.DATE, -1);
            dateList.add(sdf.format(c.getTime()));
        }
        return dateList;
    }

    /**
     * 获取 过去7天日期  yyyy-MM-dd格式,不包含今天和昨天
     */
    public static List<String> getPast7DaysDates() {
        // Same seven days as getPast7DaysLabels, two through eight days ago, written as
        // yyyy-MM-dd.
        List<String> dateList = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        // 循环 8 次，第一次（昨天）不添加，所以需要多循环一次
        for (int i = 0; i < 8; i++) {
            // 先往前推一天
            c.add(Calendar.DATE, -1);
            String date = sdf.format(c.getTime());

            // 如果是昨天，就不添加到列表中
            if (i == 0) {
                continue;
            }

            // 将日期添加到列表中
            dateList.add(date);
        }
        return dateList;
    }

    /**
     * Reads the int versionCode field of this package's PackageInfo, falling back to 1 if the
     * lookup throws.
     */
    public static int getVersionCode(Context mContext) {
        int versionCode = 1;
        try {
            versionCode = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Falls back to an empty string if the package lookup throws.
     */
    public static String getVersionName(Context mContext) {
        String versionName = "";
        try {
            versionName = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static String getYesterday() {
        Date date = new Date(); // Today's date
        // Create a Calendar object and set it to the current date
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Subtract one day from the current date
        calendar.add(Calendar.DATE, -1);

        // Get yesterday's date as a Date object
        Date yesterday = calendar.getTime();

        // Format the Date object to a string
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String yesterdayStr = sdf.format(yesterday);
        return yesterdayStr;
    }

    /**
     * Time of the last isFastClick call that returned false, shared by every caller. It starts at
     * 0, so the first call always passes.
     */
    public static long lastToastTime;

    /**
     * Returns true when no more than time milliseconds have passed since the last accepted call,
     * and leaves the stored time unchanged. Example: accepted at 5000 with time 1000, calls at
     * 5800 and 6000 return true, while a call at 6001 returns false and becomes the new reference.
     */
    public static boolean isFastClick(int time) {
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastToastTime) <= time) {
            return true;
        }
        lastToastTime = curClickTime;
        return false;
    }

    /**
     * Vip类型
     */
    public static String getVipTypeName(int vip) {
        // Maps VIP level codes 0 to 5 to display names, and any other code returns an empty
        // string. These names are the Vip_Before and Vip_After analytics values.
        String name = "";
        switch (vip) {
            case 0:  //免费
                name = "免费版";
                break;
            case 1:
                name = "SVIP会员-企业版";
                break;
            case 2:
                name = "Plus会员-企业版";
                break;
            case 3:
                name = "体验版";
                break;
            case 4:
                name = "VIP会员-企业版";
                break;
            case 5:
                name = "SVIP会员-个人版";
                break;
        }
        return name;
    }

}
