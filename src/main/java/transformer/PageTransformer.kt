package transformer

import androidx.viewpager2.widget.ViewPager2
import app.core2.ScalePageTransformer

/** The card carousel's page change: side pages shrink in height (PaymentCardsSlider). */
fun pageTransformer(): ViewPager2.PageTransformer = ScalePageTransformer()
