/*
 * Search mode values for Keywords.searchType, where CONTENTS searches dec.
 */
package com.crystal.lab.flightterm.model

object Types {
    const val WORD = 0
    const val CONTENTS = 1
}
