/*
 * Wraps a single touch callback into a full OnSliderTouchListener that fires either when tracking
 * starts or when it stops, and leaves the other callback empty. Each helper registers the listener
 * it builds on its receiver and returns it, so the caller keeps a handle for later removal. The
 * Material slider and LabelledSlider have separate copies. In those copies the
 * addOnSliderTouchListener reference resolves on the LabelledSlider receiver.
 */
package it.nornevel.move.widget

import com.google.android.material.slider.Slider as MaterialSlider

fun MaterialSlider.addAfterTouchListener(listener: (MaterialSlider) -> Unit): MaterialSlider.OnSliderTouchListener =
    object : MaterialSlider.OnSliderTouchListener {
        override fun onStartTrackingTouch(slider: MaterialSlider) {}

        // Fires once per touch gesture, when the user releases the thumb.
        override fun onStopTrackingTouch(slider: MaterialSlider) {
            listener(slider)
        }
    }.also(::addOnSliderTouchListener)

fun MaterialSlider.addBeforeTouchListener(listener: (MaterialSlider) -> Unit): MaterialSlider.OnSliderTouchListener =
    object : MaterialSlider.OnSliderTouchListener {
        // Fires as the user touches the thumb, before any value change from that drag.
        override fun onStartTrackingTouch(slider: MaterialSlider) {
            listener(slider)
        }

        override fun onStopTrackingTouch(slider: MaterialSlider) {}
    }.also(::addOnSliderTouchListener)

fun LabelledSlider.addAfterTouchListener(listener: (MaterialSlider) -> Unit): MaterialSlider.OnSliderTouchListener =
    object : MaterialSlider.OnSliderTouchListener {
        override fun onStartTrackingTouch(slider: MaterialSlider) {}

        override fun onStopTrackingTouch(slider: MaterialSlider) {
            listener(slider)
        }
    }.also(::addOnSliderTouchListener)

fun LabelledSlider.addBeforeTouchListener(listener: (MaterialSlider) -> Unit): MaterialSlider.OnSliderTouchListener =
    object : MaterialSlider.OnSliderTouchListener {
        override fun onStartTrackingTouch(slider: MaterialSlider) {
            listener(slider)
        }

        override fun onStopTrackingTouch(slider: MaterialSlider) {}
    }.also(::addOnSliderTouchListener)
