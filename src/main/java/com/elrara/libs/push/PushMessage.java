/*
 * Data holder for one push message parsed from JSON: title, text, ticker, type, time and an
 * optional link, plus version and channel lists that limit which installs accept it.
 */
package com.elrara.libs.push;

import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessage {
	private int type = 0;
	private String title = "";
	private String text = "";
	private String ticker = "";
	private String link = "";

	private String summaryText = "";
	private String tertiaryText = "";

	private int flags = 0;
	private long time = 0;

	private HashSet<String> versions = null;
	private HashSet<String> channels = null;

	/**
	 * type, text, ticker, title and time are required: a missing or mistyped key throws
	 * JSONException and no message is built; link defaults to empty.
	 */
	public PushMessage(JSONObject json) throws JSONException {
		type = json.getInt("type");
		text = json.getString("text");
		ticker = json.getString("ticker");
		title = json.getString("title");
		time = json.getLong("time");
		if (json.has("link")) {
			link = json.getString("link");
		} else {
			link = "";
		}
		
		versions = parseStringSet(json, "version");
		channels = parseStringSet(json, "channel");
	}

	/**
	 * Splits a comma-separated value into a set, so "1.0,1.1" gives {1.0, 1.1}; a missing or empty
	 * key returns null, which the getters turn into an empty set.
	 */
	private HashSet<String> parseStringSet(JSONObject json, String key) {
		
		HashSet<String> set = null;
		String str = json.optString(key);
		if(str != null && !"".equals(str)) {
			set = new HashSet<String>();
			
			String[] array = str.split(",");
			if(array != null && array.length > 0) {
				for (String item : array) {
					set.add(item);
				}
			}
		}
		
		return set;
	}

	public PushMessage() {
	}

	public int getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public String getText() {
		return text;
	}

	public String getTicker() {
		return ticker;
	}

	public void setTicker(String ticker) {
		this.ticker = ticker;
	}

	public String getLink() {
		return link;
	}

	/**
	 * Never returns null: a missing list becomes an empty set, which PushMessageParser treats as
	 * matching every version.
	 */
	public HashSet<String> getVersions() {
		if(versions == null) {
			versions = new HashSet<String>();
		}
		return versions;
	}

	public HashSet<String> getChannels() {
		if(channels == null) {
			channels = new HashSet<String>();
		}
		return channels;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setLink(String link) {
		this.link = link;
	}
	
	public long getTime() {
		return time;
	}
}
