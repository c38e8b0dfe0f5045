/*
 * A named ArrayList of vodmoreListResItem entries; each override just delegates to ArrayList, so
 * nothing behaves differently.
 */
package com.company.chaozhiyang.http.bean

class vodmoreListRes :ArrayList<vodmoreListResItem>(){
    /**
     * Lookups compare with the data class equals, matching an entry only when all eight fields
     * agree.
     */
    override operator fun contains(element: vodmoreListResItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: vodmoreListResItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: vodmoreListResItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: vodmoreListResItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): vodmoreListResItem {
        return super.removeAt(index)
    }
}
