/*
 * Filters captured HTTP payloads before they become event metrics. process acts only on payload
 * events that are not third-party: it looks up a per-URL rule, drops or masks the request and
 * response bodies, removes excluded headers, and stores an HttpEvent capped at maxPayloadSize on
 * the event. load fills the size cap, the header exclusion set and the URL rules from
 * configuration; until it runs, process uses a 4096 cap, no excluded headers and whatever rules
 * the new CaptureFilter starts with. A payload event without response data is discarded.
 */
package com.soltefen.mobile.capture;

import com.soltefen.mobile.events2.HttpEvent;
import com.soltefen.mobile.events2.PayloadFilter;
import com.soltefen.mobile.events2.RedactionRule;
import com.soltefen.mobile.events.EventType;
import com.soltefen.mobile.capture.touch.ActivityListener;
import com.soltefen.mobile.capture.touch.EventInfo;
import com.soltefen.mobile.network.capture.CaptureFilter;
import com.soltefen.mobile.network.capture.PayloadData;
import com.soltefen.mobile.network.capture.RawHttpEvent;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.config.SamplingPolicy;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.Converter;
import com.soltefen.mobile.util.Predicate;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class PayloadProcessor extends EventProcessor implements SamplingPolicy {

    /**
     * Both keys are read from the "rawCapture" section, not from the top level of the
     * configuration.
     */
    public static final String MAX_PAYLOAD_SIZE_KEY = "maxPayLoadSize";
    public static final String HEADERS_TO_EXCLUDE_KEY = "headersToExclude";
    public static final Logger LOG = LogFactory.getLogger(PayloadProcessor.class);

    /**
     * Passed to every HttpEvent built by process; load replaces it with the configured value or
     * 4096.
     */
    public int maxPayloadSize = 4_096;
    public Collection<String> headersToExclude = Collections.emptySet();

    /**
     * Chooses a masking rule by request URL; load refreshes it from the whole configuration node.
     */
    public CaptureFilter payloadRules = new CaptureFilter();

    @Override
    public ProcessResult process(EventInfo eventInfo, ActivityListener.EventKind eventKind) {
        // Any other event kind, and third-party payload events, skip every step below and are
        // reported Processed without change.
        if (ActivityListener.EventKind.PayLoad == eventKind && eventInfo.getEventCategory() != EventType.thirdPartyEvent) {
            RawHttpEvent event = eventInfo.getRawCapture();
            // Only response data is required here; request data may be null, which
            // applyPayloadPolicies passes through as null.
            if (event != null && event.getResponseData() != null) {
                PayloadFilter captureFilter =
                        payloadRules.findMaskingRule(event.getUrl());
                // With no rule for this URL the original capture is kept, but header exclusion and
                // the size cap below still apply to it.
                if (captureFilter != null) {
                    PayloadData requestData = event.getRequestData();
                    PayloadData responseData = event.getResponseData();
                    // prepare applied rules.
                    requestData = applyPayloadPolicies(requestData, captureFilter.getDropRules());
                    responseData = applyPayloadPolicies(responseData, captureFilter.getMaskRules());
                    // A new capture is built so that every field other than the two filtered
                    // payloads is copied from the original.
                    event = new RawHttpEvent(event.getUrl(),
                            event.getMethod(),
                            event.getStatusCode(),
                            requestData,
                            responseData,
                            event.getDuration(),
                            event.getStartTime(),
                            event.getClientType());
                }
                // Headers are removed in place on whichever payloads the event now holds, which is
                // the original capture's data when no rule matched.
                removeExcludedHeaders(event.getRequestData());
                removeExcludedHeaders(event.getResponseData());
                eventInfo.setMetrics(new HttpEvent(event, maxPayloadSize));
            } else {
                // A payload event without response data is dropped rather than reported with empty
                // metrics.
                LOG.log('w', "unexpected state pay load data is null for pay load event");
                return ProcessResult.Discard;
            }
        }
        return ProcessResult.Processed;
    }

    @Override
    public void load(ConfigNode config) {
        // Size and header keys come from the rawCapture section, while the masking rules are read
        // from the full configuration passed in.
        final ConfigNode rawCapture = config.getSection("rawCapture");
        maxPayloadSize = rawCapture.getValue(MAX_PAYLOAD_SIZE_KEY, 4_096);
        headersToExclude = rawCapture.getCollection(HEADERS_TO_EXCLUDE_KEY, Collections.emptySet());
        payloadRules.updateMaskingRules(config);
    }

    /**
     * Returns null for null input and the input unchanged when there are no rules. Any rule with
     * action 1 wins first: the body is dropped, keeping headers, truncation flag and status code,
     * with length 0. Otherwise the byte values of action-2 rules are given to FieldMasker as
     * patterns. For example, rules with actions 2 and 1 give a dropped body, because the drop
     * check runs before masking. If the masker returns null, the unmasked input is returned.
     */
    private PayloadData applyPayloadPolicies(PayloadData payloadData, Collection<RedactionRule> rules) {
        if (payloadData == null) {
            return null;
        }
        if (!rules.isEmpty()) {
            Collection<RedactionRule> dropRules =
                    CollectionUtils.filterNonNull(rules, new Predicate<RedactionRule>() {
                        @Override
                        public boolean test(RedactionRule input) {
                            return input.getAction() == 1;
                        }
                    });
            if (!dropRules.isEmpty()) {
                return new PayloadData(payloadData.getHeaders(), null, 0L, payloadData.isTruncated(), payloadData.getStatusCode());
            }
            Collection<RedactionRule> maskingPayloadRules =
                    CollectionUtils.filterNonNull(rules, new Predicate<RedactionRule>() {
                        @Override
                        public boolean test(RedactionRule input) {
                            return input.getAction() == 2;
                        }
                    });

            if (!CollectionUtils.isNullOrEmpty(maskingPayloadRules)) {
                Collection<byte[]> patterns = CollectionUtils.mapNonNull(maskingPayloadRules, new Converter<RedactionRule, byte[]>() {
                    @Override
                    public byte[] convert(RedactionRule input) {
                        return input.getValue();
                    }
                });
                if (!CollectionUtils.isNullOrEmpty(patterns)) {
                    FieldMasker masker = new FieldMasker();
                    PayloadData processed = masker.maskMatches(payloadData, patterns);
                    return processed != null ? processed : payloadData;
                }
            }
        }
        return payloadData;
    }

    /**
     * Removes, in place, every header whose name is in headersToExclude and also any null header
     * name, going through the key-set iterator so the map is not changed behind the loop; each
     * removal is logged.
     */
    private void removeExcludedHeaders(PayloadData headers) {
        if (headers != null && headers.getHeaders() != null && !headers.getHeaders().isEmpty()) {

            for (Iterator<String> iterator = headers.getHeaders().keySet().iterator();
                 iterator.hasNext(); ) {
                String header = iterator.next();
                if (header == null || headersToExclude.contains(header)) {
                    iterator.remove();
                    LOG.log('d', "Excluded header %s from request", header);
                }
            }
        }
    }

    @Override
    public Collection<Integer> getRatios() {
        return ConfigNode.DEFAULT_RATIOS;
    }
}
