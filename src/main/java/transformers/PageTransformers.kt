package transformers

import androidx.viewpager2.widget.ViewPager2
import app.core2.FadePageTransformer

/** The pagers' default page change: pages fade as they leave the centre (DatiMancantiSlider). */
fun defaultPageTransformer(): ViewPager2.PageTransformer = FadePageTransformer()
