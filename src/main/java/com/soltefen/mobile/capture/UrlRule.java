package com.soltefen.mobile.capture;

import java.util.Collection;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.Stack;

/**
 * A URL rule picks which request and response payload values are captured for URLs containing
 * urlMatcher.
 */
public class UrlRule {

    public final String type;
    public final String urlMatcher;
    public final Collection<RuleFilter> requests;
    public final Collection<RuleFilter> responses;

    public static class RuleFilter {
        public final String id;
        public final Set<String> attributes;
        public final Set<byte[]> attributeBytes;
        public final Stack<String> path;
        public final Stack<byte[]> pathBytes;

        /**
         * Attributes must be non-null; a null path yields empty path stacks, so the filter matches
         * only top-level JSON keys.
         */
        public RuleFilter(String id, Collection<String> attributes, Collection<String> path) {
            this.id = id;
            this.attributes = new HashSet<>(attributes);
            // Byte copies let the JSON listener compare keys against raw body bytes without
            // building strings; they use the platform default charset.
            this.attributeBytes = new HashSet<>(attributes.size());
            for (String a : attributes) {
                attributeBytes.add(a.getBytes());
            }
            this.path = new Stack<>();
            this.pathBytes = new Stack<>();
            if (path != null) {
                for (String p : path) {
                    // The path is pushed in iteration order, so element 0 is the outermost key,
                    // matching depth index 0 in the listener.
                    pathBytes.add(p.getBytes());
                }
                this.path.addAll(path);
            }
        }

        public Set<String> getAttributes() {
            return attributes;
        }

        public Set<byte[]> getAttributeBytes() {
            return attributeBytes;
        }

        public Stack<byte[]> getPathBytes() {
            return pathBytes;
        }

        public String getId() {
            return id;
        }

        public Stack<String> getPath() {
            return path;
        }

        @Override
        public String toString() {
            return String.format(Locale.getDefault(), "id=%s, attributes=%s, path=%s", id, attributes, path);
        }
    }

    public UrlRule(String urlMatcher, String type, Collection<RuleFilter> requests, Collection<RuleFilter> responses) {
        this.urlMatcher = urlMatcher;
        this.type = type;
        this.requests = requests;
        this.responses = responses;
    }

    public Collection<RuleFilter> getRequests() {
        return requests;
    }

    public Collection<RuleFilter> getResponses() {
        return responses;
    }

    public String getType() {
        return type;
    }

    public String getUrlMatcher() {
        return urlMatcher;
    }

    @Override
    public String toString() {
        return String.format(Locale.getDefault(), "type=%s, urlMatcher=%s, requests=%s, responses=%s", type, urlMatcher, requests, responses);
    }
}
