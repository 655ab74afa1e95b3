/*
 * Holds the app-wide keyword state and runs the queries behind it. allData fills data with every
 * keyword sorted by word. search records the matching ids in searched, in query order, and in
 * result-only mode it replaces data with just those rows. position then steps through the matches
 * and returns each one's index in data in turn, and meaning reads the full entry for selected.
 * Each call opens and closes its own read-only database through SQLiteAssetHelper.
 */
package com.crystal.lab.flightterm.model

import android.content.Context

object Keywords {
    /**
     * Empty entry with id 0 until a caller sets it, and meaning looks up this id.
     */
    var selected = Keyword(0, "", "", "", "")

    val data = mutableListOf<Keyword>()

    var searchType = Types.WORD
    var resultOnly = false

    /**
     * Ids matched by the last search, each kept once, in the order found.
     */
    val searched = mutableListOf<Int>()

    /**
     * Index into searched of the next match that position returns, or -1 when there is no result.
     */
    private var currentPos = -1

    fun allData(context: Context) {
        data.clear()
        searched.clear()

        val database = SQLiteAssetHelper(context).openDatabase()
        val cursor = database.rawQuery("SELECT * FROM keyword ORDER BY word;", null)

        while (cursor.moveToNext()) {
            data.add(
                Keyword(
                    cursor.getInt(0),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4)
                )
            )
        }

        cursor.close()
        database.close()
    }

    fun search(context: Context, word: String): Boolean {
        val database = SQLiteAssetHelper(context).openDatabase()

        // In result-only mode data holds only this search's matches, so the old rows are dropped
        // first.
        if (resultOnly) data.clear()

        searched.clear()
        currentPos = -1

        for (query in searchQuery(word)) {
            val cursor = database.rawQuery(query, null)

            while (cursor.moveToNext()) {
                val id = cursor.getInt(0)

                // The looser later queries return rows that stricter ones already found, so each
                // id is kept only once, at its first and closest rank.
                if (!searched.contains(id)) {
                    searched.add(id)

                    if (resultOnly) {
                        data.add(
                            Keyword(
                                cursor.getInt(0),
                                cursor.getString(1),
                                cursor.getString(2),
                                cursor.getString(3),
                                cursor.getString(4)
                            )
                        )
                    }
                }
            }

            cursor.close()
        }

        database.close()

        if (searched.isEmpty()) return false

        currentPos = 0

        return true
    }

    fun meaning(context: Context): Meaning {
        var meaning = Meaning("", "", "", "")
        val database = SQLiteAssetHelper(context).openDatabase()
        val query = "SELECT keyword.word, keyword.han, keyword.abb, meaning.dec FROM keyword, meaning WHERE meaning.id == " +
                selected.id + " AND keyword.id == " + selected.id
        val cursor = database.rawQuery(query, null)

        // If the join yields several rows the last one wins, and with none every field stays
        // empty.
        while (cursor.moveToNext()) {
            meaning = Meaning(
                cursor.getString(0),
                cursor.getString(1),
                cursor.getString(2),
                cursor.getString(3)
            )
        }

        cursor.close()
        database.close()

        return meaning
    }

    fun position(): Int {
        if (currentPos < 0 || searched.isEmpty()) return 0

        // Example: with searched = [7, 3] and currentPos 1, this returns the index of id 3 in data
        // and wraps currentPos to 0, so the next call returns id 7.
        for ((i, d) in data.withIndex()) {
            if (d.id == searched[currentPos]) {
                currentPos++
                if (currentPos >= searched.size) currentPos = 0
                return i
            }
        }

        return 0
    }

    private fun searchQuery(word: String): List<String> {
        // Escape quotes so the term stays inside the SQL string literals
        val safeWord = word.replace("'", "''")

        return when (searchType) {
            // Full-text MATCH on dec; each run of letters and digits is quoted as a word of its own,
            // so full-text syntax such as " or ( is not parsed, and the trailing * also matches words
            // that start with the last one.
            Types.CONTENTS -> {
                val terms = safeWord.split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }
                listOf(
                    "SELECT keyword.id, keyword.word, keyword.han, keyword.abb, keyword.only FROM keyword, meaning WHERE dec MATCH '\""
                            + terms.joinToString("\" \"")
                            + "*\"' AND keyword.id == meaning.id ORDER BY keyword.word;"
                )
            }
            else -> makeQuery(safeWord)
        }
    }

    /**
     * Builds three queries, from exact to prefix to substring, each over word, han and abb and
     * ignoring case. For "ils" they use == 'ils', LIKE 'ils%' and LIKE '%ils%'.
     */
    private fun makeQuery(word: String): List<String> {
        val queryList = mutableListOf<String>()

        for (query in listOf(
            "== '$word'", "LIKE '${word}%'", "LIKE '%${word}%'"
        )) {
            val cond = "word "
                    .plus(query)
                    .plus(" COLLATE NOCASE OR han ")
                    .plus(query)
                    .plus(" COLLATE NOCASE OR abb ")
                    .plus(query)
                    .plus(" COLLATE NOCASE")

            queryList.add("SELECT * FROM keyword WHERE " + cond + " ORDER BY word;")
        }

        return queryList
    }
}
