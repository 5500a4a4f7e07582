/*
 * Declares the operations of a masking registry: storing and resolving VisibilityFlags per View,
 * finding masked views by view or by name, checking whether a name is masked or has screen rules,
 * and mapping resource names to ids and class names to priorities.
 */
package com.soltefen.mobile.lifecycle;

import android.util.Pair;
import android.view.View;

import com.soltefen.mobile.VisibilityFlags;

import java.lang.ref.WeakReference;

public interface MaskRegistry {
    void setViewVisibility(View view, VisibilityFlags visibilityFlags);

    void addMaskedName(String maskedName);

    boolean isEnabled();

    VisibilityFlags getVisibility(View instance);

    void putVisibility(View view, VisibilityFlags visibilityFlags);

    Pair<WeakReference<View>, VisibilityFlags> findMaskedView(View view);

    Pair<WeakReference<View>, VisibilityFlags> findMaskedViewByName(View view, String viewName);

    boolean isMasked(String viewName);

    SensitiveScreenRules getViewState(String viewName);

    int getPriority(String className);

    VisibilityFlags resolveVisibility(View view, String viewName, boolean forceCreation);

    Integer getIdByName(String resourceName);
}
