package com.velvenex.isquadmontanismo.helpers.interfaces

/**
 * Marks who opens the affiliation wizard's date picker.
 */
interface OnDatePickerClickedListener
