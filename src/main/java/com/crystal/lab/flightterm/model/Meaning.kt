/*
 * Fields of one entry returned by Keywords.meaning for display.
 */
package com.crystal.lab.flightterm.model

data class Meaning(
    val word: String,
    val han: String,
    val abb: String,
    val dec: String
)
