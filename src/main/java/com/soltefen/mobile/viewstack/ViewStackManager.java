package com.soltefen.mobile.viewstack;

import android.app.Activity;
import android.util.Pair;
import android.view.View;

import com.soltefen.mobile.hook.HookTarget;
import com.soltefen.mobile.lifecycle.Listeners;
import com.soltefen.mobile.util.DisplayNameUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The stack of hooked windows of the app (activity windows, dialogs, popups), the topmost first,
 * and the app's foreground state: the activity last resumed, whether the app is in the
 * background, and whether a screen transition (a tilt) is under way. App state listeners hear
 * of the app coming to the foreground (onViewCreated) and going to the background
 * (onViewDestroyed), with the time.
 */
public class ViewStackManager implements WindowTypeSource {

    /**
     * Stands for "no pending request": no name and no request code.
     */
    public static final Pair<String, Integer> emptyPair = new Pair<>(null, -1);

    private final ArrayDeque<HookTarget> stack = new ArrayDeque<>();
    private WeakReference<Activity> resumedActivity = new WeakReference<>(null);
    private volatile boolean inBackground = true;
    private volatile boolean transitioning;
    private volatile boolean activityChanged;
    private final List<Listeners.ViewListener> appStateListeners = new CopyOnWriteArrayList<>();

    public void addAppStateListener(Listeners.ViewListener listener) {
        appStateListeners.add(listener);
    }

    public synchronized void pushElement(HookTarget element) {
        removeByTag(element.getTag());
        stack.push(element);
    }

    public synchronized HookTarget popElement() {
        return stack.poll();
    }

    /**
     * Removes the elements whose window (or dialog, or popup) has the given hash code.
     */
    public synchronized void removeByHash(int hash) {
        Iterator<HookTarget> iterator = stack.iterator();
        while (iterator.hasNext()) {
            Object tag = iterator.next().getTag();
            if (tag != null && tag.hashCode() == hash) {
                iterator.remove();
            }
        }
    }

    private void removeByTag(Object tag) {
        Iterator<HookTarget> iterator = stack.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getTag() == tag) {
                iterator.remove();
            }
        }
    }

    /**
     * Replaces the stack; the deque's head is the topmost window.
     */
    public synchronized void setViewStack(ArrayDeque<HookTarget> elements) {
        stack.clear();
        stack.addAll(elements);
    }

    public synchronized HookTarget getTopElement() {
        return stack.peek();
    }

    public synchronized boolean hasElements() {
        return !stack.isEmpty();
    }

    /**
     * The hooked windows, the bottom one first and the topmost last.
     */
    public synchronized Collection<HookTarget> getVisibleElements() {
        List<HookTarget> elements = new ArrayList<>(stack);
        Collections.reverse(elements);
        return elements;
    }

    public synchronized Activity getTopActivity() {
        for (HookTarget element : stack) {
            if (element.getActivity() != null) {
                return element.getActivity();
            }
        }
        return resumedActivity.get();
    }

    public String getTopActivityName() {
        Activity activity = getTopActivity();
        return activity != null ? DisplayNameUtils.getDisplayName(activity) : null;
    }

    public synchronized View getTopWindowView() {
        HookTarget top = stack.peek();
        if (top != null && top.getView() != null) {
            return top.getView();
        }
        Activity activity = resumedActivity.get();
        return activity != null && activity.getWindow() != null ? activity.getWindow().getDecorView() : null;
    }

    @Override
    public synchronized WindowType getWindowType() {
        if (inBackground) {
            return WindowType.Background;
        }
        HookTarget top = stack.peek();
        return top != null ? top.getConfig() : WindowType.Activity;
    }

    /**
     * Records the resumed activity; true when it is another activity than the one resumed last.
     */
    public boolean onActivityChanged(Activity activity) {
        if (inBackground) {
            inBackground = false;
            for (Listeners.ViewListener listener : appStateListeners) {
                listener.onViewCreated(System.currentTimeMillis());
            }
        }
        return recordResumed(activity);
    }

    private synchronized boolean recordResumed(Activity activity) {
        boolean changed = resumedActivity.get() != activity;
        if (changed) {
            resumedActivity = new WeakReference<>(activity);
            activityChanged = true;
        }
        return changed;
    }

    /**
     * Whether the top activity changed since the last call.
     */
    public synchronized boolean consumeActivityChanged() {
        boolean changed = activityChanged;
        activityChanged = false;
        return changed;
    }

    public void onBackground() {
        synchronized (this) {
            inBackground = true;
            resumedActivity = new WeakReference<>(null);
        }
        for (Listeners.ViewListener listener : appStateListeners) {
            listener.onViewDestroyed(System.currentTimeMillis());
        }
    }

    public boolean isInBackground() {
        return inBackground;
    }

    public boolean isTransitioning() {
        return transitioning;
    }

    public void transitionTo(boolean transitioning) {
        this.transitioning = transitioning;
    }

    /**
     * Requests the app started and waits on (such as permission requests); the app process is
     * not told of any, so the list stays empty.
     */
    public List<Pair<String, Integer>> getPendingRequests() {
        return Collections.emptyList();
    }

    public boolean isPermissionRequested() {
        return !getPendingRequests().isEmpty();
    }

    public int getPendingRequestCode() {
        List<Pair<String, Integer>> requests = getPendingRequests();
        return requests.isEmpty() ? -1 : requests.get(requests.size() - 1).second;
    }

    public String getPendingRequestName() {
        List<Pair<String, Integer>> requests = getPendingRequests();
        return requests.isEmpty() ? null : requests.get(requests.size() - 1).first;
    }

    public synchronized String describeStack() {
        StringBuilder builder = new StringBuilder();
        for (HookTarget element : stack) {
            builder.append(element.getConfig()).append(':').append(element.getName()).append(' ');
        }
        return builder.toString().trim();
    }
}
