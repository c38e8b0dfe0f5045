/*
 * Typed ArrayList of guessListResItem; every override forwards unchanged to super, so behavior,
 * ordering and indexing match ArrayList.
 */
package com.company.chaozhiyang.http.bean

import java.util.ArrayList

class guessListRes : ArrayList<guessListResItem>() {
    override fun contains(element: guessListResItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: guessListResItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: guessListResItem): Int {
        return super.lastIndexOf(element)
    }

    override fun removeAt(index: Int): guessListResItem {
        return super.removeAt(index)
    }

    /**
     * Removes just the first match by data-class equals, meaning indexid, pubname and headimg all
     * equal; returns false when absent.
     */
    override fun remove(element: guessListResItem): Boolean {
        return super.remove(element)
    }
}
