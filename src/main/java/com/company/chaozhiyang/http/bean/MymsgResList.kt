/*
 * Gives a named, non-generic list type for MymsgRes elements. Every override only calls the
 * ArrayList version, so contains, size, index lookups and removal behave exactly like a plain
 * ArrayList<MymsgRes>.
 */
package com.company.chaozhiyang.http.bean

class MymsgResList : ArrayList<MymsgRes>() {
    override fun contains(element: MymsgRes): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: MymsgRes): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: MymsgRes): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: MymsgRes): Boolean {
        return super.remove(element)
    }

    /**
     * Removal by index has its own name, separate from remove(element), so the two can never be
     * mixed up.
     */
    override fun removeAt(i: Int): MymsgRes {
        return super.removeAt(i)
    }

}
