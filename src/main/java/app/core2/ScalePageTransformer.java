/*
 * A ViewPager2 transformer that scales pages vertically: full height at position 0, 85% at ±1, and
 * smaller still further out because position is not clamped.
 */
package app.core2;


import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class ScalePageTransformer implements ViewPager2.PageTransformer{

    @Override
    public void transformPage(View page,float position){
        Intrinsics.checkNotNullParameter(page,"page");
        page.setScaleY(0.85f+(1-Math.abs(position))*0.15f);
    }
}
