/*
 * A bodiless ArrayList subclass whose element type is LiveResItem.
 */
package com.company.chaozhiyang.http.bean

class LiveRes : ArrayList<LiveResItem>() {
}
