package com.velvenex.isquadmontanismo.helpers.interfaces

/**
 * How a step of the affiliation wizard tells the wizard whether it may move on.
 */
interface AffiliationsValidationListener {
    fun correctValidation()
    fun incorrectValidation()
    fun hidePreviousStep()
    fun showPreviousStep()
    fun hideNextStep()
    fun showNextStep()
}
