/*
 * Typed ArrayList of liveListResItem; each override delegates to super, so it keeps ArrayList's
 * insertion order and zero-based indexing.
 */
package com.company.chaozhiyang.http.bean

import java.util.ArrayList

class liveListRes : ArrayList<liveListResItem>() {
    override fun contains(element: liveListResItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: liveListResItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: liveListResItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Shifts later items left; index must lie in 0 until size, else ArrayList throws
     * IndexOutOfBoundsException.
     */
    override fun removeAt(index: Int): liveListResItem {
        return super.removeAt(index)
    }

    override fun remove(element: liveListResItem): Boolean {
        return super.remove(element)
    }
}
