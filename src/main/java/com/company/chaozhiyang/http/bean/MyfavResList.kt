/*
 * Gives a named, non-generic list type for MyfavRes elements. Every override only calls the
 * ArrayList version, so contains, size, index lookups and removal behave exactly like a plain
 * ArrayList<MyfavRes>.
 */
package com.company.chaozhiyang.http.bean

class MyfavResList : ArrayList<MyfavRes>() {
    override fun contains(element: MyfavRes): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: MyfavRes): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: MyfavRes): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: MyfavRes): Boolean {
        return super.remove(element)
    }

    /**
     * Removal by index has its own name, separate from remove(element), so the two can never be
     * mixed up.
     */
    override fun removeAt(i: Int): MyfavRes {
        return super.removeAt(i)
    }

}
