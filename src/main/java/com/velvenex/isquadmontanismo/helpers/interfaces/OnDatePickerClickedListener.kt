package com.velvenex.isquadmontanismo.helpers.interfaces

/**
 * A screen that opens a DatePickerFragment.
 */
interface OnDatePickerClickedListener
