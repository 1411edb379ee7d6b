/*
 * Static date helpers built on shared SimpleDateFormat fields. Parsing returns null and logs a
 * warning on bad input, and formatting turns dates into fixed patterns. Two methods build relative
 * Chinese labels: formatFriendlyDate tests isToday, then compares WEEK_OF_YEAR. formatTimeAgo
 * tests isSameDay, then uses day-of-year differences, with chineseDayPeriod naming the part of the
 * day.
 */
package com.ralvotec.util;

import android.util.Log;

import com.ralvotec.store.SchoolDatabase;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Collection of static date time helper methods.
 * 时间辅助类
 * 
 */
public final class DateTimeHelper {
	public static final DateFormat ctimeFormat = new SimpleDateFormat(
			"E MMM d HH:mm:ss Z yyyy", Locale.US);
	public static final DateFormat dashDateFormat = new SimpleDateFormat(
			"yyyy-MM-dd", Locale.US);
	/**
	 * yyyy_MM_dd
	 */
	public static final DateFormat underscoreDateFormat = new SimpleDateFormat(
			"yyyy_MM_dd", Locale.US);
	public static final DateFormat rfc1123Format = new SimpleDateFormat(
			"E, d MMM yyyy HH:mm:ss Z", Locale.US);
	public static final DateFormat timeFormat = new SimpleDateFormat(
			"HH:mm:ss", Locale.US);
	/**
	 * Built without a Locale, so this format and the ones below it follow the device default
	 * locale, unlike the Locale.US formats above.
	 */
	public static final DateFormat dateTimeFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	/**
	 * Fourteen digits from year to second with no separators; formatNowCompact uses it.
	 */
	public static final DateFormat compactDateTimeFormat = new SimpleDateFormat(
			"yyyyMMddHHmmss", Locale.US);
	public static final DateFormat plainDateTimeFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	/**
	 * 日期到分钟
	 */
	public static final DateFormat dateMinuteFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm");
	public static final DateFormat timeOfDayFormat = new SimpleDateFormat(
			"HH:mm");
	public static final DateFormat monthDayDashFormat = new SimpleDateFormat(
			"MM-dd");
	/**
	 * 格式好的日期斜杠 Slash
	 */
	public static final DateFormat slashDateFormat = new SimpleDateFormat(
			"yyyy/MM/dd");
	public static final DateFormat slashMonthDayFormat = new SimpleDateFormat(
			"MM/dd");
	public static final DateFormat dateOnlyFormat = new SimpleDateFormat(
			"yyyy-MM-dd");

	/***
	 * 获取时间段，凌晨，上午，中午，下午，晚上
	 */
	private static String chineseDayPeriod(Calendar calendar) {
		String period = "";
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		// Exact boundary minutes fall into the earlier period: 05:00 still gets the first label
		// and 12:00 the morning label, while 12:01 to 13:59 get the noon label. Hours 0 to 23 are
		// all covered, so the empty default is never returned for a real Calendar value.
		if (hour >= 0 && hour <= 4 || (hour == 5 && minute == 0))
			period = "凌晨";
		else if (hour >= 5 && hour <= 11 || (hour == 12 && minute == 0))
			period = "上午";
		else if (hour >= 12 && hour <= 13)
			period = "中午";
		else if (hour >= 14 && hour <= 17)
			period = "下午";
		else if (hour >= 18 && hour <= 23)
			period = "晚上";
		return period;
	}

	public static final String formatMonthDay(Date now) {
		String time = slashMonthDayFormat.format(now);
		return time;
	}

	public static Date now() {
		return Calendar.getInstance().getTime();
	}

	/**
	 * 解析时间
	 */
	public static final Date parseDateTime(String dateString) {
		// Returns null after logging a warning when the text does not match yyyy-MM-dd HH:mm:ss,
		// so callers must check for null.
		Date date = null;
		try {
			date = dateTimeFormat.parse(dateString);
		} catch (ParseException e) {
			Log.w("DateTimeHelper", "Could not parse Twitter date string: "
					+ dateString);
		}

		return date;
	}

