/*
 * Turns captured HTTP payload events into thirdPartyEvent events when their URL matches a
 * configured rule. load feeds the same "thirdParty" config node to both the rule registry and the
 * extractor registry. process then handles payload events only while the rule registry is not
 * empty: it finds the rule for the URL, picks the extractor for the HTTP method, and sets a
 * ThirdPartyEvent as the event's metrics. Events with no matching rule or extractor pass through
 * as Processed unchanged; a payload with no raw capture or no response data is discarded.
 */
package com.soltefen.mobile.capture;

import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.config.SamplingPolicy;
import com.soltefen.mobile.events.EventType;
import com.soltefen.mobile.capture.touch.ActivityListener;
import com.soltefen.mobile.capture.touch.EventInfo;
import com.soltefen.mobile.network.capture.RawHttpEvent;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.TestOnly;

import java.util.Collection;
import java.util.Map;

public class ThirdPartyProcessor extends EventProcessor implements SamplingPolicy {

    public static final Logger LOG = LogFactory.getLogger(ThirdPartyProcessor.class);

    public static final String KEY_THIRD_PARTY = "thirdParty";

   /**
    * explorerRegistry supplies extractors per HTTP method and filter supplies URL rules; both are
    * filled only by load.
    */
   public final PayloadExtractor explorerRegistry;
   public final RuleRegistry filter;


    public ThirdPartyProcessor(){
        this(new RuleRegistry(),new PayloadExtractor());
    }

    @TestOnly
    public ThirdPartyProcessor(RuleRegistry cache, PayloadExtractor registry){
        filter = cache;
        explorerRegistry = registry;
    }


    @Override
    public ProcessResult process(EventInfo event, ActivityListener.EventKind listenerKind) {

        // The emptiness check runs before the raw capture is read. With no rules, even a payload
        // event lacking data is returned as Processed rather than discarded.
        if( ActivityListener.EventKind.PayLoad == listenerKind &&!filter.isEmpty()){

            RawHttpEvent data = event.getRawCapture();

            if( data !=null && data.getResponseData() != null ){

                final UrlRule rule = filter.findRule(data.getUrl());

                if(rule ==null){
                    return ProcessResult.Processed;
                }

                LOG.log('d',"Start explorer data=%s",data);
                PayloadExtractor.Extractor  extractor =
                        explorerRegistry.getExtractor(data.getMethod());

                // With no extractor for the method, the event keeps its category and metrics but
                // is still reported as Processed.
                if(extractor!=null){
                    Collection<Map<String,Object>> analysis = extractor.extract(data, rule);
                    ThirdPartyEvent domainEvent = new ThirdPartyEvent(analysis,rule.getType(),rule.getUrlMatcher());
                    // Both metrics and category are set, so the event is reported as a third-party
                    // event carrying the extracted data.
                    event.setMetrics(domainEvent);
                    event.setEventCategory(EventType.thirdPartyEvent);
                }
                return ProcessResult.Processed;
            }
            else {
                LOG.log('w',"unexpected state pay load data is null for pay load event");
                return ProcessResult.Discard;
            }
        }

        return ProcessResult.Processed;
    }

    @Override
    public void load(ConfigNode node) {
        // When driven by DelegatingViewTreeWalker, this runs only for nodes whose ratio id is in
        // THIRD_PARTY_RATIO_IDS. Extractors are configured before the rules are loaded.
        ConfigNode thirdPartyConfig = node.getNode(KEY_THIRD_PARTY);
           explorerRegistry.configure(thirdPartyConfig);
           filter.loadRules(thirdPartyConfig);
    }

    @Override
    public Collection<Integer> getRatios() {
        return ConfigNode.THIRD_PARTY_RATIO_IDS;
    }
}
