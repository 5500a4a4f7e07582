/*
 * The kinds of media that Media and MediaDocument record and pass through a Parcel by name.
 */
package it.nornevel.move.core.common.user.model

enum class MediaType {
    DOCUMENT,
    IMAGE,
    VIDEO,
    AUDIO,
    MEDIA
}
