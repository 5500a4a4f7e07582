// Stand-in for Fotoapparat's focus result (io.fotoapparat.result.FocusResult).
package app.focus

sealed class FocusResult {
    object Focused : FocusResult()
    object UnableToFocus : FocusResult()
}
