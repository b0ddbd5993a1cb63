/*
 * Holds a crash report record that serializes to and from a tagged stream, with each field bound
 * to a fixed tag from 0 to 23. readFrom and writeTo must use the same tag for each field and visit
 * the tags in the same ascending order. The constructor gives strings empty values and leaves
 * payload and extras null. Because writeTo skips only null strings, a freshly built report emits
 * every string tag.
 */
package app.crashlog;

import java.util.HashMap;
import java.util.Map;

public final class CrashReportData extends TaggedStruct {
	
	static {
		HashMap<String, String> map = new HashMap<>();
		defaultExtras = map;
		map.put("", "");
	}
	
	public static Map<String, String> defaultExtras;
	public String appId;
	public String appPackage;
	public String appVersion;
	public String buildId;
	/**
	 * Tag 7. Unlike most reference fields, it is written without a null check and read with the
	 * true flag.
	 */
	public byte[] payload;
	public String channel; 
	public String country;
	public long duration;
	/**
	 * Tag 10. The constructor leaves it null, so writeTo omits it until a map is assigned or read
	 * in.
	 */
	public Map<String, String> extras;
	public String deviceId;
	public String errorType;
	public String errorMessage;
	public String errorSummary;
	public String language;
	public String osVersion;
	public int platform; 
	public String processName;
	public int reportType;
	public String remark;
	public String sessionId;
	public String stackTrace;
	public long timestamp;
	public String threadName;
	public String userId; 
	
	public CrashReportData() {
		
		reportType = 0;
		appId = "";
		appVersion = "";
		appPackage = "";
		deviceId = "";
		osVersion = "";
		platform = 0;
		payload = null;
		userId = "";
		sessionId = "";
		extras = null;
		remark = "";
		timestamp = 0L;
		processName = "";
		threadName = "";
		stackTrace = "";
		duration = 0L;
		errorType = "";
		errorMessage = "";
		errorSummary = "";
		buildId = "";
		channel = "";
		language = "";
		country = "";
	}
	
	@Override
	public final void readFrom(TaggedInputStream input) {
		
		this.reportType = input.readInt(reportType, 0, true);
		this.appId = input.readString(1, true);
		this.appVersion = input.readString(2, true);
		this.appPackage = input.readString(3, true);
		this.deviceId = input.readString(4, false);
		this.osVersion = input.readString(5, true);
		this.platform = input.readInt(platform, 6, true);
		this.payload = input.readBytes(7, true);
		this.userId = input.readString(8, false);
		this.sessionId = input.readString(9, false);
		// The result of reading tag 10 is cast to Map and replaces extras.
		this.extras = (Map) input.readMap(defaultExtras, 10, false);
		this.remark = input.readString(11, false);
		this.timestamp = input.readLong(timestamp, 12, false);
		this.processName = input.readString(13, false);
		this.threadName = input.readString(14, false);
		this.stackTrace = input.readString(15, false);
		this.duration = input.readLong(duration, 16, false);
		this.errorType = input.readString(17, false);
		this.errorMessage = input.readString(18, false);
		this.errorSummary = input.readString(19, false);
		this.buildId = input.readString(20, false);
		this.channel = input.readString(21, false);
		this.language = input.readString(22, false);
		this.country = input.readString(23, false);
	}
	
	@Override
	public final void writeTo(TaggedOutputStream output) {
		
		output.writeInt(reportType, 0);
		output.writeString(appId, 1);
		output.writeString(appVersion, 2);
		output.writeString(appPackage, 3);
		// Each optional field is copied to a local first, and that same local is both null-checked
		// and written.
		String deviceId = this.deviceId;
		if (deviceId != null) {
			output.writeString(deviceId, 4);
		}
		output.writeString(osVersion, 5);
		output.writeInt(platform, 6);
		output.writeBytes(payload, 7);
		String userId = this.userId;
		if (userId != null) {
			output.writeString(userId, 8);
		}
		String sessionId = this.sessionId;
		if (sessionId != null) {
			output.writeString(sessionId, 9);
		}
		Map extras = this.extras;
		if (extras != null) {
			output.writeMap(extras, 10);
		}
		String remark = this.remark;
		if (remark != null) {
			output.writeString(remark, 11);
		}
		// timestamp and duration are primitives, so they are always emitted, even when they are 0.
		output.writeLong(timestamp, 12);
		
		String processName = this.processName;
		if (processName != null) {
			
			output.writeString(processName, 13);
		}
		String threadName = this.threadName;
		if (threadName != null) {
			output.writeString(threadName, 14);
		}
		String stackTrace = this.stackTrace;
		if (stackTrace != null) {
			output.writeString(stackTrace, 15);
		}
		output.writeLong(duration, 16);
		
		String errorType = this.errorType;
		if (errorType != null) {
			output.writeString(errorType, 17);
		}
		String errorMessage = this.errorMessage;
		if (errorMessage != null) {
			output.writeString(errorMessage, 18);
		}
		String errorSummary = this.errorSummary;
		if (errorSummary != null) {
			output.writeString(errorSummary, 19);
		}
		String buildId = this.buildId;
		if (buildId != null) {
			output.writeString(buildId, 20);
		}
		String channel = this.channel;
		if (channel != null) {
			output.writeString(channel, 21);
		}
		String language = this.language;
		if (language != null) {
			output.writeString(language, 22);
		}
		String country = this.country;
		if (country != null) {
			output.writeString(country, 23);
		}
	}
}
