// Stand-in for Fotoapparat's flash selectors (io.fotoapparat.selector): each picks a flash mode
// out of those the camera offers, or null when it offers none of them.
@file:JvmName("FlashSelectorsKt")
package io.fotoapparat.selector

import io.fotoapparat.parameter.Flash

typealias FlashSelector = Iterable<Flash>.() -> Flash?

fun off(): FlashSelector = { firstOrNull { it == Flash.Off } }

fun torch(): FlashSelector = { firstOrNull { it == Flash.Torch } }
