/*
 * Defines the filter language that parsed queries evaluate: three logical operators, of which
 * CompositeQuery rejects xor, and six comparison operations. It also builds, lazily, a
 * case-insensitive table of device attributes that FieldFilter reads through getDeviceProperty.
 * Each operation's test takes the filter's configured value first and the device's value second.
 * It picks a string, number, version or collection comparison from their runtime types.
 */
package com.soltefen.mobile.config;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.TestOnly;

import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

/**
 * this class holds utilities that are related to the Remote Configuration Query Language:
 * the logical operators, the filter operations and their definitions,
 * and the device's attributes that might be used to filter remote configuration parameters
 */
public class FilterUtils {
    private static final Logger LOGGER = LogFactory.getLogger(FilterUtils.class);
    /**
     * Built from the first DeviceInfo passed to getDeviceProperty and kept in this static field.
     * Later calls reuse it and ignore their argument.
     */
    private static DeviceProperties deviceInfo;

    protected enum LogicalOperator {
        and,
        or,
        xor
    }

    // these operators will be used to filter the remote configuration; they are looked up by name
    protected enum Operation implements OperationPredicate {
        eq {
            @Override
            public boolean test(Object fieldValue, Object deviceValue) {
                // string equals is done using equalsIgnoreCase
                if (FilterUtils.bothStrings(fieldValue, deviceValue)) {
                    return ((String) fieldValue).equalsIgnoreCase((String) deviceValue);
                } else if (FilterUtils.isVersionValue(deviceValue)) {
                    // When the device value is a Version, the filter value is converted with
                    // Version.of and compared by ordering, so equal means compareTo returns 0.
                    return (((Version) deviceValue).compareTo(Version.of(fieldValue)) == 0);
                }
                // Other pairs fall back to equals on the filter value, so an Integer 4 and a Long
                // 4 do not match.
                return fieldValue.equals(deviceValue);
            }
        },
        nq {
            @Override
            public boolean test(Object fieldValue, Object deviceValue) {
                // The exact negation of eq, including its case-insensitive string rule and its
                // version rule.
                return !eq.test(fieldValue, deviceValue);
            }
        },
        gt {
            @Override
            public boolean test(Object filterValue, Object deviceValue) {
                if (FilterUtils.bothNumbers(filterValue, deviceValue)) {
                    // The device value is the left side: with filter 4 and device ram 6 this tests
                    // 6.0 > 4.0, which is true. Mixed number types are compared through
                    // doubleValue.
                    return (((Number) deviceValue).doubleValue() > ((Number) filterValue).doubleValue());
                } else if (FilterUtils.isVersionValue(deviceValue)) {
                    return (((Version) deviceValue).compareTo(Version.of(filterValue)) > 0);
                }
                // Any other pair, such as a string against a number or a null device value, does
                // not match.
                return false;
            }
        },
        lt {
            @Override
            public boolean test(Object filterValue, Object deviceValue) {
                if (FilterUtils.bothNumbers(filterValue, deviceValue)) {
                    return (((Number) deviceValue).doubleValue() < ((Number) filterValue).doubleValue());
                } else if (FilterUtils.isVersionValue(deviceValue)) {
                    return (((Version) deviceValue).compareTo(Version.of(filterValue)) < 0);
                }
                return false;
            }
        },
        s {
            @Override
            public boolean test(Object filterValue, Object deviceValue) {
                // This prefix test is case-sensitive, unlike eq: the device value must start with
                // the filter value.
                return FilterUtils.bothStrings(filterValue, deviceValue) && ((String) deviceValue).startsWith((String) filterValue);
            }
        },
        c {
            @SuppressWarnings({"unchecked", "rawtypes"})
            @Override
            public boolean test(Object containingValue, Object elementValue) {
                // The first argument is the filter value; for two strings it must occur as a
                // case-sensitive substring of the device value.
                if (FilterUtils.bothStrings(containingValue, elementValue)) {
                    return ((String) elementValue).contains((String) containingValue);
                }
                else if (containingValue instanceof Collection && FilterUtils.isVersionValue(elementValue)) {
                    // For a Version device value, the whole filter collection is converted with
                    // Version.ofAll before membership is tested.
                    return Version.ofAll((Collection)containingValue).contains(elementValue);
                }
                else if (containingValue instanceof Collection) {
                    if (FilterUtils.isString(elementValue)) { // extra handling for string (ignore case operation)
                        // A string device value matches any collection entry ignoring case, so
                        // ["wifi"] matches "WiFi".
                        return FilterUtils.containsIgnoreCase((Collection<String>)containingValue, (String) elementValue);
                    }
                    return ((Collection) containingValue).contains(elementValue);
                }
                return false;
            }
        };
    }

    private static boolean isVersionValue(Object deviceValue) {
        return deviceValue instanceof Version;
    }

    private static boolean containsIgnoreCase(Collection<String> collection, String value) {
        for (String o : collection) {
            if (((o).equalsIgnoreCase(value))) {
                return true;
            }
        }
        return false;
    }

    private interface OperationPredicate {
        boolean test(Object fieldValue, Object deviceValue);
    }

    public static class DeviceProperties {
        /**
         * Keys are compared case-insensitively, so a filter on OSVERSION finds the osVersion
         * entry; a field with no entry yields null.
         */
        private final Map<String, Object> properties = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        public DeviceProperties(String manufacturer, String os, String model, String connection, String core, int ram, Object performanceGrade, Version osVersion) {
            properties.put("manufacturer", manufacturer);
            properties.put("osName", os);
            properties.put("model", model);
            properties.put("connection", connection);
            properties.put("core", core);
            properties.put("ram", ram);
            properties.put("performanceGrade", performanceGrade);
            // This is null when the device OS version could not be parsed, which sends every
            // operation down its non-version branches.
            properties.put("osVersion", osVersion);
        }

        public Object getProperty(String filteredCharaceristic) {
            return properties.get(filteredCharaceristic);
        }

        @TestOnly
        public Map<String, Object> getProperties() {
            return properties;
        }
    }

    private static boolean bothNumbers(Object filterValue, Object deviceValue) {
        return isNumber(filterValue) && isNumber(deviceValue);
    }

    private static boolean isNumber(Object value) {
        return value instanceof Number;
    }

    private static boolean bothStrings(Object fieldValue, Object deviceValue) {
        return isString(fieldValue) && isString(deviceValue);
    }

    private static boolean isString(Object value) {
        return value instanceof String;
    }

    public static Object getDeviceProperty(com.soltefen.mobile.events2.DeviceInfo deviceProperties, String filteredCharaceristic) {
        if (deviceInfo == null) {
            // A parse failure is logged and leaves version null instead of aborting the whole
            // property table.
            Version version = null;
            try { // if the os version scheme is invalid, filtering by osVersion is not supported
                version = new Version(deviceProperties.getOsVersion());
            } catch (RuntimeException exc) {
                LOGGER.log('w', "Device os version %s is unexpected as legit version for device %s, filtering based osVersion is not supported",
                        deviceProperties.getOsVersion(), deviceProperties);
            }
            deviceInfo = new DeviceProperties(deviceProperties.getManufacturer(), deviceProperties.getOsName(),
                    deviceProperties.getModel(), deviceProperties.getConnectionName(), deviceProperties.getCore(), deviceProperties.getRam(), deviceProperties.getPerformanceGrade(), version);
        }
        return deviceInfo.getProperty(filteredCharaceristic);
    }
}
