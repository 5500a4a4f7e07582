/*
 * Holds the filter settings for capture: a sample rate, plus collections of status codes, hosts,
 * content types, and URL patterns to include and exclude. Each value has a getter, and toString
 * prints all of them.
 */
package com.soltefen.mobile.network.capture;

import java.util.Collection;
import java.util.regex.Pattern;

public class FiltersModel {
	/**
	 * The fields are final but public, and the constructor stores the caller's collections
	 * directly, so whoever still holds a passed collection can change its contents later.
	 */
	public final int sampleRate;
	public final Collection<Integer> statusCodes;
	public final Collection<String> hosts;
	public final Collection<String> contentTypes;
	public final Collection<Pattern> urlRegexToInclude;
	public final Collection<Pattern> urlRegexToExclude;

	public FiltersModel(int sampleRate, Collection<Integer> statusCodes, Collection<String> hosts,
	             Collection<String> contentTypes, Collection<Pattern> urlRegexToInclude,
	             Collection<Pattern> urlRegexToExclude) {
		this.sampleRate = sampleRate;
		this.statusCodes = statusCodes;
		this.hosts = hosts;
		this.contentTypes = contentTypes;
		this.urlRegexToInclude = urlRegexToInclude;
		this.urlRegexToExclude = urlRegexToExclude;
	}

	public Collection<String> getContentTypes() {
		return contentTypes;
	}

	public Collection<String> getHosts() {
		return hosts;
	}

	public int getSampleRate() {
		return sampleRate;
	}

	public Collection<Integer> getStatusCodes() {
		return statusCodes;
	}

	public Collection<Pattern> getUrlRegexToExclude() {
		return urlRegexToExclude;
	}

	public Collection<Pattern> getUrlRegexToInclude() {
		return urlRegexToInclude;
	}

	@Override
	public String toString() {
		// The patterns print through Pattern.toString, which gives each pattern's source
		// expression.
		return "FiltersModel{" +
				"sampleRate=" + sampleRate +
				", statusCodes=" + statusCodes +
				", hosts=" + hosts +
				", contentTypes=" + contentTypes +
				", urlRegexToInclude=" + urlRegexToInclude +
				", urlRegexToExclude=" + urlRegexToExclude +
				'}';
	}
}
