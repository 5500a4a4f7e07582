/*
 * Builds two rule sets from the "rawCapture" configuration node and checks URLs and finished
 * exchanges against them. Masking rules pair a URL regex with sorted request and response
 * redaction rules. findMaskingRule returns the first masking rule whose regex occurs in a URL.
 * Filtering rules hold a sample rate, status codes, host and content-type fragments, and include
 * and exclude URL regexes. isFilteredUrl uses only the URL regexes, while shouldFilterEvent checks
 * the other criteria against an exchange and its captured bodies; until load runs, both rule lists
 * are empty.
 */
package com.soltefen.mobile.network.capture;

import android.text.TextUtils;

import com.soltefen.mobile.config.ConfigManager;
import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.config.SamplingPolicy;
import com.soltefen.mobile.events2.PayloadFilter;
import com.soltefen.mobile.events2.RedactionRule;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.TestOnly;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CaptureFilter implements SamplingPolicy {

    public static final Logger LOGGER = LogFactory.getLogger(CaptureFilter.class);
    public static final String THICK_CLIENT_KEY = "thickclient";
    public static final String MASKING_KEY = "masking";
    public static final String REQUEST_KEY = "request";
    public static final String RESPONSE_KEY = "response";
    public static final String ACTIONS_KEY = "actions";
    public static final String ACTION_TYPE_KEY = "actionType";
    public static final String PATTERN_KEY = "pattern";
    public static final String STATUS_CODES_KEY = "statusCodes";
    public static final String HOSTS_KEY = "hosts";
    public static final String CONTENT_TYPE_KEY = "contentType";
    public static final String SAMPLE_RATE_KEY = "sampleRate";
    public static final String URL_REGEX_KEY = "urlRegex";
    public static final String FILTERING_RULES_KEY = "filteringRules";
    public static final String URL_REGEX_TO_INCLUDE_KEY = "urlRegexToInclude";
    public static final String URL_REGEX_TO_EXCLUDE_KEY = "urlRegexToExclude";
    public static final String CONTENT_TYPE_HEADER = "Content-Type";
    public static final int DEFAULT_SAMPLE_RATE = 100;

    /**
     * Replaced as a whole by each load or updateMaskingRules call, and ordered like the masking
     * entries in configuration, which decides which rule findMaskingRule returns.
     */
    public Collection<PayloadFilter> maskingRules = new ArrayList<>();
    public final List<Pattern> thickClientPatterns = new ArrayList<>();
    /**
     * After any load this holds at least one rule, because a missing or empty filteringRules list
     * yields a single default rule.
     */
    public List<FiltersModel> filteringRules = new ArrayList<>();
    /**
     * The pattern has no metacharacters, so find() is a case-sensitive substring test for
     * "thickclient" anywhere in the URL.
     */
    public static final Pattern THICK_CLIENT_PATTERN = Pattern.compile(THICK_CLIENT_KEY);
    /**
     * Used when a rule has no statusCodes key, so by default only the listed 4xx and 5xx codes
     * pass the status check.
     */
    @TestOnly
    public static final Collection<Integer> DEFAULT_STATUS_CODES = Arrays.asList(400, 401, 402, 403, 404, 405,
            406,407, 408, 409, 410, 411, 412, 413, 414, 415, 416, 417, 500, 501, 502, 503, 504, 505);
    /**
     * Maps configured action names to the integer codes stored in RedactionRule; getActionType
     * turns any other name into 0.
     */
    public static final Map<String, Integer> DEFAULT_ACTIONS = new HashMap<>();

    static {
        DEFAULT_ACTIONS.put("dropPayload", 1);
        DEFAULT_ACTIONS.put("maskField", 2);
    }
    public CaptureFilter() {
        thickClientPatterns.add(0, Pattern.compile(THICK_CLIENT_KEY));
    }

    @Override
    public void load(ConfigNode configNode) {
        parseMasking(configNode);
        parseRawCapture(configNode);
    }

    public void updateMaskingRules(ConfigNode configNode) {
        parseMasking(configNode);
    }

    private void parseRawCapture(ConfigNode configNode) {
        ConfigNode rawCaptureNode = configNode.getNode("rawCapture");
        List<FiltersModel> filtersModels = parseFilteringRules(rawCaptureNode);
        this.filteringRules = filtersModels;
    }

    /**
     * A non-empty filteringRules list gives one model per entry; otherwise the rawCapture node
     * itself becomes the only rule.
     */
    private List<FiltersModel> parseFilteringRules(ConfigNode rawCaptureNode) {
        List<FiltersModel> filtersModels = new ArrayList<>();
        Collection<ConfigNode> filterNodes = rawCaptureNode.getNodes(FILTERING_RULES_KEY);
        if (!CollectionUtils.isNullOrEmpty(filterNodes)) {
            for (ConfigNode filterNode : filterNodes) {
                FiltersModel filtersModel = buildRule(filterNode);
                filtersModels.add(filtersModel);
            }
        } else {
            FiltersModel filtersModel = buildDefaultRule(rawCaptureNode);
            filtersModels.add(filtersModel);
        }
        return filtersModels;
    }

    /**
     * Missing keys fall back to the default error codes, no host or content-type restriction and
     * no URL regexes.
     */
    private FiltersModel buildRule(ConfigNode filterNode) {
        int sampleRate = parseSampleRate(filterNode);
        Collection<Integer> statusCodes = filterNode.getCollection(STATUS_CODES_KEY, DEFAULT_STATUS_CODES);
        Collection<String> hosts = filterNode.getCollection(HOSTS_KEY, Collections.<String>emptySet());
        Collection<String> contentType = filterNode.getCollection(CONTENT_TYPE_KEY, Collections.<String>emptySet());
        List<Pattern> includePatterns = compilePatterns(URL_REGEX_TO_INCLUDE_KEY, filterNode);
        List<Pattern> excludePatterns = compilePatterns(URL_REGEX_TO_EXCLUDE_KEY, filterNode);
        return new FiltersModel(sampleRate, statusCodes, hosts, contentType, includePatterns, excludePatterns);
    }

    /**
     * Reads criteria straight from rawCapture with a fixed sample rate of 100 and no include list;
     * patterns under urlRegex act as exclude patterns.
     */
    private FiltersModel buildDefaultRule(ConfigNode rawCaptureNode) {
        Collection<Integer> statusCodes = rawCaptureNode.getCollection(STATUS_CODES_KEY, DEFAULT_STATUS_CODES);
        Collection<String> hosts = rawCaptureNode.getCollection(HOSTS_KEY, Collections.<String>emptySet());
        Collection<String> contentType = rawCaptureNode.getCollection(CONTENT_TYPE_KEY, Collections.<String>emptySet());
        List<Pattern> excludePatterns = compilePatterns(URL_REGEX_KEY, rawCaptureNode);
        return new FiltersModel(DEFAULT_SAMPLE_RATE, statusCodes, hosts, contentType, Collections.<Pattern>emptyList(), excludePatterns);
    }

    /**
     * Out-of-range values fall back to 100 rather than being clamped: 150 and -5 both give 100. A
     * value of 0 is kept, and then isBelowSampleRate is false for any non-negative ratio.
     */
    private int parseSampleRate(ConfigNode filterNode) {
        Integer sample = filterNode.getValue(SAMPLE_RATE_KEY, DEFAULT_SAMPLE_RATE);
        if (sample != null && sample >= 0 && sample <= 100) {
            return sample;
        }
        return DEFAULT_SAMPLE_RATE;
    }

    private void parseMasking(ConfigNode configNode) {
        maskingRules = parseMaskingRules(configNode);
    }

    /**
     * Returns the first rule in list order whose pattern occurs anywhere in the URL, or null for
     * an empty URL or no match. A rule whose matching throws is logged and skipped, so later rules
     * are still tried.
     */
    public PayloadFilter findMaskingRule(String eventType) {
        if (TextUtils.isEmpty(eventType)) {
            LOGGER.log('w', "filter out empty url =%s", eventType);
            return null;
        }
        for (PayloadFilter payLoadFilter : maskingRules) {
            try {
                Pattern pattern = payLoadFilter.getPattern();
                Matcher matcher = pattern.matcher(eventType);
                if (matcher != null && matcher.find()) {
                    LOGGER.log('d', "filter Payload event for matcher=%s", matcher);
                    return payLoadFilter;
                }
            } catch (Exception e) {
                LOGGER.log('e', "failed to matches for url=%s", eventType);
            }
        }
        return null;
    }

    /**
     * True when any filtering rule accepts the exchange through isFilteredOut, and false with no
     * rules. Each rule draws its own random ratio, so one exchange can pass one rule's sample rate
     * and fail another's.
     */
    public boolean shouldFilterEvent(HttpRequestInfo info, byte[] responeData, byte[] requestData)
            throws IOException {
        for (FiltersModel filtersModel : filteringRules) {
            if (isFilteredOut(filtersModel, info, responeData, requestData)) return true;
        }
        return false;
    }

    @Override
    public Collection<Integer> getRatios() {
        return ConfigNode.RATIOS;
    }

    /**
     * Empty URLs and URLs containing "thickclient" return true before any rule is consulted.
     * Otherwise the result is true as soon as one rule rejects the URL by its regexes.
     */
    public boolean isFilteredUrl(String eventType) {
        if (TextUtils.isEmpty(eventType) || thickClientMatch(eventType)) {
            LOGGER.log('w', " filter out empty OR thickClient url =%s", eventType);
            return true;
        }

        for (FiltersModel filtersModel : filteringRules) {
            if (shouldFilterRule(eventType, filtersModel)) return true;
        }
        return false;
    }

    private boolean hasExcludeRegex(FiltersModel filtersModel) {
        return !CollectionUtils.isNullOrEmpty(filtersModel.getUrlRegexToExclude());
    }

    private boolean hasIncludeOnly(FiltersModel filtersModel) {
        return !CollectionUtils.isNullOrEmpty(filtersModel.getUrlRegexToInclude()) &&
                CollectionUtils.isNullOrEmpty(filtersModel.getUrlRegexToExclude());
    }

    private boolean hasBothUrlRegexes(FiltersModel filtersModel) {
        return !CollectionUtils.isNullOrEmpty(filtersModel.getUrlRegexToInclude())
                &&
                !CollectionUtils.isNullOrEmpty(filtersModel.getUrlRegexToExclude());
    }

    /**
     * find() accepts a match anywhere in the URL, not only a whole-URL match. A pattern that
     * throws is logged and counts as no match.
     */
    private boolean matchesAnyPattern(String eventType, Collection<Pattern> patternList) {
        for (Pattern pattern : patternList) {
            try {
                Matcher matcher = pattern.matcher(eventType);
                if (matcher.find()) {
                    LOGGER.log('d', " filter Payload event for matcher=%s", matcher);
                    return true;
                }
            } catch (Exception e) {
                LOGGER.log('e', "failed to matches for url=%s", eventType);
            }
        }
        return false;
    }

    /**
     * Runs every check before combining them, so each failing condition gets its own debug log.
     * The result is true only when all five checks hold. Example: with sampleRate 30 and a drawn
     * ratio of 42, the sample check fails and the result is false whatever else matches.
     */
    private boolean isFilteredOut(FiltersModel filtersModel , HttpRequestInfo info, byte[] responeData,
                                  byte[] requestData) throws IOException {

        int sampleRatio = ConfigManager.randomRatio();
        int code = info.getResponseCode2();
        String host = info.getRequestUrl().getHost();
        // Content types are read only for a side with a captured body. A side without one yields
        // null, and the content-type check passes for it.
        List<String> requestContentType = getContentType(info.getRequestHeaders(), requestData);
        List<String> repsonseContentType = getContentType(info.getResponseHeaders(), responeData);


        boolean isBelowSampleRate = isBelowSampleRate(filtersModel, sampleRatio);
        boolean isMatchedSampleRate = matchesSampleRate(filtersModel, code);
        boolean matchesHost = matchesHost(filtersModel, host);
        boolean matchesRequestContentType = matchesContentType(filtersModel, requestContentType);
        boolean matchesResponseContentType = matchesContentType(filtersModel, repsonseContentType);



        if (!isBelowSampleRate) {
            LOGGER.log('d', "Event is filtered out due to sampleRatio:%d >= filterModelSampleRatio: %d", sampleRatio, filtersModel.getSampleRate());
        }

        if (!isMatchedSampleRate) {
            LOGGER.log('d', "Event is filtered out due to response code %d", code);
        }

        if (!matchesHost) {
            LOGGER.log('d', "Event is filtered out due to host %s", host);
        }

        if (!matchesRequestContentType) {
            LOGGER.log('d', "Event is filtered out due to request content type %s", requestContentType);
        }

        if (!matchesResponseContentType) {
            LOGGER.log('d', "Event is filtered out due to response content type %s", repsonseContentType);
        }

        if (isBelowSampleRate && isMatchedSampleRate && matchesHost &&
                matchesRequestContentType && matchesResponseContentType) {
            return true;
        }
        return false;
    }

    private List<String> getContentType(Map<String, List<String>> headers, byte[] data) {
        if (data != null && data.length > 0) { // only if we captured something, we are keep the data
            return headers.get(CONTENT_TYPE_HEADER);
        }
        return null;
    }

    /**
     * Passes when the rule lists no content types or none are known. Otherwise a configured
     * fragment must occur inside some header value, so "json" matches "application/json;
     * charset=utf-8".
     */
    private boolean matchesContentType(FiltersModel filtersModel, List<String> contentTypes) {
        if (CollectionUtils.isNullOrEmpty(filtersModel.getContentTypes()) || CollectionUtils.isNullOrEmpty(contentTypes)) {
            return true;
        }
        for (String contentType : contentTypes) {
            for (String contentTypeModel : filtersModel.getContentTypes()) {
                if (contentType.contains(contentTypeModel)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Checks the response status code: an empty list accepts every code, otherwise the code must
     * be listed.
     */
    private boolean matchesSampleRate(FiltersModel filtersModel, int code) {
        return filtersModel.getStatusCodes().isEmpty() || filtersModel.getStatusCodes().contains(code);
    }

    /**
     * Substring test, so a short configured entry matches every host containing it. A null host
     * fails whenever hosts are configured.
     */
    private boolean matchesHost(FiltersModel filtersModel, String host) {
        if (CollectionUtils.isNullOrEmpty( filtersModel.getHosts())) {
            return true;
        }
        if (host != null) {
            for (String modelHost : filtersModel.getHosts()) {
                if (host.contains(modelHost)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean thickClientMatch(String path) {
        Matcher matcher = THICK_CLIENT_PATTERN.matcher(path);
        return matcher.find();
    }

    /**
     * Strict less-than: with rate 30, a drawn ratio of 29 passes and 30 does not.
     */
    private boolean isBelowSampleRate(FiltersModel filtersModel, int sampleRatio) {
        return sampleRatio < filtersModel.getSampleRate();
    }

    private boolean isEmptyRule(FiltersModel filtersModel) {
        return CollectionUtils.isNullOrEmpty(filtersModel.getUrlRegexToInclude())
                &&
                CollectionUtils.isNullOrEmpty(filtersModel.getUrlRegexToExclude());
    }

    /**
     * True means this rule rejects the URL, and a rule without regexes rejects nothing. An
     * include-only rule rejects URLs matching no include pattern, so include "/api/" rejects
     * ".../img/a.png". When exclude patterns exist they alone decide, rejecting any URL that
     * matches one, and include patterns only cause an error log.
     */
    private boolean shouldFilterRule(String eventType, FiltersModel filtersModel) {
        if (isEmptyRule(filtersModel)) {
            return false;
        }

        if (hasIncludeOnly(filtersModel)) {
            return computeIncludeOnly(eventType, filtersModel);
        }
        if (hasExcludeRegex(filtersModel)) {
            logConflictingRules(filtersModel);
            return computeExclude(eventType, filtersModel);
        }
        return false;
    }

    private void logConflictingRules(FiltersModel filtersModel) {
        if (hasBothUrlRegexes(filtersModel)) {
            LOGGER.log('s', "error rawConfig contains both urlRegexToInclude and urlRegexToExclude applying urlRegexToExclude logic ONLY");
        }
    }

    private boolean computeExclude(String eventType, FiltersModel filtersModel) {
        return matchesAnyPattern(eventType, filtersModel.getUrlRegexToExclude());
    }

    private boolean computeIncludeOnly(String eventType, FiltersModel filtersModel) {
        return !matchesAnyPattern(eventType, filtersModel.getUrlRegexToInclude());
    }

    /**
     * Each non-empty masking entry becomes one PayloadFilter. An entry whose regex is null or
     * invalid, or whose actions fail to parse, is logged and dropped while the rest are kept.
     */
    private Collection<PayloadFilter> parseMaskingRules(ConfigNode configNode) {
        Collection<PayloadFilter> payloadActionRules = new ArrayList<>();
        ConfigNode node = configNode.getNode("rawCapture");
        if (!node.isEmpty()) {
            Collection<ConfigNode> maskingNodes = node.getNodes(MASKING_KEY);
            for (ConfigNode maskingNode : maskingNodes) {
                if (maskingNode.isEmpty()) {
                    continue;
                }
                String regex = (String) maskingNode.get(URL_REGEX_KEY);
                try {
                    Pattern pattern = Pattern.compile(regex);
                    Collection<RedactionRule> requestRules = parseActions(REQUEST_KEY, maskingNode);
                    Collection<RedactionRule> responseRules = parseActions(RESPONSE_KEY, maskingNode);
                    payloadActionRules.add(new PayloadFilter(pattern, requestRules, responseRules));
                } catch (Exception e) {
                    LOGGER.log('e', "failed to compile regular expression=%s", regex, e);
                }
            }
        }
        return payloadActionRules;
    }

    /**
     * A missing key gives an empty list. Each invalid regex is logged and skipped, so one bad
     * entry does not discard the others.
     */
    private List<Pattern> compilePatterns(String key, ConfigNode node) {
        Collection<String> urls = node.getCollection(key, Collections.<String>emptySet());
        List<Pattern> list = new ArrayList<>();
        for (String url : urls) {
            try {
                Pattern pattern = Pattern.compile(url);
                list.add(pattern);
            } catch (Exception e) {
                LOGGER.log('e', "failed to compile regular expression=%s", url);
            }
        }
        if (list.isEmpty()) {
            LOGGER.log('d', "no urls in key: %s, regular expression filter received", key);

        } else {
            LOGGER.log('d', "received new url in key: %s filters =%s", key, thickClientPatterns);

        }
        return list;
    }

    /**
     * The TreeSet puts rules in RedactionRule's natural order and merges rules that compare equal.
     * A missing actionType becomes code 0, and a missing pattern becomes an empty byte array
     * encoded with the platform default charset.
     */
    private Collection<RedactionRule> parseActions(String actionKey, ConfigNode maskingNode) {
        ConfigNode actionNode = maskingNode.getNode(actionKey);
        Collection<RedactionRule> sortedRedactionRules = new TreeSet<>();
        if (!actionNode.isEmpty()) {
            Collection<ConfigNode> actionsListNode = actionNode.getNodes(ACTIONS_KEY);
            for (ConfigNode redactionRuleNode : actionsListNode) {
                String actionType = redactionRuleNode.getValue(ACTION_TYPE_KEY, "");
                String pattern = redactionRuleNode.getValue(PATTERN_KEY, "");
                sortedRedactionRules.add(new RedactionRule(getActionType(actionType), pattern.getBytes()));
            }

        }

        return sortedRedactionRules;

    }

    private int getActionType(String action) {
        if (DEFAULT_ACTIONS.containsKey(action)) {
            return DEFAULT_ACTIONS.get(action);
        }
        return 0;
    }
}
