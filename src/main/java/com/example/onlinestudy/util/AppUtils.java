/*
 * Stateless UI helpers: number, duration and time formatting, coloured or resized spans over text,
 * and link handling. getUrlType sorts a link by host substring into live, GENSEE, ordinary web or
 * invalid codes, while appendNickName, getMeetingId and stripQuery read or reshape its query part;
 * dial and formatTotalCount need a Context, the rest work on plain values.
 */
package com.example.onlinestudy.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import com.example.onlinestudy.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class AppUtils {
	
    /**
     * Link-type results returned by getUrlType; all are negative.
     */
    public static final int ERROR_CODE_LIVE = -1;
    public static final int ERROR_CODE_GENSEE = -2;
    public static final int ERROR_CODE_WEB = -3;
    public static final int ERROR_CODE_INVALID = -4;
    
 	public static final String MEETLIVE_HOST = "live.example";
 	public static final String MEETLIVE_API_HOST = "api.example";
 	
 	public static final String GENSEE_HOST = "gensee.example";
 	
 	public static final String MEETING_ID_PARAM = "meetingid";
	
	/**
	 * Empty or null input gives "0", as does text Double cannot parse; input of six or more
	 * characters is divided by 10000, rounded half up to a whole number and suffixed "W", so
	 * "123456" becomes "12W" and "155000" becomes "16W", while "99999" is returned unchanged.
	 */
	public static String formatCount(String count) {
		if (TextUtils.isEmpty(count)) {
			count = "0";
		}
		else {
			double countDouble = 0;
			try {
				countDouble = Double.parseDouble(count);	
			}
			catch(Exception e) {
				count = "0";
				return count;
			}
			  
			if (count.length() >= 6) {
				String formatted = "";
				if(count.length() >= 6){
					DecimalFormat format = new DecimalFormat("0");
					format.setRoundingMode(RoundingMode.HALF_UP);
					formatted = format.format(countDouble / 10000) + "W";
				}
				count = formatted;
			}
		}
		return count;
	}
	
	/**
	 * Formats seconds as mm:ss.mmm without wrapping minutes into hours: 75.25f gives "01:15.250"
	 * and 3725f gives "62:05.000"; the milliseconds are truncated, not rounded.
	 */
	public static String formatDuration(float second) {
		StringBuffer sb = new StringBuffer();
		int second1 = (int)second;
		int min = second1/ 60;
		if (min < 10){
			sb.append("0" + min);
		}else{
			sb.append(min);
		}
		sb.append(":");
		int sec = second1 %60;
		if (sec < 10){
			sb.append("0" + sec);
		}else{
			sb.append(sec);
		}
		sb.append("." + String.format(Locale.US, "%03d", (int)((second - second1)* 1000.0F)));
		
		return sb.toString();
	}
	
	/**
	 * Takes epoch seconds and returns device-local time as yyyy-MM-dd HH:mm; any exception yields
	 * an empty string.
	 */
	public static String formatTimestamp(Long timestamp) {
		String timeStr = "";
		try {
			TimeZone tz = TimeZone.getDefault();
			long timeZone = 8 * 60 * 60 * 1000;
			if (tz != null) {
				timeZone = tz.getOffset(timestamp * 1000);
			}
			Long timeTemp = timestamp * 1000;
			timeTemp += timeZone;
			SimpleDateFormat sdf = (SimpleDateFormat) SimpleDateFormat.getTimeInstance();
			sdf.applyPattern("yyyy-MM-dd HH:mm");
			// Shifting the instant by the zone offset and then formatting in GMT gives the same
			// wall-clock text as formatting the original instant in the local zone.
			sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
			timeStr = sdf.format(new Date(timeTemp));
		} catch (Exception e) {

		}

		return timeStr;
	}

	/**
	 * Colours only the first occurrence of the highlight text; a null source or empty highlight
	 * yields an empty span, and a missing match returns the source uncoloured.
	 */
	public static SpannableString highlightText(CharSequence sourceText, String httlightText, int color) {
		SpannableString span;
		if (sourceText == null || StringUtil.isEmptyOrNull(httlightText)) {
			span = new SpannableString("");
		}
		else {
			span = new SpannableString(sourceText);

			int start = sourceText.toString().indexOf(httlightText);
			int end = start + httlightText.length();

			// 未找到时不设置高亮
			if (start >= 0) {
				span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			}
		}
		return span;
	}
	
	/**
	 * Enlarges and colours each digit character one by one; textSize is in dip because the size
	 * span is created with its dip flag set.
	 */
	public static SpannableString highlightDigits(String sourceText, int color, int textSize) {
		SpannableString span = new SpannableString(sourceText);
		for (int i = 0; i < span.length(); i++) {
			if (Character.isDigit(span.toString().codePointAt(i))) {
				span.setSpan(new AbsoluteSizeSpan(textSize, true), i, i + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				span.setSpan(new ForegroundColorSpan(color), i, i + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			}
		}
		return span;

	}

	/**
	 * 获取连接类型
	 */
	public static int getUrlType(String url) {
		if (url == null){
			return ERROR_CODE_INVALID;
		}
		
		Uri uri = Uri.parse(url.trim());
		String host = uri.getHost();
		if (host == null) {
			return ERROR_CODE_INVALID;
		}
		
		Log.e("host:", host);
		
		// Substring match, so any host containing one of these names, such as a subdomain, counts.
		if (host.contains(MEETLIVE_HOST) || host.contains(MEETLIVE_API_HOST)){
			return ERROR_CODE_LIVE;
		}else if(host.contains(GENSEE_HOST)){
			return ERROR_CODE_GENSEE;
		}
		else{
			return ERROR_CODE_WEB;
		}
	}
	
	public static String appendNickName(String url, String nickName){
		if(url == null){
			return null;
		}
		String changeUrl = url.trim();
		Uri urlUri = Uri.parse(changeUrl);
		String uriHost = urlUri.getHost();
		Log.e("changeUrl host:", uriHost);

		if (uriHost.contains(GENSEE_HOST)){
			int paramIndex = changeUrl.indexOf("?");
			if ( paramIndex > 0 ) {
				changeUrl = changeUrl.substring( 0, paramIndex);
			}
			changeUrl += "?NickName=" + Uri.encode(nickName);
		}
		Log.e("changeUrl url:", changeUrl);
		
		return changeUrl;
	}
	
	/**
	 * Returns the meetingid query value, or null when the parameter is absent or the URL is null.
	 */
	public static String getMeetingId(String url){
		if(url == null){
			return null;
		}
		
		Uri uri = Uri.parse(url.trim());
		String id = uri.getQueryParameter( MEETING_ID_PARAM);
		return id;
	}
	
	/**
	 * 调用拨号界面
	 * @param phone 电话号码
	 */
	public static void dial(Context context, String phone) {
		if (!TextUtils.isEmpty(phone)) {
			// ACTION_DIAL only opens the dialer with the number filled in; the user still places
			// the call.
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
			context.startActivity(intent);
		}
	}
	/**
	 * Appends the total_count string, filled with countStr, after fontLeft and styles only that
	 * appended part grey and 25dp, converted to pixels because this size span is created without
	 * its dip flag.
	 */
	public static SpannableStringBuilder formatTotalCount(Context context, String fontLeft, String countStr) {
		SpannableStringBuilder sp ;
		if(StringUtil.isEmptyOrNull(fontLeft) || StringUtil.isEmptyOrNull(countStr)){
			sp = new SpannableStringBuilder("");
		}
		else {
			String src = fontLeft + String.format(context.getString(R.string.total_count), countStr);
			sp = new SpannableStringBuilder(src);

			//设置部分文字大小  
            int start = fontLeft.length();
            int end = src.length();
            sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.font_main_gray_light)), start,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new AbsoluteSizeSpan( DensityUtil.dp2px(context, 25.0F)), start,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return sp;
	}
	public static String maskPhone(String mobile) {
		if(StringUtil.isEmptyOrNull(mobile)){
			return "";
		}
		else {
			// Keeps the first three characters and everything from the eighth on, so "12345678901"
			// becomes "123****8901".
			return mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
		}
	}
	/**
	 * 把名字中的 - 改成 _
	 */
	public static String toUnderscoreName(String name) {
		if(StringUtil.isEmptyOrNull(name)){
			return "";
		}
		else {
			return name.replaceAll("-", "_");
		}
	}
	
	/**
	 * Cuts at the first "?", so "a/b?x=1" becomes "a/b"; a URL without one is returned as is.
	 */
	public static String stripQuery(String url) {
		if (url == null) {
			return null;
		}
		
		int index = url.indexOf("?");
		if (index != -1) {
			url = url.substring(0, index);
		}
		return url;
	}

}
