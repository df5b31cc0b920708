/*
 * Writes repeating reminder events to the system calendar, and deletes them, through the
 * CalendarContract content provider. Each public entry point first checks the read and write
 * calendar permissions. If either is missing, it fires a permission request and returns false at
 * once, so the caller must call again after the grant. Events go into the first calendar row the
 * provider returns. A calendar for this app's own account is inserted only when no calendar exists
 * at all.
 */
package com.raldador.youzi.util;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class CalendarHelper {
	//日历读写权限
	private static final String[] calendarPermissions = {
			Manifest.permission.READ_CALENDAR,
			Manifest.permission.WRITE_CALENDAR
	};

	/**
	 * Content URIs for calendars, events and reminders, used both to query rows and to build
	 * delete URIs.
	 */
	private static String calendarsUri = "content://com.android.calendar/calendars";//系统日历账号列表
	private static String eventsUri = "content://com.android.calendar/events";//系统日历事件列表
	private static String remindersUri = "content://com.android.calendar/reminders";//系统日历提醒列表

	/**
	 * 机构名称
	 */
	private static String calendarName = "youzi";
	/**
	 * The same account name and type go into the row values and the URI query parameters, so the
	 * provider records the new calendar under this account.
	 */
	private static String accountName = "calendar@mail.example"; //机构账号
	private static String accountType = "com.android.youzi";//机构账号类型
	private static String displayName = "youzi账户";  //机构显示名称

	//插入机构系统帐户
	private static long insertCalendar(Activity context) {

		//系统时区
		TimeZone timeZone = TimeZone.getDefault();
		ContentValues value = new ContentValues();
		value.put(CalendarContract.Calendars.NAME, calendarName);
		value.put(CalendarContract.Calendars.ACCOUNT_NAME, accountName);
		value.put(CalendarContract.Calendars.ACCOUNT_TYPE, accountType);
		value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, displayName);
		value.put(CalendarContract.Calendars.VISIBLE, 1);
		value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
		// Owner access level makes the calendar writable for events added later.
		value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
		value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
		value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
		value.put(CalendarContract.Calendars.OWNER_ACCOUNT, accountName);
		value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

		Uri calendarUri = Uri.parse(calendarsUri);
		// Inserting a calendar needs the caller-is-sync-adapter flag plus the account name and
		// type in the URI.
		calendarUri = calendarUri.buildUpon()
				.appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
				.appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountName)
				.appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, accountType)
				.build();

		Uri result = context.getContentResolver().insert(calendarUri, value);
		// Returns -1 when the provider returns no URI, and the new row id otherwise.
		long id = result == null ? -1 : ContentUris.parseId(result);
		return id;
	}

	/**
	 * 添加日历事件带提醒时间
	 *
	 * @param context  上下文
	 * @param title    事件标题
	 * @param content  事件描述
	 * @param dtStart  开始事件时间戳
	 * @param hasAlarm 提前提醒天数
	 * @return 是否创建成功
	 */
	public static boolean addEventWithReminder(Activity context, String title, String content, long dtStart, int hasAlarm) {
		// A null activity returns false. The missing-permission branch uses request code 201, and
		// its result arrives later in the activity's permission callback.
		if (context == null) return false;
		if (!hasPermissions(context, calendarPermissions)) {
			requestPermissions(context, calendarPermissions, 201);
			return false;
		}

		// This id may belong to any account, because queryCalendarId takes the first row.
		int calId = getOrCreateCalendarId(context);
		if (calId < 0) return false;

		Date dStart, dEnd;
		Calendar cal_start = Calendar.getInstance();
		cal_start.setTimeInMillis(dtStart);
		dStart = cal_start.getTime();
		// 事件持续 1 分钟
		cal_start.setTimeInMillis(dtStart + 60000L);
		dEnd = cal_start.getTime();

		//添加日历事件
		ContentValues event = new ContentValues();
		//标题
		event.put(CalendarContract.Events.TITLE, title);
		//描述
		event.put(CalendarContract.Events.DESCRIPTION, content);
		//机构
		event.put(CalendarContract.Events.CALENDAR_ID, calId);
		event.put(CalendarContract.Events.DTSTART, dStart.getTime());
		event.put(CalendarContract.Events.DTEND, dEnd.getTime());
		event.put(CalendarContract.Events.HAS_ALARM, 1);//设置有闹钟提醒
		// The zone is a fixed string. DTSTART and DTEND are epoch milliseconds either way.
		event.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai");  //这个是时区
		// Repeats daily for 60 occurrences, starting at dtStart.
		event.put(CalendarContract.Events.RRULE, "FREQ=DAILY;COUNT=60");//重复规则：每天提醒；共60天
		//插入事件
		Uri eventUri = context.getContentResolver().insert(Uri.parse(eventsUri), event);
		// If the event insert fails, no reminder is attempted.
		if (eventUri == null) return false;
		long eventId = ContentUris.parseId(eventUri);//事件ID


		/****************** 添加事件提醒 ******************/
		ContentValues reminders = new ContentValues();
		reminders.put(CalendarContract.Reminders.EVENT_ID, eventId);
		// Minutes before each occurrence: hasAlarm 1 gives 1440, and 0 alerts at the start time.
		reminders.put(CalendarContract.Reminders.MINUTES, 24 * 60 * hasAlarm);  // 提前 hasAlarm 天提醒
		reminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
		Uri remindersUriData = context.getContentResolver().insert(Uri.parse(remindersUri), reminders);
		// True only when the reminder row is inserted. A failed reminder insert returns false but
		// leaves the event in place.
		if (remindersUriData != null) return true;

		return false;
	}

	/**
	 * 获取日历账户id,没有则插入
	 *
	 * @param context 上下文
	 * @return id
	 */
	private static int getOrCreateCalendarId(Activity context) {
		int id = queryCalendarId(context);
		if (id >= 0) return id;

		// After a successful insert, the calendar list is queried again rather than using the
		// returned id.
		if (insertCalendar(context) >= 0) return queryCalendarId(context);

		return -1;

	}

	/**
	 * 查询日历账户id
	 *
	 * @param context 上下文
	 * @return id
	 */
	private static int queryCalendarId(Activity context) {
		// Queries every calendar with no selection, so the first row can belong to any account.
		Cursor userCursor = context.getContentResolver().query(Uri.parse(calendarsUri), null, null,
				null, null);
		if (userCursor == null) {
			if (userCursor != null) userCursor.close();
			return -1;
		}

		int count = userCursor.getCount();

		// 存在现有账户，取第一个账户的id返回
		try {
			if (count > 0) {

				userCursor.moveToFirst();
				// The _ID value is read as an int.
				return userCursor.getInt(userCursor.getColumnIndex(CalendarContract.Calendars._ID));
			} else {
				return -1;
			}
		} finally {
			// The finally block closes the cursor on both return paths.
			userCursor.close();
		}
	}

	public static boolean hasPermissions(Activity context, String[] permissions) {
		// True only when every permission is granted. An empty array returns true.
		int denyCount = 0;
		for (String permission : permissions) {
			if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
				denyCount++;
			}
		}
		return denyCount == 0;
	}

	/**
	 * 删除事件
	 *
	 * @param context 上下文
	 * @param title   标题
	 * @return 是否删除成功
	 */
	public static boolean deleteEventsByTitle(Activity context, String title) {
		if (context == null) return false;


		if (!hasPermissions(context, calendarPermissions)) {
			// Code 202 lets the permission callback tell a delete request from an add request
			// (201).
			requestPermissions(context, calendarPermissions, 202);
			return false;
		}


		// Scans every event row with no selection and compares titles in Java.
		Cursor userCursor = context.getContentResolver().query(Uri.parse(eventsUri), null, null,
				null, null);
		if (userCursor == null) {
			if (userCursor != null) userCursor.close();
			return false;
		}

		int count = userCursor.getCount();

		// 遍历事件，删除标题匹配的事件
		try {
			if (count > 0) {

				userCursor.moveToFirst();
				while (!userCursor.isAfterLast()) {
					String _title = userCursor.getString(userCursor.getColumnIndex(CalendarContract.Events.TITLE));
					// A null or empty title matches nothing, so nothing is deleted and the method
					// still returns true.
					if (!TextUtils.isEmpty(title) && title.equals(_title)) {
						int eventId = userCursor.getInt(userCursor.getColumnIndex(CalendarContract.Events._ID));
						Uri deleteUri = ContentUris.withAppendedId(Uri.parse(eventsUri), eventId);
						int rows = context.getContentResolver().delete(deleteUri, null, null);
						// Only a -1 row count returns false. A delete that removes zero rows
						// continues the scan.
						if (rows == -1) {
							return false;
						}

					}
					userCursor.moveToNext();
				}

				return true;
			} else {
				// No events at all also counts as success.
				return true;
			}
		} finally {
			userCursor.close();
		}
	}

	/**
	 * 权限申请
	 */
	public static void requestPermissions(Activity context, String[] permissions, int requestCode) {
		// The outcome is delivered to the activity's onRequestPermissionsResult with this request
		// code.
		ActivityCompat.requestPermissions(context, permissions, requestCode);
	}
}
