/*
 * Gives a list of WelComeResItem its own named type by extending ArrayList.
 */
package com.company.chaozhiyang.http.bean

/**
 * Every override below only calls super, so each behaves exactly as ArrayList's method.
 */
class WelComeRes : ArrayList<WelComeResItem>(){
    override fun contains(element: WelComeResItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: WelComeResItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: WelComeResItem): Int {
        return super.lastIndexOf(element)
    }

    override fun removeAt(index: Int): WelComeResItem {
        return super.removeAt(index)
    }

    /**
     * Removes only the first equal element; returns false when none matches.
     */
    override fun remove(element: WelComeResItem): Boolean {
        return super.remove(element)
    }
}
