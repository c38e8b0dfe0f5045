/*
 * A mutable list of LiveTopResItem whose overrides only call ArrayList, so its behaviour matches
 * ArrayList's.
 */
package com.company.chaozhiyang.http.bean

class LiveTopRes : ArrayList<LiveTopResItem>(){
    /**
     * Matching uses data-class equality, so all eight fields must be equal.
     */
    override fun contains(element: LiveTopResItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: LiveTopResItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: LiveTopResItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: LiveTopResItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): LiveTopResItem {
        return super.removeAt(index)
    }
}
