/*
 * One row of the keyword table, in the table's column order.
 */
package com.crystal.lab.flightterm.model

data class Keyword(
    val id: Int,
    val word: String,
    val han: String,
    val abb: String,
    val only: String
)