	private static boolean isSameDay(Calendar cal1, Calendar cal2) {
		if (cal1 == null || cal2 == null) {
			throw new IllegalArgumentException("日期不能为空");
		}
		// Comparing era, year and day of year instead of milliseconds treats any two times on the
		// same calendar day as equal, each read in its own Calendar's time zone.
		return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA)
				&& cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
				&& cal1.get(Calendar.DAY_OF_YEAR) == cal2
						.get(Calendar.DAY_OF_YEAR);
	}

	public static String formatNowCompact() {
		return compactDateTimeFormat.format(Calendar.getInstance().getTime());
	}

	/**
	 * 将日期转化成字符串 yyyy-MM-dd HH:mm:ss
	 */
	public static final String formatDateTime(Date now) {
		String time = plainDateTimeFormat.format(now);
		return time;
	}

	public static final Date parseCtime(String dateString) {
		Date date = null;

		try {
			// Same null-on-failure contract as parseDateTime, but the pattern comes from
			// SchoolDatabase.dateFormat.
			date = SchoolDatabase.dateFormat.parse(dateString);

		} catch (ParseException e) {
			Log.w("DateTimeHelper", "Could not parse Twitter date string: "
					+ dateString);
		}

		return date;
	}

	public static String formatNow() {
		return DateTimeHelper.dateTimeFormat.format(Calendar.getInstance()
				.getTime());
	}

	/**
	 * 判断当前时间是否是今天
	 */
	public static boolean isToday(Date date) {
		Date now = new Date();
		// Moves now to 23:59:59 today, keeping the current milliseconds, so diff measures how far
		// date lies before the end of today.
		now.setHours(23);
		now.setMinutes(59);
		now.setSeconds(59);
		long diff = now.getTime() - date.getTime();
		if (diff < 0) {
			diff = 0;
		}
		// Integer division by one day: a date at 00:00:00 today is just under a day back, giving 0
		// and true, while yesterday at 23:59:59.000 is a day plus the kept milliseconds back,
		// giving 1 and false. Dates after today end up here as 0 because of the clamp, so they
		// also count as today.
		long time = diff / (24 * 60 * 60 * 1000);
		if (time == 0) {
			return true;
		}
		return false;
	}

	/***
	 * 今天显示时:分，同一星期显示星期几，否则显示月-日
	 */
	public static String formatFriendlyDate(Date date) {
		String format = "";
		if (isToday(date)) {
			format = timeOfDayFormat.format(date);
		} else {
			Date now = new Date();
			Calendar nowCal = Calendar.getInstance();
			Calendar dateCal = Calendar.getInstance();
			nowCal.setTime(now);
			dateCal.setTime(date);
			// WEEK_OF_YEAR follows the default locale's first day of week, so that setting decides
			// which dates share a week.
			int weekOfYear = nowCal.get(Calendar.WEEK_OF_YEAR);
			int weekOfYear2 = dateCal.get(Calendar.WEEK_OF_YEAR);
			int yearDiff = nowCal.get(Calendar.YEAR) - dateCal.get(Calendar.YEAR);
			boolean isOneWeek = false; // 是否是同一个星期
			// Within one year the week numbers are compared directly. Across a year boundary they
			// are compared only for a December date against a January date, where WEEK_OF_YEAR
			// can already be the next year's first week.
			if (yearDiff == 0) {
				if ((weekOfYear - weekOfYear2) == 0) {
					isOneWeek = true;
				}
			} else if (yearDiff == 1) {
				if (dateCal.get(Calendar.MONTH) == 11 && nowCal.get(Calendar.MONTH) == 0) {
					if ((weekOfYear - weekOfYear2) == 0) {
						isOneWeek = true;
					}
				}
			}else if (yearDiff == -1) {
				if(nowCal.get(Calendar.MONTH) == 11 && dateCal.get(Calendar.MONTH) == 0){
					if ((weekOfYear - weekOfYear2) == 0) {
						isOneWeek = true;
					}
				}
			}
			if (isOneWeek) {
				String[] weeks = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
				Calendar cal = Calendar.getInstance();
				cal.setTime(date);
				// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes weeks
				// from 0 to 6.
				int dayIndex = cal.get(Calendar.DAY_OF_WEEK) - 1;
				if (dayIndex < 0)
					dayIndex = 0;

				format = weeks[dayIndex];
			} else {
				// Dates outside the current week show as MM-dd, without a year.
				format = monthDayDashFormat.format(date);
			}

		}

		return format;

	}
	
	
	public static String formatUnderscoreDate(Date date) {
		String format = "";
		format = underscoreDateFormat.format(date);
		return format;
	}

	/*
	 * 获取多久前的具体
	 * 
	 * @param date ：Date列表时间
	 * 
	 * @return String
	 */
	public static String formatTimeAgo(Date targetDate) {
		// Produces a minute or hour difference within the same day, yesterday plus a period label,
		// a weekday plus a period for two to seven days back, month and day for other dates this
		// year, or the full date for another year.
		Calendar now = Calendar.getInstance();
		Calendar target = Calendar.getInstance();
		target.setTime(targetDate);
		String timeAgo;
		if (isSameDay(now, target)) { // 在当天显示时间差
			if (now == null || target == null) {
				throw new IllegalArgumentException("日期不能为空");
			}
			if (!isSameDay(now, target)) {
				throw new IllegalArgumentException("跨天不能进行比较");
			}
			// Clock hours are compared, not elapsed time. A target at 09:55 with now at 10:05
			// gives hourDiff 1 and "1小时前", although only ten minutes passed. A target later today
			// gives a negative value and "刚刚".
			int hourDiff = now.get(Calendar.HOUR_OF_DAY)
					- target.get(Calendar.HOUR_OF_DAY);
			if (hourDiff == 0) { // 同一小时内，显示分钟差，为0分时显示“刚刚”
				if (now == null || target == null) {
					throw new IllegalArgumentException("日期不能为空");
				}
				if (!isSameDay(now, target)) {
					throw new IllegalArgumentException("跨天不能进行比较");
				}
				int minuteK = now.get(Calendar.MINUTE)
						- target.get(Calendar.MINUTE);
				// Zero and negative minute differences, such as a target later in the current
				// hour, both give "刚刚".
				if (minuteK > 0) {
					timeAgo = minuteK + "分钟前";
				} else {
					timeAgo = "刚刚";
				}
			} else { // 显示小时差
				timeAgo = hourDiff > 0 ? hourDiff + "小时前" : "刚刚";
			}
		} else {
			if (now == null || target == null) {
				throw new IllegalArgumentException("日期不能为空");
			}
			if (now.get(Calendar.YEAR) == target.get(Calendar.YEAR)) { // 同一年
				if (now == null || target == null) {
					throw new IllegalArgumentException("日期不能为空");
				}
				if (now.get(Calendar.YEAR) != target.get(Calendar.YEAR)) {
					throw new IllegalArgumentException("跨年不能进行比较");
				}
				// dayK counts calendar days: 1 is yesterday and 2 to 7 fall within the past week.
				// Same-day targets were handled above, so 0 cannot occur here, and later dates
				// this year are negative and fall to the month-day branch.
				int dayK = now.get(Calendar.DAY_OF_YEAR)
						- target.get(Calendar.DAY_OF_YEAR);
				if (dayK == 1) { // 昨天
					String datePlace = "昨天"
							+ DateTimeHelper.chineseDayPeriod(target);
					timeAgo = datePlace;
				} else if (dayK > 1 && dayK <= 7) { // 一周内
					String[] weeks = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };
					String week = weeks[target.get(Calendar.DAY_OF_WEEK) - 1];
					timeAgo = week + DateTimeHelper.chineseDayPeriod(target);
				} else { // 超过一周，显示月日
					SimpleDateFormat f = new SimpleDateFormat("MM月dd日");
					timeAgo = f.format(target.getTime());
				}
			} else { // 不同年，显示年月日
				// Dates in any other year, earlier or later, show year, month and day.
				timeAgo = new SimpleDateFormat("yyyy年MM月dd日")
						.format(target.getTime());
			}
		}
		return timeAgo;
	}

}
