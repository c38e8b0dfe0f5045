/*
 * Gives a list of HomeListTopAdvItem its own class name, adding no members.
 */
package com.company.chaozhiyang.http.bean

class HomeListTopAdv: ArrayList<HomeListTopAdvItem>(){
}
