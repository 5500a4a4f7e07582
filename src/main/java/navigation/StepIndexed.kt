package navigation

/** A screen that tells which step of its flow it is (the menu is step 2 of the home tabs). */
interface StepIndexed {
    fun getStepIndex(): Int
}
