/*
 * Gives an ArrayList of MidAdvResItem its own type name; it adds nothing and keeps all list
 * behavior.
 */
package com.company.chaozhiyang.http.bean

import java.util.ArrayList

class MidAdvRes : ArrayList<MidAdvResItem>()
