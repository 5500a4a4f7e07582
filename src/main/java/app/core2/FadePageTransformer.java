/*
 * A ViewPager2 transformer that fades pages as they move off centre. Alpha is 1 minus the distance
 * from the centre, never lower than 0.3.
 */
package app.core2;


import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class FadePageTransformer implements ViewPager2.PageTransformer{

    @Override
    public void transformPage(View page,float position){
        Intrinsics.checkNotNullParameter(page,"page");
        // All three branches compute the same alpha, and pages past position 1 are left untouched.
        // For example, position -0.5 gives 0.5 and -2 gives 0.3.
        if(position <= -1.0f)
            page.setAlpha(Math.max(0.3f,1-Math.abs(position)));
        else if(position <= 0.0f)
            page.setAlpha(Math.max(0.3f,1-Math.abs(position)));
        else if(position <= 1.0f)
            page.setAlpha(Math.max(0.3f,1-Math.abs(position)));
    }
}
