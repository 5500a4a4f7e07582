package com.soltefen.mobile.events;

/**
 * A custom event defined in the configuration: fired when a captured text matches its trigger
 * rule, once or every time as its fire rate says.
 */
public class CustomEvent extends EventInfo {

    public CustomEvent(String name, String fireRate, Integer ruleId, String ruleValue, Integer labelId) {
        super(name, fireRate, ruleId, ruleValue, labelId);
    }
}
