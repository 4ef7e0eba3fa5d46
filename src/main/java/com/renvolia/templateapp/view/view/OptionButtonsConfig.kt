/*
 * Holds option types split between visible buttons and an overflow list.
 */
package com.renvolia.templateapp.view.view

class OptionButtonsConfig(val optionButtons: List<OptionType>, val overFlowButtons: List<OptionType>)
