/*
 * Renders each entry of Keywords.data as a row showing the word, the abbreviation in brackets when
 * one exists, and an optional han line. Only rows whose only field is non-empty are clickable. A
 * click stores the row's Keyword in Keywords.selected and then notifies the listener, which
 * SearchActivity implements to open the meaning screen.
 */
package com.crystal.lab.flightterm.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.crystal.lab.flightterm.R
import com.crystal.lab.flightterm.model.Keyword
import com.crystal.lab.flightterm.model.Keywords
import com.crystal.lab.flightterm.util.Click

/**
 * The listener may be null; a tap then still sets Keywords.selected but triggers nothing else.
 */
class SearchAdapter(
    private val listener: OnListFragmentInteractionListener?
) : RecyclerView.Adapter<SearchAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.search_item_view, parent, false)

        return ViewHolder(view)
    }

    /**
     * Reads Keywords.data at bind time, so the list is correct only if notifyDataSetChanged
     * follows every change to that list.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val keyword = Keywords.data[position]

        // Recycled views may still carry a listener and tag from an earlier row, so non-clickable
        // rows explicitly drop the listener.
        if (0 < keyword.only.length) {
            holder.view.isClickable = true
            holder.view.tag = keyword
            holder.view.setOnClickListener(onClickListener)
        } else {
            holder.view.setOnClickListener(null)
            holder.view.isClickable = false
        }

        // For example, word "A" with abb "B" is shown as "A [B]"; an empty abb shows the word
        // alone.
        holder.word.text = if (0 < keyword.abb.length) {
            "${keyword.word} [${keyword.abb}]"
        } else {
            keyword.word
        }

        // Text is reset and the view hidden so a recycled row does not show a previous keyword's
        // han.
        if (keyword.han.isEmpty()) {
            holder.han.text = ""
            holder.han.visibility = View.GONE
        } else {
            holder.han.text = keyword.han
            holder.han.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return Keywords.data.size
    }

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val word: TextView = view.findViewById(R.id.word)
        val han: TextView = view.findViewById(R.id.han)
    }

    interface OnListFragmentInteractionListener {
        fun onListFragmentInteraction()
    }

    /**
     * One shared listener serves all rows and finds the bound Keyword in the view's tag instead of
     * looking up a position.
     */
    private val onClickListener = View.OnClickListener {
        if (Click.double()) {
            Keywords.selected = it.tag as Keyword

            listener?.onListFragmentInteraction()
        }
    }
}
