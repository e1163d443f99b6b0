/*
 * Maps schedule status codes 0 to 4 to Chinese labels; any other code yields an empty string.
 */
package com.example.onlinestudy.util;

public class ScheduleStatusText {
	public static String getStatusLabel(int type) {
		if (type == 0) {
			return "未开始";
		}
		else if (type == 1) {
			return "直播中";
		}
		else if (type == 2) {
			return "已结束";
		}
		else if (type == 3) {
			return "录播";
		}
		else if (type == 4) {
			return "未参播";
		}
		return "";
	}
}
