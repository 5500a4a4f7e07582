package com.soltefen.mobile.network.capture;

import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.io.IOException;

/**
 * Base for reporters that keep a payload size limit and a set of capture filters, both read from
 * one config node.
 */
public abstract class CaptureSettings {

    public static final int DEFAULT_MAX_PAYLOAD_SIZE = 4096;

    public static final String RAW_CAPTURE_KEY = "rawCapture";
    public static final String MAX_PAYLOAD_SIZE_KEY = "maxPayLoadSize";

    public static final String STATUS_CODES_KEY = "statusCodes";
    public static final String HOSTS_KEY = "hosts";
    public static final String CONTENT_TYPE_KEY = "contentType";
    public static final String CONTENT_TYPE_HEADER = "Content-Type";

    public static final Logger LOGGER = LogFactory.getLogger(CaptureSettings.class);

    public int maxPayloadSize = DEFAULT_MAX_PAYLOAD_SIZE;
    public CaptureFilter filters;

    public CaptureSettings(ConfigNode args) {
        filters = new CaptureFilter();
        configure(args);
    }

    public int getMaxPayloadSize() {
        return maxPayloadSize;
    }

    public void configure(ConfigNode args) {
        // The limit comes from the "rawCapture" child node and falls back to 4096 bytes when the
        // key is absent.
        maxPayloadSize = args.getNode(RAW_CAPTURE_KEY).getValue(MAX_PAYLOAD_SIZE_KEY, DEFAULT_MAX_PAYLOAD_SIZE);
        filters.load(args);
    }


    /**
     * @param requestInfo   the captured request
     * @param callBackBytes the captured response data, may be null
     * @param uploadBytes   the captured upload data, may be null
     * @return true if the request should be reported
     */
    public boolean passesFilters(HttpRequestInfo requestInfo, byte[] callBackBytes, byte[] uploadBytes) throws IOException {
        // The filter result is returned as is; a true value means the request is reported.
        return filters.shouldFilterEvent(requestInfo, callBackBytes, uploadBytes);
    }

    /**
     * @param url the request url
     * @return true if url filtered and should be ignored
     */
    public boolean isUrlFiltered(String url) {
        return filters.isFilteredUrl(url);
    }
}
