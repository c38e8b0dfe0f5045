/*
 * Gives a named, non-generic list type for MysubRes elements. Every override only calls the
 * ArrayList version, so contains, size, index lookups and removal behave exactly like a plain
 * ArrayList<MysubRes>.
 */
package com.company.chaozhiyang.http.bean

class MysubResList : ArrayList<MysubRes>() {
    override fun contains(element: MysubRes): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: MysubRes): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: MysubRes): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: MysubRes): Boolean {
        return super.remove(element)
    }

    /**
     * Removal by index has its own name, separate from remove(element), so the two can never be
     * mixed up.
     */
    override fun removeAt(i: Int): MysubRes {
        return super.removeAt(i)
    }

}
