/*
 * Every constructor passes through the (type, properties) one, so the type is always assigned,
 * while view, page and class fields are filled only by the constructors that take them. The
 * type-only path creates a fresh HashMap, whereas the two-argument constructor keeps whatever map
 * the caller passes, including null. category stays null until setCategory is called.
 */
package com.soltefen.mobile.events;

import android.view.View;

import com.soltefen.mobile.events.EventDispatcher.EventType;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents an internal implementation for any UI event. This class is generic, it holds properties
 * in a map object. This way we allow users of this event to add any properties, just by adding a key and value
 *
 * @see EventDispatcher to dispatch events
 */
public class UiEvent {

    /**
     * A single shared instance whose fields are public and mutable, so any change to it is seen by
     * every holder.
     */
    public static final UiEvent NULLABLE_EVENT = new UiEvent("NULLABLE");
    public String fragmentName;
    public String pageName;
    public String type;
    public Map<String, Object> properties;
    public Class targetClass;
    public View view;
    public View rootView;
    public EventType category;

    public UiEvent(String type) {
        this(type, new HashMap<>());
    }

    /**
     * Keeps the caller's map itself, so later changes made through either reference are shared.
     */
    public UiEvent(String type, Map<String, Object> properties) {
        this.type = type;
        this.properties = properties;
    }

    /**
     * Page unload events get their type from EventKeys.PAGE_UNLOAD_TYPE.
     */
    public UiEvent(Class targetClass, String pageName) {
        this(EventKeys.PAGE_UNLOAD_TYPE);
        this.targetClass = targetClass;
        this.pageName = pageName;
    }

    public UiEvent(Class targetClass, String callbackName, String pageName, View rootView, View callbackView) {
        this(EventKeys.FRAGMENT_LOADED_TYPE);
        this.targetClass = targetClass;
        this.pageName = pageName;
        this.fragmentName = callbackName;
        this.rootView = rootView;
        this.view = callbackView;
    }

    public UiEvent(View view, String eventType) {
        this(eventType);
        this.view = view;
    }

    public UiEvent(View view) {
        // Defaults the type to View.
        this(view, "View");
    }

    public Class getTargetClass() {
        return targetClass;
    }

    public Object getProperty(String key){
        return properties.get(key);
    }

    public void setCategory(EventType eventType){
        this.category = eventType;
    }

    public void setTargetClass(Class targetClass) {
        this.targetClass = targetClass;
    }

    public void putProperty(String key, Object value){
        this.properties.put(key, value);
    }

    public String getPageName(){
        return pageName;
    }

    public int getFlutterViewId() {
        Object flutterViewId = properties.get(EventKeys.FLUTTER_VIEW_ID_KEY);
        // No value, or any value that is not an Integer, gives -1; for example a stored Long 7
        // also returns -1.
        return flutterViewId instanceof Integer ? (int)flutterViewId : -1;
    }

    public String getFragmentName() {
        return fragmentName;
    }

    public EventType getCategory() {
        return category;
    }

    public String getType() {
        return type;
    }

    public Map<String, Object> getProperties(){
        return properties;
    }

    public View getView() {
        return view;
    }

    public View getRootView() {
        return rootView;
    }

    public static UiEvent createDialog(View view){
        UiEvent uiEvent = new UiEvent("Dialog");
        // Dialog events carry the view as rootView and leave view null.
        uiEvent.rootView = view;
        return uiEvent;
    }
}
