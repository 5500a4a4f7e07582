package bc

import it.nornevel.move.widget.TextArea

/**
 * Hands each new value of the area to listener (the support form writes the shown email back
 * into the profile with it).
 */
fun TextArea.setClickListener(listener: (String) -> Unit) = addValueListener(listener)
