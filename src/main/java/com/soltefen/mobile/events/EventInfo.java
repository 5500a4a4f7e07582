package com.soltefen.mobile.events;

import android.annotation.SuppressLint;

/**
 * Holds one event's description; only the completed flag can change after construction.
 */
public class EventInfo {

    public boolean completed;
    public final String fireRate;
    public final String name;
    public final Integer ruleId;
    public final String ruleValue;
    public final int labelId;

    /**
     * A POJO which holds general information about event.
     * @param name - event name.
     * @param fireRate - event fire rate.
     * @param ruleId - rule id.
     * @param ruleValue - rule value.
     * @param labelId - label id.
     */
    public EventInfo(String name, String fireRate, Integer ruleId, String ruleValue, Integer labelId) {
        this.name = name;
        this.fireRate = fireRate;
        this.ruleId = ruleId;
        this.ruleValue = ruleValue;
        // labelId is unboxed into an int, so a null label throws NullPointerException here.
        this.labelId = labelId;
    }

    public String getFireRate() {
        return fireRate;
    }

    public int getLabelId() {
        return labelId;
    }

    public String getName() {
        return name;
    }

    public Integer getRuleId() {
        return ruleId;
    }

    public String getRuleValue() {
        return ruleValue;
    }

    public boolean isCompleted(){
        return completed;
    }

    public void markCompleted(){
        completed = true;
    }

    public void markIncomplete(){
        completed = false;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public String toString() {
        // %d accepts a null ruleId and prints null.
        return String.format("Event: [name=%s; fireRate=%s; ruleId=%d; ruleValue=%s;labelId=%d;isCompleted=%b]", name, fireRate,
                ruleId, ruleValue, labelId, completed);
    }
}
