@file:JvmName("StepperLineExtensions")

package extensions

import it.nornevel.move.core.torledor.view.stepline.ExpandableStepperLine

/** Puts the sale flow's stepper back in its resting state: the step list closed. */
fun ExpandableStepperLine.resetState() = collapse()
